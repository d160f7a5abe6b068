/*
 * Integer view ids for findViewById lookups in this package. PopupHelper finds its RecyclerView by
 * rv_popup, and PopupAdapter finds each row's title TextView by tv_popup. Fields with an
 * initializer are compile-time constants, which the Java compiler copies into every class that
 * reads them, so changing one of those values means recompiling the classes that read it. rv_popup
 * and tv_popup get their values in the static block, so they are not constants and are read from
 * this class when it is initialized.
 */
package com.milelia.list;

public final class IdRes {
    public static final int action0 = 2131427828;
    public static final int action_bar = 2131427435;
    public static final int action_bar_activity_content = 2131427330;
    public static final int action_bar_container = 2131427434;
    public static final int action_bar_root = 2131427430;
    public static final int action_bar_spinner = 2131427331;
    public static final int action_bar_subtitle = 2131427407;
    public static final int action_bar_title = 2131427406;
    public static final int action_context_bar = 2131427436;
    public static final int action_divider = 2131427832;
    public static final int action_menu_divider = 2131427332;
    public static final int action_menu_presenter = 2131427333;
    public static final int action_mode_bar = 2131427432;
    public static final int action_mode_bar_stub = 2131427431;
    public static final int action_mode_close_button = 2131427408;
    public static final int activity_chooser_view_content = 2131427409;
    public static final int alertTitle = 2131427419;
    public static final int always = 2131427383;
    public static final int beginning = 2131427377;
    public static final int buttonPanel = 2131427425;
    public static final int cancel_action = 2131427829;
    public static final int checkbox = 2131427427;
    public static final int chronometer = 2131427835;
    public static final int collapseActionView = 2131427384;
    public static final int contentPanel = 2131427420;
    public static final int custom = 2131427424;
    public static final int customPanel = 2131427423;
    public static final int decor_content_parent = 2131427433;
    public static final int default_activity_button = 2131427412;
    public static final int dialog = 2131427395;
    public static final int disableHome = 2131427347;
    public static final int dropdown = 2131427396;
    public static final int edit_query = 2131427437;
    public static final int end = 2131427368;
    public static final int end_padder = 2131427839;
    public static final int expand_activities_button = 2131427410;
    public static final int expanded_menu = 2131427426;
    public static final int home = 2131427334;
    public static final int homeAsUp = 2131427348;
    public static final int icon = 2131427414;
    public static final int ifRoom = 2131427385;
    public static final int image = 2131427411;
    public static final int info = 2131427838;
    public static final int item_touch_helper_previous_elevation = 2131427335;
    public static final int line1 = 2131427833;
    public static final int line3 = 2131427837;
    public static final int listMode = 2131427344;
    public static final int list_item = 2131427413;
    public static final int media_actions = 2131427831;
    public static final int middle = 2131427378;
    public static final int multiply = 2131427401;
    public static final int never = 2131427386;
    public static final int none = 2131427349;
    public static final int normal = 2131427345;
    public static final int parentPanel = 2131427416;
    public static final int progress_circular = 2131427336;
    public static final int progress_horizontal = 2131427337;
    public static final int radio = 2131427429;
    public static final int rl_popup = 2131427844;
    /**
     * Read by PopupHelper.show to find the RecyclerView in the popup_list layout. If no view has
     * this id, findViewById returns null and the setLayoutManager call after it fails.
     */
    public static final int rv_popup;
    public static final int screen = 2131427402;
    public static final int scrollView = 2131427421;
    public static final int search_badge = 2131427439;
    public static final int search_bar = 2131427438;
    public static final int search_button = 2131427440;
    public static final int search_close_btn = 2131427445;
    public static final int search_edit_frame = 2131427441;
    public static final int search_go_btn = 2131427447;
    public static final int search_mag_icon = 2131427442;
    public static final int search_plate = 2131427443;
    public static final int search_src_text = 2131427444;
    public static final int search_voice_btn = 2131427448;
    public static final int select_dialog_listview = 2131427449;
    public static final int shortcut = 2131427428;
    public static final int showCustom = 2131427350;
    public static final int showHome = 2131427351;
    public static final int showTitle = 2131427352;
    public static final int split_action_bar = 2131427341;
    public static final int src_atop = 2131427403;
    public static final int src_in = 2131427404;
    public static final int src_over = 2131427405;
    public static final int status_bar_latest_event_content = 2131427830;
    public static final int submit_area = 2131427446;
    public static final int tabMode = 2131427346;
    public static final int text = 2131427743;
    public static final int text2 = 2131427836;
    public static final int textSpacerNoButtons = 2131427422;
    public static final int time = 2131427834;
    public static final int title = 2131427415;
    public static final int title_template = 2131427418;
    public static final int topPanel = 2131427417;
    /**
     * Read by PopupAdapter.onCreateViewHolder. The view with this id in item_popup_list must be a
     * TextView, or the cast there throws ClassCastException.
     */
    public static final int tv_popup;
    public static final int up = 2131427342;
    public static final int useLogo = 2131427353;
    public static final int withText = 2131427387;
    public static final int wrap_content = 2131427400;

    static {
        // These blank finals must each be assigned exactly once, here, or the class does not
        // compile. They take their values when IdRes is first initialized.
        rv_popup = 2131427845;
        tv_popup = 2131427816;
    }
}

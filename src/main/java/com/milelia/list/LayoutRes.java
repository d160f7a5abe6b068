/*
 * Layout resource ids used for inflation. PopupHelper inflates popup_list as the popup's root, and
 * PopupAdapter inflates item_popup_list for each row. As in IdRes, the two popup fields are set in
 * the static block, so, unlike the rest, they are not compile-time constants copied into the
 * classes that read them.
 */
package com.milelia.list;

public final class LayoutRes {

    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * Inflated with the RecyclerView as parent but not attached to it, so the row keeps layout
     * params generated from that parent. The layout must contain a TextView with id tv_popup.
     */
    public static final int item_popup_list;
    public static final int notification_media_action = 2130968713;
    public static final int notification_media_cancel_action = 2130968714;
    public static final int notification_template_big_media = 2130968715;
    public static final int notification_template_big_media_narrow = 2130968716;
    public static final int notification_template_lines = 2130968717;
    public static final int notification_template_media = 2130968718;
    public static final int notification_template_part_chronometer = 2130968719;
    public static final int notification_template_part_time = 2130968720;
    /**
     * Its root must be a ViewGroup that holds a RecyclerView with id rv_popup. PopupHelper casts
     * the root and appends the pointer ImageView to it using LinearLayout.LayoutParams.
     */
    public static final int popup_list;
    public static final int select_dialog_item_material = 2130968732;
    public static final int select_dialog_multichoice_material = 2130968733;
    public static final int select_dialog_singlechoice_material = 2130968734;
    public static final int support_simple_spinner_dropdown_item = 2130968741;

    static {
        item_popup_list = 2130968704;
        popup_list = 2130968726;
    }
}

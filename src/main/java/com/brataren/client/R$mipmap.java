/*
 * Holds integer identifiers for the app's mipmap image resources, one public static final int per
 * image name. Other code passes these values to Android APIs that take a resource ID in order to
 * load or show an image. The class has no methods and no instance state. Every value is a
 * compile-time constant, so code that uses one gets a copy of the number when it is compiled and
 * does not read this class at run time. The values count up by one from 0x7f030000 to 0x7f0300e0,
 * giving 225 distinct IDs in one unbroken block.
 */
package com.brataren.client;

/**
 * Declared final and holding only static constants, so it cannot be subclassed and no instance is
 * needed; the dollar sign is part of the class name as written and must appear in every reference
 * to it.
 */
public final class R$mipmap {
    /**
     * In the Android resource ID layout, the top byte 0x7f marks the app's own package, the next
     * byte 0x03 is the resource type shared by every entry here, and the low 16 bits are the entry
     * index, so this first entry has index 0 and each later entry adds one. Because these are
     * constant expressions, a changed value does not reach classes compiled against the old one
     * until they are rebuilt, and two names given the same value would load the same image.
     */
    public static final int about_mmia = 0x7f030000;
    public static final int address_icon = 0x7f030001;
    public static final int app_bg_mmia = 0x7f030002;
    public static final int arrowup_icon = 0x7f030003;
    public static final int bg_brand_shadow = 0x7f030004;
    public static final int bg_homepage_shadow = 0x7f030005;
    public static final int bg_hotwords_item1 = 0x7f030006;
    public static final int bg_hotwords_item2 = 0x7f030007;
    public static final int bg_searchresult_video = 0x7f030008;
    public static final int bg_userpublish = 0x7f030009;
    public static final int bg_video_play = 0x7f03000a;
    public static final int bg_video_playtitle = 0x7f03000b;
    public static final int bg_videolist_item = 0x7f03000c;
    public static final int bg_webview_navigationbar = 0x7f03000d;
    public static final int bi_icon = 0x7f03000e;
    public static final int brand_popup_bg = 0x7f03000f;
    public static final int brand_selecction_unchecked = 0x7f030010;
    public static final int brand_selection_checked = 0x7f030011;
    public static final int btn_selected = 0x7f030012;
    public static final int btn_thirdlogin_close = 0x7f030013;
    public static final int btn_thirdlogin_open = 0x7f030014;
    public static final int btn_unselected = 0x7f030015;
    public static final int cancle_websiteitem_false_icon = 0x7f030016;
    public static final int cancle_websiteitem_icon = 0x7f030017;
    /**
     * Worked example of the layout: 0x7f030018 has entry index 0x18, which is 24, and close_icon
     * sits 24 entries below about_mmia, matching the count of one per entry from zero.
     */
    public static final int close_icon = 0x7f030018;
    public static final int comment_icon = 0x7f030019;
    public static final int default_banner = 0x7f03001a;
    public static final int default_check = 0x7f03001b;
    public static final int default_error = 0x7f03001c;
    public static final int default_video_bg = 0x7f03001d;
    public static final int describe_cancle_icon = 0x7f03001e;
    public static final int edittext_x_icon = 0x7f03001f;
    public static final int gallery_checkbox_checked = 0x7f030020;
    public static final int gallery_checkbox_unchecked = 0x7f030021;
    public static final int good_icon = 0x7f030022;
    public static final int gray_cancle_icon = 0x7f030023;
    public static final int head_pic_default = 0x7f030024;
    public static final int head_pic_female = 0x7f030025;
    public static final int head_pic_male = 0x7f030026;
    public static final int head_pic_unlogin = 0x7f030027;
    public static final int home_banner_bg = 0x7f030028;
    public static final int homepage_about_mmia = 0x7f030029;
    /**
     * ic2 takes index 0x2a, or 42, and comes before ic_clear_searchhistory in the list, where the
     * index simply continues at 0x2b.
     */
    public static final int ic2 = 0x7f03002a;
    public static final int ic_clear_searchhistory = 0x7f03002b;
    public static final int ic_hotwords = 0x7f03002c;
    public static final int ic_loading_bg = 0x7f03002d;
    /**
     * The twelve ic_loading_white frames, 01 to 12, hold consecutive IDs 0x7f03002e to 0x7f030039,
     * a span of exactly 12. Any arithmetic that walks that span from the first frame depends on no
     * other entry being placed among them.
     */
    public static final int ic_loading_white_01 = 0x7f03002e;
    public static final int ic_loading_white_02 = 0x7f03002f;
    public static final int ic_loading_white_03 = 0x7f030030;
    public static final int ic_loading_white_04 = 0x7f030031;
    public static final int ic_loading_white_05 = 0x7f030032;
    public static final int ic_loading_white_06 = 0x7f030033;
    public static final int ic_loading_white_07 = 0x7f030034;
    public static final int ic_loading_white_08 = 0x7f030035;
    public static final int ic_loading_white_09 = 0x7f030036;
    public static final int ic_loading_white_10 = 0x7f030037;
    public static final int ic_loading_white_11 = 0x7f030038;
    public static final int ic_loading_white_12 = 0x7f030039;
    public static final int ic_new_search_back = 0x7f03003a;
    public static final int ic_new_search_delete = 0x7f03003b;
    public static final int ic_new_search_search = 0x7f03003c;
    public static final int ic_popup_pointer = 0x7f03003d;
    public static final int ic_profile = 0x7f03003e;
    public static final int ic_search_history = 0x7f03003f;
    public static final int ic_user_blueprint = 0x7f030040;
    public static final int ic_user_comment = 0x7f030041;
    public static final int ic_user_discuss = 0x7f030042;
    public static final int ic_user_pub = 0x7f030043;
    public static final int ic_user_setting = 0x7f030044;
    /**
     * Entries whose names begin with icon_ run from here at index 0x45 (69) up to icon_zoomscreen
     * at 0xb6 (182), which is 114 constants in a row.
     */
    public static final int icon_aesc = 0x7f030045;
    public static final int icon_answe_num = 0x7f030046;
    public static final int icon_answer = 0x7f030047;
    public static final int icon_answer_left = 0x7f030048;
    public static final int icon_answer_left_enable = 0x7f030049;
    public static final int icon_answer_right = 0x7f03004a;
    public static final int icon_answer_right_enable = 0x7f03004b;
    public static final int icon_app = 0x7f03004c;
    public static final int icon_arrow_up = 0x7f03004d;
    public static final int icon_asc = 0x7f03004e;
    public static final int icon_avatar_default = 0x7f03004f;
    public static final int icon_bg_center = 0x7f030050;
    public static final int icon_blueprint = 0x7f030051;
    public static final int icon_blueprint_add = 0x7f030052;
    public static final int icon_blueprint_collapse = 0x7f030053;
    public static final int icon_blueprint_expand = 0x7f030054;
    public static final int icon_brand_all = 0x7f030055;
    public static final int icon_brand_merchant = 0x7f030056;
    public static final int icon_brandfilter_more = 0x7f030057;
    public static final int icon_brandlist_bg = 0x7f030058;
    public static final int icon_btn_back_gray = 0x7f030059;
    public static final int icon_btn_back_white = 0x7f03005a;
    public static final int icon_btn_classification = 0x7f03005b;
    public static final int icon_btn_praise = 0x7f03005c;
    /**
     * Paired images such as icon_btn_praise and icon_btn_praise_selected are separate constants
     * with adjacent IDs. Nothing in this class links one to the other, so code that switches
     * between the two must name both.
     */
    public static final int icon_btn_praise_selected = 0x7f03005d;
    public static final int icon_btn_search_homepage = 0x7f03005e;
    public static final int icon_btn_share = 0x7f03005f;
    public static final int icon_btn_share_selected = 0x7f030060;
    public static final int icon_camera = 0x7f030061;
    public static final int icon_category_press = 0x7f030062;
    public static final int icon_category_unpress = 0x7f030063;
    public static final int icon_comment = 0x7f030064;
    public static final int icon_discover_agree = 0x7f030065;
    public static final int icon_discover_press = 0x7f030066;
    public static final int icon_discover_unpress = 0x7f030067;
    public static final int icon_discuss = 0x7f030068;
    public static final int icon_fav = 0x7f030069;
    public static final int icon_female = 0x7f03006a;
    public static final int icon_filter_press = 0x7f03006b;
    public static final int icon_filter_unpress = 0x7f03006c;
    public static final int icon_filterresult_delete = 0x7f03006d;
    public static final int icon_fullscale = 0x7f03006e;
    public static final int icon_home_press = 0x7f03006f;
    public static final int icon_home_unpress = 0x7f030070;
    public static final int icon_homepage_text = 0x7f030071;
    public static final int icon_homepage_user = 0x7f030072;
    public static final int icon_how_blueprint1 = 0x7f030073;
    public static final int icon_how_blueprint2 = 0x7f030074;
    public static final int icon_identification = 0x7f030075;
    public static final int icon_like = 0x7f030076;
    public static final int icon_liked = 0x7f030077;
    public static final int icon_link = 0x7f030078;
    public static final int icon_male = 0x7f030079;
    public static final int icon_meichant_default = 0x7f03007a;
    public static final int icon_msg = 0x7f03007b;
    public static final int icon_no_answer = 0x7f03007c;
    public static final int icon_phone = 0x7f03007d;
    public static final int icon_play_count = 0x7f03007e;
    public static final int icon_player_volume = 0x7f03007f;
    public static final int icon_pub_comment = 0x7f030080;
    public static final int icon_pub_like = 0x7f030081;
    public static final int icon_publish_press = 0x7f030082;
    public static final int icon_publish_success = 0x7f030083;
    public static final int icon_publish_unpress = 0x7f030084;
    public static final int icon_pwd1 = 0x7f030085;
    public static final int icon_pwd2 = 0x7f030086;
    public static final int icon_refresh_arrow = 0x7f030087;
    public static final int icon_report_selected = 0x7f030088;
    public static final int icon_rule_close = 0x7f030089;
    public static final int icon_search_clear = 0x7f03008a;
    public static final int icon_setting = 0x7f03008b;
    public static final int icon_share = 0x7f03008c;
    public static final int icon_share_friendcircle = 0x7f03008d;
    public static final int icon_share_qq = 0x7f03008e;
    public static final int icon_share_sina = 0x7f03008f;
    public static final int icon_share_url = 0x7f030090;
    public static final int icon_share_wechat = 0x7f030091;
    public static final int icon_share_wechat_friendcircle = 0x7f030092;
    public static final int icon_show_dialog = 0x7f030093;
    public static final int icon_show_rule = 0x7f030094;
    public static final int icon_skip_address = 0x7f030095;
    public static final int icon_skip_officalweb = 0x7f030096;
    public static final int icon_skip_phone = 0x7f030097;
    public static final int icon_sofa = 0x7f030098;
    public static final int icon_support = 0x7f030099;
    public static final int icon_supported = 0x7f03009a;
    public static final int icon_user = 0x7f03009b;
    public static final int icon_user_blueprint = 0x7f03009c;
    public static final int icon_user_noanswer = 0x7f03009d;
    public static final int icon_user_noblueprint = 0x7f03009e;
    public static final int icon_usercenter_press = 0x7f03009f;
    public static final int icon_usercenter_unpress = 0x7f0300a0;
    public static final int icon_userpublish = 0x7f0300a1;
    public static final int icon_video_agree = 0x7f0300a2;
    public static final int icon_video_agreed = 0x7f0300a3;
    public static final int icon_video_commen = 0x7f0300a4;
    public static final int icon_video_des_close = 0x7f0300a5;
    public static final int icon_video_des_open = 0x7f0300a6;
    /**
     * icon_video_play and icon_video_stop, further down, are distinct IDs (0xa7 and 0xab). The
     * plain play and video_play entries near the end of the list are separate images with their
     * own IDs as well.
     */
    public static final int icon_video_play = 0x7f0300a7;
    public static final int icon_video_press = 0x7f0300a8;
    public static final int icon_video_share = 0x7f0300a9;
    public static final int icon_video_show = 0x7f0300aa;
    public static final int icon_video_stop = 0x7f0300ab;
    public static final int icon_video_unpress = 0x7f0300ac;
    public static final int icon_voice_guide = 0x7f0300ad;
    public static final int icon_web_back = 0x7f0300ae;
    public static final int icon_web_forward = 0x7f0300af;
    public static final int icon_web_more = 0x7f0300b0;
    public static final int icon_web_refresh = 0x7f0300b1;
    public static final int icon_web_stop = 0x7f0300b2;
    public static final int icon_webview_btn_back = 0x7f0300b3;
    public static final int icon_webview_btn_forward = 0x7f0300b4;
    public static final int icon_webview_btn_recede = 0x7f0300b5;
    public static final int icon_zoomscreen = 0x7f0300b6;
    public static final int jiantou_down1 = 0x7f0300b7;
    public static final int jiantou_right = 0x7f0300b8;
    public static final int jiantou_up1 = 0x7f0300b9;
    public static final int morentouxiang_fang = 0x7f0300ba;
    public static final int morentu_head = 0x7f0300bb;
    public static final int morentu_recomend = 0x7f0300bc;
    /**
     * Names such as password_invisiable, cancle_websiteitem_icon and icon_meichant_default must be
     * written exactly as spelled here, because code refers to each constant by its name and a
     * corrected spelling would not compile against this class.
     */
    public static final int password_invisiable = 0x7f0300bd;
    public static final int password_visiable = 0x7f0300be;
    public static final int per_publish_arrow_right = 0x7f0300bf;
    public static final int per_publish_bi_icon = 0x7f0300c0;
    public static final int per_publish_camara_icon = 0x7f0300c1;
    public static final int per_publish_camara_upicon = 0x7f0300c2;
    public static final int per_publish_head_default = 0x7f0300c3;
    public static final int phone_icon = 0x7f0300c4;
    public static final int pic_merchant_zoom = 0x7f0300c5;
    public static final int pic_no_comment = 0x7f0300c6;
    public static final int picture_add = 0x7f0300c7;
    public static final int play = 0x7f0300c8;
    public static final int publish_user_icon = 0x7f0300c9;
    public static final int questlist_agree = 0x7f0300ca;
    public static final int questlist_commen = 0x7f0300cb;
    public static final int search_item = 0x7f0300cc;
    public static final int shadow_bottom = 0x7f0300cd;
    public static final int shadow_left = 0x7f0300ce;
    public static final int shadow_right = 0x7f0300cf;
    /**
     * The nine entries sharing the prefix that starts here take indices 0xd0 to 0xd8 (208 to 216)
     * and sit between shadow_right and userpublish_agree with no gap on either side.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0300d0;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f0300d1;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0300d2;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0300d3;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f0300d4;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0300d5;
    public static final int umeng_update_close_bg_normal = 0x7f0300d6;
    public static final int umeng_update_close_bg_tap = 0x7f0300d7;
    public static final int umeng_update_wifi_disable = 0x7f0300d8;
    public static final int userpublish_agree = 0x7f0300d9;
    public static final int userpublish_commen = 0x7f0300da;
    public static final int userpublish_delete_press = 0x7f0300db;
    public static final int userpublish_delete_unpress = 0x7f0300dc;
    public static final int userpublish_item_edit = 0x7f0300dd;
    public static final int uvv_common_ic_loading_icon = 0x7f0300de;
    public static final int uvv_seek_dot = 0x7f0300df;
    /**
     * Last and highest ID, at index 0xe0 (224), so the 225 constants cover every index from 0 to
     * 224 with none skipped or repeated.
     */
    public static final int video_play = 0x7f0300e0;
}

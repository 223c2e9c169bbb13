/*
 * Maps drawable names to fixed int identifiers through public static final fields, so other code
 * can name a drawable by a single number. Most fields carry a literal in their declaration, while
 * the sixteen tex fields are declared blank and get their values in the static initializer at the
 * end. Values grow as the names go on in character order, mostly by one, but some steps skip
 * values, so no identifier should be derived from a neighbour by arithmetic. The class declares no
 * methods and no constructor; it only holds values.
 */
package app.core;

public final class DrawableIds {
    /**
     * The tex fields are blank finals, so unlike the literal-initialized fields below they are not
     * constant variables: a reading class fetches the value from this class at run time instead of
     * having the number copied in at compile time, and these fields cannot serve as switch case
     * labels. Each must be assigned exactly once in the static block, and dropping an assignment
     * there is a compile error.
     */
    public static final int tex0;

    public static final int tex1;

    /**
     * tex10 is declared straight after tex1 because the sixteen tex names follow character order,
     * where "tex10" sorts before "tex2"; the static block keeps the same order, so tex10 gets
     * 2131231093, two above tex0.
     */
    public static final int tex10;

    public static final int tex11;

    public static final int tex12;

    public static final int tex13;

    public static final int tex14;

    public static final int tex15;

    /**
     * tex2 comes after tex15 both here and in the static block and gets 2131231099, eight above
     * tex0's 2131231091, so the value for texN is not tex0 plus N; each one has to be read from
     * its own field.
     */
    public static final int tex2;

    public static final int tex3;

    public static final int tex4;

    public static final int tex5;

    public static final int tex6;

    public static final int tex7;

    public static final int tex8;

    public static final int tex9;

    /**
     * Fields given a literal are constant variables: the compiler copies the number into every
     * class that reads them, so a changed value only reaches readers that are recompiled, and
     * these fields may be used as switch case labels. The abc_ group runs without gaps from
     * 2131230726 to 2131230809, one value for each of its 84 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

    public static final int abc_action_bar_item_background_material = 2131230727;

    public static final int abc_btn_borderless_material = 2131230728;

    public static final int abc_btn_check_material = 2131230729;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

    public static final int abc_btn_colored_material = 2131230732;

    public static final int abc_btn_default_mtrl_shape = 2131230733;

    public static final int abc_btn_radio_material = 2131230734;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

    public static final int abc_cab_background_internal_bg = 2131230739;

    public static final int abc_cab_background_top_material = 2131230740;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

    public static final int abc_control_background_material = 2131230742;

    public static final int abc_dialog_material_background = 2131230743;

    public static final int abc_edit_text_material = 2131230744;

    public static final int abc_ic_ab_back_material = 2131230745;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

    public static final int abc_ic_clear_material = 2131230747;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

    public static final int abc_ic_go_search_api_material = 2131230749;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

    public static final int abc_ic_menu_overflow_material = 2131230752;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

    public static final int abc_ic_search_api_material = 2131230756;

    public static final int abc_ic_star_black_16dp = 2131230757;

    public static final int abc_ic_star_black_36dp = 2131230758;

    public static final int abc_ic_star_black_48dp = 2131230759;

    public static final int abc_ic_star_half_black_16dp = 2131230760;

    public static final int abc_ic_star_half_black_36dp = 2131230761;

    public static final int abc_ic_star_half_black_48dp = 2131230762;

    public static final int abc_ic_voice_search_api_material = 2131230763;

    public static final int abc_item_background_holo_dark = 2131230764;

    public static final int abc_item_background_holo_light = 2131230765;

    public static final int abc_list_divider_material = 2131230766;

    public static final int abc_list_divider_mtrl_alpha = 2131230767;

    public static final int abc_list_focused_holo = 2131230768;

    public static final int abc_list_longpressed_holo = 2131230769;

    public static final int abc_list_pressed_holo_dark = 2131230770;

    public static final int abc_list_pressed_holo_light = 2131230771;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

    public static final int abc_list_selector_background_transition_holo_light = 2131230773;

    public static final int abc_list_selector_disabled_holo_dark = 2131230774;

    public static final int abc_list_selector_disabled_holo_light = 2131230775;

    public static final int abc_list_selector_holo_dark = 2131230776;

    public static final int abc_list_selector_holo_light = 2131230777;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

    public static final int abc_popup_background_mtrl_mult = 2131230779;

    public static final int abc_ratingbar_indicator_material = 2131230780;

    public static final int abc_ratingbar_material = 2131230781;

    public static final int abc_ratingbar_small_material = 2131230782;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

    public static final int abc_seekbar_thumb_material = 2131230788;

    public static final int abc_seekbar_tick_mark_material = 2131230789;

    public static final int abc_seekbar_track_material = 2131230790;

    public static final int abc_spinner_mtrl_am_alpha = 2131230791;

    public static final int abc_spinner_textfield_background_material = 2131230792;

    public static final int abc_switch_thumb_material = 2131230793;

    public static final int abc_switch_track_mtrl_alpha = 2131230794;

    public static final int abc_tab_indicator_material = 2131230795;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

    public static final int abc_text_cursor_material = 2131230797;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

    public static final int abc_textfield_default_mtrl_alpha = 2131230805;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

    public static final int abc_textfield_search_material = 2131230808;

    public static final int abc_vector_test = 2131230809;

    /**
     * One above abc_vector_test; the next field, ad_label, takes 2131230812, so 2131230811 belongs
     * to no field of this class.
     */
    public static final int ad_fullscreen_card_dl_bg = 2131230810;

    public static final int ad_label = 2131230812;

    /**
     * adv_close jumps from ad_label's 2131230812 to 2131230819, leaving the six values 2131230813
     * to 2131230818 unused here, and adv_sdk_bg below skips 2131230820 in the same way.
     */
    public static final int adv_close = 2131230819;

    public static final int adv_sdk_bg = 2131230821;

    public static final int adv_sdk_star_dark = 2131230822;

    public static final int adv_sdk_star_half = 2131230823;

    public static final int adv_sdk_star_light = 2131230824;

    public static final int adv_transparent = 2131230825;

    public static final int arrow_down = 2131230826;

    public static final int avd_hide_password = 2131230827;

    public static final int avd_show_password = 2131230828;

    /**
     * The b1_ group is contiguous: its 75 fields take every value from 2131230829 through
     * 2131230903 in name order, right after avd_show_password and right before
     * base_module_common_selector.
     */
    public static final int b1_bg_pop = 2131230829;

    public static final int b1_btn_clear_edit = 2131230830;

    public static final int b1_btn_floating_add_site = 2131230831;

    public static final int b1_btn_floating_disable = 2131230832;

    public static final int b1_btn_floating_download = 2131230833;

    public static final int b1_btn_floating_nor = 2131230834;

    public static final int b1_btn_floating_pre = 2131230835;

    public static final int b1_btn_video_del = 2131230836;

    public static final int b1_common_selector = 2131230837;

    public static final int b1_dailog_bg = 2131230838;

    public static final int b1_dialog_rating_close = 2131230839;

    public static final int b1_dialog_rating_icon = 2131230840;

    public static final int b1_dialog_rating_star = 2131230841;

    public static final int b1_dialog_unlock_video_bg = 2131230842;

    public static final int b1_float_share_bg = 2131230843;

    public static final int b1_floating_selector = 2131230844;

    public static final int b1_ic_ad_close = 2131230845;

    public static final int b1_ic_back = 2131230846;

    public static final int b1_icon_downing = 2131230847;

    public static final int b1_icon_download_check = 2131230848;

    public static final int b1_icon_download_normal = 2131230849;

    public static final int b1_icon_error = 2131230850;

    public static final int b1_icon_error_flag = 2131230851;

    public static final int b1_icon_more_white = 2131230852;

    public static final int b1_icon_no_download = 2131230853;

    public static final int b1_icon_play = 2131230854;

    public static final int b1_icon_search = 2131230855;

    public static final int b1_icon_share = 2131230856;

    public static final int b1_icon_stop = 2131230857;

    public static final int b1_indicate = 2131230858;

    public static final int b1_item_video_site_lock = 2131230859;

    public static final int b1_layer_dailog_rating_bg = 2131230860;

    public static final int b1_layer_progress_task_download_h = 2131230861;

    public static final int b1_list_item_arrow_normal = 2131230862;

    public static final int b1_list_item_arrow_pressed = 2131230863;

    public static final int b1_main_trigger_ad = 2131230864;

    public static final int b1_menu_about = 2131230865;

    public static final int b1_menu_feedback = 2131230866;

    public static final int b1_menu_home = 2131230867;

    public static final int b1_menu_rate = 2131230868;

    public static final int b1_menu_upgrade = 2131230869;

    public static final int b1_newbie_1 = 2131230870;

    public static final int b1_newbie_2 = 2131230871;

    public static final int b1_newbie_3 = 2131230872;

    public static final int b1_privacy_item_arrow = 2131230873;

    public static final int b1_selector_browser_item_privacy_site_bg = 2131230874;

    public static final int b1_selector_browser_privacy_site_bg = 2131230875;

    public static final int b1_selector_common_btn_bg_selector = 2131230876;

    public static final int b1_selector_common_edittext_bg = 2131230877;

    public static final int b1_selector_edit_color_cursor = 2131230878;

    public static final int b1_selector_minor_ok_btn = 2131230879;

    public static final int b1_selector_newbie_done_bg = 2131230880;

    public static final int b1_selector_privacy_site_tip_bg = 2131230881;

    public static final int b1_selector_progress_storage_space = 2131230882;

    public static final int b1_selector_search_simple_bg = 2131230883;

    public static final int b1_selector_view_favorite_edit_flag = 2131230884;

    public static final int b1_set_icon = 2131230885;

    /**
     * b1_shap_download_progress_bg sorts before b1_shape_btn_invalid_address_bg because an
     * underscore comes before the letter e, so it holds the lower value, 2131230886.
     */
    public static final int b1_shap_download_progress_bg = 2131230886;

    public static final int b1_shape_btn_invalid_address_bg = 2131230887;

    public static final int b1_shape_dialog_rating_btn_bg = 2131230888;

    public static final int b1_shape_download_front = 2131230889;

    public static final int b1_shape_list_item_arrow = 2131230890;

    public static final int b1_smart_charging_memory = 2131230891;

    public static final int b1_smart_cool_close = 2131230892;

    public static final int b1_smart_monitor_high = 2131230893;

    public static final int b1_smart_monitor_low = 2131230894;

    public static final int b1_smart_monitor_medium = 2131230895;

    public static final int b1_smart_monitor_uninstall_finish = 2131230896;

    public static final int b1_tutorial_indicate = 2131230897;

    public static final int b1_update_dialog_cancel = 2131230898;

    public static final int b1_update_dialog_pop_bg_light = 2131230899;

    public static final int b1_update_dialog_sure_btn = 2131230900;

    public static final int b1_video_info_back_selector = 2131230901;

    public static final int b1_video_info_icon = 2131230902;

    public static final int b1_vip = 2131230903;

    /**
     * From base_module_common_selector at 2131230904 through close_btn at 2131230913 the values
     * rise by one with no gap, across the base, bottom, btn, cherry and close names.
     */
    public static final int base_module_common_selector = 2131230904;

    public static final int base_module_ic_rate_star_select = 2131230905;

    public static final int bottom_bg = 2131230906;

    public static final int btn_unlock = 2131230907;

    public static final int btn_unlock_vip = 2131230908;

    public static final int cherry_sub_item_left = 2131230909;

    public static final int cherry_sub_item_middle = 2131230910;

    public static final int cherry_sub_item_right = 2131230911;

    public static final int close_bg = 2131230912;

    public static final int close_btn = 2131230913;

    /**
     * common_full_open_on_phone takes 2131230937, 24 above close_btn's 2131230913, so the 23
     * values 2131230914 to 2131230936 have no field here; the eighteen common_google_signin fields
     * then run on without gaps to 2131230955.
     */
    public static final int common_full_open_on_phone = 2131230937;

    public static final int common_google_signin_btn_icon_dark = 2131230938;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230939;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230940;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230941;

    public static final int common_google_signin_btn_icon_disabled = 2131230942;

    public static final int common_google_signin_btn_icon_light = 2131230943;

    public static final int common_google_signin_btn_icon_light_focused = 2131230944;

    public static final int common_google_signin_btn_icon_light_normal = 2131230945;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230946;

    public static final int common_google_signin_btn_text_dark = 2131230947;

    public static final int common_google_signin_btn_text_dark_focused = 2131230948;

    public static final int common_google_signin_btn_text_dark_normal = 2131230949;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230950;

    public static final int common_google_signin_btn_text_disabled = 2131230951;

    public static final int common_google_signin_btn_text_light = 2131230952;

    public static final int common_google_signin_btn_text_light_focused = 2131230953;

    public static final int common_google_signin_btn_text_light_normal = 2131230954;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230955;

    /**
     * curr_tag continues the run directly, at one above the last common_google_signin field's
     * 2131230955.
     */
    public static final int curr_tag = 2131230956;

    public static final int dark_privacy_icon = 2131230957;

    /**
     * defualt_icon_fullscreen takes 2131230959, skipping 2131230958 after dark_privacy_icon at
     * 2131230957.
     */
    public static final int defualt_icon_fullscreen = 2131230959;

    public static final int defualt_notification_big_image = 2131230960;

    public static final int defualt_notification_icon = 2131230961;

    public static final int design_bottom_navigation_item_background = 2131230962;

    public static final int design_fab_background = 2131230963;

    public static final int design_ic_visibility = 2131230964;

    public static final int design_ic_visibility_off = 2131230965;

    public static final int design_password_eye = 2131230966;

    public static final int design_snackbar_background = 2131230967;

    /**
     * diamond takes 2131230969, skipping 2131230968, and the next field, five_rate_cry, is at
     * 2131230998; the 28 values 2131230970 to 2131230997 between them are the widest step in the
     * class.
     */
    public static final int diamond = 2131230969;

    public static final int five_rate_cry = 2131230998;

    public static final int five_rate_happy = 2131230999;

    public static final int five_rate_star_unselect = 2131231000;

    public static final int game_box_top_bg = 2131231001;

    public static final int game_box_triangle = 2131231002;

    public static final int game_box_vip = 2131231003;

    public static final int gift_btn_bg = 2131231004;

    public static final int gift_diamonds_tip = 2131231005;

    public static final int googleg_disabled_color_18 = 2131231006;

    public static final int googleg_standard_color_18 = 2131231007;

    /**
     * ic_add_circle_black_24dp takes 2131231009, two above googleg_standard_color_18's 2131231007,
     * so 2131231008 has no field here.
     */
    public static final int ic_add_circle_black_24dp = 2131231009;

    public static final int ic_launcher = 2131231010;

    public static final int ic_mtrl_chip_checked_black = 2131231011;

    public static final int ic_mtrl_chip_checked_circle = 2131231012;

    public static final int ic_mtrl_chip_close_circle = 2131231013;

    /**
     * The icon_notification and img_gift fields, then launch_bg, light_privacy_icon and
     * menu_share, rise by one from 2131231014 to 2131231024.
     */
    public static final int icon_notification_channel = 2131231014;

    public static final int icon_notification_channel_white = 2131231015;

    public static final int icon_notification_normal = 2131231016;

    public static final int icon_notification_normal_white = 2131231017;

    public static final int img_gift_box = 2131231018;

    public static final int img_gift_reward = 2131231019;

    public static final int img_gift_ribbon = 2131231020;

    public static final int img_gift_unreward = 2131231021;

    public static final int launch_bg = 2131231022;

    public static final int light_privacy_icon = 2131231023;

    public static final int menu_share = 2131231024;

    /**
     * movie_box_head takes 2131231034, ten above menu_share's 2131231024, leaving nine values
     * unused here before the mtrl_ and mui__ fields resume the one-step run.
     */
    public static final int movie_box_head = 2131231034;

    public static final int mtrl_snackbar_background = 2131231035;

    public static final int mtrl_tabs_default_indicator = 2131231036;

    public static final int mui__empty_image_selector = 2131231037;

    public static final int mui__empty_view_image_normal = 2131231038;

    public static final int mui__empty_view_image_pressed = 2131231039;

    public static final int mui__loading_view_circle = 2131231040;

    public static final int mui__loading_view_little_circle = 2131231041;

    /**
     * The ten nav_ fields hold 2131231042 to 2131231051, and navigation_empty_icon follows at
     * 2131231052 because "nav_" sorts before "navi", an underscore coming before the letter i.
     */
    public static final int nav_bottom__privacy_site = 2131231042;

    public static final int nav_bottom__refresh_disable = 2131231043;

    public static final int nav_bottom__refresh_normal = 2131231044;

    public static final int nav_bottom_file_check = 2131231045;

    public static final int nav_bottom_file_normal = 2131231046;

    public static final int nav_bottom_left_disable = 2131231047;

    public static final int nav_bottom_left_normal = 2131231048;

    public static final int nav_bottom_right_disable = 2131231049;

    public static final int nav_bottom_right_normal = 2131231050;

    public static final int nav_top_home = 2131231051;

    public static final int navigation_empty_icon = 2131231052;

    /**
     * notification_action_background takes 2131231054, skipping 2131231053 after
     * navigation_empty_icon; from here the notification fields rise by one through 2131231070.
     */
    public static final int notification_action_background = 2131231054;

    public static final int notification_bg = 2131231055;

    public static final int notification_bg_low = 2131231056;

    public static final int notification_bg_low_normal = 2131231057;

    public static final int notification_bg_low_pressed = 2131231058;

    public static final int notification_bg_normal = 2131231059;

    public static final int notification_bg_normal_pressed = 2131231060;

    public static final int notification_card_image_default_bg = 2131231061;

    public static final int notification_channel = 2131231062;

    public static final int notification_channel_white = 2131231063;

    public static final int notification_icon_background = 2131231064;

    public static final int notification_normal = 2131231065;

    public static final int notification_normal_white = 2131231066;

    public static final int notification_template_icon_bg = 2131231067;

    public static final int notification_template_icon_low_bg = 2131231068;

    public static final int notification_tile_bg = 2131231069;

    public static final int notify_panel_notification_icon_bg = 2131231070;

    /**
     * The ten player fields take 2131231071 to 2131231080, and roulette, shape, share and splash
     * continue by one up to splash_right at 2131231090.
     */
    public static final int player_back = 2131231071;

    public static final int player_close = 2131231072;

    public static final int player_download = 2131231073;

    public static final int player_pause = 2131231074;

    public static final int player_play = 2131231075;

    public static final int player_share = 2131231076;

    public static final int player_speed_bg = 2131231077;

    public static final int player_speed_vip = 2131231078;

    public static final int player_vip = 2131231079;

    public static final int player_vip_des_bg = 2131231080;

    public static final int roulette_rules_bg = 2131231081;

    public static final int shape_off = 2131231082;

    public static final int shape_ripple_circle_trans = 2131231083;

    public static final int shape_try_it = 2131231084;

    public static final int shape_wallpaper_gift_notify_bg = 2131231085;

    public static final int share_bg_icon = 2131231086;

    public static final int share_dialog_bg = 2131231087;

    public static final int share_toast = 2131231088;

    public static final int splash_bottom = 2131231089;

    public static final int splash_right = 2131231090;

    /**
     * tooltip_frame_dark takes 2131231107 while splash_right above has 2131231090; the sixteen
     * values between, 2131231091 to 2131231106, are exactly those the static block gives tex0
     * through tex9, so with the tex fields counted the run has no gap here, matching that "tex"
     * sorts between "splash" and "tooltip".
     */
    public static final int tooltip_frame_dark = 2131231107;

    public static final int tooltip_frame_light = 2131231108;

    /**
     * upgrade_subscribe_check takes 2131231110, skipping 2131231109 after tooltip_frame_light.
     */
    public static final int upgrade_subscribe_check = 2131231110;

    /**
     * The thirteen video_info fields hold 2131231111 to 2131231123, and the two video_site fields
     * follow at 2131231124 and 2131231125.
     */
    public static final int video_info_bg = 2131231111;

    public static final int video_info_btn_download_checked = 2131231112;

    public static final int video_info_btn_play_checked = 2131231113;

    public static final int video_info_fly = 2131231114;

    public static final int video_info_item_bg1 = 2131231115;

    public static final int video_info_item_bg2 = 2131231116;

    public static final int video_info_item_download = 2131231117;

    public static final int video_info_item_play = 2131231118;

    public static final int video_info_new = 2131231119;

    public static final int video_info_quality_bg = 2131231120;

    public static final int video_info_unlock_gift = 2131231121;

    public static final int video_info_unlock_icon = 2131231122;

    public static final int video_info_unlock_vip = 2131231123;

    public static final int video_site_item_default = 2131231124;

    public static final int video_site_item_lock_icon = 2131231125;

    /**
     * The eleven vip fields take 2131231126 to 2131231136 in name order, with no gap after
     * video_site_item_lock_icon.
     */
    public static final int vip_bg = 2131231126;

    public static final int vip_btn = 2131231127;

    public static final int vip_cancel_anytime = 2131231128;

    public static final int vip_download = 2131231129;

    public static final int vip_fast = 2131231130;

    public static final int vip_golden = 2131231131;

    public static final int vip_gray = 2131231132;

    public static final int vip_icon_success = 2131231133;

    public static final int vip_icon_upgrade = 2131231134;

    public static final int vip_no_ads = 2131231135;

    /**
     * vip_unlock_video holds 2131231136, the highest value in the class; the lowest is
     * abc_ab_share_pack_mtrl_alpha's 2131230726.
     */
    public static final int vip_unlock_video = 2131231136;

    static {
        // Runs once when the class is initialized, which Java guarantees happens before another
        // class reads a tex field, so readers never see these fields as 0. The assignments follow
        // the declaration order above and hand out consecutive values, from 2131231091 for tex0 to
        // 2131231106 for tex9.
        tex0 = 2131231091;
        tex1 = 2131231092;
        tex10 = 2131231093;
        tex11 = 2131231094;
        tex12 = 2131231095;
        tex13 = 2131231096;
        tex14 = 2131231097;
        tex15 = 2131231098;
        tex2 = 2131231099;
        tex3 = 2131231100;
        tex4 = 2131231101;
        tex5 = 2131231102;
        tex6 = 2131231103;
        tex7 = 2131231104;
        tex8 = 2131231105;
        // tex9 is last in character order and so takes the top of the tex range, one below
        // tooltip_frame_dark.
        tex9 = 2131231106;
    }
}

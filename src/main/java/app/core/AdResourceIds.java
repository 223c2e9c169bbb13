/*
 * Holds a flat table of named int ids as public static final fields, with no methods; callers read
 * the fields directly. Fields come in two kinds. Most are constant variables with their value
 * written in place, so the compiler copies the number into every class that reads them. The rest
 * are blank finals that get their value once in the static initializer, so a read of one of them
 * loads and initializes this class and yields the value at run time. Across both kinds, values
 * rise in the same order as the field declarations.
 */
package app.core;

/**
 * Final and holding only static members, so every use is a plain field read such as
 * AdResourceIds.app_name, with no instance involved. Because values rise with declaration order, a
 * field's neighbours bound its value: app_monthly is 2131689560, which lies between app_half_year
 * at 2131689559 and app_name at 2131689561. That ordering holds whether the neighbour is an inline
 * constant or a field set in the static block, so checking a value means looking in both places.
 */
public final class AdResourceIds {
    /**
     * This a_ group has no initializer here. Java's definite-assignment rule makes the static
     * block assign each of these exactly once, so deleting an assignment there without also adding
     * an initializer here is a compile error. Their values run without a break from 2131689476 for
     * a_af_install to 2131689490 for a_unknown_install, and the sequence carries straight on into
     * abc_action_bar_home_description at 2131689491.
     */
    public static final int a_af_install;
    public static final int a_camp_aff;
    public static final int a_click;
    public static final int a_download;
    public static final int a_fail;
    public static final int a_fill;
    public static final int a_gp_install;
    public static final int a_kochava_install;
    public static final int a_play;
    public static final int a_request;
    public static final int a_search;
    public static final int a_show;
    public static final int a_stay;
    public static final int a_submit_referrer;
    public static final int a_unknown_install;
    /**
     * From here, any field with an initializer is a compile-time constant. Its number is copied
     * into calling classes when they are compiled, so changing it here leaves already-compiled
     * callers still holding the old number until they are rebuilt. Unlike the fields set in the
     * static block, these can serve as switch case labels. The abc_ run is 39 fields with
     * consecutive values, 2131689491 through 2131689529.
     */
    public static final int abc_action_bar_home_description = 2131689491;
    public static final int abc_action_bar_up_description = 2131689492;
    public static final int abc_action_menu_overflow_description = 2131689493;
    public static final int abc_action_mode_done = 2131689494;
    public static final int abc_activity_chooser_view_see_all = 2131689495;
    public static final int abc_activitychooserview_choose_application = 2131689496;
    public static final int abc_capital_off = 2131689497;
    public static final int abc_capital_on = 2131689498;
    public static final int abc_font_family_body_1_material = 2131689499;
    public static final int abc_font_family_body_2_material = 2131689500;
    public static final int abc_font_family_button_material = 2131689501;
    public static final int abc_font_family_caption_material = 2131689502;
    public static final int abc_font_family_display_1_material = 2131689503;
    public static final int abc_font_family_display_2_material = 2131689504;
    public static final int abc_font_family_display_3_material = 2131689505;
    public static final int abc_font_family_display_4_material = 2131689506;
    public static final int abc_font_family_headline_material = 2131689507;
    public static final int abc_font_family_menu_material = 2131689508;
    public static final int abc_font_family_subhead_material = 2131689509;
    public static final int abc_font_family_title_material = 2131689510;
    public static final int abc_menu_alt_shortcut_label = 2131689511;
    public static final int abc_menu_ctrl_shortcut_label = 2131689512;
    public static final int abc_menu_delete_shortcut_label = 2131689513;
    public static final int abc_menu_enter_shortcut_label = 2131689514;
    public static final int abc_menu_function_shortcut_label = 2131689515;
    public static final int abc_menu_meta_shortcut_label = 2131689516;
    public static final int abc_menu_shift_shortcut_label = 2131689517;
    public static final int abc_menu_space_shortcut_label = 2131689518;
    public static final int abc_menu_sym_shortcut_label = 2131689519;
    public static final int abc_prepend_shortcut_label = 2131689520;
    public static final int abc_search_hint = 2131689521;
    public static final int abc_searchview_description_clear = 2131689522;
    public static final int abc_searchview_description_query = 2131689523;
    public static final int abc_searchview_description_search = 2131689524;
    public static final int abc_searchview_description_submit = 2131689525;
    public static final int abc_searchview_description_voice = 2131689526;
    public static final int abc_shareactionprovider_share_with = 2131689527;
    public static final int abc_shareactionprovider_share_with_application = 2131689528;
    public static final int abc_toolbar_collapse_description = 2131689529;
    /**
     * The ads_ and adv_ fields form one consecutive run of 15 values, 2131689537 for
     * ads_config_key through 2131689551 for adv_sh_update_time.
     */
    public static final int ads_config_key = 2131689537;
    public static final int ads_config_pref = 2131689538;
    public static final int ads_pref_ff = 2131689539;
    public static final int adv_ad_gray_key = 2131689540;
    public static final int adv_ch_key = 2131689541;
    public static final int adv_ch_old_key = 2131689542;
    public static final int adv_config_key = 2131689543;
    public static final int adv_config_old_key = 2131689544;
    public static final int adv_firstrun_key = 2131689545;
    public static final int adv_install_ref_action = 2131689546;
    public static final int adv_install_ut = 2131689547;
    public static final int adv_ref_key = 2131689548;
    public static final int adv_sh_app_ver = 2131689549;
    public static final int adv_sh_sdk_ver = 2131689550;
    public static final int adv_sh_update_time = 2131689551;
    /**
     * These two blank finals sit between inline constants, and their static-block values keep the
     * ascending order intact. adv_sh_update_time is 2131689551, af_error_data gets 2131689552,
     * af_open_data gets 2131689553, and am_banner_test is 2131689554. Even though the two kinds
     * are set at different times, compile time versus class initialization, the numbers still
     * follow the declaration order.
     */
    public static final int af_error_data;
    public static final int af_open_data;
    public static final int am_banner_test = 2131689554;
    public static final int am_banner_type_default = 2131689555;
    public static final int am_in_test = 2131689556;
    public static final int am_native_adv_test = 2131689557;
    public static final int am_reward_test = 2131689558;
    public static final int app_half_year = 2131689559;
    public static final int app_monthly = 2131689560;
    public static final int app_name = 2131689561;
    public static final int app_sub_desc = 2131689562;
    public static final int app_three_months = 2131689563;
    public static final int app_weakly = 2131689564;
    public static final int app_yearly = 2131689565;
    public static final int appbar_scrolling_view_behavior = 2131689566;
    /**
     * The arc_mob_ fields are 28 inline constants with consecutive values, 2131689567 for
     * arc_mob_c_adid through 2131689594 for arc_mob_rs.
     */
    public static final int arc_mob_c_adid = 2131689567;
    public static final int arc_mob_c_br = 2131689568;
    public static final int arc_mob_c_ch = 2131689569;
    public static final int arc_mob_c_chsub = 2131689570;
    public static final int arc_mob_c_devid = 2131689571;
    public static final int arc_mob_c_dm = 2131689572;
    public static final int arc_mob_c_lan = 2131689573;
    public static final int arc_mob_c_mt = 2131689574;
    public static final int arc_mob_c_nt = 2131689575;
    public static final int arc_mob_c_osv = 2131689576;
    public static final int arc_mob_c_pid = 2131689577;
    public static final int arc_mob_c_rslt = 2131689578;
    public static final int arc_mob_c_sign = 2131689579;
    public static final int arc_mob_c_sv = 2131689580;
    public static final int arc_mob_c_ts = 2131689581;
    public static final int arc_mob_c_tz = 2131689582;
    public static final int arc_mob_c_uid = 2131689583;
    public static final int arc_mob_c_vc = 2131689584;
    public static final int arc_mob_cvc = 2131689585;
    public static final int arc_mob_cvn = 2131689586;
    public static final int arc_mob_dt = 2131689587;
    public static final int arc_mob_encoding = 2131689588;
    public static final int arc_mob_gz = 2131689589;
    public static final int arc_mob_json_keys = 2131689590;
    public static final int arc_mob_model = 2131689591;
    public static final int arc_mob_nc = 2131689592;
    public static final int arc_mob_nt = 2131689593;
    public static final int arc_mob_rs = 2131689594;
    public static final int base_module_click_exit_tip = 2131689595;
    public static final int base_module_feed_back = 2131689596;
    public static final int base_module_feed_back_text_1 = 2131689597;
    public static final int base_module_no_thanks = 2131689598;
    public static final int base_module_rate_desc = 2131689599;
    public static final int base_module_rate_title = 2131689600;
    public static final int bottom_sheet_behavior = 2131689606;
    /**
     * The four c_ fields are set in the static block to 2131689607 through 2131689610. This fills
     * the span between bottom_sheet_behavior at 2131689606 and cancel at 2131689611.
     */
    public static final int c_ad;
    public static final int c_area;
    public static final int c_data;
    public static final int c_func;
    public static final int cancel = 2131689611;
    public static final int channel_list = 2131689615;
    public static final int character_counter_content_description = 2131689616;
    public static final int character_counter_pattern = 2131689617;
    public static final int cherry_config_pre = 2131689622;
    /**
     * The com_facebook_ fields are 23 inline constants running consecutively from 2131689624 to
     * 2131689646.
     */
    public static final int com_facebook_device_auth_instructions = 2131689624;
    public static final int com_facebook_image_download_unknown_error = 2131689625;
    public static final int com_facebook_internet_permission_error_message = 2131689626;
    public static final int com_facebook_internet_permission_error_title = 2131689627;
    public static final int com_facebook_like_button_liked = 2131689628;
    public static final int com_facebook_like_button_not_liked = 2131689629;
    public static final int com_facebook_loading = 2131689630;
    public static final int com_facebook_loginview_cancel_action = 2131689631;
    public static final int com_facebook_loginview_log_in_button = 2131689632;
    public static final int com_facebook_loginview_log_in_button_continue = 2131689633;
    public static final int com_facebook_loginview_log_in_button_long = 2131689634;
    public static final int com_facebook_loginview_log_out_action = 2131689635;
    public static final int com_facebook_loginview_log_out_button = 2131689636;
    public static final int com_facebook_loginview_logged_in_as = 2131689637;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131689638;
    public static final int com_facebook_send_button_text = 2131689639;
    public static final int com_facebook_share_button_text = 2131689640;
    public static final int com_facebook_smart_device_instructions = 2131689641;
    public static final int com_facebook_smart_device_instructions_or = 2131689642;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131689643;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131689644;
    public static final int com_facebook_smart_login_confirmation_title = 2131689645;
    public static final int com_facebook_tooltip_default = 2131689646;
    public static final int common_google_play_services_enable_button = 2131689650;
    public static final int common_google_play_services_enable_text = 2131689651;
    public static final int common_google_play_services_enable_title = 2131689652;
    public static final int common_google_play_services_install_button = 2131689653;
    public static final int common_google_play_services_install_text = 2131689654;
    public static final int common_google_play_services_install_title = 2131689655;
    public static final int common_google_play_services_notification_channel_name = 2131689656;
    public static final int common_google_play_services_notification_ticker = 2131689657;
    public static final int common_google_play_services_unknown_issue = 2131689658;
    public static final int common_google_play_services_unsupported_text = 2131689659;
    public static final int common_google_play_services_update_button = 2131689660;
    public static final int common_google_play_services_update_text = 2131689661;
    public static final int common_google_play_services_update_title = 2131689662;
    public static final int common_google_play_services_updating_text = 2131689663;
    public static final int common_google_play_services_wear_update_text = 2131689664;
    public static final int common_open_on_phone = 2131689665;
    public static final int common_signin_button_text = 2131689666;
    public static final int common_signin_button_text_long = 2131689667;
    public static final int debug_pwd = 2131689675;
    /**
     * The exo_ fields are 32 inline constants with consecutive values, from 2131689706 for
     * exo_controls_fastforward_description to 2131689737 for exo_track_unknown.
     */
    public static final int exo_controls_fastforward_description = 2131689706;
    public static final int exo_controls_fullscreen_description = 2131689707;
    public static final int exo_controls_next_description = 2131689708;
    public static final int exo_controls_pause_description = 2131689709;
    public static final int exo_controls_play_description = 2131689710;
    public static final int exo_controls_previous_description = 2131689711;
    public static final int exo_controls_repeat_all_description = 2131689712;
    public static final int exo_controls_repeat_off_description = 2131689713;
    public static final int exo_controls_repeat_one_description = 2131689714;
    public static final int exo_controls_rewind_description = 2131689715;
    public static final int exo_controls_shuffle_description = 2131689716;
    public static final int exo_controls_stop_description = 2131689717;
    public static final int exo_download_completed = 2131689718;
    public static final int exo_download_description = 2131689719;
    public static final int exo_download_downloading = 2131689720;
    public static final int exo_download_failed = 2131689721;
    public static final int exo_download_notification_channel_name = 2131689722;
    public static final int exo_download_removing = 2131689723;
    public static final int exo_item_list = 2131689724;
    public static final int exo_track_bitrate = 2131689725;
    public static final int exo_track_mono = 2131689726;
    public static final int exo_track_resolution = 2131689727;
    public static final int exo_track_selection_auto = 2131689728;
    public static final int exo_track_selection_none = 2131689729;
    public static final int exo_track_selection_title_audio = 2131689730;
    public static final int exo_track_selection_title_text = 2131689731;
    public static final int exo_track_selection_title_video = 2131689732;
    public static final int exo_track_stereo = 2131689733;
    public static final int exo_track_surround = 2131689734;
    public static final int exo_track_surround_5_point_1 = 2131689735;
    public static final int exo_track_surround_7_point_1 = 2131689736;
    public static final int exo_track_unknown = 2131689737;
    public static final int fab_transformation_scrim_behavior = 2131689738;
    public static final int fab_transformation_sheet_behavior = 2131689739;
    public static final int fb_banner_test = 2131689741;
    public static final int fb_banner_type_default = 2131689742;
    public static final int fb_in_test = 2131689743;
    public static final int fb_native_test = 2131689744;
    public static final int gift_get_more = 2131689750;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689758;
    /**
     * The key_ fields are 11 inline constants, 2131689764 through 2131689774, the last being
     * key_vip_reward_count_total. The l_ group right after them continues at 2131689775.
     */
    public static final int key_last_play_time = 2131689764;
    public static final int key_last_spin_time = 2131689765;
    public static final int key_last_vip_reward_time = 2131689766;
    public static final int key_play_time_count = 2131689767;
    public static final int key_recrod_subscription = 2131689768;
    public static final int key_spin_reward_cost_num = 2131689769;
    public static final int key_spin_reward_num = 2131689770;
    public static final int key_spin_reward_time_count = 2131689771;
    public static final int key_vip_end_time = 2131689772;
    public static final int key_vip_reward_count = 2131689773;
    public static final int key_vip_reward_count_total = 2131689774;
    /**
     * Within the l_ group the two kinds interleave, so a single field's kind must be checked on
     * its own declaration line. For example, l_download_manager_finish is set in the static block
     * to 2131689777, l_download_manager_premium is inline at 2131689778, and
     * l_download_manager_progress is back in the static block at 2131689779. In the same way,
     * l_five_rate_premium at 2131689783 and the four l_video_player_ fields at 2131689803 to
     * 2131689806 are inline, while their neighbours get their values in the static block.
     */
    public static final int l_18_disable;
    public static final int l_download_failed;
    public static final int l_download_manager_finish;
    public static final int l_download_manager_premium = 2131689778;
    public static final int l_download_manager_progress;
    public static final int l_download_success;
    public static final int l_fcm;
    public static final int l_finish_play_btn;
    public static final int l_five_rate_premium = 2131689783;
    public static final int l_gift_get_more;
    public static final int l_home_unlock;
    public static final int l_home_unlock_btn;
    public static final int l_new_download;
    public static final int l_play_btn;
    public static final int l_play_btn_no_name;
    public static final int l_play_video;
    public static final int l_request_download;
    public static final int l_request_download_no_name;
    public static final int l_tab_play;
    public static final int l_tab_play_no_name;
    public static final int l_trick_download;
    public static final int l_trick_download_no_name;
    public static final int l_video_info_btn_download;
    public static final int l_video_info_btn_play;
    public static final int l_video_info_dialog;
    public static final int l_video_info_dialog_no_name;
    public static final int l_video_info_failed;
    public static final int l_video_info_failed_no_name;
    public static final int l_video_player_download = 2131689803;
    public static final int l_video_player_premium = 2131689804;
    public static final int l_video_player_share = 2131689805;
    public static final int l_video_player_speed = 2131689806;
    public static final int l_web_play;
    public static final int l_web_play_no_name;
    public static final int l_website;
    public static final int l_website_no_name;
    public static final int last_catch_url_shkey = 2131689811;
    public static final int load_sub_fail = 2131689812;
    public static final int log_addtime_key = 2131689820;
    public static final int log_sh_name = 2131689821;
    public static final int message_overlay_failed = 2131689822;
    public static final int messenger_send_button_text = 2131689823;
    public static final int mob_old_sh_main = 2131689827;
    public static final int mob_old_uid_key = 2131689828;
    public static final int mob_organic = 2131689829;
    public static final int mob_sh_main = 2131689830;
    public static final int mob_sh_tt = 2131689831;
    public static final int mob_sh_uid = 2131689832;
    public static final int most_popular = 2131689833;
    public static final int mp_banner_test = 2131689835;
    public static final int mp_in_test = 2131689836;
    public static final int mp_native_test = 2131689837;
    public static final int mp_reward_test = 2131689838;
    public static final int mtrl_chip_close_icon_content_description = 2131689839;
    public static final int mui__empty_load_view_common = 2131689840;
    public static final int mui__load_error_retry = 2131689841;
    public static final int mui__load_wait = 2131689842;
    public static final int mui__loading = 2131689843;
    public static final int no_ap_support = 2131689853;
    public static final int notification_channel_name = 2131689854;
    public static final int notification_channel_text = 2131689855;
    public static final int notification_channel_title = 2131689856;
    public static final int notification_organic_sub_text = 2131689857;
    public static final int notification_organic_text = 2131689858;
    public static final int notification_organic_title = 2131689859;
    public static final int offer_text1 = 2131689860;
    public static final int offer_text2 = 2131689861;
    public static final int offer_text3 = 2131689862;
    public static final int password_toggle_content_description = 2131689864;
    public static final int path_password_eye = 2131689865;
    public static final int path_password_eye_mask_strike_through = 2131689866;
    public static final int path_password_eye_mask_visible = 2131689867;
    public static final int path_password_strike_through = 2131689868;
    public static final int pay_desc_popular = 2131689869;
    /**
     * Every poster_ field and prefix_ad is a blank final, and the static block sets them to one
     * consecutive run, 2131689871 through 2131689884. pay_desc_popular at 2131689869 comes before
     * this run and rate_now at 2131689889 comes after it.
     */
    public static final int poster_ad_user_recommend;
    public static final int poster_close;
    public static final int poster_record_ad_on_block;
    public static final int poster_record_ad_on_click;
    public static final int poster_record_ad_on_count_limited;
    public static final int poster_record_ad_on_fail;
    public static final int poster_record_ad_on_filled;
    public static final int poster_record_ad_on_filled_effective;
    public static final int poster_record_ad_on_load;
    public static final int poster_record_ad_on_load_activity;
    public static final int poster_record_ad_on_load_effective;
    public static final int poster_record_ad_on_show;
    public static final int poster_record_ad_on_show_effective;
    public static final int prefix_ad;
    public static final int rate_now = 2131689889;
    /**
     * referrer_ga and repeated_camp get 2131689890 and 2131689892 in the static block. They sit
     * after rate_now at 2131689889 and before s1 at 2131689901, so the values are not consecutive
     * here.
     */
    public static final int referrer_ga;
    public static final int repeated_camp;
    /**
     * s1 to s7 hold consecutive inline values, 2131689901 through 2131689907.
     */
    public static final int s1 = 2131689901;
    public static final int s2 = 2131689902;
    public static final int s3 = 2131689903;
    public static final int s4 = 2131689904;
    public static final int s5 = 2131689905;
    public static final int s6 = 2131689906;
    public static final int s7 = 2131689907;
    public static final int search_menu_title = 2131689909;
    public static final int setting = 2131689910;
    public static final int share_desc = 2131689918;
    public static final int share_later = 2131689919;
    public static final int share_now = 2131689920;
    public static final int share_tip1 = 2131689921;
    public static final int share_tip2 = 2131689922;
    public static final int status_bar_notification_info_overflow = 2131689932;
    public static final int sub_btn_text = 2131689933;
    public static final int sub_desc_1 = 2131689934;
    public static final int sub_desc_1_org = 2131689935;
    public static final int sub_desc_3 = 2131689936;
    public static final int sub_desc_4 = 2131689937;
    public static final int sub_desc_5 = 2131689938;
    public static final int sub_not_support = 2131689939;
    public static final int title_dialog = 2131689940;
    public static final int upgrade_desc_1 = 2131689950;
    public static final int upgrade_desc_2 = 2131689951;
    public static final int upgrade_desc_3 = 2131689952;
    public static final int upgrade_desc_4 = 2131689953;
    public static final int upgrade_desc_5 = 2131689954;
    public static final int upgrade_desc_6 = 2131689955;
    public static final int upgrade_title = 2131689956;
    public static final int url_catch_switch = 2131689957;
    public static final int vip_content = 2131689965;
    public static final int vip_content1 = 2131689966;
    public static final int web_in_place_id = 2131689967;
    public static final int web_in_web_url = 2131689968;

    // These ids are set at class initialization instead of as compile-time constants.
    static {
        // The block runs once, when the class is initialized, and every field it sets is fixed
        // from then on. The assignments do not read one another, so their order inside the block
        // has no effect on the result. A read of an inline constant from another class does not
        // start this block, because that number was already copied into the reading class. The
        // first read of any field set here does start it.
        a_af_install = 2131689476;
        a_camp_aff = 2131689477;
        a_click = 2131689478;
        a_download = 2131689479;
        a_fail = 2131689480;
        a_fill = 2131689481;
        a_gp_install = 2131689482;
        a_kochava_install = 2131689483;
        a_play = 2131689484;
        a_request = 2131689485;
        a_search = 2131689486;
        a_show = 2131689487;
        a_stay = 2131689488;
        a_submit_referrer = 2131689489;
        a_unknown_install = 2131689490;
        af_error_data = 2131689552;
        af_open_data = 2131689553;
        c_ad = 2131689607;
        c_area = 2131689608;
        c_data = 2131689609;
        c_func = 2131689610;
        l_18_disable = 2131689775;
        l_download_failed = 2131689776;
        l_download_manager_finish = 2131689777;
        l_download_manager_progress = 2131689779;
        l_download_success = 2131689780;
        l_fcm = 2131689781;
        l_finish_play_btn = 2131689782;
        l_gift_get_more = 2131689784;
        l_home_unlock = 2131689785;
        l_home_unlock_btn = 2131689786;
        l_new_download = 2131689787;
        l_play_btn = 2131689788;
        l_play_btn_no_name = 2131689789;
        l_play_video = 2131689790;
        l_request_download = 2131689791;
        l_request_download_no_name = 2131689792;
        l_tab_play = 2131689793;
        l_tab_play_no_name = 2131689794;
        l_trick_download = 2131689795;
        l_trick_download_no_name = 2131689796;
        l_video_info_btn_download = 2131689797;
        l_video_info_btn_play = 2131689798;
        l_video_info_dialog = 2131689799;
        l_video_info_dialog_no_name = 2131689800;
        l_video_info_failed = 2131689801;
        l_video_info_failed_no_name = 2131689802;
        l_web_play = 2131689807;
        l_web_play_no_name = 2131689808;
        l_website = 2131689809;
        l_website_no_name = 2131689810;
        poster_ad_user_recommend = 2131689871;
        poster_close = 2131689872;
        poster_record_ad_on_block = 2131689873;
        poster_record_ad_on_click = 2131689874;
        poster_record_ad_on_count_limited = 2131689875;
        poster_record_ad_on_fail = 2131689876;
        poster_record_ad_on_filled = 2131689877;
        poster_record_ad_on_filled_effective = 2131689878;
        poster_record_ad_on_load = 2131689879;
        poster_record_ad_on_load_activity = 2131689880;
        poster_record_ad_on_load_effective = 2131689881;
        poster_record_ad_on_show = 2131689882;
        poster_record_ad_on_show_effective = 2131689883;
        prefix_ad = 2131689884;
        referrer_ga = 2131689890;
        repeated_camp = 2131689892;
    }
}

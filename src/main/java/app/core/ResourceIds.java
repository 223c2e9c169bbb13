/*
 * Holds int identifiers as public static final fields, sorted by name, with values rising in the
 * same order. Most are set inline and are compile-time constants. The rest are blank finals
 * assigned once in the static block at the end, which changes how other classes see them. No
 * method here reads or maps these values.
 */
package app.core;

public final class ResourceIds {
    /**
     * The abc_ run is dense: 39 fields from 2131689491 to 2131689529, each one more than the
     * previous, since 2131689529 minus 2131689491 is 38.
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
     * After abc_toolbar_collapse_description at 2131689529 the values jump to 2131689537, leaving
     * seven numbers unused by this class. Code that steps through values by offset from the first
     * field would land on gaps. The fields from ads_config_key to adv_sh_update_time are then
     * dense up to 2131689551.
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
     * Two values, 2131689552 and 2131689553, are skipped before am_banner_test, and the am_ fields
     * then run from 2131689554 to 2131689558.
     */
    public static final int am_banner_test = 2131689554;
    public static final int am_banner_type_default = 2131689555;
    public static final int am_in_test = 2131689556;
    public static final int am_native_adv_test = 2131689557;
    public static final int am_reward_test = 2131689558;
    /**
     * app_half_year has no initializer here, so it is a blank final. Java requires the static
     * block to assign it exactly once, and the class won't compile if such a field is left
     * unassigned or assigned twice.
     */
    public static final int app_half_year;
    /**
     * Blank finals like app_monthly are not constant variables. Another class that reads one gets
     * the value at run time and triggers initialization of ResourceIds. Inline fields such as
     * app_name are instead copied into the reader's bytecode at compile time.
     */
    public static final int app_monthly;
    /**
     * app_name, at 2131689561, sits between app_monthly (2131689560) and app_sub_desc
     * (2131689562), so name order and numeric order agree across inline and static-block fields.
     */
    public static final int app_name = 2131689561;
    public static final int app_sub_desc = 2131689562;
    /**
     * Because app_three_months is not a compile-time constant, it can't be a switch case label or
     * an annotation element value, unlike app_sub_desc just above it.
     */
    public static final int app_three_months;
    public static final int app_weakly;
    public static final int app_yearly;
    public static final int appbar_scrolling_view_behavior = 2131689566;
    /**
     * The arc_mob_ fields form a dense run of 28 values from 2131689567 to 2131689594, continuing
     * straight on from appbar_scrolling_view_behavior at 2131689566.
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
    /**
     * The base_module_ fields take 2131689595 to 2131689600, with no gap after arc_mob_rs.
     */
    public static final int base_module_click_exit_tip = 2131689595;
    public static final int base_module_feed_back = 2131689596;
    public static final int base_module_feed_back_text_1 = 2131689597;
    public static final int base_module_no_thanks = 2131689598;
    public static final int base_module_rate_desc = 2131689599;
    public static final int base_module_rate_title = 2131689600;
    /**
     * Five values, 2131689601 to 2131689605, are skipped before bottom_sheet_behavior, and four
     * more, 2131689607 to 2131689610, are skipped before cancel.
     */
    public static final int bottom_sheet_behavior = 2131689606;
    public static final int cancel = 2131689611;
    public static final int channel_list = 2131689615;
    public static final int character_counter_content_description = 2131689616;
    public static final int character_counter_pattern = 2131689617;
    /**
     * cherry_config_pre is another blank final. The static block sets it to 2131689622, which
     * falls between character_counter_pattern (2131689617) and the common_ run (2131689650).
     */
    public static final int cherry_config_pre;
    /**
     * The common_ fields run from 2131689650 to 2131689667 without gaps, 18 fields in all.
     */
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
     * The fab_ and fb_ fields take 2131689738, 2131689739 and 2131689741 to 2131689744, and
     * 2131689740 is not used in this class.
     */
    public static final int fab_transformation_scrim_behavior = 2131689738;
    public static final int fab_transformation_sheet_behavior = 2131689739;
    public static final int fb_banner_test = 2131689741;
    public static final int fb_banner_type_default = 2131689742;
    public static final int fb_in_test = 2131689743;
    public static final int fb_native_test = 2131689744;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689758;
    /**
     * Every key_ field is a blank final. The static block gives them the dense range 2131689764 to
     * 2131689774, one value per field in declaration order.
     */
    public static final int key_last_play_time;
    public static final int key_last_spin_time;
    public static final int key_last_vip_reward_time;
    public static final int key_play_time_count;
    public static final int key_recrod_subscription;
    public static final int key_spin_reward_cost_num;
    public static final int key_spin_reward_num;
    public static final int key_spin_reward_time_count;
    public static final int key_vip_end_time;
    public static final int key_vip_reward_count;
    public static final int key_vip_reward_count_total;
    /**
     * load_sub_fail is also assigned in the static block, to 2131689812, well after
     * key_vip_reward_count_total at 2131689774.
     */
    public static final int load_sub_fail;
    /**
     * Because log_addtime_key and the other inline fields are constant variables, changing one of
     * their values here has no effect on callers that are already compiled until those callers are
     * recompiled.
     */
    public static final int log_addtime_key = 2131689820;
    public static final int log_sh_name = 2131689821;
    public static final int message_overlay_failed = 2131689822;
    /**
     * The mob_ fields run from 2131689827 to 2131689832, and most_popular then takes 2131689833.
     */
    public static final int mob_old_sh_main = 2131689827;
    public static final int mob_old_uid_key = 2131689828;
    public static final int mob_organic = 2131689829;
    public static final int mob_sh_main = 2131689830;
    public static final int mob_sh_tt = 2131689831;
    public static final int mob_sh_uid = 2131689832;
    public static final int most_popular = 2131689833;
    /**
     * The mp_, mtrl_ and mui__ fields fill 2131689835 to 2131689843, after the single skipped
     * value 2131689834.
     */
    public static final int mp_banner_test = 2131689835;
    public static final int mp_in_test = 2131689836;
    public static final int mp_native_test = 2131689837;
    public static final int mp_reward_test = 2131689838;
    public static final int mtrl_chip_close_icon_content_description = 2131689839;
    public static final int mui__empty_load_view_common = 2131689840;
    public static final int mui__load_error_retry = 2131689841;
    public static final int mui__load_wait = 2131689842;
    public static final int mui__loading = 2131689843;
    /**
     * After mui__loading at 2131689843 the next value is 2131689853, so nine values are skipped.
     * The notification_ and offer_ fields then run densely to 2131689862.
     */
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
    /**
     * password_toggle_content_description and the path_ fields take 2131689864 to 2131689868, with
     * 2131689863 skipped.
     */
    public static final int password_toggle_content_description = 2131689864;
    public static final int path_password_eye = 2131689865;
    public static final int path_password_eye_mask_strike_through = 2131689866;
    public static final int path_password_eye_mask_visible = 2131689867;
    public static final int path_password_strike_through = 2131689868;
    /**
     * pay_desc_popular is assigned 2131689869 in the static block, directly after
     * path_password_strike_through at 2131689868, so the numeric order stays unbroken across both
     * kinds of field.
     */
    public static final int pay_desc_popular;
    /**
     * rate_now jumps to 2131689889 and search_menu_title to 2131689909, so neither value is one
     * past its predecessor.
     */
    public static final int rate_now = 2131689889;
    public static final int search_menu_title = 2131689909;
    public static final int setting = 2131689910;
    /**
     * The share_ fields occupy 2131689918 to 2131689922 consecutively, after setting at
     * 2131689910.
     */
    public static final int share_desc = 2131689918;
    public static final int share_later = 2131689919;
    public static final int share_now = 2131689920;
    public static final int share_tip1 = 2131689921;
    public static final int share_tip2 = 2131689922;
    public static final int status_bar_notification_info_overflow = 2131689932;
    /**
     * From sub_btn_text at 2131689933 through title_dialog at 2131689940 the values are
     * consecutive. Only sub_not_support and title_dialog are inline constants, and the six
     * sub_btn_text and sub_desc_ fields get their values in the static block.
     */
    public static final int sub_btn_text;
    public static final int sub_desc_1;
    public static final int sub_desc_1_org;
    public static final int sub_desc_3;
    public static final int sub_desc_4;
    public static final int sub_desc_5;
    /**
     * sub_not_support, at 2131689939, can be a switch case label. sub_desc_5 directly above it, at
     * 2131689938, cannot, because only sub_not_support is a compile-time constant.
     */
    public static final int sub_not_support = 2131689939;
    public static final int title_dialog = 2131689940;
    /**
     * upgrade_desc_1 to upgrade_desc_3 are blank finals that take 2131689950 to 2131689952, after
     * a gap from title_dialog at 2131689940.
     */
    public static final int upgrade_desc_1;
    public static final int upgrade_desc_2;
    public static final int upgrade_desc_3;
    /**
     * upgrade_desc_4 is the only upgrade_ field initialized inline, at 2131689953, so it is the
     * only one of them copied into other classes at compile time.
     */
    public static final int upgrade_desc_4 = 2131689953;
    /**
     * upgrade_desc_5, upgrade_desc_6 and upgrade_title continue from the static block at
     * 2131689954 to 2131689956.
     */
    public static final int upgrade_desc_5;
    public static final int upgrade_desc_6;
    public static final int upgrade_title;
    /**
     * vip_content and vip_content1 get 2131689965 and 2131689966 in the static block. The inline
     * web_in_ fields follow at 2131689967 and 2131689968, the highest values in the class.
     */
    public static final int vip_content;
    public static final int vip_content1;
    public static final int web_in_place_id = 2131689967;
    public static final int web_in_web_url = 2131689968;

    static {
        // Runs once during class initialization, which the JVM performs before another class first
        // reads any blank final here. The order of assignments inside the block doesn't matter,
        // because none of them reads another field.
        app_half_year = 2131689559;
        app_monthly = 2131689560;
        app_three_months = 2131689563;
        app_weakly = 2131689564;
        app_yearly = 2131689565;
        // Assignments follow the declaration order of the blank finals. cherry_config_pre
        // therefore comes right after app_yearly here, even though its value 2131689622 lies far
        // from 2131689565.
        cherry_config_pre = 2131689622;
        key_last_play_time = 2131689764;
        key_last_spin_time = 2131689765;
        key_last_vip_reward_time = 2131689766;
        key_play_time_count = 2131689767;
        key_recrod_subscription = 2131689768;
        key_spin_reward_cost_num = 2131689769;
        key_spin_reward_num = 2131689770;
        key_spin_reward_time_count = 2131689771;
        key_vip_end_time = 2131689772;
        key_vip_reward_count = 2131689773;
        key_vip_reward_count_total = 2131689774;
        load_sub_fail = 2131689812;
        pay_desc_popular = 2131689869;
        sub_btn_text = 2131689933;
        sub_desc_1 = 2131689934;
        sub_desc_1_org = 2131689935;
        sub_desc_3 = 2131689936;
        sub_desc_4 = 2131689937;
        sub_desc_5 = 2131689938;
        upgrade_desc_1 = 2131689950;
        upgrade_desc_2 = 2131689951;
        upgrade_desc_3 = 2131689952;
        upgrade_desc_5 = 2131689954;
        upgrade_desc_6 = 2131689955;
        upgrade_title = 2131689956;
        vip_content = 2131689965;
        vip_content1 = 2131689966;
    }
}

package com.zalrezo.simplegamebox;

/**
 * @ClassName: R
 * @Description: 项目资源声明定义
 */
public final class R {
	public static final class string {
		public static final int UMAppUpdate = 2131296618;
		public static final int UMBreak_Network = 2131296610;
		public static final int UMDialog_InstallAPK = 2131296622;
		public static final int UMGprsCondition = 2131296616;
		public static final int UMIgnore = 2131296620;
		public static final int UMNewVersion = 2131296612;
		public static final int UMNotNow = 2131296619;
		public static final int UMTargetSize = 2131296615;
		public static final int UMToast_IsUpdating =2131296621;
		public static final int UMUpdateContent= 2131296613 ;
		public static final int UMUpdateNow = 2131296617;
		public static final int UMUpdateSize = 2131296614;
		public static final int UMUpdateTitle = 2131296611;
		public static final int about_dialog_close_button = 2131296507;
		public static final int about_dialog_company = 2131296508;
		public static final int about_dialog_number = 2131296506;
		public static final int about_dialog_title = 2131296504;
		public static final int about_dialog_version = 2131296505;
		public static final int abs__action_bar_home_description = 2131296264;
		public static final int abs__action_bar_up_description = 2131296265;
		public static final int abs__action_menu_overflow_description = 2131296266;
		public static final int abs__action_mode_done = 2131296267;
		public static final int abs__activity_chooser_view_see_all = 2131296268;
		public static final int abs__activitychooserview_choose_application = 2131296269;
		public static final int abs__searchview_description_clear = 2131296274;
		public static final int abs__searchview_description_query = 2131296273;
		public static final int abs__searchview_description_search = 2131296272;
		public static final int abs__searchview_description_submit = 2131296275;
		public static final int abs__searchview_description_voice = 2131296276;
		public static final int abs__shareactionprovider_share_with = 2131296270;
		public static final int abs__shareactionprovider_share_with_application = 2131296271;
		public static final int action_settings = 2131296278;
		public static final int adapter_data_no_exist = 2131296551;
		public static final int adapter_uninstall_app = 2131296553;
		public static final int adpter_man_install = 2131296550;
		public static final int already_subminted = 2131296570;
		public static final int app_already_download = 2131296589;
		public static final int app_already_not_exist = 2131296596;
		public static final int app_cancel = 2131296515;
		public static final int app_comment = 2131296502;
		public static final int app_comment_bad = 2131296499;
		public static final int app_comment_cancel = 2131296496;
		public static final int app_comment_dislike = 2131296501;
		public static final int app_comment_good = 2131296498;
		public static final int app_comment_like = 2131296500;
		public static final int app_comment_nickname = 2131296495;
		public static final int app_comment_submit = 2131296497;
		public static final int app_detail_title = 2131296524;
		public static final int app_details_pause = 2131296518;
		public static final int app_disconnect = 2131296520;
		public static final int app_download = 2131296494;
		public static final int app_download_finish = 2131296522;
		public static final int app_install = 2131296513;
		public static final int app_intall_ing = 2131296516;
		public static final int app_length = 2131296493;
		public static final int app_name = 2131296277;
		public static final int app_no_exist = 2131296552;
		public static final int app_open = 2131296512;
		public static final int app_pause = 2131296519;
		public static final int app_picker_name = 2131296337;
		public static final int app_share = 2131296573;
		public static final int app_size = 2131296491;
		public static final int app_uninstall = 2131296556;
		public static final int app_uninstalling = 2131296555;
		public static final int app_update = 2131296514;
		public static final int app_wait = 2131296517;
		public static final int app_wait_download = 2131296521;
		public static final int bookmark_picker_name = 2131296338;
		public static final int bug_update_time = 2131296560;
		public static final int button_add_calendar = 2131296339;
		public static final int button_add_contact = 2131296340;
		public static final int button_back = 2131296341;
		public static final int button_book_search = 2131296342;
		public static final int button_cancel = 2131296343;
		public static final int button_custom_product_search = 2131296344;
		public static final int button_dial = 2131296345;
		public static final int button_done = 2131296346;
		public static final int button_email = 2131296347;
		public static final int button_get_directions = 2131296348;
		public static final int button_google_shopper = 2131296349;
		public static final int button_mms = 2131296350;
		public static final int button_ok = 2131296351;
		public static final int button_open_browser = 2131296352;
		public static final int button_product_search = 2131296353;
		public static final int button_search_book_contents = 2131296354;
		public static final int button_share_app = 2131296355;
		public static final int button_share_bookmark = 2131296356;
		public static final int button_share_by_email = 2131296357;
		public static final int button_share_by_sms = 2131296358;
		public static final int button_share_clipboard = 2131296359;
		public static final int button_share_contact = 2131296360;
		public static final int button_show_map = 2131296361;
		public static final int button_sms = 2131296362;
		public static final int button_web_search = 2131296363;
		public static final int button_wifi = 2131296364;
		public static final int cancel = 2131296279;
		public static final int cannot_load_net = 2131296590;
		public static final int cannot_load_wifi = 2131296591;
		public static final int category_search_catesearch = 2131296490;
		public static final int category_search_hot_recommend = 2131296487;
		public static final int category_search_item_name = 2131296488;
		public static final int category_search_shaobing = 2131296503;
		public static final int click_move_app = 2131296558;
		public static final int click_show_float_window = 2131296559;
		public static final int commnt_fail = 2131296568;
		public static final int commnt_success = 2131296569;
		public static final int compute_game_title = 2131296544;
		public static final int content_cannot_null = 2131296578;
		public static final int contents_contact = 2131296365;
		public static final int contents_email = 2131296366;
		public static final int contents_location = 2131296367;
		public static final int contents_phone = 2131296368;
		public static final int contents_sms = 2131296369;
		public static final int contents_text = 2131296370;
		public static final int convenient_tool_title = 2131296549;
		public static final int customized_app_add = 2131296582;
		public static final int data_need_update = 2131296592;
		public static final int douban = 2131296312;
		public static final int download_cancel = 2131296465;
		public static final int download_cannot_less_1 = 2131296586;
		public static final int download_cannot_more_5 = 2131296585;
		public static final int download_open = 2131296464;
		public static final int download_succe = 2131296466;
		public static final int drop_down_list_footer_default_text = 2131296260;
		public static final int drop_down_list_footer_loading_text = 2131296261;
		public static final int drop_down_list_footer_no_more_text = 2131296262;
		public static final int drop_down_list_header_default_text = 2131296256;
		public static final int drop_down_list_header_loading_text = 2131296259;
		public static final int drop_down_list_header_pull_text = 2131296257;
		public static final int drop_down_list_header_release_text = 2131296258;
		public static final int dropbox = 2131296322;
		public static final int email = 2131296307;
		public static final int evernote = 2131296314;
		public static final int facebook = 2131296303;
		public static final int feed_back_title = 2131296525;
		public static final int find_app = 2131296566;
		public static final int finish = 2131296280;
		public static final int flickr = 2131296320;
		public static final int floatwindow_manage_title = 2131296526;
		public static final int foursquare = 2131296317;
		public static final int game_versatile_title = 2131296546;
		public static final int good_play = 2131296567;
		public static final int google_plus_client_inavailable = 2131296294;
		public static final int googleplus = 2131296316;
		public static final int history_clear_one_history_text = 2131296371;
		public static final int history_clear_text = 2131296372;
		public static final int history_email_title = 2131296373;
		public static final int history_empty = 2131296374;
		public static final int history_empty_detail = 2131296375;
		public static final int history_send = 2131296376;
		public static final int history_title = 2131296377;
		public static final int image_content = 2131296263;
		public static final int import_commnt = 2131296572;
		public static final int import_exceed_400 =2131296575;
		public static final int import_exceed_80 =2131296576;
		public static final int import_success_email = 2131296579;
		public static final int import_word =2131296577;
		public static final int instagram = 2131296324;
		public static final int instagram_client_inavailable = 2131296297;
		public static final int install = 2131296336;
		public static final int install_long = 2131296335;
		public static final int install_size =2131296492;
		public static final int is_uninstall_all_app = 2131296557;
		public static final int is_uninstall_app = 2131296554;
		public static final int kaixin = 2131296306;
		public static final int linkedin = 2131296315;
		public static final int list_friends = 2131296288;
		public static final int listviw_update_more = 2131296486;
		public static final int load_fail = 2131296510;
		public static final int load_restart = 2131296511;
		public static final int load_start = 2131296509;
		public static final int memory_space_not_enough = 2131296594;
		public static final int menu_encode_mecard = 2131296378;
		public static final int menu_encode_vcard = 2131296379;
		public static final int menu_help = 2131296380;
		public static final int menu_history = 2131296381;
		public static final int menu_settings = 2131296382;
		public static final int menu_share = 2131296383;
		public static final int msg_bulk_mode_scanned = 2131296384;
		public static final int msg_camera_framework_bug = 2131296385;
		public static final int msg_default_format = 2131296386;
		public static final int msg_default_meta = 2131296387;
		public static final int msg_default_mms_subject = 2131296388;
		public static final int msg_default_status = 2131296389;
		public static final int msg_default_time = 2131296390;
		public static final int msg_default_type = 2131296391;
		public static final int msg_encode_contents_failed = 2131296392;
		public static final int msg_google_books = 2131296393;
		public static final int msg_google_product = 2131296394;
		public static final int msg_google_shopper_missing = 2131296395;
		public static final int msg_install_google_shopper = 2131296396;
		public static final int msg_intent_failed = 2131296397;
		public static final int msg_redirect = 2131296398;
		public static final int msg_sbc_book_not_searchable = 2131296399;
		public static final int msg_sbc_failed = 2131296400;
		public static final int msg_sbc_no_page_returned = 2131296401;
		public static final int msg_sbc_page = 2131296402;
		public static final int msg_sbc_results = 2131296403;
		public static final int msg_sbc_searching_book = 2131296404;
		public static final int msg_sbc_snippet_unavailable = 2131296405;
		public static final int msg_sbc_unknown_page = 2131296406;
		public static final int msg_share_explanation = 2131296407;
		public static final int msg_share_subject_line = 2131296408;
		public static final int msg_share_text = 2131296409;
		public static final int msg_sure = 2131296410;
		public static final int msg_unmount_usb = 2131296411;
		public static final int multi_share = 2131296284;
		public static final int net_no_open = 2131296593;
		public static final int neteasemicroblog = 2131296311;
		public static final int no_more_data = 2131296584;
		public static final int no_more_item = 2131296597;
		public static final int no_net_reload = 2131296588;
		public static final int no_sdcard = 2131296583;
		public static final int phone_game_title = 2131296545;
		public static final int pinterest = 2131296319;
		public static final int pinterest_client_inavailable = 2131296296;
		public static final int play_more_comments = 2131296527;
		public static final int plears_comments = 2131296485;
		public static final int please_open_wifi = 2131296595;
		public static final int preferences_actions_title = 2131296412;
		public static final int preferences_auto_focus_title = 2131296413;
		public static final int preferences_bulk_mode_summary = 2131296414;
		public static final int preferences_bulk_mode_title = 2131296415;
		public static final int preferences_copy_to_clipboard_title = 2131296416;
		public static final int preferences_custom_product_search_summary = 2131296417;
		public static final int preferences_custom_product_search_title = 2131296418;
		public static final int preferences_decode_1D_title = 2131296419;
		public static final int preferences_decode_Data_Matrix_title = 2131296420;
		public static final int preferences_decode_QR_title = 2131296421;
		public static final int preferences_device_bug_workarounds_title = 2131296422;
		public static final int preferences_disable_continuous_focus_summary = 2131296423;
		public static final int preferences_disable_continuous_focus_title = 2131296424;
		public static final int preferences_disable_exposure_title = 2131296425;
		public static final int preferences_front_light_auto = 2131296426;
		public static final int preferences_front_light_off = 2131296427;
		public static final int preferences_front_light_on = 2131296428;
		public static final int preferences_front_light_summary = 2131296429;
		public static final int preferences_front_light_title = 2131296430;
		public static final int preferences_general_title = 2131296431;
		public static final int preferences_invert_scan_summary = 2131296432;
		public static final int preferences_invert_scan_title = 2131296433;
		public static final int preferences_name = 2131296434;
		public static final int preferences_play_beep_title = 2131296435;
		public static final int preferences_remember_duplicates_summary = 2131296436;
		public static final int preferences_remember_duplicates_title = 2131296437;
		public static final int preferences_result_title = 2131296438;
		public static final int preferences_scanning_title = 2131296439;
		public static final int preferences_search_country = 2131296440;
		public static final int preferences_supplemental_summary = 2131296441;
		public static final int preferences_supplemental_title = 2131296442;
		public static final int preferences_try_bsplus = 2131296443;
		public static final int preferences_try_bsplus_summary = 2131296444;
		public static final int preferences_vibrate_title = 2131296445;
		public static final int qq = 2131296318;
		public static final int qq_client_inavailable = 2131296295;
		public static final int qzone = 2131296300;
		public static final int renren = 2131296305;
		public static final int result_address_book = 2131296446;
		public static final int result_calendar = 2131296447;
		public static final int result_email_address = 2131296448;
		public static final int result_geo = 2131296449;
		public static final int result_isbn = 2131296450;
		public static final int result_product = 2131296451;
		public static final int result_sms = 2131296452;
		public static final int result_tel = 2131296453;
		public static final int result_text = 2131296454;
		public static final int result_uri = 2131296455;
		public static final int result_wifi = 2131296456;
		public static final int sbc_name = 2131296457;
		public static final int search_no_result = 2131296574;
		public static final int select_one_plat_at_least = 2131296287;
		public static final int setting_ROOT_install = 2131296476;
		public static final int setting_about = 2131296484;
		public static final int setting_clear_allapk = 2131296478;
		public static final int setting_delete_apk = 2131296477;
		public static final int setting_download_success = 2131296475;
		public static final int setting_newversion = 2131296481;
		public static final int setting_onetime_download = 2131296480;
		public static final int setting_show_icon = 2131296474;
		public static final int setting_suggest = 2131296482;
		public static final int setting_title = 2131296528;
		public static final int setting_update_check = 2131296483;
		public static final int setting_version_update = 2131296479;
		public static final int setting_wifi_download = 2131296473;
		public static final int share = 2131296283;
		public static final int share_canceled = 2131296286;
		public static final int share_completed = 2131296285;
		public static final int share_failed = 2131296289;
		public static final int share_more = 2131296565;
		public static final int share_pengyou = 2131296564;
		public static final int share_sms = 2131296561;
		public static final int share_success = 2131296571;
		public static final int share_to = 2131296282;
		public static final int share_weibo = 2131296563;
		public static final int share_weixin = 2131296562;
		public static final int sharing = 2131296281;
		public static final int shortmessage = 2131296308;
		public static final int simple_3g_version = 2131296538;
		public static final int simple_main_update = 2131296542;
		public static final int simple_no_gain_download_messge = 2131296540;
		public static final int simple_no_net_version = 2131296536;
		public static final int simple_no_scan_result = 2131296535;
		public static final int simple_onemore_exit = 2131296539;
		public static final int simple_scan_result = 2131296531;
		public static final int simple_update_message = 2131296541;
		public static final int simple_wifi_version = 2131296537;
		public static final int simplegame_base_cancel = 2131296533;
		public static final int simplegame_base_confirm = 2131296534;
		public static final int simplegame_base_in = 2131296529;
		public static final int simplegame_base_open = 2131296532;
		public static final int simplegame_base_out = 2131296530;
		public static final int sinaweibo = 2131296298;
		public static final int single_game_title = 2131296547;
		public static final int sohumicroblog = 2131296309;
		public static final int sohusuishenkan = 2131296310;
		public static final int suggess_submint_fail = 2131296581;
		public static final int suggess_submint_success = 2131296580;
		public static final int suggest_email = 2131296463;
		public static final int suggest_reset = 2131296461;
		public static final int suggest_submit = 2131296462;
		public static final int system_optimize_title = 2131296548;
		public static final int tab_view_application = 2131296325;
		public static final int tab_view_download_management = 2131296334;
		public static final int tab_view_hot_game = 2131296330;
		public static final int tab_view_installed = 2131296331;
		public static final int tab_view_mobile_game_tools = 2131296327;
		public static final int tab_view_move2sd = 2131296333;
		public static final int tab_view_pc_game_tools = 2131296326;
		public static final int tab_view_search = 2131296329;
		public static final int tab_view_updatable = 2131296332;
		public static final int tab_view_wan_jia_bi_bei = 2131296328;
		public static final int tencentweibo = 2131296299;
		public static final int tool_manage_title = 2131296543;
		public static final int tool_move = 2131296468;
		public static final int tool_remove = 2131296467;
		public static final int tool_version_update = 2131296470;
		public static final int tool_version_update_explain = 2131296471;
		public static final int tool_version_update_to = 2131296469;
		public static final int tool_version_v = 2131296472;
		public static final int tumblr = 2131296321;
		public static final int tv_compute_game = 2131296489;
		public static final int twitter = 2131296304;
		public static final int umeng_common_action_cancel = 2131296602;
		public static final int umeng_common_action_continue = 2131296601;
		public static final int umeng_common_action_info_exist = 2131296598;
		public static final int umeng_common_action_pause = 2131296600;
		public static final int umeng_common_download_failed = 2131296607;
		public static final int umeng_common_download_finish = 2131296608;
		public static final int umeng_common_download_notification_prefix = 2131296603;
		public static final int umeng_common_info_interrupt = 2131296599;
		public static final int umeng_common_network_break_alert = 2131296606;
		public static final int umeng_common_patch_finish = 2131296609;
		public static final int umeng_common_start_download_notification = 2131296604;
		public static final int umeng_common_start_patch_notification = 2131296605;
		public static final int version_loading = 2131296587;
		public static final int vkontakte = 2131296323;
		public static final int website = 2131296291;
		public static final int wechat = 2131296301;
		public static final int wechat_client_inavailable = 2131296293;
		public static final int wechat_client_is_not_installed_correctly = 2131296523;
		public static final int wechatmoments = 2131296302;
		public static final int weibo_oauth_regiseter = 2131296290;
		public static final int weibo_upload_content = 2131296292;
		public static final int wifi_changing_network = 2131296458;
		public static final int wifi_ssid_label = 2131296459;
		public static final int wifi_type_label = 2131296460;
		public static final int youdao = 2131296313;
		public static final int downloadListNotOnWifi = 0x7f090a00;

	}


    public static final class anim {
        public static final int fade = 2130968576;
        public static final int fade_in_anim = 2130968577;
        public static final int fade_out_anim = 2130968578;
        public static final int hold = 2130968579;
    }

    public static final class array {
        public static final int country_codes = 2131623936;
        public static final int preferences_front_light_options = 2131623938;
        public static final int preferences_front_light_values = 2131623937;
    }

    public static final class bool {
        public static final int abs__action_bar_embed_tabs = 2131492864;
        public static final int abs__action_bar_expanded_action_views_exclusive = 2131492866;
        public static final int abs__config_actionMenuItemAllCaps = 2131492868;
        public static final int abs__config_allowActionMenuItemTextWithIcon = 2131492869;
        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131492867;
        public static final int abs__split_action_bar_is_narrow = 2131492865;
        public static final int default_circle_indicator_centered = 2131492870;
        public static final int default_circle_indicator_snap = 2131492871;
        public static final int default_line_indicator_centered = 2131492872;
        public static final int default_title_indicator_selected_bold = 2131492873;
        public static final int default_underline_indicator_fades = 2131492874;
    }

    public static final class color {
        public static final int abs__background_holo_dark = 2131165187;
        public static final int abs__background_holo_light = 2131165188;
        public static final int abs__background_light = 2131165193;
        public static final int abs__bright_foreground_disabled_holo_dark = 2131165191;
        public static final int abs__bright_foreground_disabled_holo_light = 2131165192;
        public static final int abs__bright_foreground_holo_dark = 2131165189;
        public static final int abs__bright_foreground_holo_light = 2131165190;
        public static final int abs__primary_text_disable_only_holo_dark = 2131165238;
        public static final int abs__primary_text_disable_only_holo_light = 2131165239;
        public static final int abs__primary_text_holo_dark = 2131165240;
        public static final int abs__primary_text_holo_light = 2131165241;
        public static final int black = 2131165223;
        public static final int black333 = 2131165231;
        public static final int cancel_font_bg = 2131165236;
        public static final int contents_text = 2131165211;
        public static final int default_circle_indicator_fill_color = 2131165202;
        public static final int default_circle_indicator_page_color = 2131165203;
        public static final int default_circle_indicator_stroke_color = 2131165204;
        public static final int default_line_indicator_selected_color = 2131165205;
        public static final int default_line_indicator_unselected_color = 2131165206;
        public static final int default_title_indicator_footer_color = 2131165207;
        public static final int default_title_indicator_selected_color = 2131165208;
        public static final int default_title_indicator_text_color = 2131165209;
        public static final int default_underline_indicator_selected_color = 2131165210;
        public static final int description = 2131165226;
        public static final int drop_down_list_footer_font_color = 2131165186;
        public static final int drop_down_list_header_font_color = 2131165184;
        public static final int drop_down_list_header_second_font_color = 2131165185;
        public static final int encode_view = 2131165212;
        public static final int float_window_transparent_bg_color = 2131165233;
        public static final int gray = 2131165225;
        public static final int green = 2131165230;
        public static final int install_font_bg = 2131165234;
        public static final int open_font_bg = 2131165237;
        public static final int orderTitle = 2131165232;
        public static final int possible_result_points = 2131165213;
        public static final int result_minor_text = 2131165214;
        public static final int result_points = 2131165215;
        public static final int result_text = 2131165216;
        public static final int result_view = 2131165217;
        public static final int setting_bg = 2131165222;
        public static final int sliding_menu_title_sColor = 2131165227;
        public static final int slidng_menu_item_text_color = 2131165242;
        public static final int slidng_menu_title_text_color = 2131165243;
        public static final int status_text = 2131165218;
        public static final int tab_text_color = 2131165244;
        public static final int theme_blue = 2131165228;
        public static final int theme_pagerindicator_gray = 2131165229;
        public static final int transparent = 2131165219;
        public static final int update_font_bg = 2131165235;
        public static final int viewfinder_laser = 2131165220;
        public static final int viewfinder_mask = 2131165221;
        public static final int vpi__background_holo_dark = 2131165194;
        public static final int vpi__background_holo_light = 2131165195;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131165198;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131165199;
        public static final int vpi__bright_foreground_holo_dark = 2131165196;
        public static final int vpi__bright_foreground_holo_light = 2131165197;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131165200;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131165201;
        public static final int vpi__dark_theme = 2131165245;
        public static final int vpi__light_theme = 2131165246;
        public static final int white = 2131165224;
    }

    public static final class dimen {
        public static final int about_dialog_btn_height = 2131230805;
        public static final int about_dialog_btn_width = 2131230804;
        public static final int about_dialog_margintop = 2131230806;
        public static final int about_dialog_paddingtop = 2131230807;
        public static final int about_dialog_titleSize = 2131230808;
        public static final int abs__action_bar_default_height = 2131230728;
        public static final int abs__action_bar_icon_vertical_padding = 2131230729;
        public static final int abs__action_bar_subtitle_bottom_margin = 2131230733;
        public static final int abs__action_bar_subtitle_text_size = 2131230731;
        public static final int abs__action_bar_subtitle_top_margin = 2131230732;
        public static final int abs__action_bar_title_text_size = 2131230730;
        public static final int abs__action_button_min_width = 2131230734;
        public static final int abs__config_prefDialogWidth = 2131230727;
        public static final int abs__dialog_min_width_major = 2131230740;
        public static final int abs__dialog_min_width_minor = 2131230741;
        public static final int abs__dropdownitem_icon_width = 2131230737;
        public static final int abs__dropdownitem_text_padding_left = 2131230735;
        public static final int abs__dropdownitem_text_padding_right = 2131230736;
        public static final int abs__search_view_preferred_width = 2131230739;
        public static final int abs__search_view_text_min_width = 2131230738;
        public static final int activity_horizontal_margin = 2131230755;
        public static final int activity_vertical_margin = 2131230756;
        public static final int app_icon_side_length = 2131230768;
        public static final int app_size_text_size = 2131230803;
        public static final int default_circle_indicator_radius = 2131230742;
        public static final int default_circle_indicator_stroke_width = 2131230743;
        public static final int default_line_indicator_gap_width = 2131230745;
        public static final int default_line_indicator_line_width = 2131230744;
        public static final int default_line_indicator_stroke_width = 2131230746;
        public static final int default_title_indicator_clip_padding = 2131230747;
        public static final int default_title_indicator_footer_indicator_height = 2131230749;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131230750;
        public static final int default_title_indicator_footer_line_height = 2131230748;
        public static final int default_title_indicator_footer_padding = 2131230751;
        public static final int default_title_indicator_text_size = 2131230752;
        public static final int default_title_indicator_title_padding = 2131230753;
        public static final int default_title_indicator_top_padding = 2131230754;
        public static final int detail_title_green_height = 2131230811;
        public static final int detail_title_green_paddingTop = 2131230812;
        public static final int detail_title_green_size = 2131230810;
        public static final int detail_title_size = 2131230809;
        public static final int download_btn_heigth = 2131230780;
        public static final int download_btn_textszie = 2131230782;
        public static final int download_btn_width = 2131230781;
        public static final int drop_down_list_footer_button_height = 2131230726;
        public static final int drop_down_list_footer_button_margin_left = 2131230725;
        public static final int drop_down_list_footer_progress_bar_height = 2131230724;
        public static final int drop_down_list_header_padding_bottom = 2131230721;
        public static final int drop_down_list_header_padding_top = 2131230720;
        public static final int drop_down_list_header_progress_bar_height = 2131230723;
        public static final int drop_down_list_header_release_min_distance = 2131230722;
        public static final int half_padding = 2131230771;
        public static final int header_icon_width = 2131230759;
        public static final int header_search_view_icon_width = 2131230758;
        public static final int setting_box_textsize = 2131230793;
        public static final int setting_box_top_padding = 2131230792;
        public static final int setting_btn_switch_height = 2131230795;
        public static final int setting_btn_switch_width = 2131230794;
        public static final int setting_triangle_height = 2131230797;
        public static final int setting_triangle_marginRight = 2131230799;
        public static final int setting_triangle_marginTop = 2131230798;
        public static final int setting_triangle_width = 2131230796;
        public static final int shadow_width = 2131230769;
        public static final int sliding_menu_title_sDx = 2131230800;
        public static final int sliding_menu_title_sDy = 2131230801;
        public static final int sliding_menu_title_sRadius = 2131230802;
        public static final int sliding_menu_width = 2131230757;
        public static final int slidng_menu_item_height = 2131230761;
        public static final int slidng_menu_item_icon_edge_length = 2131230764;
        public static final int slidng_menu_item_icon_paddingleft = 2131230763;
        public static final int slidng_menu_item_text_paddingleft = 2131230765;
        public static final int slidng_menu_item_text_size = 2131230762;
        public static final int slidng_menu_title_height = 2131230760;
        public static final int slidng_menu_title_left_padding = 2131230766;
        public static final int slidng_menu_title_text_size = 2131230767;
        public static final int standard_padding = 2131230770;
        public static final int suggest_btn = 2131230776;
        public static final int suggest_btn_heigth = 2131230777;
        public static final int suggest_btn_width = 2131230778;
        public static final int suggest_context_marginButtom = 2131230773;
        public static final int suggest_email_height = 2131230775;
        public static final int suggest_email_marginButtom = 2131230774;
        public static final int suggest_margin = 2131230772;
        public static final int suggest_textsize = 2131230779;
        public static final int version_update_layout_padding = 2131230783;
        public static final int version_update_layout_paddingT = 2131230784;
        public static final int vsersion_update_context_control_marginleft = 2131230791;
        public static final int vsersion_update_layout_margin = 2131230785;
        public static final int vsersion_update_name_marginleft = 2131230788;
        public static final int vsersion_update_name_margintop = 2131230789;
        public static final int vsersion_update_name_text_size = 2131230786;
        public static final int vsersion_update_old_new_margintop = 2131230790;
        public static final int vsersion_update_text_size = 2131230787;
    }

    /**
     * Every field is a static final int initialised with a literal, so Java treats it as a
     * compile-time constant. Callers get the number copied into their own class files rather than a
     * reference to this field. If a value here changes, every class that reads it must be recompiled,
     * or it will keep looking up the old number.
     */
    public static final class id {
        /**
         * The 409 id constants in this class form one unbroken run with no gaps and no repeats. The
         * lowest is wrap_content at 2131427328 and the highest is tool_manage_sort_size at 2131427736.
         * The span is 2131427736 - 2131427328 = 408, which gives exactly 409 distinct values. Any new
         * id must stay unique, because two names sharing a number would make lookups by that number
         * ambiguous.
         */
        public static final int abs__action_bar = 2131427379;
        public static final int abs__action_bar_container = 2131427378;
        public static final int abs__action_bar_subtitle = 2131427364;
        public static final int abs__action_bar_title = 2131427363;
        public static final int abs__action_context_bar = 2131427380;
        public static final int abs__action_menu_divider = 2131427340;
        public static final int abs__action_menu_presenter = 2131427341;
        public static final int abs__action_mode_bar = 2131427384;
        public static final int abs__action_mode_bar_stub = 2131427383;
        public static final int abs__action_mode_close_button = 2131427367;
        public static final int abs__activity_chooser_view_content = 2131427368;
        public static final int abs__checkbox = 2131427375;
        public static final int abs__content = 2131427381;
        public static final int abs__default_activity_button = 2131427371;
        public static final int abs__expand_activities_button = 2131427369;
        public static final int abs__home = 2131427338;
        public static final int abs__icon = 2131427373;
        public static final int abs__image = 2131427370;
        public static final int abs__imageButton = 2131427365;
        public static final int abs__list_item = 2131427372;
        public static final int abs__progress_circular = 2131427342;
        public static final int abs__progress_horizontal = 2131427343;
        public static final int abs__radio = 2131427376;
        public static final int abs__search_badge = 2131427387;
        public static final int abs__search_bar = 2131427386;
        public static final int abs__search_button = 2131427388;
        public static final int abs__search_close_btn = 2131427393;
        public static final int abs__search_edit_frame = 2131427389;
        public static final int abs__search_go_btn = 2131427395;
        public static final int abs__search_mag_icon = 2131427390;
        public static final int abs__search_plate = 2131427391;
        public static final int abs__search_src_text = 2131427392;
        public static final int abs__search_voice_btn = 2131427396;
        public static final int abs__shortcut = 2131427377;
        public static final int abs__split_action_bar = 2131427382;
        public static final int abs__submit_area = 2131427394;
        public static final int abs__textButton = 2131427366;
        public static final int abs__title = 2131427374;
        public static final int abs__up = 2131427339;
        /**
         * Names are case-sensitive identifiers and are used exactly as written, including irregular
         * spellings such as app_commnt_, plears_ and updatatable_. Renaming a field changes the
         * identifier callers compile against, so every reference must change with it.
         */
        public static final int action_bar_download = 2131427361;
        public static final int action_bar_search = 2131427362;
        public static final int action_settings = 2131427732;
        public static final int ahiv_app_snapshots = 2131427444;
        public static final int appDescriptionView = 2131427664;
        public static final int appList_layout = 2131427469;
        public static final int app_brief_item = 2131427533;
        public static final int app_brief_list = 2131427586;
        public static final int app_commnt_insert_bad_img = 2131427428;
        public static final int app_commnt_insert_bad_rl = 2131427427;
        public static final int app_commnt_insert_bad_tv = 2131427429;
        public static final int app_commnt_insert_cancel_btn = 2131427434;
        public static final int app_commnt_insert_context_et = 2131427430;
        public static final int app_commnt_insert_good_img = 2131427425;
        public static final int app_commnt_insert_good_rl = 2131427424;
        public static final int app_commnt_insert_good_tv = 2131427426;
        public static final int app_commnt_insert_submit_btn = 2131427435;
        public static final int app_commnt_name = 2131427422;
        public static final int app_commnt_version = 2131427423;
        public static final int app_description = 2131427414;
        public static final int app_detail_bottom_view = 2131427439;
        public static final int app_dislike = 2131427450;
        public static final int app_dislike_rl = 2131427448;
        public static final int app_download_dialog_cancel_btn = 2131427457;
        public static final int app_download_dialog_submit_btn = 2131427458;
        public static final int app_download_ly = 2131427409;
        public static final int app_download_speed_tv = 2131427411;
        public static final int app_download_wait_tv = 2131427412;
        public static final int app_exit = 2131427677;
        public static final int app_icon = 2131427404;
        public static final int app_install_ly = 2131427406;
        public static final int app_install_person = 2131427407;
        public static final int app_install_size = 2131427408;
        public static final int app_like = 2131427447;
        public static final int app_like_rl = 2131427445;
        public static final int app_open_btn = 2131427440;
        public static final int app_picker_list_item_icon = 2131427461;
        public static final int app_picker_list_item_label = 2131427462;
        public static final int app_share_icon = 2131427466;
        public static final int app_share_list = 2131427468;
        public static final int app_share_title = 2131427467;
        public static final int app_title = 2131427405;
        public static final int back_button = 2131427588;
        public static final int bar_code_management = 2131427673;
        public static final int barcode_image_view = 2131427475;
        public static final int big_window_layout = 2131427553;
        public static final int bookmark_title = 2131427470;
        public static final int bookmark_url = 2131427471;
        public static final int bottom = 2131427352;
        public static final int bt_about_dialog_close = 2131427403;
        public static final int bt_load_fail_restart = 2131427667;
        public static final int bt_setting_dialog_cancel = 2131427498;
        public static final int bt_setting_dialog_ok = 2131427497;
        public static final int bt_setting_num_insert = 2131427652;
        public static final int bt_setting_num_reduce = 2131427650;
        public static final int btn_float_defined_select = 2131427541;
        public static final int btn_reload_strategy = 2131427550;
        public static final int cb_check = 2131427534;
        public static final int cb_float_window_app_checked = 2131427580;
        public static final int cb_setting_ROOT_install = 2131427644;
        public static final int cb_setting_delete_apk = 2131427646;
        public static final int cb_setting_download_success = 2131427642;
        public static final int cb_setting_show_icon = 2131427640;
        public static final int cb_setting_version_update = 2131427649;
        public static final int cb_setting_wifi_download = 2131427638;
        public static final int cb_share_qzone = 2131427432;
        public static final int cb_share_renren = 2131427433;
        public static final int cb_share_sinaweibo = 2131427431;
        public static final int contentView = 2131427520;
        public static final int contents_supplement_text_view = 2131427482;
        public static final int contents_text_view = 2131427481;
        public static final int cpi_customized_tool_indicator = 2131427560;
        public static final int cpi_dedicated_tool_indicator = 2131427558;
        public static final int customized_app_tools = 2131427563;
        public static final int cyjhFlipView = 2131427663;
        public static final int cyjhFlipView1 = 2131427665;
        public static final int decode = 2131427354;
        public static final int decode_failed = 2131427355;
        public static final int decode_succeeded = 2131427356;
        public static final int disableHome = 2131427337;
        public static final int dnf_app_desc = 2131427508;
        public static final int dnf_app_icon = 2131427504;
        public static final int dnf_app_title = 2131427505;
        public static final int dnf_app_wait_disconnection = 2131427507;
        public static final int dnf_download_ly = 2131427509;
        public static final int dnf_download_schedule_bar = 2131427510;
        public static final int dnf_download_speed_tv = 2131427511;
        public static final int dnf_install_btn = 2131427512;
        public static final int dnf_install_num = 2131427506;
        public static final int done_button = 2131427589;
        public static final int download_app = 2131427724;
        public static final int download_bar = 2131427617;
        public static final int download_btn = 2131427682;
        public static final int download_cb = 2131427681;
        public static final int download_disconnection = 2131427683;
        public static final int download_img = 2131427611;
        public static final int download_name_tv = 2131427612;
        public static final int download_schedule_bar = 2131427410;
        public static final int download_succee = 2131427614;
        public static final int downloading_search_app_btn = 2131427608;
        public static final int dropDownpanel = 2131427662;
        public static final int drop_down_list_footer_button = 2131427514;
        public static final int drop_down_list_footer_progress_bar = 2131427513;
        public static final int drop_down_list_header_default_text = 2131427518;
        public static final int drop_down_list_header_default_text_layout = 2131427516;
        public static final int drop_down_list_header_image = 2131427517;
        public static final int drop_down_list_header_progress_bar = 2131427515;
        public static final int drop_down_list_header_second_text = 2131427519;
        public static final int edit_query = 2131427385;
        public static final int et_setting_download_num = 2131427651;
        public static final int expandL = 2131427438;
        public static final int expandablePanel = 2131427436;
        public static final int first_guide_iv = 2131427529;
        public static final int five_guide_iv = 2131427531;
        public static final int float_all_ly = 2131427543;
        public static final int float_context_context = 2131427536;
        public static final int float_context_gv = 2131427535;
        public static final int float_context_ly = 2131427551;
        public static final int float_head_all_ly = 2131427542;
        public static final int float_head_left_iv = 2131427544;
        public static final int float_head_right_iv = 2131427546;
        public static final int float_head_title_tv = 2131427545;
        public static final int float_reload_fail_rl = 2131427548;
        public static final int float_wait_iv = 2131427547;
        public static final int float_window_management = 2131427672;
        public static final int format_text_view = 2131427476;
        public static final int four_guide_start = 2131427584;
        public static final int frame_layout = 2131427500;
        public static final int fullscreen = 2131427347;
        public static final int game_name = 2131427616;
        public static final int gv_category_search = 2131427487;
        public static final int help_contents = 2131427587;
        public static final int history_detail = 2131427591;
        public static final int history_title = 2131427590;
        /**
         * The bare, camel-case names in this block (homeAsUp, showHome, showTitle, showCustom,
         * useLogo, disableHome, listMode, tabMode, normal) sit at the low end of the range, from
         * 2131427329 to 2131427337. They keep these values like every other entry here, and code that
         * compares against them must use the constants, not copies of the numbers.
         */
        public static final int homeAsUp = 2131427334;
        public static final int hot_app_icon = 2131427592;
        public static final int hot_app_title = 2131427593;
        public static final int image_view = 2131427522;
        public static final int install_btn = 2131427413;
        public static final int installed_cb = 2131427686;
        public static final int installed_col = 2131427685;
        public static final int installed_img = 2131427687;
        public static final int installed_name_tv = 2131427688;
        public static final int installed_remove = 2131427690;
        public static final int installed_version_tv = 2131427689;
        public static final int iv_bad = 2131427449;
        public static final int iv_category_search_item1 = 2131427490;
        public static final int iv_close_window = 2131427556;
        public static final int iv_compose_comment = 2131427451;
        public static final int iv_confirm_window = 2131427564;
        public static final int iv_cut_image_show = 2131427570;
        public static final int iv_float_icon = 2131427537;
        public static final int iv_float_window_app_icon = 2131427578;
        public static final int iv_good = 2131427446;
        public static final int iv_icon = 2131427459;
        public static final int iv_set_window = 2131427554;
        public static final int iv_setting_ROOT_install = 2131427643;
        public static final int iv_setting_about = 2131427656;
        public static final int iv_setting_delete_apk = 2131427645;
        public static final int iv_setting_download_success = 2131427641;
        public static final int iv_setting_show_icon = 2131427639;
        public static final int iv_setting_update_check = 2131427655;
        public static final int iv_setting_version_update = 2131427648;
        public static final int iv_setting_wifi_download = 2131427637;
        public static final int iv_share = 2131427452;
        public static final int launch_product_query = 2131427357;
        public static final int left = 2131427344;
        public static final int listMode = 2131427330;
        public static final int listviw_update_more_ly = 2131427601;
        public static final int listviw_update_over_ly = 2131427600;
        public static final int ll = 2131427605;
        public static final int ll_app_tool_content = 2131427562;
        public static final int ll_category_serach = 2131427486;
        public static final int ll_common_setting_fragment = 2131427602;
        public static final int ll_common_single_fragment = 2131427499;
        public static final int ll_common_versatile_tool_fragment = 2131427501;
        public static final int ll_setting_float_window_showup_time = 2131427574;
        public static final int ll_setting_layout = 2131427636;
        public static final int lrlyt_category_compute_game = 2131427488;
        public static final int lrlyt_category_convenient_tool = 2131427494;
        public static final int lrlyt_category_game_versatile = 2131427491;
        public static final int lrlyt_category_phone_game = 2131427489;
        public static final int lrlyt_category_single_game = 2131427492;
        public static final int lrlyt_category_system_optimize = 2131427493;
        public static final int lv_computer_game = 2131427723;
        public static final int lv_customized_app_tool = 2131427565;
        public static final int lv_float_window_advert = 2131427561;
        public static final int lv_float_window_layout = 2131427568;
        public static final int lv_float_windown_defined = 2131427566;
        public static final int lv_setting = 2131427575;
        public static final int major_ad = 2131427399;
        public static final int margin = 2131427346;
        public static final int menu_encode = 2131427729;
        public static final int menu_help = 2131427728;
        public static final int menu_history = 2131427726;
        public static final int menu_history_clear_text = 2131427731;
        public static final int menu_history_send = 2131427730;
        public static final int menu_icon_iv = 2131427603;
        public static final int menu_settings = 2131427727;
        public static final int menu_share = 2131427725;
        public static final int meta_text_view = 2131427480;
        public static final int meta_text_view_label = 2131427479;
        public static final int minior_ad_left = 2131427400;
        public static final int minior_ad_right = 2131427401;
        public static final int new_version_viewpager = 2131427604;
        public static final int no_ads = 2131427443;
        public static final int no_downloading_rl = 2131427606;
        public static final int no_downloading_tv = 2131427607;
        public static final int no_plears_comments = 2131427609;
        public static final int non_poisonous = 2131427442;
        public static final int none = 2131427349;
        public static final int normal = 2131427329;
        public static final int notify_image = 2131427615;
        public static final int page_number_view = 2131427626;
        public static final int pb_downloading_progress = 2131427455;
        public static final int pb_downloading_status_tv = 2131427456;
        public static final int percent = 2131427582;
        public static final int players_comments_bottom_view = 2131427419;
        public static final int players_comments_btn = 2131427420;
        public static final int playrs_comments_more_lv = 2131427418;
        public static final int plears_comments = 2131427421;
        public static final int preview_view = 2131427472;
        public static final int query_button = 2131427624;
        public static final int query_text_view = 2131427623;
        public static final int quit = 2131427358;
        public static final int remove_app_tv = 2131427691;
        public static final int restart_preview = 2131427359;
        public static final int result_button_view = 2131427483;
        public static final int result_list_view = 2131427625;
        public static final int result_view = 2131427474;
        public static final int return_scan_result = 2131427360;
        public static final int right = 2131427345;
        public static final int rl_app_tool_item = 2131427532;
        public static final int rl_compose_feedback = 2131427675;
        public static final int rl_downloading_bar = 2131427454;
        public static final int rl_float_window1 = 2131427552;
        public static final int rl_float_window_item = 2131427576;
        public static final int rl_guide_view1 = 2131427528;
        public static final int rl_guide_view2 = 2131427595;
        public static final int rl_guide_view3 = 2131427597;
        public static final int rl_guide_view4 = 2131427583;
        public static final int rl_guide_view5 = 2131427530;
        public static final int rl_menu_about = 2131427676;
        public static final int rl_setting_clear_allapk = 2131427647;
        public static final int rl_setting_suggest = 2131427654;
        public static final int rl_share_image = 2131427569;
        public static final int row_icon = 2131427618;
        public static final int row_title = 2131427619;
        public static final int scan_button = 2131427397;
        public static final int scan_result = 2131427398;
        public static final int screen_share_et = 2131427573;
        public static final int search_app_cancel_img = 2131427622;
        public static final int search_app_key_et = 2131427620;
        public static final int search_app_two_code_img = 2131427621;
        public static final int search_app_wind_vane_ly = 2131427668;
        public static final int search_app_wind_vane_pl = 2131427669;
        public static final int search_result_app_btn = 2131427633;
        public static final int search_result_app_context_tv = 2131427634;
        public static final int search_result_app_img = 2131427628;
        public static final int search_result_app_install_ly = 2131427630;
        public static final int search_result_app_install_size_tv = 2131427631;
        public static final int search_result_app_length_tv = 2131427632;
        public static final int search_result_app_name_tv = 2131427629;
        public static final int search_result_ll = 2131427463;
        public static final int search_result_lv = 2131427465;
        public static final int search_result_tv = 2131427464;
        public static final int second_guide_iv = 2131427635;
        public static final int security_info_layout = 2131427441;
        public static final int selected_view = 2131427348;
        public static final int setting_management = 2131427674;
        public static final int setting_new_version_log = 2131427653;
        public static final int setting_showup_app = 2131427577;
        public static final int share_app_button = 2131427657;
        public static final int share_bookmark_button = 2131427658;
        public static final int share_clipboard_button = 2131427660;
        public static final int share_contact_button = 2131427659;
        public static final int share_text_view = 2131427661;
        public static final int shopper_button = 2131427484;
        public static final int showCustom = 2131427336;
        public static final int showHome = 2131427333;
        public static final int showTitle = 2131427335;
        public static final int sliding_menu_frame_layout = 2131427670;
        public static final int slidingmenumain = 2131427678;
        public static final int small_window_layout = 2131427581;
        public static final int snippet_view = 2131427627;
        public static final int status_view = 2131427485;
        public static final int suggest_context_tv = 2131427523;
        public static final int suggest_email_tv = 2131427525;
        public static final int suggest_reset_btn = 2131427526;
        public static final int suggest_submit_btn = 2131427527;
        public static final int tabMode = 2131427331;
        public static final int textContent = 2131427437;
        public static final int textView = 2131427679;
        public static final int text_num_tv = 2131427524;
        public static final int three_guide_iv = 2131427680;
        public static final int time_text_view = 2131427478;
        public static final int titleView = 2131427521;
        public static final int tool_dowmload_task_lv = 2131427684;
        public static final int tool_download_task_item = 2131427610;
        public static final int tool_manage_sort = 2131427733;
        public static final int tool_manage_sort_letter = 2131427735;
        public static final int tool_manage_sort_size = 2131427736;
        public static final int tool_manage_sort_time = 2131427734;
        public static final int tool_management = 2131427671;
        public static final int tool_updatable_lv = 2131427698;
        public static final int tool_updatable_tv = 2131427699;
        public static final int tool_updatatable_btn = 2131427697;
        public static final int tool_updatatable_img = 2131427692;
        public static final int tool_updatatable_name_tv = 2131427693;
        public static final int tool_updatatable_new_version = 2131427696;
        public static final int tool_updatatable_old_version = 2131427695;
        public static final int tool_updatatable_version_ly = 2131427694;
        public static final int top = 2131427353;
        public static final int triangle = 2131427350;
        public static final int tvSpeed = 2131427613;
        public static final int tv_about_version_number = 2131427402;
        public static final int tv_app_title = 2131427555;
        public static final int tv_author_name = 2131427415;
        public static final int tv_cancel_button = 2131427572;
        public static final int tv_content = 2131427417;
        public static final int tv_date = 2131427416;
        public static final int tv_default_order = 2131427720;
        public static final int tv_float_defined_name = 2131427538;
        public static final int tv_float_defined_num = 2131427539;
        public static final int tv_float_defined_size = 2131427540;
        public static final int tv_float_window_app_title = 2131427579;
        public static final int tv_install_btn = 2131427453;
        public static final int tv_install_count_order = 2131427721;
        public static final int tv_load_failed_prompt = 2131427666;
        public static final int tv_package_num = 2131427495;
        public static final int tv_package_size = 2131427496;
        public static final int tv_search_net = 2131427549;
        public static final int tv_share_button = 2131427571;
        public static final int tv_title = 2131427460;
        public static final int tv_top_title = 2131427567;
        public static final int tv_update_time_order = 2131427722;
        public static final int type_text_view = 2131427477;
        /**
         * The umeng_ prefixed ids occupy one contiguous block, 2131427700 to 2131427712. Code that
         * finds these views by id depends on each name keeping a number distinct from every other id
         * in this class.
         */
        public static final int umeng_common_notification = 2131427704;
        public static final int umeng_common_notification_controller = 2131427701;
        public static final int umeng_common_progress_bar = 2131427706;
        public static final int umeng_common_progress_text = 2131427700;
        public static final int umeng_common_rich_notification_cancel = 2131427703;
        public static final int umeng_common_rich_notification_continue = 2131427702;
        public static final int umeng_common_title = 2131427705;
        public static final int umeng_update_content = 2131427709;
        public static final int umeng_update_id_cancel = 2131427711;
        public static final int umeng_update_id_close = 2131427708;
        public static final int umeng_update_id_ignore = 2131427712;
        public static final int umeng_update_id_ok = 2131427710;
        public static final int umeng_update_wifi_indicator = 2131427707;
        public static final int underline = 2131427351;
        public static final int update_install_cancel = 2131427718;
        public static final int update_install_ok = 2131427719;
        public static final int update_package_size = 2131427717;
        public static final int update_version_close = 2131427713;
        public static final int update_version_log = 2131427716;
        public static final int update_version_num = 2131427714;
        public static final int update_version_time = 2131427715;
        public static final int useLogo = 2131427332;
        public static final int viewGroup = 2131427503;
        public static final int viewPager = 2131427502;
        public static final int viewPager_five = 2131427599;
        public static final int viewPager_four = 2131427585;
        public static final int viewPager_one = 2131427594;
        public static final int viewPager_three = 2131427598;
        public static final int viewPager_two = 2131427596;
        public static final int viewfinder_view = 2131427473;
        public static final int vp_customized_app_tool_list = 2131427559;
        public static final int vp_dedicated_app_tool_list = 2131427557;
        /**
         * This is the smallest value in the class, 2131427328. All other ids count upward from it, so
         * a check that tests whether a number falls inside this class's range would use it as the
         * lower bound.
         */
        public static final int wrap_content = 2131427328;
        public static final int dialog_version_code = 0x7f0b0a00;
        public static final int myloadingButton = 0x7f0b0a01;

        /**
         * The class holds only constants, so instances carry no state. Creating one is never needed to
         * read a field, since every field is static.
         */
        public id() {
        }
    }

    /**
     * The six integer constants form a contiguous run from 2131558400 to 2131558405. They are
     * compile-time constants inlined into callers, just like the id fields.
     */
    public static final class integer {
        public static final int abs__max_action_buttons = 2131558400;
        public static final int default_circle_indicator_orientation = 2131558401;
        public static final int default_title_indicator_footer_indicator_style = 2131558402;
        public static final int default_title_indicator_line_position = 2131558403;
        public static final int default_underline_indicator_fade_delay = 2131558404;
        public static final int default_underline_indicator_fade_length = 2131558405;

        /**
         * This constructor has no effect, because all members are static.
         */
        public integer() {
        }
    }

    /**
     * Layout resource IDs, one per layout, used when inflating views or setting content views. Each
     * value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x03 for layouts, and a 16-bit entry
     * index. The numbers must match the packaged resource table. A changed or reused value resolves to
     * a different layout or fails the lookup. Because these are static final int constants, Java
     * copies each value into every class that reads it, so classes built against old values keep the
     * old numbers.
     */
    public static final class layout {
        /**
         * Entry indices start at 0x0000 and follow name order with no gaps, which is why the abs__
         * names come first. Inserting a name would renumber every layout after it.
         */
        public static final int abs__action_bar_home = 0x7f030000;
        public static final int abs__action_bar_tab = 0x7f030001;
        public static final int abs__action_bar_tab_bar_view = 0x7f030002;
        public static final int abs__action_bar_title_item = 0x7f030003;
        public static final int abs__action_menu_item_layout = 0x7f030004;
        public static final int abs__action_menu_layout = 0x7f030005;
        public static final int abs__action_mode_bar = 0x7f030006;
        public static final int abs__action_mode_close_item = 0x7f030007;
        public static final int abs__activity_chooser_view = 0x7f030008;
        public static final int abs__activity_chooser_view_list_item = 0x7f030009;
        public static final int abs__list_menu_item_checkbox = 0x7f03000a;
        public static final int abs__list_menu_item_icon = 0x7f03000b;
        public static final int abs__list_menu_item_radio = 0x7f03000c;
        public static final int abs__popup_menu_item_layout = 0x7f03000d;
        public static final int abs__screen_action_bar = 0x7f03000e;
        public static final int abs__screen_action_bar_overlay = 0x7f03000f;
        public static final int abs__screen_simple = 0x7f030010;
        public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
        public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
        public static final int abs__search_view = 0x7f030013;
        public static final int abs__simple_dropdown_hint = 0x7f030014;
        /**
         * Entry 0x0015 is 21, so the 21 abs__ layouts above fill indices 0 to 20.
         */
        public static final int activity_main = 0x7f030015;
        public static final int ad_header_layout = 0x7f030016;
        public static final int app_about_dialog = 0x7f030017;
        public static final int app_brief_intro_item_layout = 0x7f030018;
        public static final int app_brief_item = 0x7f030019;
        public static final int app_comment_layout = 0x7f03001a;
        public static final int app_comment_listviw = 0x7f03001b;
        public static final int app_comment_more = 0x7f03001c;
        public static final int app_commnt_insert_dialog = 0x7f03001d;
        public static final int app_description_expandable_textview = 0x7f03001e;
        public static final int app_detail_layout = 0x7f03001f;
        public static final int app_download_dialog = 0x7f030020;
        public static final int app_icon_title_layout = 0x7f030021;
        public static final int app_linearlayout = 0x7f030022;
        public static final int app_picker_list_item = 0x7f030023;
        public static final int app_problem_feedback_dialog = 0x7f030024;
        public static final int app_search_result_layout = 0x7f030025;
        public static final int app_share_item = 0x7f030026;
        public static final int app_share_layout = 0x7f030027;
        public static final int applist_layout = 0x7f030028;
        public static final int bookmark_picker_list_item = 0x7f030029;
        /**
         * This shares its name with the capture menu but has its own ID, because the type byte
         * differs: 0x7f03002a here and 0x7f0f0001 there. The encode entries work the same way.
         */
        public static final int capture = 0x7f03002a;
        public static final int category_search_layout = 0x7f03002b;
        public static final int clean_all_apk_dialog = 0x7f03002c;
        public static final int comment_hint_dialog = 0x7f03002d;
        public static final int common_fragment_layout = 0x7f03002e;
        public static final int common_frame_layout = 0x7f03002f;
        public static final int common_versatile_tool_layout = 0x7f030030;
        public static final int cyjh_common_flip_view = 0x7f030031;
        public static final int dnf_float_item = 0x7f030032;
        public static final int drop_down_list_footer = 0x7f030033;
        public static final int drop_down_list_header = 0x7f030034;
        public static final int dropdown_panel = 0x7f030035;
        public static final int encode = 0x7f030036;
        public static final int feedback_layout = 0x7f030037;
        public static final int first_boot_guide_layout = 0x7f030038;
        public static final int first_guide_layout = 0x7f030039;
        public static final int five_guide_layout = 0x7f03003a;
        public static final int float_app_brief_item_layout = 0x7f03003b;
        public static final int float_context = 0x7f03003c;
        public static final int float_context_ins = 0x7f03003d;
        public static final int float_context_ly = 0x7f03003e;
        public static final int float_defined_item = 0x7f03003f;
        public static final int float_head = 0x7f030040;
        public static final int float_layout_item = 0x7f030041;
        public static final int float_window_app_tools = 0x7f030042;
        public static final int float_window_app_tools_content_wrapper_layout = 0x7f030043;
        public static final int float_window_customized_app_tools = 0x7f030044;
        public static final int float_window_defined = 0x7f030045;
        public static final int float_window_layout = 0x7f030046;
        public static final int float_window_screen_cap_tools = 0x7f030047;
        public static final int float_window_setting_layout = 0x7f030048;
        public static final int float_window_setting_showup_app_layout = 0x7f030049;
        public static final int float_window_small = 0x7f03004a;
        public static final int four_guide_layout = 0x7f03004b;
        public static final int game_tool_layout = 0x7f03004c;
        public static final int help = 0x7f03004d;
        public static final int history_list_item = 0x7f03004e;
        public static final int hot_app_item = 0x7f03004f;
        public static final int last_boot_guide_layout = 0x7f030050;
        public static final int list = 0x7f030051;
        public static final int listview_updata = 0x7f030052;
        public static final int listview_updata_over = 0x7f030053;
        public static final int ll_common_setting_fragment = 0x7f030054;
        public static final int menu_icon_iv = 0x7f030055;
        public static final int new_version_explain = 0x7f030056;
        public static final int no_downloading_view = 0x7f030057;
        public static final int no_plays_comment = 0x7f030058;
        public static final int notification_ly = 0x7f030059;
        public static final int notify_content = 0x7f03005a;
        public static final int row = 0x7f03005b;
        public static final int search_app_view = 0x7f03005c;
        public static final int search_book_contents = 0x7f03005d;
        public static final int search_book_contents_header = 0x7f03005e;
        public static final int search_book_contents_list_item = 0x7f03005f;
        public static final int search_result_app_item = 0x7f030060;
        public static final int second_guide_layout = 0x7f030061;
        public static final int setting_layout = 0x7f030062;
        public static final int share = 0x7f030063;
        public static final int sherlock_spinner_dropdown_item = 0x7f030064;
        public static final int sherlock_spinner_item = 0x7f030065;
        public static final int simplegamebox_app_layout = 0x7f030066;
        public static final int simplegamebox_game_tool_layout = 0x7f030067;
        public static final int simplegamebox_load_fail_layout = 0x7f030068;
        public static final int simplegamebox_loading_layout = 0x7f030069;
        public static final int simplegamebox_main_layout = 0x7f03006a;
        public static final int sliding_menu_fram_layout = 0x7f03006b;
        public static final int sliding_menu_layout = 0x7f03006c;
        public static final int slidingmenumain = 0x7f03006d;
        public static final int tab_view = 0x7f03006e;
        public static final int three_guide_layout = 0x7f03006f;
        /**
         * tool_dowmload_task_item and tool_download_task_item are two separate layouts, and choosing
         * one over the other inflates a different file. "dowm" sorts before "down", which gives them
         * 0x70 and 0x71.
         */
        public static final int tool_dowmload_task_item = 0x7f030070;
        public static final int tool_download_task_item = 0x7f030071;
        public static final int tool_download_task_listview = 0x7f030072;
        public static final int tool_installed_item = 0x7f030073;
        public static final int tool_manage_sort = 0x7f030074;
        public static final int tool_move2sd_item = 0x7f030075;
        public static final int tool_updatable_item = 0x7f030076;
        public static final int tool_updatable_listview = 0x7f030077;
        public static final int umeng_common_download_notification = 0x7f030078;
        public static final int umeng_update_dialog = 0x7f030079;
        public static final int update_version_dialog1 = 0x7f03007a;
        public static final int update_version_dialog2 = 0x7f03007b;
        public static final int versatile_tool_layout = 0x7f03007c;
        /**
         * This is the last entry. Index 0x007d is 125, so the file lists 126 layouts.
         */
        public static final int wanjiabibei_layout = 0x7f03007d;
        public static final int default_gab_loading_dialog = 0x7f030a00;
    }

    public static final class menu {
        /**
         * Menu IDs use type byte 0x0f, with indices in name order.
         */
        public static final int actionbarmenu = 0x7f0f0000;
        public static final int capture = 0x7f0f0001;
        public static final int delete_more = 0x7f0f0002;
        public static final int encode = 0x7f0f0003;
        public static final int history = 0x7f0f0004;
        public static final int main = 0x7f0f0005;
        public static final int toolsort = 0x7f0f0006;
    }

    public static final class raw {
        /**
         * Raw resource IDs use type byte 0x06, with indices in name order.
         */
        public static final int beep = 0x7f060000;
        public static final int simplegamebox = 0x7f060001;
    }

    public static final class attr {
        public static final int focusedIndicator = 0x7f010c00;
        public static final int unfocusedIndicator = 0x7f010c01;
        public static final int indicatorMargin = 0x7f010c02;
    }

    public static final class drawable {
        public static final int icon_defaultbga = 0x7f020a00;
    }

    public static final class style {
        public static final int transDialogTheme = 0x7f0a0a00;
    }

    public static final class styleable {
        public static final int[] CYJHAttr = { 0x7f010c00, 0x7f010c01, 0x7f010c02 };
    }
}

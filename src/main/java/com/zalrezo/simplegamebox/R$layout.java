package com.zalrezo.simplegamebox;

/**
 * Layout resource IDs, one per layout, used when inflating views or setting content views. Each
 * value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x03 for layouts, and a 16-bit entry
 * index. The numbers must match the packaged resource table. A changed or reused value resolves to
 * a different layout or fails the lookup. Because these are static final int constants, Java
 * copies each value into every class that reads it, so classes built against old values keep the
 * old numbers.
 */
public final class R$layout {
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
}

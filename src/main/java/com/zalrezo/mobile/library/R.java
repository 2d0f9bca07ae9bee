package com.zalrezo.mobile.library;

public final class R {

    /**
     * Holds the view ids of this library as static int constants, one per id name, for use wherever
     * the framework expects an id such as findViewById or a layout rule. Each value only identifies a
     * resource and carries no other meaning, so code should compare ids by name and never by number.
     */
    public static final class id {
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
        public static final int action_settings = 2131427732;
        public static final int bottom = 2131427352;
        public static final int contentView = 2131427520;
        public static final int disableHome = 2131427337;
        public static final int edit_query = 2131427385;
        public static final int expandL = 2131427438;
        /**
         * Unlike every other field here, this one has no initializer and is assigned in the static
         * block below. Because of that it is not a compile-time constant: it cannot serve as a switch
         * case label, and callers read it at run time instead of having the value copied into their
         * own class.
         */
        public static final int expandablePanel;
        public static final int fullscreen = 2131427347;
        public static final int homeAsUp = 2131427334;
        public static final int left = 2131427344;
        public static final int listMode = 2131427330;
        public static final int margin = 2131427346;
        public static final int none = 2131427349;
        public static final int normal = 2131427329;
        public static final int right = 2131427345;
        public static final int selected_view = 2131427348;
        public static final int showCustom = 2131427336;
        public static final int showHome = 2131427333;
        public static final int showTitle = 2131427335;
        public static final int slidingmenumain = 2131427678;
        public static final int tabMode = 2131427331;
        public static final int textContent = 2131427437;
        public static final int titleView = 2131427521;
        public static final int top = 2131427353;
        public static final int triangle = 2131427350;
        public static final int underline = 2131427351;
        public static final int useLogo = 2131427332;
        public static final int viewGroup = 2131427503;
        public static final int viewPager = 2131427502;
        public static final int wrap_content = 2131427328;
        public static final int example_banner = 0x7f0b0c00;
        public static final int example_drop_down = 0x7f0b0c01;

        static {
            // The only assignment of expandablePanel. Being a blank final static field, it must be set
            // exactly once here, and it has its value as soon as the class is initialized.
            expandablePanel = 2131427436;
        }

    }

    /**
     * Ids of integer resources declared by this library. The actual numbers live in the resource
     * files; these fields only name them and must be resolved through the framework's resources.
     */
    public static final class integer
    {
        public static final int abs__max_action_buttons = 2131558400;

        public static final int default_circle_indicator_orientation = 2131558401;

        public static final int default_title_indicator_footer_indicator_style = 2131558402;

        public static final int default_title_indicator_line_position = 2131558403;

        public static final int default_underline_indicator_fade_delay = 2131558404;

        public static final int default_underline_indicator_fade_length = 2131558405;
    }

    /**
     * Ids of layout files for inflation, all sharing the same high bytes, which marks them as one
     * resource type.
     */
    public static final class layout {

        public static final int abs__action_bar_home = 2130903040;
        public static final int abs__action_bar_tab = 2130903041;
        public static final int abs__action_bar_tab_bar_view = 2130903042;
        public static final int abs__action_bar_title_item = 2130903043;
        public static final int abs__action_menu_item_layout = 2130903044;
        public static final int abs__action_menu_layout = 2130903045;
        public static final int abs__action_mode_bar = 2130903046;
        public static final int abs__action_mode_close_item = 2130903047;
        public static final int abs__activity_chooser_view = 2130903048;
        public static final int abs__activity_chooser_view_list_item = 2130903049;
        public static final int abs__list_menu_item_checkbox = 2130903050;
        public static final int abs__list_menu_item_icon = 2130903051;
        public static final int abs__list_menu_item_radio = 2130903052;
        public static final int abs__popup_menu_item_layout = 2130903053;
        public static final int abs__screen_action_bar = 2130903054;
        public static final int abs__screen_action_bar_overlay = 2130903055;
        public static final int abs__screen_simple = 2130903056;
        public static final int abs__screen_simple_overlay_action_mode = 2130903057;
        public static final int abs__search_dropdown_item_icons_2line = 2130903058;
        public static final int abs__search_view = 2130903059;
        public static final int abs__simple_dropdown_hint = 2130903060;
        public static final int app_description_expandable_textview = 2130903070;
        public static final int cyjh_common_flip_view = 2130903089;
        public static final int dropdown_panel = 2130903093;
        public static final int sherlock_spinner_dropdown_item = 2130903140;
        public static final int sherlock_spinner_item = 2130903141;

        public static final int slidingmenumain = 2130903149;
        public static final int library_example = 0x7f030c00;

    }

    /**
     * Id of the library's single menu resource, passed to a menu inflater.
     */
    public static final class menu {
        public static final int main = 2131689477;
    }

    /**
     * Ids of string resources. The text itself is looked up at run time, so these ids stay the same
     * across languages.
     */
    public static final class string {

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
        public static final int app_name = 2131296277;
        public static final int example_title = 0x7f090c00;
        public static final int example_content = 0x7f090c01;
        public static final int example_text = 0x7f090c02;
    }

    /**
     * Ids of style and theme resources, applied through attributes, setTheme or view constructors
     * taking a style. Dots in resource style names turn into underscores in these field names, so a
     * name like Widget_Sherlock_ActionBar_Solid refers to a style whose name is split by dots.
     */
    public static final class style
    {
        public static final int AppBaseTheme = 2131361890;

        public static final int AppTheme = 2131361891;

        public static final int Sherlock___TextAppearance_Small = 2131361867;

        public static final int Sherlock___Theme = 2131361878;

        public static final int Sherlock___Theme_DarkActionBar = 2131361880;

        public static final int Sherlock___Theme_Light = 2131361879;

        public static final int Sherlock___Widget_ActionBar = 2131361798;

        public static final int Sherlock___Widget_ActionMode = 2131361819;

        public static final int Sherlock___Widget_ActivityChooserView = 2131361827;

        public static final int Sherlock___Widget_Holo_DropDownItem = 2131361838;

        public static final int Sherlock___Widget_Holo_ListView = 2131361835;

        public static final int Sherlock___Widget_Holo_Spinner = 2131361832;

        public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361848;

        public static final int TextAppearance_Sherlock = 2131361871;

        public static final int TextAppearance_Sherlock_Light_SearchResult = 2131361875;

        public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131361877;

        public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131361876;

        public static final int TextAppearance_Sherlock_Light_Small = 2131361869;

        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361862;

        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361864;

        public static final int TextAppearance_Sherlock_SearchResult = 2131361872;

        public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131361874;

        public static final int TextAppearance_Sherlock_SearchResult_Title = 2131361873;

        public static final int TextAppearance_Sherlock_Small = 2131361868;

        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361851;

        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361854;

        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361855;

        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361852;

        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361853;

        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361858;

        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361859;

        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361856;

        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361857;

        public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131361870;

        public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361866;

        public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361860;

        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361861;

        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361863;

        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361865;

        public static final int TextAppearance_TabPageIndicator = 2131361888;

        public static final int Theme_PageIndicatorDefaults = 2131361886;

        public static final int Theme_Sherlock = 2131361881;

        public static final int Theme_Sherlock_Light = 2131361882;

        public static final int Theme_Sherlock_Light_DarkActionBar = 2131361883;

        public static final int Theme_Sherlock_Light_NoActionBar = 2131361885;

        public static final int Theme_Sherlock_NoActionBar = 2131361884;

        public static final int Widget = 2131361797;

        public static final int Widget_IconPageIndicator = 2131361889;

        public static final int Widget_Sherlock_ActionBar = 2131361799;

        public static final int Widget_Sherlock_ActionBar_Solid = 2131361800;

        public static final int Widget_Sherlock_ActionBar_TabBar = 2131361807;

        public static final int Widget_Sherlock_ActionBar_TabText = 2131361810;

        public static final int Widget_Sherlock_ActionBar_TabView = 2131361804;

        public static final int Widget_Sherlock_ActionButton = 2131361813;

        public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361815;

        public static final int Widget_Sherlock_ActionButton_Overflow = 2131361817;

        public static final int Widget_Sherlock_ActionMode = 2131361820;

        public static final int Widget_Sherlock_ActivityChooserView = 2131361828;

        public static final int Widget_Sherlock_Button_Small = 2131361830;

        public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361839;

        public static final int Widget_Sherlock_Light_ActionBar = 2131361801;

        public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361802;

        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361803;

        public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361808;

        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361809;

        public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361811;

        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361812;

        public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361805;

        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361806;

        public static final int Widget_Sherlock_Light_ActionButton = 2131361814;

        public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361816;

        public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361818;

        public static final int Widget_Sherlock_Light_ActionMode = 2131361821;

        public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361822;

        public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361829;

        public static final int Widget_Sherlock_Light_Button_Small = 2131361831;

        public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361840;

        public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361824;

        public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361837;

        public static final int Widget_Sherlock_Light_PopupMenu = 2131361826;

        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361842;

        public static final int Widget_Sherlock_Light_ProgressBar = 2131361844;

        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361846;

        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361850;

        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361834;
        public static final int Widget_Sherlock_ListPopupWindow = 2131361823;
        public static final int Widget_Sherlock_ListView_DropDown = 2131361836;
        public static final int Widget_Sherlock_PopupMenu = 2131361825;
        public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361841;
        public static final int Widget_Sherlock_ProgressBar = 2131361843;
        public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361845;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361849;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361833;
        public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361847;
        public static final int Widget_TabPageIndicator = 2131361887;
        public static final int cyjh_small = 2131361892;

    }

    public static final class attr {
        public static final int focusedIndicator = 0x7f010c00;
        public static final int unfocusedIndicator = 0x7f010c01;
        public static final int indicatorMargin = 0x7f010c02;
        public static final int handle = 0x7f010c03;
        public static final int content = 0x7f010c04;
        public static final int indicator = 0x7f010c05;
        public static final int showIndicator = 0x7f010c06;
        public static final int collapsedHeight = 0x7f010c07;
        public static final int animationDuration = 0x7f010c08;
    }

    public static final class drawable {
        public static final int page_indicator_focused = 0x7f020c00;
        public static final int page_indicator_unfocused = 0x7f020c01;
        public static final int example_banner_1 = 0x7f020c02;
        public static final int example_banner_2 = 0x7f020c03;
        public static final int example_banner_3 = 0x7f020c04;
    }

    public static final class styleable {
        public static final int[] CYJHAttr = { 0x7f010c00, 0x7f010c01, 0x7f010c02 };
        public static final int[] ExpandablePanel = { 0x7f010c03, 0x7f010c04, 0x7f010c05, 0x7f010c06, 0x7f010c07, 0x7f010c08 };
    }
}

package com.zalrezo.mobile.library;

/**
 * Holds the view ids of this library as static int constants, one per id name, for use wherever
 * the framework expects an id such as findViewById or a layout rule. Each value only identifies a
 * resource and carries no other meaning, so code should compare ids by name and never by number.
 */
public final class R$id {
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

    /**
     * The class only carries constants, so an instance holds nothing; the public constructor is
     * never needed to reach the fields.
     */
    public R$id() {
    }

    static {
        // The only assignment of expandablePanel. Being a blank final static field, it must be set
        // exactly once here, and it has its value as soon as the class is initialized.
        expandablePanel = 2131427436;
    }

}

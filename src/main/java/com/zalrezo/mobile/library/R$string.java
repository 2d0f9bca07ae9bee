package com.zalrezo.mobile.library;

/**
 * Ids of string resources. The text itself is looked up at run time, so these ids stay the same
 * across languages.
 */
public final class R$string {

    public static final int abs__action_bar_home_description = 2131296264;
    public static final int abs__action_bar_up_description = 2131296265;
    public static final int abs__action_menu_overflow_description = 2131296266;
    public static final int abs__action_mode_done = 2131296267;
    public static final int abs__activity_chooser_view_see_all = 2131296268;
    public static final int abs__activitychooserview_choose_application = 2131296269;
    /**
     * These values do not follow the alphabetical field order, for example clear 2131296274
     * against query 2131296273. No code should assume that ids are sorted or contiguous by name.
     */
    public static final int abs__searchview_description_clear = 2131296274;
    public static final int abs__searchview_description_query = 2131296273;
    public static final int abs__searchview_description_search = 2131296272;
    public static final int abs__searchview_description_submit = 2131296275;
    public static final int abs__searchview_description_voice = 2131296276;
    public static final int abs__shareactionprovider_share_with = 2131296270;
    public static final int abs__shareactionprovider_share_with_application = 2131296271;
    public static final int action_settings = 2131296278;
    public static final int app_name = 2131296277;

    /**
     * Holds no state; every member is static.
     */
    public R$string() {
    }
}

package com.zalrezo.mobile.library;

/**
 * Ids of layout files for inflation, all sharing the same high bytes (e.g. 2130903040 up to
 * 2130903149), which marks them as one resource type.
 */
public final class R$layout {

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

    /**
     * The same name also appears in R$id with a different value (2131427678). The two do not clash
     * because they sit in different classes, so the class must be chosen deliberately: R$layout
     * for inflating, R$id for finding a view.
     */
    public static final int slidingmenumain = 2130903149;

    /**
     * Holds no state; every member is static.
     */
    public R$layout() {
    }

}

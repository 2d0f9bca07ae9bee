package com.zalrezo.simplegamebox;

/**
 * The six integer constants form a contiguous run from 2131558400 to 2131558405. They are
 * compile-time constants inlined into callers, just like the id fields.
 */
public final class R$integer {
    public static final int abs__max_action_buttons = 2131558400;
    public static final int default_circle_indicator_orientation = 2131558401;
    public static final int default_title_indicator_footer_indicator_style = 2131558402;
    public static final int default_title_indicator_line_position = 2131558403;
    public static final int default_underline_indicator_fade_delay = 2131558404;
    public static final int default_underline_indicator_fade_length = 2131558405;
    
    /**
     * This constructor has no effect, because all members are static.
     */
    public R$integer() {
    }
}

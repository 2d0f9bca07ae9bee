package com.zalrezo.simplegamebox;

public final class R$raw {
    /**
     * Raw resource IDs use type byte 0x06, with indices in name order.
     */
    public static final int beep = 0x7f060000;
    public static final int simplegamebox = 0x7f060001;
}

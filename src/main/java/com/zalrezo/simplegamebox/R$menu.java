package com.zalrezo.simplegamebox;

public final class R$menu {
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

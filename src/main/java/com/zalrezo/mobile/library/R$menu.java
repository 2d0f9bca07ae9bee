package com.zalrezo.mobile.library;

/**
 * Id of the library's single menu resource, passed to a menu inflater.
 */
public final class R$menu {
    public static final int main = 2131689477;

    /**
     * Holds no state; every member is static.
     */
    public R$menu() {
    }
}

package com.zalrezo.mobile.theme;

import android.content.Context;

/**
 * ThemeProvider Creates the specified theme.
 */
public interface ThemeProvider {
    /**
     * Returns a theme resource id. CyjhBaseApplication calls this with itself as the context.
     */
    public abstract int getTheme(Context context);
}

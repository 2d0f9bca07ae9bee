/*
 * Stand-in for GifView's image type (com.ant.liao), under the name the project calls it: COVER
 * shows the first frame at once.
 */
package com.ant.liao;

public enum g {
    COVER
}

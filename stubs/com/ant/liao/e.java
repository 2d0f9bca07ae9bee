/*
 * Stand-in for GifView's draw listener (com.ant.liao), under the name the project calls it: a() is
 * called each time a frame is drawn.
 */
package com.ant.liao;

public interface e {
    void a();
}

/*
 * Stand-in for Umeng's update listener (com.umeng.update): told the result of an update check.
 */
package com.umeng.update;

public interface c {

    /** status: 0 has update, 1 no update, 2 not on wifi, 3 time out; info: the latest version, or null. */
    void a(int status, e info);
}

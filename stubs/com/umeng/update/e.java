/*
 * Stand-in for Umeng's update info (com.umeng.update): a version that the update service holds.
 */
package com.umeng.update;

public class e {

    final int versionCode;
    final String versionName;

    public e(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}

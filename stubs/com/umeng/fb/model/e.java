/*
 * Stand-in for a reply of the user in Umeng's feedback conversation (com.umeng.fb.model).
 */
package com.umeng.fb.model;

public class e {

    final String content;

    e(String content) {
        this.content = content;
    }
}

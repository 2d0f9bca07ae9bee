/*
 * Stand-in for Umeng's feedback user info (com.umeng.fb.model): the user's contact entries.
 */
package com.umeng.fb.model;

import java.util.Map;

public class j {

    private Map<String, String> contact;

    /** The contact entries, or null. */
    public Map<String, String> b() {
        return contact;
    }

    public void a(Map<String, String> contact) {
        this.contact = contact;
    }
}

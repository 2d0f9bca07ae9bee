/*
 * Stand-in for Umeng's feedback conversation (com.umeng.fb.model.Conversation): the replies the
 * user sent, kept in memory; a sync hands them to the listener.
 */
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final List<e> replies = new ArrayList<e>();

    /** Adds a reply of the user. */
    public void a(String content) {
        replies.add(new e(content));
    }

    /** Syncs: the listener gets the user's replies and the developer's (none without a server). */
    public void a(d listener) {
        listener.b(new ArrayList<e>(replies));
        listener.a(new ArrayList<f>());
    }
}

/*
 * Stand-in for Umeng's feedback SDK (com.umeng.fb.FeedbackAgent), which no registry serves: keeps
 * the app's feedback conversation and the user's contact info on the device.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.j;

public class FeedbackAgent {

    private static final Conversation conversation = new Conversation();
    private static j userInfo;

    public FeedbackAgent(Context context) {
    }

    /** The default conversation. */
    public Conversation b() {
        return conversation;
    }

    /** The user info given to a(j), or null. */
    public j c() {
        return userInfo;
    }

    public void a(j info) {
        userInfo = info;
    }
}

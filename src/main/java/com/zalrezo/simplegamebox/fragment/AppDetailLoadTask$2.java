package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Marks a dislike and sends the vote.
 */
class AppDetailLoadTask$2 implements View.OnClickListener {
    final AppDetailLoadTask task;

    AppDetailLoadTask$2(AppDetailLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // The flags are set before submitting so the request carries this choice.
        task.fragment.liked = false;
        task.fragment.disliked = true;
        task.fragment.submitAppraisal();
    }
}

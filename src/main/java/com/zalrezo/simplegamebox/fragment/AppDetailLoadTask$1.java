package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Marks a like and sends the vote.
 */
class AppDetailLoadTask$1 implements View.OnClickListener {
    final AppDetailLoadTask task;

    AppDetailLoadTask$1(AppDetailLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // The flags are set before submitting so the request carries this choice.
        task.fragment.liked = true;
        task.fragment.disliked = false;
        task.fragment.submitAppraisal();
    }
}

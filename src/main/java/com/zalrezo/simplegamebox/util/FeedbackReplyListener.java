/*
 * Supplies a listener object whose two callbacks do nothing when invoked.
 * DownloadHelper.registerFeedbackListener hands it over after feedback is sent.
 */
package com.zalrezo.simplegamebox.util;

import com.umeng.fb.model.d;
import com.umeng.fb.model.e;
import com.umeng.fb.model.f;

import java.util.List;

class FeedbackReplyListener implements d{
	@Override
	public void b(List<e> sent) {
	}
	@Override
	public void a(List<f> replies) {
	}
}

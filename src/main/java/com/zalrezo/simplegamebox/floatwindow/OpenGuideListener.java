/*
 * Opens guidance for the game the float window is tracking. The current package is mapped to its
 * supported-game record, and that record's app ID is used to look up a tech entry. With an entry,
 * the manager shows that entry's detail view; without one, it shows the general tool panel.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;

class OpenGuideListener implements View.OnClickListener {
	final FloatWindowManager manager;

	OpenGuideListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		String packageName = manager.getCurrentPackageName(context);
		SupportedGame supportedGame = SupportedGameDao.getInstance()
				.queryForPackagename(packageName);
		FloatGameTechyInfo techInfo = FloatWindowGameTechDao
				.getInstance()
				.queryUnionByAppId(supportedGame.getAppID());
		if (techInfo != null)
			manager.showToolDetail(context, techInfo.getTechId());
		else
			manager.showToolPanel(context);
	}
}

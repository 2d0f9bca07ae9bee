package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;

class OpenGuideListener implements View.OnClickListener {
	final FloatWindowManager manager;

	OpenGuideListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
		// Shows the tool detail when the current game has a linked tech entry, otherwise the tool
		// panel. The queried SupportedGame is dereferenced without a check, so the current package
		// must be a supported game.
		Context context = paramview.getContext();
		String str = manager.getCurrentPackageName(context);
		SupportedGame localSupportedGameModel = SupportedGameDao.getInstance()
				.queryForPackagename(str);
		FloatGameTechyInfo localSimpleGameTechyInfoModel = FloatWindowGameTechDao
				.getInstance()
				.queryUnionByAppId(localSupportedGameModel.getAppID());
		if (localSimpleGameTechyInfoModel != null)
			manager.showToolDetail(context, localSimpleGameTechyInfoModel.getTechId());
		else
			manager.showToolPanel(context);
	}
}

package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;

/**
 * 显示工具详细介绍界面
 * 
 * 
 */
class ShowToolDetailListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ShowToolDetailListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // The clicked view's tag must be a FloatGameTechyInfo; the cast fails for any other tag
        // type.
        if (manager.toolPanelView != null) {
			FloatGameTechyInfo localSimpleGameTechyInfoModel = (FloatGameTechyInfo) paramview
					.getTag();
            manager.showToolDetail(paramview.getContext(),
					localSimpleGameTechyInfoModel.getTechId());
		}
	}
}

/*
 * Opens the detail view for the tech entry stored in the clicked view's tag, but only while the
 * manager's tool panel exists; otherwise the click does nothing.
 */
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

	ShowToolDetailListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        if (manager.toolPanelView != null) {
			FloatGameTechyInfo techInfo = (FloatGameTechyInfo) view
					.getTag();
            manager.showToolDetail(view.getContext(),
					techInfo.getTechId());
		}
	}
}

/*
 * Vertical layout that inflates dropdown_panel and exposes its title and content containers, which
 * setTitleView and setContentView add views to. The ExpandablePanel from that layout gets a
 * listener whose callbacks are empty. After XML inflation the panel is collapsed to the title's
 * height, then animation is turned back on for later toggles.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.mobile.library.R;

/***
 * 
 * 下拉面板
 * 
 */
public class DropDownPanel extends LinearLayout {
	LinearLayout titleContainer;
	LinearLayout contentContainer;
	ExpandablePanel expandablePanel;

	public DropDownPanel(Context context) {
		this(context, null);
	}

	public DropDownPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);

	}

	public void setTitleView(View view) {
		titleContainer.addView(view);
	}

	public void setContentView(View view) {
		contentContainer.addView(view);
	}

	private void initView(Context context, AttributeSet attrs) {
		// With a null parent, inflate returns the layout root unattached, and it is then added as
		// a child here.
		LinearLayout root = (LinearLayout) inflate(getContext(), R.layout.dropdown_panel, null);
		addView(root);
		titleContainer = (LinearLayout) findViewById(R.id.titleView);
		contentContainer = (LinearLayout) findViewById(R.id.contentView);
		expandablePanel = (ExpandablePanel) findViewById(R.id.expandablePanel);
		expandablePanel.setOnExpandListener(new PanelListener() {

			@Override
			public void onPanelOpened(View handle, View content) {

			}

			@Override
			public void onPanelClosed(View handle, View content) {

			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Turning animation off makes the initial collapse run with zero duration.
		expandablePanel.setPerformAnimation(false);
		expandablePanel.setCollapsedHeight(titleContainer.getHeight());
		expandablePanel.collapse();
		expandablePanel.setPerformAnimation(true);
	}

}

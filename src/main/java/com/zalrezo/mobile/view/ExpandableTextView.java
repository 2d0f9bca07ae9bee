/*
 * Text block that wraps a TextView in an ExpandablePanel, inflated from
 * app_description_expandable_textview. Its collapsed height is derived from a line count. setLines
 * converts the line count to pixels using the TextView's line height. After XML inflation,
 * animation is enabled, the panel is asked to expand and the stored line count is applied.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.mobile.library.R;

public class ExpandableTextView extends LinearLayout {

	TextView textView;
	ExpandablePanel expandablePanel;
	int lines = 2;

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public void setText(int id) {
		textView.setText(id);
	}

	public void setLines(int lines) {
		// lines is stored first, so getLines reflects this call even though only the pixel height
		// is passed to the panel.
		this.lines = lines;
		int textHeight = textView.getLineHeight();
		// Two extra pixels are added to the height. For example, line height 40 and 2 lines give a
		// collapsed height of 40 × 2 + 2 = 82.
		expandablePanel.setCollapsedHeight(textHeight * lines + 2);

	}

	public int getLines() {
		return lines;
	}

	private void initView(Context context, AttributeSet attrs) {
		LinearLayout root = (LinearLayout) inflate(getContext(), R.layout.app_description_expandable_textview, null);
		addView(root);
		textView = (TextView) findViewById(R.id.textContent);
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
		expandablePanel.setPerformAnimation(true);
		// The panel begins expanded, so this leaves it as it is.
		expandablePanel.expand();
		setLines(lines);
	}

}

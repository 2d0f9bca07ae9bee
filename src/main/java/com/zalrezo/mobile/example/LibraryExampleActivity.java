/*
 * Demo screen for library widgets that are not shown elsewhere in the app. It inflates one layout
 * and fills two widgets from code. The MarqueeView gets three bundled images, and a tap on one
 * shows a toast with its number. The DropDownPanel gets a title TextView and a content TextView
 * built at runtime. The other lifecycle hooks are left empty.
 */
package com.zalrezo.mobile.example;

import android.widget.TextView;
import android.widget.Toast;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.mobile.library.R;
import com.zalrezo.mobile.view.DropDownPanel;
import com.zalrezo.mobile.view.MarqueeView;
import com.zalrezo.mobile.view.OnBannerItemClickListener;

import java.util.Arrays;

/**
 * 库控件示例：图片滚动、下拉面板、可折叠文字（应用本身不显示的控件）
 */
public class LibraryExampleActivity extends CyjhSherlockFragmentActivity {

	@Override
	protected void initVariables() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.library_example);
	}

	@Override
	protected void initViews() {
		MarqueeView banner = (MarqueeView) findViewById(R.id.example_banner);
		banner.setBannerData(Arrays.asList("drawable://" + R.drawable.example_banner_1,
				"drawable://" + R.drawable.example_banner_2, "drawable://" + R.drawable.example_banner_3),
				Arrays.asList((String) null, null, null));
		banner.setOnBannerItemClickListener(new OnBannerItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// The listener gives a zero-based position, so the toast adds one; tapping the
				// first image shows "1".
				Toast.makeText(context, String.valueOf(position + 1), Toast.LENGTH_SHORT).show();
			}
		});

		DropDownPanel dropDown = (DropDownPanel) findViewById(R.id.example_drop_down);
		TextView title = new TextView(this);
		title.setText(R.string.example_title);
		// setPadding takes raw pixels, so the 16 on top and bottom is not scaled for screen
		// density.
		title.setPadding(0, 16, 0, 16);
		dropDown.setTitleView(title);
		TextView content = new TextView(this);
		content.setText(R.string.example_content);
		dropDown.setContentView(content);
	}

	@Override
	protected void initData() {
	}
}

package com.zalrezo.simplegamebox.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.mobile.util.FileUtils;
import com.zalrezo.mobile.view.GestureJpgGifView;

import java.io.File;
import java.util.List;

/**
 * 截图大图：分页显示 IMAGEURLS 的图片（可缩放，支持gif），从 IMAGEPOSITION 开始。
 * 图片缓存在 IMAGE_CACHE_PATH 下，文件名与详情页缩略图相同。
 */
public class MarqueeLoopAcvtivity extends CyjhSherlockFragmentActivity {

	private List<String> imageUrls;
	private int imagePosition;
	private String imageCachePath;
	private ViewPager viewPager;

	@Override
	protected void initVariables() {
		imageUrls = getIntent().getStringArrayListExtra("IMAGEURLS");
		imagePosition = getIntent().getIntExtra("IMAGEPOSITION", 0);
		imageCachePath = getIntent().getStringExtra("IMAGE_CACHE_PATH");
	}

	@Override
	protected void initLayout() {
		viewPager = new ViewPager(this);
		setContentView(viewPager);
	}

	@Override
	protected void initViews() {
		viewPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return imageUrls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(View container, int position) {
				GestureJpgGifView imageView = new GestureJpgGifView(MarqueeLoopAcvtivity.this);
				String url = imageUrls.get(position);
				imageView.loadImage(url, imageCachePath + File.separator + FileUtils.getFileNameWithoutExtension(url));
				((ViewPager) container).addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView((View) object);
			}
		});
	}

	@Override
	protected void initData() {
		viewPager.setCurrentItem(imagePosition);
	}
}

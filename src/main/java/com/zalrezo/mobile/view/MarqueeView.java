/*
 * Banner pager: a ViewPager inflated from a layout, one ImageView per URL loaded asynchronously,
 * and a row of dot indicators that follows the selected page. Construction runs initAttributes,
 * which must come before any data call because it finds viewPager and the indicator container.
 * setBannerData then stores the lists, builds views in populateViews and installs a
 * MarqueeViewPagerAdapter. Page selection folds the pager position by pageCount into
 * currentPosition, which drives the indicators, the forwarded page listener and the item click
 * callback.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrezo.mobile.library.R;
import com.zalrezo.mobile.util.ImageLoadListener;
import com.zalrezo.mobile.util.ImageLoader;
import com.zalrezo.mobile.util.Logger;

import java.util.List;

/**
 * 图片滚动控件，无循环滚动功能，支持指示器设置
 */
public class MarqueeView extends FrameLayout implements ViewPager.OnPageChangeListener {

	protected ViewPager viewPager;
	/**
	 * One view per entry of bannerUrls; the adapter indexes it by position modulo its length.
	 */
	protected ImageView[] bannerViews;
	/**
	 * One dot per real page, sized by pageCount.
	 */
	protected ImageView[] indicators;
	protected int focusedIndicatorRes, unfocusedIndicatorRes;
	protected MarqueeView.MarqueeViewPagerAdapter pagerAdapter;
	ViewGroup indicatorContainer;

	protected OnBannerItemClickListener bannerItemClickListener;
	protected ViewPager.OnPageChangeListener pageChangeListener;
	protected BannerLoadCompleteListener loadCompleteListener;

	/**
	 * currentPosition holds the pager position modulo pageCount, not the raw pager position.
	 */
	protected int indicatorMargin, currentPosition = 0, pageCount;

	protected List<String> bannerUrls, cachePaths;

	/**
	 * Used for every banner except the last; puts the loaded bitmap into the view it was loaded
	 * for.
	 */
	ImageLoadListener loadCallback = new ImageLoadListener() {
		@Override
		public void onImageLoaded(String imageUri, View view, Bitmap bitmap,
				byte[] data) {
			((ImageView) view).setImageBitmap(bitmap);
		}
	};

	public MarqueeView(Context context) {
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public MarqueeView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		initAttributes(attrs);

	}

	/**
	 * 每张图片对应一条地址数据
	 * 
	 * @param bannerUrlList
	 *            图片地址
	 * @param cachePathList
	 *            图片的本地缓存文件
	 */
	public void setBannerData(List<String> bannerUrlList,
			List<String> cachePathList) {
		// Both lists must be non-null. cachePathList needs at least as many entries as
		// bannerUrlList, because populateViews reads cachePaths.get(i) for every banner.
		if (bannerUrlList != null && cachePathList != null) {
			// pageCount must be set before populateViews, which sizes the indicator array from it.
			pageCount = bannerUrlList.size();
			bannerUrls = bannerUrlList;
			cachePaths = cachePathList;
			populateViews();
			pagerAdapter = new MarqueeViewPagerAdapter();
			// Count equals the list size, so this view does not loop; the new adapter replaces any
			// earlier one.
			pagerAdapter.setCount(bannerUrlList.size());
			viewPager.setAdapter(pagerAdapter);
		}
	}

	protected void initAttributes(AttributeSet attrs) {

		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
				R.styleable.CYJHAttr, 0, 0);
		try {
			// Indices 0, 1 and 2 are positions inside the CYJHAttr styleable array, read as the
			// focused dot, the unfocused dot and the bottom margin; the TypedArray is recycled in
			// finally even if a read throws.
			focusedIndicatorRes = a.getResourceId(0,
					R.drawable.page_indicator_focused);
			unfocusedIndicatorRes = a.getResourceId(1,
					R.drawable.page_indicator_unfocused);
			indicatorMargin = a.getDimensionPixelSize(2, 0);
		} finally {
			a.recycle();
		}

		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		View contentView = layoutInflater.inflate(
				R.layout.cyjh_common_flip_view, null);
		addView(contentView);

		indicatorContainer = (ViewGroup) findViewById(R.id.viewGroup);
		// The cast requires the container to sit in a RelativeLayout in the inflated layout; only
		// its bottom margin is set.
		RelativeLayout.LayoutParams indicatoryLayoutParams = (RelativeLayout.LayoutParams) indicatorContainer
				.getLayoutParams();
		indicatoryLayoutParams.setMargins(0, 0, 0, indicatorMargin);
		indicatorContainer.setLayoutParams(indicatoryLayoutParams);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// This view receives page events itself and forwards only selections to
		// pageChangeListener.
		viewPager.setOnPageChangeListener(this);
	}

	protected void populateViews() {
		// An empty or missing URL list returns before anything is touched, leaving earlier views
		// and indicators in place.
		if (bannerUrls == null || bannerUrls.size() == 0) {
			return;
		}

		// There is one indicator per real page and the first one starts focused. bannerViews may
		// hold more entries when the list was padded. The indicators of earlier data are removed.
		indicatorContainer.removeAllViews();
		indicators = new ImageView[pageCount];
		for (int i = 0; i < indicators.length; i++) {
			ImageView imageView = new ImageView(getContext());
			// These 10 by 10 params are replaced by the wrap-content params passed to addView
			// below.
			imageView.setLayoutParams(new LayoutParams(10, 10));
			indicators[i] = imageView;
			if (i == 0) {
				indicators[i].setBackgroundResource(focusedIndicatorRes);
			} else {
				indicators[i].setBackgroundResource(unfocusedIndicatorRes);
			}

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			indicatorContainer.addView(imageView, layoutParams);
		}

		bannerViews = new ImageView[bannerUrls.size()];
		
		ImageLoadListener lastItemCallback = new ImageLoadListener() {
			@Override
			public void onImageLoaded(String imageUri, View view, Bitmap bitmap,
					byte[] data) {
				((ImageView) view).setImageBitmap(bitmap);
			}
		};

		for (int i = 0; i < bannerUrls.size(); i++) {
			ImageView imageView = new ImageView(getContext());
			Bitmap bitmap = BitmapFactory.decodeResource(null, 0);
			// Before layout getHeight() is 0, and scaleBitmapToHeight then returns the bitmap
			// unscaled.
			imageView.setImageBitmap(scaleBitmapToHeight(getHeight(), bitmap));
			imageView.setOnClickListener(itemClickListener);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerViews[i] = imageView;

			ImageLoader loader = new ImageLoader(getContext());
			// targetHeight is static, so this sets it for all ImageLoader instances, not just this
			// one.
			ImageLoader.targetHeight = getHeight();
			// When cachePaths is null every load gets a null cache path; otherwise it needs an
			// entry for each index. The last view gets its own callback object, which likewise
			// sets the bitmap.
			loader.displayImage(bannerUrls.get(i), cachePaths == null ? null : cachePaths.get(i), imageView, i == bannerViews.length - 1 ? lastItemCallback : loadCallback);
		}

		viewPager.setCurrentItem(0);
	}

	/**
	 * Scales both axes by the same factor so the height becomes targetHeight: a 300 by 200 bitmap
	 * with target 100 gets factor 0.5 and becomes 150 by 100. A zero target or a null bitmap
	 * returns the input as is.
	 */
	private static Bitmap scaleBitmapToHeight(float targetHeight, Bitmap bitmap) {
		if (targetHeight != 0 && bitmap != null) {
			float height = targetHeight / bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(height, height);
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);

		}

		return bitmap;
	}

	private String filePath;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setCurrentItem(int position) {
		viewPager.setCurrentItem(position);
	}

	/**
	 * Marks exactly one dot as focused; an index outside the array leaves all dots unfocused.
	 */
	protected void setImageBackground(int selectItems) {
		for (int i = 0; i < indicators.length; i++) {
			if (i == selectItems) {
				indicators[i].setBackgroundResource(focusedIndicatorRes);
			} else {
				indicators[i].setBackgroundResource(unfocusedIndicatorRes);
			}
		}
	}

	protected OnClickListener itemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (bannerItemClickListener != null) {
				// Reports the selected page held in currentPosition, not the index of the view
				// that was clicked.
				bannerItemClickListener.onItemClick(currentPosition);
			}
		}
	};

	public OnBannerItemClickListener getOnBannerItemClickListener() {
		return bannerItemClickListener;
	}

	public void setOnBannerItemClickListener(
			OnBannerItemClickListener onBannerItemClickListener) {
		this.bannerItemClickListener = onBannerItemClickListener;
	}

	public BannerLoadCompleteListener getOnCyjhBannerViewLoadCompleteListener() {
		return loadCompleteListener;
	}

	public void setOnCyjhBannerViewLoadCompleteListener(
			BannerLoadCompleteListener onCyjhBannerViewLoadCompleteListener) {
		this.loadCompleteListener = onCyjhBannerViewLoadCompleteListener;
	}

	/**
	 * Only onPageSelected is forwarded, and it carries the folded index rather than the raw pager
	 * position.
	 */
	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener onPageChangeListener) {
		this.pageChangeListener = onPageChangeListener;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
			// Folds the pager position to a real index: with pageCount 3, position 99999 gives 0
			// and 100001 gives 2.
			currentPosition = position % pageCount;
			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(currentPosition);
			}
			Logger.log("Position"+position+" "+bannerViews[currentPosition]); 
			setImageBackground(currentPosition);
	}

	/**
	 * The count is set from outside, so the same adapter serves the finite MarqueeView with the
	 * list size and the looping subclass with Integer.MAX_VALUE.
	 */
	public class MarqueeViewPagerAdapter extends PagerAdapter {

		private int count;

		protected MarqueeViewPagerAdapter() {
		}

		public void setCount(int count) {
			this.count = count;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object is the ImageView itself, so identity is enough.
			return view == object;
		}

		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(bannerViews[position
					% bannerViews.length]);
		}

		/**
		 * Maps any position onto a view by modulo. A view still attached from an earlier position
		 * is detached first, because a View can have only one parent and addView would throw
		 * otherwise. Returns null when no views have been built yet.
		 */
		public Object instantiateItem(View container, int position) {
			if (bannerViews == null) {
				return null;
			}

			if (bannerViews[position % bannerViews.length].getParent() != null) {
				((ViewPager) container).removeView(bannerViews[position
						% bannerViews.length]);
			}
			((ViewPager) container).addView(bannerViews[position
					% bannerViews.length], 0);
			return bannerViews[position % bannerViews.length];
		}
	}
}

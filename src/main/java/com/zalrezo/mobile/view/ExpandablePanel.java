package com.zalrezo.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.zalrezo.mobile.library.R;

/***
 * 
 * 可展开折叠面板
 * 
 */
public class ExpandablePanel extends LinearLayout {
	/**
	 * The Handle View - The View the user will click on to expand or collapse
	 */
	protected View handleView;

	/**
	 * The View to expand or collapse
	 */
	protected View contentView;

	/**
	 * The indicator view
	 */
	protected View indicatorView;

	/**
	 * Flag to indicate if the panel is expanded or not
	 */
	protected boolean expanded = true;

	/**
	 * The collapsed height
	 * 
	 */
	protected int collapsedHeight = 0;

	/**
	 * The actual height
	 * 
	 */
	protected int contentHeight = 0;
	/**
	 * The animation duration
	 */
	protected int animationDuration = 0;

	/**
	 * The default collapsed height
	 */
	protected int defaultCollapsedHeight = -1;
	/***
	 * 是否显示动画效果
	 */
	boolean performAnimation = true;

	/**
	 * Reference to HandleId
	 */
	protected final int handleId;

	/**
	 * Reference to ContentId
	 */
	protected final int contentId;

	/**
	 * Reference to indicator id
	 */
	protected final int indicatorId;

	/**
	 * 是否需要显示指示器
	 */
	protected final boolean hasIndicator;

	protected OnClickListener handleClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Called with a null view from collapse and expand, so v must not be used.
			ViewGroup.LayoutParams params = contentView.getLayoutParams();

			// 动画或者过度动画
			Animation a = null;
			if (expanded) {
				a = new PanelAnimation(ExpandablePanel.this, contentView.getLayoutParams().height, collapsedHeight);
				expandListener.onPanelClosed(handleView, contentView);

			} else {
				// Expanding opens to at least 53 pixels even for shorter content.
				if (contentHeight <= 53) {
					a = new PanelAnimation(ExpandablePanel.this, contentView.getLayoutParams().height, 53);
				} else {
					a = new PanelAnimation(ExpandablePanel.this, contentView.getLayoutParams().height, contentHeight);
				}
				expandListener.onPanelOpened(handleView, contentView);

			}

			if (performAnimation) {
				a.setDuration(animationDuration);
			} else {
				a.setDuration(0);
			}

			// A height of 0 is raised to 1 before the animation starts.
			if (contentView.getLayoutParams().height == 0) {
				params.height = 1;
				contentView.setLayoutParams(params);
				contentView.requestLayout();
			}

			contentView.startAnimation(a);

			// Flipped at once, before the animation ends.
			expanded = !expanded;
		}
	};

	public int getAnimationDuration() {
		return animationDuration;
	}

	public void setmAnimationDuration(int mAnimationDuration) {
		this.animationDuration = mAnimationDuration;
	}

	public ExpandablePanel(Context context) {
		this(context, null);
	}

	protected PanelListener expandListener = new PanelListenerAdapter(this);

	public void setOnExpandListener(PanelListener expandListener) {
		this.expandListener = expandListener;
	}

	public ExpandablePanel(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attributes are read by index in styleable order: handle, content, indicator,
		// showIndicator, collapsedHeight, animationDuration.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);
		// We need the Handle to work with
		handleId = a.getResourceId(0, 0);
		if (handleId == 0) {
			throw new IllegalArgumentException("The handle attribute is required and must refer "
					+ "to a valid child.");
		}

		contentId = a.getResourceId(1, 0);
		if (contentId == 0) {
			throw new IllegalArgumentException("The content attribute is required and must refer "
					+ "to a valid child.");
		}

		// Get the collapsed height - the default is defaultCollapsedHeight
		collapsedHeight = (int) a.getDimension(4, defaultCollapsedHeight);

		// Get the animation duration - default is 500ms
		animationDuration = a.getInteger(5, 500);

		a.getResourceId(3, 0);

		int tmpIndicatorId = a.getResourceId(2, 0);
		hasIndicator = a.getBoolean(3, false);
		// The indicator id is kept only when the indicator is turned on.
		if (hasIndicator) {
			indicatorId = tmpIndicatorId;
		} else {
			indicatorId = 0;
		}

		// Clean up
		a.recycle();
	}

	/**
	 * 返回折叠状态下显示的高度
	 * 
	 * @return the collapsedHeight
	 */
	public int getCollapsedHeight() {
		return collapsedHeight;
	}

	/**
	 * 设置折叠状态下显示的高度
	 * 
	 * @param collapsedHeight
	 *            the collapsedHeight to set
	 */
	public void setCollapsedHeight(int collapsedHeight) {
		if (collapsedHeight < 0) {
			throw new IllegalArgumentException("collapsed height is less than 0");
		} else {
			this.collapsedHeight = collapsedHeight;
		}
	}

	/**
	 * 动画执行时间
	 * 
	 * @param duration
	 */
	public void setAnimationDuration(int duration) {
		this.animationDuration = duration;
	}

	/**
	 * 启动或关闭动画
	 * 
	 * @param performAnimation
	 *            the performAnimation to set
	 */
	public void setPerformAnimation(boolean performAnimation) {
		this.performAnimation = performAnimation;
	}

	/**
	 * @return the performAnimation
	 */
	public boolean getPerformAnimation() {
		return performAnimation;
	}

	/**
	 * Trigger a collapse programmatically
	 */
	public void collapse() {
		if (expanded) {
			handleClickListener.onClick(null);
		}
	}

	/**
	 * 展开
	 */
	public void expand() {
		if (!expanded) {
			handleClickListener.onClick(null);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Get the views that we want to use.
		handleView = this.findViewById(handleId);
		// Valid Handle id?
		if (handleView == null) {
			throw new IllegalArgumentException(
					"The handle attribute is must refer to an" + " existing child.");
		}

		if (indicatorId != 0) {
			indicatorView = this.findViewById(indicatorId);
		}
		contentView = this.findViewById(contentId);
		// Valid content id?
		if (contentView == null) {
			throw new IllegalArgumentException(
					"The content attribute must refer to an" + " existing child.");
		}
		// Wire up the click listener
		handleView.setOnClickListener(handleClickListener);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Measured without a height limit to learn the full content height used for expanding.
		contentView.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
		contentHeight = contentView.getMeasuredHeight();
		if (indicatorView != null) {
			// The indicator is hidden when the content fits in the collapsed height.
			if (contentHeight < collapsedHeight) {// 以折叠面板的高度为响应高度
				indicatorView.setVisibility(GONE);
			} else {
				indicatorView.setVisibility(VISIBLE);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

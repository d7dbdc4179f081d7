/*
 * A LinearLayout that shows or hides a content child with a height animation when a handle child
 * is tapped. The constructor reads the ids of the handle, content and scroll children from
 * attributes, onFinishInflate looks them up and starts collapsed, and onMeasure caches the
 * content's natural height. PanelToggler then animates between the collapsed height and that
 * cached height through ExpandAnimation, flipping mExpanded and notifying ExpandViewListener as
 * the animation starts. refreshHeight and expandDoPage re-measure later, and refreshHeight also
 * limits the ScrollView to fit below a header whose heights come from the setters.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpandablePanel extends LinearLayout {

	private static final Logger logger = LoggerFactory.getLogger(ExpandablePanel.class);

	public static final int NOT_INITIALIZED = -1;

	private ExpandViewListener mExpandViewListener;
	public void setExpandViewListener(ExpandViewListener expandViewListener) {
		mExpandViewListener = expandViewListener;
	}

	public interface ExpandViewListener{
		void onExpand();
		void onCollapse();
	}

	private final int mHandleId;
	private final int mContentId;
	private final int mScrollId;

	private ScrollView mScroll;

	private View mContent;

	private boolean mExpanded = false;

	/**
	 * Set by the animation listener while an animation runs. onMeasure and refreshHeight skip
	 * re-measuring during that time.
	 */
	private boolean mRunningAnimation = false;

	/**
	 * Always at least 1 px, because the constructor and setCollapsedHeight both refuse smaller
	 * values.
	 */
	private int mCollapsedHeight = 0;

	/**
	 * Natural height of the content, where 0 means not measured yet.
	 */
	private int mContentHeight = 0;

	private int duration = 400;

	private boolean firstTimeExpandNoAnimation = false;

	private final int mRowHeight;
	private final int mSpaceHeight;
	private final int mBottomSpaceHeight;
	/**
	 * These stay NOT_INITIALIZED (-1) until their setters run. measureHeight uses them as they
	 * are, so set them before calling refreshHeight.
	 */
	private int mRootViewHeight = NOT_INITIALIZED;
	private int mSvcHeaderHeight = NOT_INITIALIZED;
	private int mSvcIconHeight = NOT_INITIALIZED;

	public ExpandablePanel(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);

		mCollapsedHeight = (int)a.getDimension(R.styleable.ExpandablePanel_collapsedHeight, 0.0f);

		int handleId = a.getResourceId(R.styleable.ExpandablePanel_handle, 0);
		if (handleId == 0)
		{
			throw new IllegalArgumentException("The handle attribute is required and must refer "
					+ "to a valid child.");
		}

		int contentId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);
		if (contentId == 0)
		{
			throw new IllegalArgumentException("The content attribute is required and must refer "
					+ "to a valid child.");
		}

		int scrollId = a.getResourceId(R.styleable.ExpandablePanel_scroll, 0);
		if (scrollId == 0)
		{
			throw new IllegalArgumentException("The scroll attribute is required and must refer "
					+ "to a valid child.");
		}


		if (mCollapsedHeight < 1)
		{
			mCollapsedHeight = 1;
		}

		mHandleId = handleId;
		mContentId = contentId;
		mScrollId = scrollId;
		mRowHeight = (int)DisplayUtil_.getInstance_(getContext()).getPxFromDp(90);
		mSpaceHeight = (int)DisplayUtil_.getInstance_(getContext()).getPxFromDp(52);
		mBottomSpaceHeight= (int)DisplayUtil_.getInstance_(getContext()).getPxFromDp(16);
		a.recycle();
	}

	public boolean isExpanded()
	{
		return mExpanded;
	}

	public void setCollapsedHeight(int collapsedHeightPx)
	{
		if (collapsedHeightPx < 1)
		{
			return;
		}

		mCollapsedHeight = collapsedHeightPx;
	}

	public void setDuration(int d)
	{
		duration = d;
	}

	public ExpandablePanel(Context context)
	{
		this(context, null);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		View handle = findViewById(mHandleId);
		if (handle == null)
		{
			throw new IllegalArgumentException("The handle attribute is must refer to an"
					+ " existing child.");
		}

		mContent = findViewById(mContentId);
		if (mContent == null)
		{
			throw new IllegalArgumentException("The content attribute is must refer to an"
					+ " existing child.");
		}

		mScroll = (ScrollView)findViewById(mScrollId);
		if (mScroll == null)
		{
			throw new IllegalArgumentException("The scroll attribute is must refer to an"
					+ " existing child.");
		}

		// mExpanded is still false, so the content also becomes GONE.
		collapseView();

		handle.setOnClickListener(new PanelToggler());
		mScroll.scrollTo(0, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (mContentHeight == 0 && !mRunningAnimation) {
			// A height spec of 0 means UNSPECIFIED with size 0, so the content reports its full
			// natural height.
			mContent.measure(widthMeasureSpec, 0);
			mContentHeight = mContent.getMeasuredHeight();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void setAnimationListener(Animation animation)
	{
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				mRunningAnimation = false;
			}

			public void onAnimationRepeat(Animation animation) { }

			public void onAnimationStart(Animation animation) {
				mRunningAnimation = true;
			}
		});
	}

	private void onStatusChange(){
		if(mExpandViewListener != null){
			if(mExpanded){
				mExpandViewListener.onExpand();
			}else{
				mExpandViewListener.onCollapse();
			}
		}
	}

	private void expandView()
	{
		ViewGroup.LayoutParams lp = mContent.getLayoutParams();

		lp.height = mContentHeight;
		mContent.setLayoutParams(lp);

		updateContentVisibility();
	}

    private void collapseView()
	{
		ViewGroup.LayoutParams lp = mContent.getLayoutParams();
		lp.height = mCollapsedHeight;
		mContent.setLayoutParams(lp);

		updateContentVisibility();
	}

	private void updateContentVisibility()
	{
		mContent.setVisibility(mExpanded ? VISIBLE : GONE);
	}

	private class PanelToggler implements OnClickListener {

		public void onClick(View v)
		{
			Animation a = null;

			if (mExpanded)
			{
				a = new ExpandAnimation(mContentHeight, mCollapsedHeight);
			}
			else
			{
				a = new ExpandAnimation(mCollapsedHeight, mContentHeight);
			}
			// When collapsing, the scroll view returns to the top after 500 ms, just after the
			// default 400 ms duration.
			if(mExpanded)
				v.postDelayed(new Runnable() {
					public void run() {
						if (mScroll != null)
							mScroll.scrollTo(0, 0);
					}
				}, 500);
			final Animation aa = a;
			v.post(new Runnable() {
				public void run() {
					startAnimation(aa);
				}
			});
		}

		private void startAnimation(Animation a) {
			a.setFillBefore(true);
			a.setFillAfter(true);

			setAnimationListener(a);
			setAnimDuration(a);

			mContent.startAnimation(a);

			// mExpanded flips when the animation starts, not when it ends, so visibility and the
			// listener see the target state at once. A collapse hides the content immediately.
			mExpanded = !mExpanded;

			updateContentVisibility();

			onStatusChange();
		}
	}

	private void setInterpolator(Animation a)
	{
		if (!mExpanded)
		{
			a.setInterpolator(new BounceInterpolator());
		}
	}

	private void setAnimDuration(Animation a){
		a.setDuration(duration);
	}

	private class ExpandAnimation extends Animation {

		private final int mStartHeight;

		private final int mDeltaHeight;

		public ExpandAnimation(int startHeight, int endHeight)
		{
			mStartHeight = startHeight;
			mDeltaHeight = endHeight - startHeight;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			ViewGroup.LayoutParams lp = mContent.getLayoutParams();
			// Height changes linearly with interpolatedTime: going from 100 to 400 px, a time of
			// 0.5 gives 250.
			lp.height = (int)(mStartHeight + mDeltaHeight * interpolatedTime);
			mContent.setLayoutParams(lp);
		}

		@Override
		public boolean willChangeBounds()
		{
			return true;
		}
	}

	/**
	 * Re-measures the content and resizes the ScrollView so that it fits
	 * below the service header.
	 */
	public void refreshHeight() {
		if (mRunningAnimation) {
			return;
		}

		// This measures at the panel's exact current width, unlike onMeasure, so content that
		// wraps gets its real height.
		mContent.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0);
		mContentHeight = mContent.getMeasuredHeight();

		measureHeight();

		if (mExpanded) {
			expandView();
		} else {
			collapseView();
		}
	}

	private void measureHeight()
	{
		// The ScrollView is capped only on overflow. For example, root 1000, header 200, content
		// 900 and icon 100 give a ScrollView height of 700.
		if((mSvcHeaderHeight + mContentHeight) > mRootViewHeight){
			int contentHeight = mRootViewHeight - mSvcHeaderHeight - mSvcIconHeight;
			ViewGroup.LayoutParams lp = mScroll.getLayoutParams();
			lp.height = contentHeight;
			mScroll.setLayoutParams(lp);
		}
	}

	public void expandDoPage(){
		// Runs only once after setFirstTimeExpandNoAnimation is called. The listener is told
		// before the content is resized.
		if(firstTimeExpandNoAnimation){
			mExpanded = true;
			if (mContentHeight == 0) {
				mContent.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0);
				mContentHeight = mContent.getMeasuredHeight();
			}
			onStatusChange();
			expandView();
			firstTimeExpandNoAnimation = false;
		}
	}

	public void setFirstTimeExpandNoAnimation(){
		firstTimeExpandNoAnimation = true;
	}

	public boolean isFirstTimeExpandNoAnimation(){
		return firstTimeExpandNoAnimation;
	}

	public void setRootViewHeight(int height) {
		mRootViewHeight = height;
	}

	public void setSvcHeaderHeight(int height) {
		mSvcHeaderHeight = height;
	}

	public void setSvcIconHeight(int height) {
		mSvcIconHeight = height;
	}

	public int getSvcHeaderHeight() {
		return mSvcHeaderHeight;
	}

	public int getSvcIconHeight() {
		return mSvcIconHeight;
	}

	public int getRootViewHeight() {
		return mRootViewHeight;
	}
}

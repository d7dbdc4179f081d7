package com.ralvovo.ama.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Pull-down header shared by PDRListView and NewPullDownRefreshView. It has three states: 0 is
 * normal (being pulled, not far enough yet), 1 is ready (releasing now refreshes) and 2 is
 * refreshing. While refreshing, a custom SmoothProgressBar (usually the page's top bar) is driven
 * when one is set; otherwise the header's own spinner turns.
 */
public class PDRListViewHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    /**
     * Height of the header's content: 60 dp, the distance to pull before a refresh is armed.
     */
    private static final int CONTENT_HEIGHT_DP = 60;

    private final FrameLayout mContainer;
    private final ProgressBar mSpinner;
    private final int mContentHeight;
    /**
     * True when the parent places and sizes the header itself (NewPullDownRefreshView); false when
     * the header sits in a list and shows only setVisibleHeight pixels of its bottom-aligned
     * content.
     */
    private final boolean mFixedHeight;

    private int mState = STATE_NORMAL;
    private SmoothProgressBar mCustomProgressBar;
    private boolean mShowSmoothProgressBar = true;
    private boolean mCustomProgressStarted = false;

    public PDRListViewHeader(Context context) {
        this(context, false);
    }

    public PDRListViewHeader(Context context, boolean fixedHeight) {
        super(context);
        mFixedHeight = fixedHeight;
        mContentHeight = (int) (CONTENT_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);

        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);

        mContainer = new FrameLayout(context);
        mSpinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mSpinner.setIndeterminate(true);
        mSpinner.setVisibility(View.INVISIBLE);
        mContainer.addView(mSpinner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (fixedHeight) {
            addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // In a list the header starts collapsed; the content keeps its full height and is
            // revealed from the bottom as the visible height grows.
            addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, mContentHeight));
            setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, 0));
        }
    }

    /**
     * Only a change of state does anything, so callers may report the same state on every move.
     */
    public void setState(int state) {
        if (state == mState) {
            return;
        }
        if (mState == STATE_REFRESHING) {
            stopCustomProgress();
        }

        switch (state) {
            case STATE_READY:
                mSpinner.setVisibility(View.VISIBLE);
                break;
            case STATE_REFRESHING:
                if (isCustomProgressShown()) {
                    mSpinner.setVisibility(View.INVISIBLE);
                    mCustomProgressBar.setVisibility(View.VISIBLE);
                    mCustomProgressBar.progressiveStart();
                    mCustomProgressStarted = true;
                } else {
                    mSpinner.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_NORMAL:
            default:
                mSpinner.setVisibility(View.INVISIBLE);
                break;
        }
        mState = state;
    }

    public int getState() {
        return mState;
    }

    /**
     * A bar set while refreshing takes over at once from the one shown before.
     */
    public void setCustomProgressBar(SmoothProgressBar customProgressBar) {
        boolean refreshing = mState == STATE_REFRESHING;
        if (refreshing) {
            stopCustomProgress();
        }
        mCustomProgressBar = customProgressBar;
        if (refreshing) {
            mState = STATE_NORMAL;
            setState(STATE_REFRESHING);
        }
    }

    public void setShowSmoothProgressBar(boolean showSmoothProgressBar) {
        mShowSmoothProgressBar = showSmoothProgressBar;
    }

    /**
     * True when refreshing is shown by the custom bar, so the header itself need not stay open.
     */
    public boolean isCustomProgressShown() {
        return mCustomProgressBar != null && mShowSmoothProgressBar;
    }

    private void stopCustomProgress() {
        if (mCustomProgressStarted && mCustomProgressBar != null) {
            mCustomProgressBar.progressiveStop();
        }
        mCustomProgressStarted = false;
    }

    public int getContentHeight() {
        return mContentHeight;
    }

    /**
     * List mode only: shows the bottom height pixels of the content; negative values count as 0.
     */
    public void setVisibleHeight(int height) {
        if (mFixedHeight) {
            return;
        }
        if (height < 0) {
            height = 0;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        if (mFixedHeight) {
            return getHeight();
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }
}

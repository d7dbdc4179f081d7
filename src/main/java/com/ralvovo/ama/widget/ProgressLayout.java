/*
 * Switches between content and a spinner by changing child visibility. On its first call,
 * showProgress adds one centred, indeterminate spinner and keeps it afterwards. It then hides the
 * visible children and records them in hiddenViews, and showContent hides the spinner and restores
 * what that list holds.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that shows either its content or a centred spinner. showProgress hides the child views
 * that are shown at that moment; showContent brings back exactly those.
 */
public class ProgressLayout extends RelativeLayout {

    private ProgressBar progressBar;
    /**
     * Holds only the views this layout hid itself; children already GONE or INVISIBLE are never
     * added, so they stay hidden after showContent.
     */
    private final List<View> hiddenViews = new ArrayList<View>();

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showProgress() {
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminate(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(progressBar, lp);
        }
        // A repeated showProgress finds the recorded children already GONE, so none is added
        // twice.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progressBar && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                hiddenViews.add(child);
            }
        }
        progressBar.setVisibility(VISIBLE);
    }

    public void showContent() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        for (View view : hiddenViews) {
            view.setVisibility(VISIBLE);
        }
        // Clearing the list makes a second showContent leave the children alone.
        hiddenViews.clear();
    }
}

/*
 * An AbsListView scroll listener that hides the target view by setting its alpha to 0 while the
 * list scrolls, and shows it again at alpha 1 once scrolling goes idle. Each state change starts a
 * fresh animator from a fixed start value.
 */
package com.cydador.bdd.android.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AbsListView;

public class ServiceAddButtonHelper implements AbsListView.OnScrollListener {

  /**
   * A duration of zero makes every alpha change take effect immediately, with no visible fade.
   */
  private final static int DURATION_TIME = 0;

  private final View mTarget;

  public ServiceAddButtonHelper(View target) {
    mTarget = target;
  }

  /**
   * Only scroll state transitions matter here, so per-frame scroll positions are ignored.
   */
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {

  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Both touch scrolling and flinging count as non-idle, so a fling that follows a drag calls
    // hide twice.
    if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
      hide();
    } else {
      show();
    }
  }

  private void show() {
    ObjectAnimator animator = ObjectAnimator.ofFloat(mTarget, "alpha", 0f, 1f);
    animator.setDuration(DURATION_TIME);
    animator.start();
  }

  private void hide() {
    ObjectAnimator animator = ObjectAnimator.ofFloat(mTarget, "alpha", 1f, 0f);
    animator.setDuration(DURATION_TIME);
    animator.start();
  }
}

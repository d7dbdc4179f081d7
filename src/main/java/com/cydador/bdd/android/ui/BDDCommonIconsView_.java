/*
 * Inflates the shared icons layout into this view and fills in the parent's TextView fields
 * through the AndroidAnnotations notifier. Each constructor registers this view as a listener on
 * its own notifier. onFinishInflate inflates the layout once and then notifies, which runs
 * onViewChanged to look up every view by id. The build factories call onFinishInflate right away,
 * so a view created in code has its fields bound before initView is used.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCommonIconsView_
  extends BDDCommonIconsView
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards against inflating twice when both a build factory and the framework call
   * onFinishInflate.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public BDDCommonIconsView_(Context context) {
    super(context);
    init_();
  }

  public BDDCommonIconsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static BDDCommonIconsView build(Context context) {
    BDDCommonIconsView_ instance = new BDDCommonIconsView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.service_item_icons_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this instance's notifier for the duration of the registration so the listener
    // attaches to it, then restores the previous global notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static BDDCommonIconsView build(Context context, AttributeSet attrs) {
    BDDCommonIconsView_ instance = new BDDCommonIconsView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each id must exist in service_item_icons_view; an id that is not found leaves its field
    // null.
    dateInfo = ((TextView) hasViews.internalFindViewById(R.id.date_info));
    timeInfo = ((TextView) hasViews.internalFindViewById(R.id.time_info));
    photosInfo = ((TextView) hasViews.internalFindViewById(R.id.photos_info));
    subtaskInfo = ((TextView) hasViews.internalFindViewById(R.id.subtasks_info));
    memoInfo = ((TextView) hasViews.internalFindViewById(R.id.memo_info));
    linkInfo = ((TextView) hasViews.internalFindViewById(R.id.link_info));
    fileInfo = ((TextView) hasViews.internalFindViewById(R.id.file_info));
    completionInfo = ((TextView) hasViews.internalFindViewById(R.id.completion_info));
    pollSelectCount = ((TextView) hasViews.internalFindViewById(R.id.poll_select_count));
    eventJoinNumInfo = ((TextView) hasViews.internalFindViewById(R.id.event_join_num_info));
  }

}

/*
 * Subclass of CCN113M10GridItemView that inflates its layout, assigns the base class's view fields
 * and supplies paidLockUtil. The constructor registers this view as a listener on its own notifier
 * and fetches the PaidLockUtil instance. build() then calls onFinishInflate, which inflates the
 * layout once and fires the notifier, and onViewChanged finds each view by id. Instances should
 * come from build() or from layout inflation, since the bare constructor leaves the view fields
 * unassigned.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.PaidLockUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN113M10GridItemView_ extends CCN113M10GridItemView implements HasViews, OnViewChangedListener {

   /**
    * Set by the first onFinishInflate, so a repeated call skips inflation and notification and
    * only reaches the superclass.
    */
   private boolean alreadyInflated_ = false;

   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   public CCN113M10GridItemView_(Context context) {
      super(context);
      init_();
   }

   public static CCN113M10GridItemView build(Context context) {
      CCN113M10GridItemView_ instance = new CCN113M10GridItemView_(context);
      instance.onFinishInflate();
      return instance;
   }

   @Override
   public void onFinishInflate() {
      if (!alreadyInflated_) {
         alreadyInflated_ = true;
         inflate(getContext(), R.layout.ccn_113m10_grid_item_view, this);
         onViewChangedNotifier_.notifyViewChanged(this);
      }
      super.onFinishInflate();
   }

   private void init_() {
      // Swapping in this view's notifier makes registerOnViewChangedListener attach to it; the
      // previous notifier is restored afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      paidLockUtil = PaidLockUtil_.getInstance_(getContext());
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      // Searches this view's own children, which inflation added into this view.
      return (T) findViewById(id);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // The casts expect each id in the layout to be a TextView or, for layout_address, a
      // RelativeLayout; an id absent from the layout leaves its field null.
      tv_subject = ((TextView) hasViews.internalFindViewById(R.id.tv_subject));
      tv_detail = ((TextView) hasViews.internalFindViewById(R.id.tv_detail));
      tv_send_time = ((TextView) hasViews.internalFindViewById(R.id.tv_send_time));
      tv_status = ((TextView) hasViews.internalFindViewById(R.id.tv_status));
      tv_address = ((TextView) hasViews.internalFindViewById(R.id.tv_address));
      layout_address = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_address));
      tv_done = ((TextView) hasViews.internalFindViewById(R.id.tv_done));
   }

}

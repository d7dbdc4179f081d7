/*
 * Subclass of CCN121M2ItemView that inflates ccn_121m2_item_view into itself and assigns the six
 * text fields from it. The constructor registers this view on its own notifier, and build()
 * triggers onFinishInflate. That single inflation fires onViewChanged, which finds each field by
 * id.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN121M2ItemView_ extends CCN121M2ItemView implements HasViews, OnViewChangedListener {

   /**
    * Set on the first onFinishInflate so later calls only pass through to the superclass.
    */
   private boolean alreadyInflated_ = false;

   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   public CCN121M2ItemView_(Context context) {
      super(context);
      init_();
   }

   public static CCN121M2ItemView build(Context context) {
      CCN121M2ItemView_ instance = new CCN121M2ItemView_(context);
      instance.onFinishInflate();
      return instance;
   }

   @Override
   public void onFinishInflate() {
      if (!alreadyInflated_) {
         alreadyInflated_ = true;
         inflate(getContext(), R.layout.ccn_121m2_item_view, this);
         onViewChangedNotifier_.notifyViewChanged(this);
      }
      super.onFinishInflate();
   }

   private void init_() {
      // The registration reaches this view's notifier only because that notifier is swapped in
      // around the call.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      return (T) findViewById(id);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // Each id is cast to TextView, so it must be a TextView in the inflated layout; an id the
      // layout lacks leaves its field null.
      tv_subject = ((TextView) hasViews.internalFindViewById(R.id.tv_subject));
      tv_detail = ((TextView) hasViews.internalFindViewById(R.id.tv_detail));
      tv_send_time = ((TextView) hasViews.internalFindViewById(R.id.tv_send_time));
      tv_status = ((TextView) hasViews.internalFindViewById(R.id.tv_status));
      tv_applicant = ((TextView) hasViews.internalFindViewById(R.id.tv_applicant));
      tv_department = ((TextView) hasViews.internalFindViewById(R.id.tv_department));
   }

}

/*
 * View subclass that inflates ccn_124m2_item_view into itself and binds tv_title and tv_count. The
 * constructor registers this view on its own notifier, swapped in briefly and then restored. build
 * calls onFinishInflate, which inflates once and fires the notifier. The notifier then calls
 * onViewChanged to look up both text views.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN124M2ItemView_ extends CCN124M2ItemView implements HasViews, OnViewChangedListener {

   /**
    * Set just before inflating, so a later onFinishInflate skips inflation and keeps the existing
    * children.
    */
   private boolean alreadyInflated_ = false;

   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   public CCN124M2ItemView_(Context context) {
      // After this constructor alone, tv_title and tv_count stay unbound. Calling build, or
      // onFinishInflate, binds them.
      super(context);
      init_();
   }

   public static CCN124M2ItemView build(Context context) {
      CCN124M2ItemView_ instance = new CCN124M2ItemView_(context);
      instance.onFinishInflate();
      return instance;
   }

   @Override
   public void onFinishInflate() {
      if (!alreadyInflated_) {
         alreadyInflated_ = true;
         // The views are added under this view, which is why internalFindViewById can search with
         // a plain findViewById.
         inflate(getContext(), R.layout.ccn_124m2_item_view, this);
         // After this call tv_title and tv_count point into the inflated layout.
         onViewChangedNotifier_.notifyViewChanged(this);
      }
      // The parent's onFinishInflate always runs, including on repeat calls.
      super.onFinishInflate();
   }

   private void init_() {
      // The current notifier is temporarily this view's own, so the static register call below
      // adds this view to it. Restoring the previous notifier afterwards leaves any outer one
      // untouched.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      // The result is cast without checking, so the caller's declared type must match the view's
      // real class.
      return (T) findViewById(id);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
      tv_count = ((TextView) hasViews.internalFindViewById(R.id.tv_count));
   }

}

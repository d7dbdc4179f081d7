/*
 * Concrete form of BDBList500M2ItemView. Construction injects the settings singleton, and
 * onFinishInflate inflates bdb_list500m2_item into the row once and notifies onViewChanged, which
 * stores the date, subject, name, money and edit views in the parent's fields. Unlike the item
 * rows, construction runs no afterInject step. The build factories call onFinishInflate
 * themselves, so their results are ready for initView.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

 public final class BDBList500M2ItemView_
     extends BDBList500M2ItemView
     implements HasViews, OnViewChangedListener
 {

     /**
      * Keeps the layout from being inflated twice when both build and the framework call
      * onFinishInflate.
      */
     private boolean alreadyInflated_ = false;

     private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

     public BDBList500M2ItemView_(Context context) {
         super(context);
         init_();
     }

     public BDBList500M2ItemView_(Context context, AttributeSet attrs) {
         super(context, attrs);
         init_();
     }

     public BDBList500M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
         super(context, attrs, defStyle);
         init_();
     }

     /**
      * The returned row is already inflated and bound.
      */
     public static BDBList500M2ItemView build(Context context) {
         BDBList500M2ItemView_ instance = new BDBList500M2ItemView_(context);
         instance.onFinishInflate();
         return instance;
     }

     @Override
     public void onFinishInflate() {
         if (!alreadyInflated_) {
             alreadyInflated_ = true;
             inflate(getContext(), R.layout.bdb_list500m2_item, this);
             onViewChangedNotifier_.notifyViewChanged(this);
         }
         super.onFinishInflate();
     }

     private void init_() {
         // The previous notifier is saved so it can be restored after this instance registers on
         // its own one, leaving outer views' notifiers untouched.
         OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
         OnViewChangedNotifier.registerOnViewChangedListener(this);
         skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
         OnViewChangedNotifier.replaceNotifier(previousNotifier);
     }

     /**
      * Unchecked cast: a wrong view type shows up as ClassCastException at the caller.
      */
     public <T extends View> T internalFindViewById(int id) {
         return (T) findViewById(id);
     }

     public static BDBList500M2ItemView build(Context context, AttributeSet attrs) {
         BDBList500M2ItemView_ instance = new BDBList500M2ItemView_(context, attrs);
         instance.onFinishInflate();
         return instance;
     }

     public static BDBList500M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
         BDBList500M2ItemView_ instance = new BDBList500M2ItemView_(context, attrs, defStyle);
         instance.onFinishInflate();
         return instance;
     }

     /**
      * Called once, from the first onFinishInflate; before that all view fields are null.
      */
     public void onViewChanged(HasViews hasViews) {
         mDate = ((TextView) hasViews.internalFindViewById(R.id.date));
         mSubject = ((TextView) hasViews.internalFindViewById(R.id.subject));
         mBuddyname = ((TextView) hasViews.internalFindViewById(R.id.buddyname));
         mMoneyValue = ((TextView) hasViews.internalFindViewById(R.id.moneyvalue));
         mEditView = ((ImageView) hasViews.internalFindViewById(R.id.edit));
     }

 }

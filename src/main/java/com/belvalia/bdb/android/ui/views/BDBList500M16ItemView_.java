/*
 * Concrete form of BDBList500M16ItemView, built the same way as the M10 row. The constructor
 * injects the settings singleton and runs afterInject. Then onFinishInflate inflates the
 * bdb_list500m10_item layout, shared with that row, and its notifier hands the root to
 * onViewChanged, which fills the inherited view fields. The build factories call onFinishInflate
 * themselves, so the result can take initView at once.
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

 public final class BDBList500M16ItemView_
     extends BDBList500M16ItemView
     implements HasViews, OnViewChangedListener
 {

     /**
      * Guards against a second inflation when both build and the framework call onFinishInflate.
      */
     private boolean alreadyInflated_ = false;

     private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

     public BDBList500M16ItemView_(Context context) {
         super(context);
         init_();
     }

     public BDBList500M16ItemView_(Context context, AttributeSet attrs) {
         super(context, attrs);
         init_();
     }

     public BDBList500M16ItemView_(Context context, AttributeSet attrs, int defStyle) {
         super(context, attrs, defStyle);
         init_();
     }

     public static BDBList500M16ItemView build(Context context) {
         BDBList500M16ItemView_ instance = new BDBList500M16ItemView_(context);
         instance.onFinishInflate();
         return instance;
     }

     @Override
     public void onFinishInflate() {
         if (!alreadyInflated_) {
             alreadyInflated_ = true;
             // The ids bound in onViewChanged must exist in this layout.
             inflate(getContext(), R.layout.bdb_list500m10_item, this);
             onViewChangedNotifier_.notifyViewChanged(this);
         }
         super.onFinishInflate();
     }

     private void init_() {
         // Installs this instance's notifier only while registering, then puts back whatever
         // notifier was current before, so nested view construction does not mix listeners.
         OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
         OnViewChangedNotifier.registerOnViewChangedListener(this);
         // Assigned before afterInject because that method reads it to get the current domain id.
         skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
         afterInject();
         OnViewChangedNotifier.replaceNotifier(previousNotifier);
     }

     /**
      * The cast is unchecked; a mismatched view type fails with ClassCastException where the
      * result is assigned.
      */
     public <T extends View> T internalFindViewById(int id) {
         return (T) findViewById(id);
     }

     public static BDBList500M16ItemView build(Context context, AttributeSet attrs) {
         BDBList500M16ItemView_ instance = new BDBList500M16ItemView_(context, attrs);
         instance.onFinishInflate();
         return instance;
     }

     public static BDBList500M16ItemView build(Context context, AttributeSet attrs, int defStyle) {
         BDBList500M16ItemView_ instance = new BDBList500M16ItemView_(context, attrs, defStyle);
         instance.onFinishInflate();
         return instance;
     }

     /**
      * Fields stay null until this runs during the first onFinishInflate.
      */
     public void onViewChanged(HasViews hasViews) {
         mItem = ((TextView) hasViews.internalFindViewById(R.id.item));
         mAmount = ((TextView) hasViews.internalFindViewById(R.id.amount));
         mPayer = ((TextView) hasViews.internalFindViewById(R.id.payer));
         mPaymentStatus = ((TextView) hasViews.internalFindViewById(R.id.paymentstatus));
         mReceivedStatus = ((TextView) hasViews.internalFindViewById(R.id.receivedstatus));
         mLastUpdated = ((TextView) hasViews.internalFindViewById(R.id.lastupdated));
         mView = ((ImageView) hasViews.internalFindViewById(R.id.view));
     }

 }

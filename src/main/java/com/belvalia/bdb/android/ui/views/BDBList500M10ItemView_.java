/*
 * Concrete form of BDBList500M10ItemView that supplies its views and services. Construction
 * injects the settings singleton and calls afterInject. Then onFinishInflate inflates
 * bdb_list500m10_item into the row and fires the view notifier, whose callback onViewChanged
 * stores the child views in the parent's fields. The build factories run both steps, so their
 * results are ready for initView, while instances made by XML inflation get the second step when
 * the framework calls onFinishInflate.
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

 public final class BDBList500M10ItemView_
     extends BDBList500M10ItemView
     implements HasViews, OnViewChangedListener
 {

     /**
      * Makes inflation happen once even if onFinishInflate is called both by build and by the
      * framework.
      */
     private boolean alreadyInflated_ = false;

     private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

     public BDBList500M10ItemView_(Context context) {
         super(context);
         init_();
     }

     public BDBList500M10ItemView_(Context context, AttributeSet attrs) {
         super(context, attrs);
         init_();
     }

     public BDBList500M10ItemView_(Context context, AttributeSet attrs, int defStyle) {
         super(context, attrs, defStyle);
         init_();
     }

     public static BDBList500M10ItemView build(Context context) {
         BDBList500M10ItemView_ instance = new BDBList500M10ItemView_(context);
         instance.onFinishInflate();
         return instance;
     }

     @Override
     public void onFinishInflate() {
         if (!alreadyInflated_) {
             alreadyInflated_ = true;
             inflate(getContext(), R.layout.bdb_list500m10_item, this);
             onViewChangedNotifier_.notifyViewChanged(this);
         }
         super.onFinishInflate();
     }

     private void init_() {
         // Swaps this instance's notifier in as the current one so the registration lands on it,
         // then restores the previous notifier so enclosing views keep theirs.
         OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
         OnViewChangedNotifier.registerOnViewChangedListener(this);
         // Must precede afterInject, which reads this field.
         skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
         afterInject();
         OnViewChangedNotifier.replaceNotifier(previousNotifier);
     }

     /**
      * The unchecked cast means a wrong view type surfaces as ClassCastException at the caller's
      * assignment.
      */
     public <T extends View> T internalFindViewById(int id) {
         return (T) findViewById(id);
     }

     public static BDBList500M10ItemView build(Context context, AttributeSet attrs) {
         BDBList500M10ItemView_ instance = new BDBList500M10ItemView_(context, attrs);
         instance.onFinishInflate();
         return instance;
     }

     public static BDBList500M10ItemView build(Context context, AttributeSet attrs, int defStyle) {
         BDBList500M10ItemView_ instance = new BDBList500M10ItemView_(context, attrs, defStyle);
         instance.onFinishInflate();
         return instance;
     }

     /**
      * Runs from the notifier in the first onFinishInflate; until then every view field is null.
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

/*
 * Wires the detail activity up at runtime. onCreate installs its own OnViewChangedNotifier,
 * registers itself and copies the feedbackid extra, then runs the parent's onCreate, restores the
 * previous notifier and sets the layout. Every setContentView overload fires the notifier, whose
 * callback onViewChanged binds the nine view fields and calls onViewCreated, which starts the
 * load. IntentBuilder_ builds the starting intent with the feedbackid extra and launches it from a
 * context, a platform fragment or a support fragment.
 */
package com.cydador.bdd.android.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.common.android.widget.ImagesPreviewLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDDCustom705FeedbackDetailActivity: copies the feedbackid extra before
 * onCreate, sets bdd_custom705_feedback_detail as content view, binds the views and then runs
 * onViewCreated, which starts the load.
 */
public final class BDDCustom705FeedbackDetailActivity_
    extends BDDCustom705FeedbackDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String FEEDBACKID_EXTRA = "feedbackid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier is static: swapping in this activity's notifier makes the registration
        // inside init_ attach here. Restoring the previous one afterwards keeps other components
        // built during onCreate on their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the extras are injected, so feedbackid is already filled when
        // onViewChanged leads to onViewCreated and the request is sent.
        setContentView(R.layout.bdd_custom705_feedback_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each overload fires the notifier, so setting a content view again rebinds all view fields
     * and calls onViewCreated again, which starts a second load.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom705FeedbackDetailActivity_.IntentBuilder_ intent(Context context) {
        return new BDDCustom705FeedbackDetailActivity_.IntentBuilder_(context);
    }

    public static BDDCustom705FeedbackDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDDCustom705FeedbackDetailActivity_.IntentBuilder_(fragment);
    }

    public static BDDCustom705FeedbackDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDDCustom705FeedbackDetailActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Beans are kept per instance in beans_; asking for a class that was never put yields null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mFeedbackId = ((TextView) hasViews.internalFindViewById(R.id.feedback_detail_id));
        this.mFeedbackStatus = ((TextView) hasViews.internalFindViewById(R.id.feedback_detail_status));
        this.mFeedbackCategory = ((TextView) hasViews.internalFindViewById(R.id.feedback_detail_category));
        this.mFeedbackCreatetime = ((TextView) hasViews.internalFindViewById(R.id.feedback_detail_time));
        this.mFeedbackSubject = ((TextView) hasViews.internalFindViewById(R.id.feedback_detail_subject));
        this.mFeedbackContent = ((TextView) hasViews.internalFindViewById(R.id.feedback_detail_body));
        this.mFeedbackPhotos = ((ImagesPreviewLayout) hasViews.internalFindViewById(R.id.feedback_detail_photos));
        this.mAnswerZone = ((LinearLayout) hasViews.internalFindViewById(R.id.feedback_detail_answer_zone));
        this.mFeedbackAnswer = ((TextView) hasViews.internalFindViewById(R.id.feedback_detail_answer));
        onViewCreated();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves feedbackid as it was, so a new intent without the extra keeps
            // the old id.
            if (extras_.containsKey(FEEDBACKID_EXTRA)) {
                this.feedbackid = extras_.getString(FEEDBACKID_EXTRA);
            }
        }
    }

    /**
     * Only the field is refreshed on a new intent; no new load is started here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDDCustom705FeedbackDetailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDDCustom705FeedbackDetailActivity_.class);
        }

        /**
         * The context comes from fragment.getActivity(), so the fragment must be attached when the
         * builder is made.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCustom705FeedbackDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCustom705FeedbackDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The launcher is picked in order: support fragment, then platform fragment, then
         * activity, else a plain startActivity. Starting from a fragment sends the result to that
         * fragment, and the support-fragment branch does not pass lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // With a context that is not an activity, no result can come back and
                        // requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the id under FEEDBACKID_EXTRA, the same key injectExtras_ reads.
         */
        public BDDCustom705FeedbackDetailActivity_.IntentBuilder_ feedbackid(String feedbackid) {
            return super.extra(FEEDBACKID_EXTRA, feedbackid);
        }

    }

}

/*
 * Extends the feedback list fragment with the Android wiring it relies on. It inflates
 * bdd_feedback_history when the base class supplies no view, binds the list, empty page and
 * progress bar by id, injects TimeFormatUtils, and then calls onViewCreate. Binding is driven by
 * an OnViewChangedNotifier, which onCreate registers this fragment with and onViewCreated fires.
 * updateData is moved onto the main thread and dropped once the view is destroyed.
 * FeedbackItemView_ applies the same scheme to list rows, inflating bdd_feedback_list_item when
 * built.
 */
package com.cydador.bdd.android.ui.feedback;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.data.Feedback;
import com.ralvovo.ama.util.TimeFormatUtils_;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom705FeedbackListFragment_ extends BDDCustom705FeedbackListFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Starts true and is false only between onCreateView and onDestroyView; volatile so a value
     * written on the main thread is seen by whichever thread calls updateData.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whatever notifier is current, so this fragment's own notifier is
        // swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier_ =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the content view exists or after it is destroyed.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base Fragment returns null here, so the history layout is inflated instead; it is
        // not attached to the container because the framework attaches the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_feedback_history, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears the bound views so that a FeedbackTask finishing later sees a null list and skips
        // its update.
        pdrListView = null;
        emptyPage = null;
        progressBar = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        timeFormatUtils = TimeFormatUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this fragment, which binds the views and calls onViewCreate;
        // this must follow onCreateView because lookups go through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never stored with putBean.
        return (T) beans_.get(beanClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pdrListView = (PDRListView) hasViews.internalFindViewById(R.id.feedbak_list);
        emptyPage = (SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page);
        progressBar = (SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar);
        onViewCreate();
    }

    @Override
    protected void updateData(final List<Feedback> result) {
        // On the main thread the update runs at once; from any other thread it is posted with no
        // delay. In both cases it is skipped if the view has been destroyed by the time it would
        // run.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateData(result);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustom705FeedbackListFragment_.super.updateData(result);
                    }
                }
            }, 0);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom705FeedbackListFragment>
    {


        @Override
        public BDDCustom705FeedbackListFragment build() {
            BDDCustom705FeedbackListFragment_ customFeedbackLsitFragment = new BDDCustom705FeedbackListFragment_();
            // Arguments collected by the builder are passed on to the new instance.
            customFeedbackLsitFragment.setArguments(args);
            return customFeedbackLsitFragment;
        }
    }

    public static final class FeedbackItemView_
        extends BDDCustom705FeedbackListFragment.FeedbackItemView
        implements HasViews, OnViewChangedListener
    {

        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
        /**
         * Prevents inflating the item layout twice, since build calls onFinishInflate directly and
         * any later framework call would otherwise repeat it.
         */
        private boolean alreadyInflated_ = false;

        public FeedbackItemView_(Context context) {
            super(context);
            init_();
        }

        public static FeedbackItemView build(Context context) {
            BDDCustom705FeedbackListFragment_.FeedbackItemView_ instance = new BDDCustom705FeedbackListFragment_.FeedbackItemView_(context);
            // The row is constructed in code rather than from XML, so onFinishInflate is called
            // here to inflate and bind its children before the row is used.
            instance.onFinishInflate();
            return instance;
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                inflate(getContext(), R.layout.bdd_feedback_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        private void init_() {
            // Same notifier swap as the fragment's onCreate, so this view registers with its own
            // notifier.
            OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }

        @Override
        public <T extends View> T internalFindViewById(int id) {
            // Searches this row's children, which exist only after onFinishInflate has inflated
            // them.
            return (T) findViewById(id);
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            // Binds the six row views that getView writes to, using ids from
            // bdd_feedback_list_item.
            mFeedbackCategory = (TextView) hasViews.internalFindViewById(R.id.feedback_history_item_category);
            mFeedbackContent = (TextView) hasViews.internalFindViewById(R.id.feedback_history_item_content);
            mFeedbackCreatetime = (TextView) hasViews.internalFindViewById(R.id.feedback_history_item_date);
            mFeedbackRoundPoint = (ImageView) hasViews.internalFindViewById(R.id.feedback_history_point);
            mFeedbackId = (TextView) hasViews.internalFindViewById(R.id.feedback_history_id);
            tv_status = (TextView) hasViews.internalFindViewById(R.id.tv_status);
        }
    }
}

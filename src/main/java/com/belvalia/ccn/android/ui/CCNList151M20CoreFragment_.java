/*
 * Adds lifecycle plumbing around the list fragment. onCreate puts this instance's view-change
 * notifier in place, registers the fragment with it and injects appMeta before the parent's
 * onCreate runs, then restores the previous notifier. onCreateView keeps the root view so
 * internalFindViewById can look up children. onViewCreated fires the notifier, which calls
 * onViewChanged to bind widget fields and click handlers and then afterViews. onDestroyView clears
 * those references and raises viewDestroyed_, which stopLoadingEffect checks; error messages go to
 * the UI thread and report work to a background executor.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNList151M20CoreFragment_ extends CCNList151M20CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Notifier owned by this instance; it is the current one only during onCreate, so the
     * registration in init_ lands here and not on another notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so that, until onCreateView runs and again after onDestroyView, the fragment
     * counts as having no view.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this swap must come
        // before init_; the previous notifier is put back afterwards so other code keeps the one
        // it had.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already injected when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // The stored view is null before onCreateView and after onDestroyView, so lookups made
        // then return null instead of failing.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view and the bound widgets lets the old hierarchy be collected while
        // the fragment itself lives on; the next onViewChanged binds them again.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList151M20CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList151M20CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored for the class; the cast is unchecked and relies on
        // putBean having stored a value of that type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // One bean per class key: a second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through internalFindViewById, so an id missing from the layout leaves
        // its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            // The handler is attached only when the layout contains this button; otherwise the
            // click method is never wired.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionConfirmClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Runs last so afterViews sees every field and handler above already in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work once the view is gone, for instance when a load finishes after
        // onDestroyView.
        if (viewDestroyed_) return;
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with zero delay, so callers on any thread can
        // use it; the qualified super call keeps the Runnable from re-entering this override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList151M20CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the parent's report work off the calling thread; a Throwable cannot reach the
        // caller from the executor thread, so it goes to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList151M20CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList151M20CoreFragment_.FragmentBuilder_, CCNList151M20CoreFragment >
    {


        @Override
        public CCNList151M20CoreFragment build() {
            // Creates the concrete subclass so the lifecycle above applies, and attaches the
            // builder's argument bundle.
            CCNList151M20CoreFragment_ fragment_ = new CCNList151M20CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

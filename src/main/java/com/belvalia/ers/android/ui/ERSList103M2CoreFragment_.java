/*
 * Adds view binding, injection and thread dispatch around ERSList103M2CoreFragment. onCreate first
 * makes this fragment's notifier current, then init_ registers this fragment as its listener and
 * assigns appMeta; the parent's onCreate reads appMeta right away to resolve the 103M pages. Once
 * the view exists, onViewCreated fires the notifier, and onViewChanged looks up the search and
 * query blocks, attaches the confirm and cancel handlers and calls afterViews. onDestroyView drops
 * those references and raises viewDestroyed_. stopLoadingEffect, showFileUploadingErrorMessge and
 * doReportTask add a destroyed-view guard, UI-thread posting and background execution around the
 * parent's methods.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ers.R;
import com.belvalia.ers.android.meta.ERSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERSList103M2CoreFragment_ extends ERSList103M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Non-null only between onCreateView and onDestroyView; lookups outside that window return
     * null.
     */
    private View contentView_;

    /**
     * Receives listener registrations only while installed as the current notifier during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True until onCreateView completes, and true again after onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // Restoring the previous notifier afterwards keeps later registrations from landing on
        // this fragment.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate: the parent calls appMeta.getFunction there, which would
        // throw NullPointerException on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched target type throws at the caller.
        return (contentView_ == null)? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // Whatever the parent returns is kept as the search root for internalFindViewById.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs before the references are nulled.
        super.onDestroyView();
        contentView_ = null;
  searchResultHintBlock = null;
  searchResultSize = null;
  queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_( Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected from the activity's ERSApp_ instance; it must be non-null before the parent's
        // onCreate.
        appMeta = ERSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits for the parent's onViewCreated to finish.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> clazz) {
        // Yields null when no bean was stored for the class.
        return (T) beans_.get(clazz);
    }

    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields stay null for ids absent from the layout.
        searchResultHintBlock = (View) hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each button gets its handler only if the layout contains it; a missing button is skipped
        // silently.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(
  new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(
  new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                    onOptionCancelClick();
                }
            });
        }
        // Called once the bindings are in place.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Skips the parent's work whenever no view is alive.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Posted to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ERSList103M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    protected void doReportTask( final CgButton btn) {
        // Runs the parent's report task on a background thread; the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ERSList103M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables go to the default uncaught exception handler, not to the caller.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ERSList103M2CoreFragment> {

        @Override
        public ERSList103M2CoreFragment build() {
            // The builder's arguments go onto a new concrete fragment.
            ERSList103M2CoreFragment_ fragment_ = new ERSList103M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

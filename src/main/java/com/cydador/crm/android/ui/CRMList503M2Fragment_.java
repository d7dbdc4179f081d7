/*
 * Connects CRMList503M2Fragment to the AndroidAnnotations runtime, so the rows and search hint
 * defined there run inside an injected, view-bound fragment. onCreate installs a private notifier,
 * registers this fragment, sets appMeta from CRMApp_ and restores the previous notifier
 * afterwards. The inflated root stays in contentView_ between onCreateView and onDestroyView.
 * onViewCreated triggers onViewChanged, which binds the fields and buttons and ends with
 * afterViews. viewDestroyed_ guards stopLoadingEffect, the upload error message is sent to the UI
 * thread, and doReportTask is moved to a background task.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.android.meta.CRMApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRMList503M2Fragment_ extends CRMList503M2Fragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Receives this fragment's registration during onCreate and notifies it once the view has been
     * created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * A plain map from class to object; storing twice under one class keeps only the latest bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * True whenever no view is attached, including before the first onCreateView; volatile so that
     * background threads reading it see the UI thread's updates.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped only for the duration of this onCreate and
        // swapped back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection happens before super.onCreate, so appMeta is available to the parent chain's
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // With no root, every id resolves to null; callers must handle null fields.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores whatever root the parent inflates and marks the view as live.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and the three bound views after the parent has torn down, then marks the
        // view destroyed.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged is reached from here through the notifier, after the parent's
        // onViewCreated has completed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMList503M2Fragment_.FragmentBuilder_ builder() {
        return new CRMList503M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups use R from the com.belvalia.bdd package; an id absent from the inflated layout
        // yields a null field.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each listener is set only when its button is present in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CRMList503M2Fragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CRMList503M2Fragment_.this.onOptionCancelClick();
                }
            });
        }
        // Runs after every lookup and listener above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // A call arriving with no live view returns without touching the UI.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Empty id and 0L delay: the parent's message runs on the main thread as soon as possible.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CRMList503M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report work leaves the calling thread; the caller gets no result or
        // completion signal.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CRMList503M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures reach the default uncaught exception handler rather than vanishing
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CRMList503M2Fragment_.FragmentBuilder_, CRMList503M2Fragment>
    {


        @Override
        public CRMList503M2Fragment build() {
            CRMList503M2Fragment_ fragment_ = new CRMList503M2Fragment_();
            // The built fragment receives the builder's argument Bundle.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

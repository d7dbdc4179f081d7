/*
 * Adds view binding, dependency lookup and thread hand-offs to LVEList005M2CoreFragment. onCreate
 * makes this fragment's own OnViewChangedNotifier current, lets init_ register the fragment with
 * it and fill appMeta, runs the superclass creation, then restores the previous notifier.
 * onCreateView keeps the root in contentView_; onViewCreated then fires the notifier, so
 * onViewChanged can find child views through internalFindViewById, wire the confirm and cancel
 * clicks and call afterViews. onDestroyView drops those references and raises viewDestroyed_,
 * which stopLoadingEffect checks, while the error message is posted to the UI thread and report
 * work runs on a background executor.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.R;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEList005M2CoreFragment_
        extends LVEList005M2CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root returned by the superclass's onCreateView; it is null before that and after
     * onDestroyView, and internalFindViewById then returns null.
     */
    private View contentView_;
    /**
     * Only listeners registered while this notifier is current, which happens inside onCreate,
     * receive its notifyViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class; a class that was never put yields null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so stopLoadingEffect does nothing until a view exists; volatile so a value
     * written in a lifecycle callback is visible to any thread that reads it later.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The replaced notifier is kept and put back after super.onCreate, so the swap lasts only
        // for this creation step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already set and this fragment is already
        // registered when the superclass creation step runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared once a root exists, so stopLoadingEffect works again each time the view is
        // recreated.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The superclass runs first; afterwards the root and the three bound views are released so
        // nothing holds the old view tree.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta comes from LVEApp_.getInstance_ for the hosting activity.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the superclass has handled the view, so the lookups in onViewChanged go
        // through a contentView_ that is already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList005M2CoreFragment_.FragmentBuilder_ builder() {
        return new LVEList005M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id; the three fields take that null as
        // is, while click listeners are set only on views that were found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList005M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList005M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs last, so it sees every bound field and both click listeners.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped while no view exists, for example when called after onDestroyView.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the superclass version on the UI thread with zero delay, so it can be requested
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LVEList005M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass report work runs off the calling thread; btn is final so the task can
        // capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList005M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable from the task goes to the default uncaught exception handler
                    // together with the worker thread instead of ending silently inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<LVEList005M2CoreFragment_.FragmentBuilder_, LVEList005M2CoreFragment>
    {


        public LVEList005M2CoreFragment build() {
            // The subclass is created so the fragment gets the binding and injection above, and it
            // receives the argument bundle the builder collected.
            LVEList005M2CoreFragment_ fragment_ = new LVEList005M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds view binding, dependency lookup and thread hand-offs to LVEList006M2CoreFragment. onCreate
 * makes this fragment's own OnViewChangedNotifier current, has init_ register the fragment and
 * fill appMeta, runs the superclass creation, then restores the previous notifier. onCreateView
 * stores the root, and onViewCreated fires the notifier so onViewChanged can find child views,
 * wire the confirm and cancel clicks and call afterViews. onDestroyView clears those references
 * and sets viewDestroyed_, which guards stopLoadingEffect; the error message is posted to the UI
 * thread and report work runs on a background executor.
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

public final class LVEList006M2CoreFragment_
        extends LVEList006M2CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView; internalFindViewById returns null in both
     * cases.
     */
    private View contentView_;
    /**
     * Receives only the listeners registered while it is the current notifier, which happens
     * inside onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store for getBean and putBean; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until a view exists so stopLoadingEffect stays inert; volatile so writes from lifecycle
     * callbacks are visible to other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, limiting the swap to
        // this creation step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, because LVEList006M2CoreFragment.onCreate calls
        // appMeta.getFunction immediately and would fail on a null appMeta.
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
        // Lowered once a root exists, re-enabling stopLoadingEffect after each view recreation.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the superclass teardown, the root and the three bound views are released so the
        // old view tree is not kept.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected from LVEApp_.getInstance_ for the hosting activity.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has seen the view, so onViewChanged looks up children through
        // a contentView_ that is already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList006M2CoreFragment_.FragmentBuilder_ builder() {
        return new LVEList006M2CoreFragment_.FragmentBuilder_();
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
        // Missing ids yield null; the fields take it as is, while listeners are attached only to
        // views that exist.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList006M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList006M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last so it sees all bound fields and listeners.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignored while no view exists, such as after onDestroyView.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The superclass version is posted to the UI thread with zero delay, so callers on any
        // thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LVEList006M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass report work is moved to a background thread; btn is final so the task can
        // capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList006M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A failure is passed to the default uncaught exception handler with the
                    // worker thread rather than being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<LVEList006M2CoreFragment_.FragmentBuilder_, LVEList006M2CoreFragment>
    {


        public LVEList006M2CoreFragment build() {
            // The subclass is created so the fragment gets injection and binding, and it is given
            // the builder's argument bundle.
            LVEList006M2CoreFragment_ fragment_ = new LVEList006M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

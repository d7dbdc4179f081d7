/*
 * Extends LVEList006M2Fragment with the same lifecycle wiring as the core variant, so the row tap
 * handling of LVEList006M2Fragment is kept. onCreate makes this fragment's own
 * OnViewChangedNotifier current, has init_ register the fragment and fill appMeta, calls the
 * superclass creation chain, then restores the previous notifier. After onCreateView stores the
 * root, onViewCreated fires the notifier so onViewChanged finds child views, attaches confirm and
 * cancel clicks and calls afterViews. onDestroyView clears view references and sets
 * viewDestroyed_, which guards stopLoadingEffect; the error message goes to the UI thread and
 * report work to a background executor.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

/**
 * Generated subclass of LVEList006M2Fragment that binds views with ids from the com.belvalia.bdd
 * resources.
 */
public final class LVEList006M2Fragment_
        extends LVEList006M2Fragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set from the superclass's onCreateView and cleared in onDestroyView; while null,
     * internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Only listeners registered while it is current, which happens inside onCreate, receive its
     * notification.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind getBean and putBean; an absent class gives null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Initially true so stopLoadingEffect does nothing before a view exists; volatile so lifecycle
     * writes are seen by other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the swap covers only this
        // creation step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate: the chain reaches LVEList006M2CoreFragment.onCreate,
        // which dereferences appMeta right away.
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
        // Reset once a root exists, allowing stopLoadingEffect again after the view is recreated.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and releases the root and the three bound views.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta is taken from LVEApp_.getInstance_ for the hosting activity.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has handled the view, so contentView_ is set for the lookups
        // in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList006M2Fragment_.FragmentBuilder_ builder() {
        return new LVEList006M2Fragment_.FragmentBuilder_();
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
        // An id absent from the layout gives null; the fields keep that null, and click listeners
        // are set only on views that were found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList006M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList006M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called after all lookups and listener wiring so it can rely on them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped while there is no view, for example after onDestroyView.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass version to the UI thread with zero delay, so it can be requested
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LVEList006M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report work on a background thread, with btn captured as a final
        // variable.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList006M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables from the task are forwarded to the default uncaught exception
                    // handler along with the worker thread instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<LVEList006M2Fragment_.FragmentBuilder_, LVEList006M2Fragment>
    {


        public LVEList006M2Fragment build() {
            // Builds this subclass rather than LVEList006M2Fragment so injection, binding and the
            // row tap handling all apply, then attaches the builder's argument bundle.
            LVEList006M2Fragment_ fragment_ = new LVEList006M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

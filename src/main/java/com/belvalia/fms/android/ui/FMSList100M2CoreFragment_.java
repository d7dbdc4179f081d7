/*
 * Wires FMSList100M2CoreFragment up at run time. It injects appMeta from FMSApp_, keeps the
 * inflated root so child views can be found by id, and binds the result-hint, result-size and
 * query-control views plus the confirm and cancel buttons. It also moves two base methods onto the
 * UI thread or a background thread. onCreate registers this fragment with its own notifier, and
 * onCreateView stores the root. onViewCreated fires the notifier so that onViewChanged binds the
 * views and then calls afterViews. onDestroyView clears each bound reference.
 */
package com.belvalia.fms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fms.R;
import com.belvalia.fms.android.meta.FMSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FMSList100M2CoreFragment_
    extends FMSList100M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * The flag starts true and stays true until onCreateView. It is volatile so that a write on
     * the UI thread is seen by reads from other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one while init_ registers the listener,
        // then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so that appMeta is already set when
        // FMSList100M2CoreFragment.onCreate calls appMeta.getFunction.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View >T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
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
        // Dropping these references makes later lookups return null and stops the fragment holding
        // on to the destroyed views.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = FMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged(this). contentView_ is already set, because onCreateView runs
        // before onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FMSList100M2CoreFragment_.FragmentBuilder_ builder() {
        return new FMSList100M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null. The three fields are assigned anyway, while the two buttons
        // get listeners only when they are found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FMSList100M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FMSList100M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs last, once all views and click listeners are bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped once the view is gone, so a late call after onDestroyView does not touch
        // released views.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base implementation to the UI thread with no delay, so callers on any thread
        // can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FMSList100M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
, 0);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // Runs the base report task on a background executor. Any Throwable goes to the default
        // uncaught-exception handler with the current thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FMSList100M2CoreFragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FMSList100M2CoreFragment_.FragmentBuilder_, FMSList100M2CoreFragment>
    {


        @Override
        public FMSList100M2CoreFragment build() {
            // Building the subclass rather than the parent makes sure the injection above takes
            // place; the builder's arguments are attached.
            FMSList100M2CoreFragment_ fragment_ = new FMSList100M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds view binding, dependency setup and thread dispatch to the 014M list fragment. onCreate
 * installs this fragment's notifier, registers it and injects appMeta before the superclass runs,
 * then restores the previous notifier. Once the view exists, the notifier calls onViewChanged,
 * which binds the view fields, attaches the confirm and cancel handlers and calls afterViews.
 * onDestroyView clears those references and sets viewDestroyed_, which guards stopLoadingEffect.
 * Error messages go to the UI thread and report tasks to a background executor.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lvs.R;
import com.belvalia.lvs.android.meta.LVSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVSList014M2CoreFragment_
    extends LVSList014M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView returns, so early stopLoadingEffect calls are skipped; volatile so
     * reads off the UI thread see the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ attaches to whichever notifier is current, so this fragment's own
        // notifier is swapped in first and the old one put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, whose code reads appMeta to look up function 014M.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Null outside the span from onCreateView to onDestroyView, so lookups then return null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Superclass teardown runs first while the view fields are still set.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVSList014M2CoreFragment_.FragmentBuilder_ builder() {
        return new LVSList014M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Lookups return null when the layout has no such id; click handlers are attached only to
     * buttons that exist, and afterViews comes after all fields are bound.
     */
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize =((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock =((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LVSList014M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LVSList014M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        afterViews();
    }

    protected void stopLoadingEffect() {
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Posted to the UI thread with no delay, so it can be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                LVSList014M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    protected void doReportTask(final CgButton cgButton) {
        // Returns at once while the report runs on a worker; any Throwable there goes to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    LVSList014M2CoreFragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVSList014M2CoreFragment_.FragmentBuilder_, LVSList014M2CoreFragment>
    {


        @Override
        public LVSList014M2CoreFragment build() {
            // Builds this subclass so the binding above takes effect, with the builder's arguments
            // attached.
            LVSList014M2CoreFragment_ fragment_ = new LVSList014M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

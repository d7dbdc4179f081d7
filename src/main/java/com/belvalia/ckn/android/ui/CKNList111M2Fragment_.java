/*
 * Connects CKNList111M2Fragment to its layout and to background and UI-thread executors. onCreate
 * installs its own OnViewChangedNotifier while init_ registers the fragment and sets appMeta, then
 * restores the previous notifier. onCreateView keeps the root view so internalFindViewById can
 * search it, and onViewCreated fires the notifier, which calls onViewChanged to look up the view
 * fields, wire the option buttons and then run afterViews. onDestroyView clears those fields and
 * sets viewDestroyed_, which stopLoadingEffect checks. FragmentBuilder_ creates an instance with
 * arguments.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNList111M2Fragment_
    extends CKNList111M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True whenever no view exists, from construction until onCreateView and again after
     * onDestroyView; volatile so a write on one thread is seen by reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to wrap init_ so that registerOnViewChangedListener attaches this fragment
        // to its own notifier; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times find
        // nothing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing layout_calendar lets the null check in CKNList111M2Fragment's queued calendar
        // task skip a destroyed view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        layout_calendar = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta is assigned here, before super.onCreate runs.
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after super.onViewCreated, so afterViews runs with the view fields
        // already looked up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // afterViews calls listener setters on layout_calendar with no null check, so the layout
        // must contain this view.
        layout_calendar = ((CalendarViewer) hasViews.internalFindViewById(R.id.calendar_viewer));
        View view_optionConfirmView = hasViews.internalFindViewById(R.id.option_confirm);
        View view_optionCancelView = hasViews.internalFindViewById(R.id.option_cancel);
        // The option buttons are optional in the layout, and each gets a click handler only if it
        // is found.
        if (view_optionConfirmView!= null) {
            view_optionConfirmView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    onOptionConfirmClick();
                }
            }
            );
        }
        if (view_optionCancelView!= null) {
            view_optionCancelView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    onOptionCancelClick();
                }
            }
            );
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Once the view is gone the effect is skipped, so a late load result does not touch
        // destroyed views.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the superclass message on the UI thread with no delay, whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNList111M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the report task on a background executor; any exception goes to the default
        // uncaught-exception handler instead of ending silently on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CKNList111M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CKNList111M2Fragment>
    {


        @Override
        public CKNList111M2Fragment build() {
            // Builds the subclass with its view wiring and passes it the arguments collected by
            // the builder.
            CKNList111M2Fragment_ fragment_ = new CKNList111M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

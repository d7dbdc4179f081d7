/*
 * Wires SFTList104M2CoreFragment into the AndroidAnnotations lifecycle. onCreate sets appMeta and
 * registers this fragment for view-change callbacks. onCreateView stores the root view, and
 * onViewCreated then triggers onViewChanged, which looks up the search-result and query-control
 * views, attaches the confirm and cancel handlers and calls afterViews. onDestroyView clears those
 * references and raises viewDestroyed_, which gates stopLoadingEffect. The error message runs on
 * the UI thread, report work runs on a background thread, and instances come from builder().
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.sft.R;
import com.belvalia.sft.android.meta.SFTApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTList104M2CoreFragment_ extends SFTList104M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance: it is current while init_ registers listeners, and
     * onViewCreated later fires onViewChanged through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view from the parent's onCreateView. It is null before that call and after
     * onDestroyView, and internalFindViewById then returns null.
     */
    private View contentView_;

    /**
     * Beans keyed by class. A repeated putBean for a class replaces the earlier bean, and getBean
     * returns null for unknown classes.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so stopLoadingEffect does nothing until onCreateView has run. It is volatile so
     * writes are visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Makes this fragment's notifier current for the registration in init_. The previous one
        // is restored after super.onCreate, so later registrations elsewhere are not attached
        // here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate: the parent's onCreate calls appMeta.getFunction("104M") and
        // would throw NullPointerException with appMeta still null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {

        // Reads the field once, so a null set by onDestroyView cannot appear between the check and
        // the lookup.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Unchecked cast: a wrong expected type fails with ClassCastException at the caller's
        // assignment.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The view counts as live only after the parent has built it, which re-enables
        // stopLoadingEffect.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Drops the root and each field that onViewChanged filled, so the destroyed hierarchy is
        // not held. Lookups return null until the next onCreateView.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {

        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = SFTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the parent's onViewCreated, so lookups see the finished
        // hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creation entry point: build() returns an SFTList104M2CoreFragment_ carrying the builder's
     * arguments.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }



    /**
     * A missing id yields null, so the three fields may stay null. The click handlers are attached
     * only when their button exists.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {

        {
            searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        }
        {
            searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        }
        {
            queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        onOptionConfirmClick();
                    }

                }
                );
            }
            if (view_cancel!= null) {
                view_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onOptionCancelClick();
                    }
                }
                );
            }
        }
        // afterViews runs last, once all fields and handlers are set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() 
    {
        // Skips the parent's work before onCreateView and after onDestroyView, so a late call does
        // not reach cleared view fields.
        if (!viewDestroyed_ ) {
            super.stopLoadingEffect();
        }
    }
    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's implementation to the UI thread, so it may be triggered from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SFTList104M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }
    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's doReportTask on a background thread; this method returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SFTList104M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable goes, with the worker thread, to the default
                    // uncaught-exception handler instead of ending inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }



    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SFTList104M2CoreFragment>
    {


        @Override
        public SFTList104M2CoreFragment build() {
            // Always the subclass, so the lifecycle hooks above run for built fragments.
            SFTList104M2CoreFragment fragment_ = new SFTList104M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

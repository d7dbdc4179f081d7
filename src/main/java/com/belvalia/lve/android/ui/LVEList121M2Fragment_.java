/*
 * Wires a leave-request list fragment into the AndroidAnnotations runtime. onCreate sets the app
 * metadata and registers for view callbacks, and onCreateView and onDestroyView track the root
 * view. onViewChanged looks up the result and query widgets, attaches the confirm and cancel click
 * handlers and then calls afterViews. The overridden stopLoadingEffect,
 * showFileUploadingErrorMessge and doReportTask move the inherited behaviour onto the right
 * thread, or drop it while no view exists. Callers get instances through builder(), which returns
 * this subclass typed as its parent.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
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

public final class LVEList121M2Fragment_
    extends LVEList121M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; this fragment is registered on it because onCreate makes it
     * the current notifier while init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that registerOnViewChangedListener in init_
        // attaches to it; the previous notifier is restored afterwards so an outer creation keeps
        // its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already assigned when the parent's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and again after onDestroyView, so every lookup in those periods
        // yields null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Re-enables stopLoadingEffect, which is ignored while no view exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root view and widget references so the destroyed hierarchy is not held until
        // the next onCreateView.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList121M2Fragment_.FragmentBuilder_ builder() {
        return new LVEList121M2Fragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = ((android.view.View) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_result_hint));
        searchResultSize = ((android.widget.TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_result_size));
        queryControlBlock = ((android.widget.FrameLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.query_control_block));
        // The option buttons may be absent from the layout; a null result just leaves that button
        // without a listener.
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // Called last, so afterViews sees the three widget fields already assigned.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Calls that arrive before the view is created, or after it is destroyed, are dropped
        // instead of touching stale widgets.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }
    /**
     * Starts true so the fragment counts as viewless until onCreateView; volatile makes a write on
     * one thread visible to reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    protected void showFileUploadingErrorMessge() {
        // Posts the inherited handler to the UI thread with an empty id and zero delay, so it may
        // be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LVEList121M2Fragment_.super.showFileUploadingErrorMessge();
                }

            }, 0);
    }

    protected void doReportTask(final com.belvalia.codegen.meta.CgButton btn) {
        // Runs the inherited report task on a background thread; any Throwable is handed to the
        // default uncaught-exception handler with the current thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                @Override
                public void execute() {
                    try {
                        LVEList121M2Fragment_.super.doReportTask(btn);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            });
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored under that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList121M2Fragment_.FragmentBuilder_, LVEList121M2Fragment>
    {


        @Override
        public LVEList121M2Fragment build() {
            // Instantiates the subclass, not the declared return type, so injection and view
            // wiring still happen; args is the bundle filled by the inherited builder methods.
            LVEList121M2Fragment_ fragment_ = new LVEList121M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

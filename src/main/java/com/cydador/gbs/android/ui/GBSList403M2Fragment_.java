/*
 * Adds lifecycle wiring to GBSList403M2Fragment: appMeta injection, view lookup by id, and thread
 * dispatch for two methods. appMeta has to be set in init_ before super.onCreate, since
 * GBSList403M2CoreFragment.onCreate reads it at once to resolve the function and pages. While
 * onCreate runs, the fragment's own notifier is current, so init_ registers the fragment on it.
 * onViewCreated then fires it, and onViewChanged fills the view fields, wires the confirm and
 * cancel buttons and calls afterViews. contentView_ and viewDestroyed_ follow the view between
 * onCreateView and onDestroyView.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.gbs.android.meta.GBSApp_;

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
 * Generated wrapper for the custom-row event list, binding ids from the com.belvalia.bdd R class.
 */
public final class GBSList403M2Fragment_
    extends GBSList403M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set from the superclass onCreateView and cleared in onDestroyView; while null,
     * internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One entry per class: putBean replaces an existing entry and getBean returns null when none
     * exists.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true since no view exists before onCreateView; volatile so every thread reading it in
     * stopLoadingEffect sees the latest write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and put back after super.onCreate, so registrations made
        // in between attach to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta must be set here, ahead of super.onCreate, because the core onCreate calls
        // appMeta.getFunction straight away.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Unchecked cast; a mismatched type throws ClassCastException at the caller, and an
        // unknown id gives null.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The flag is cleared once a root view exists, re-enabling stopLoadingEffect.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Releasing the view fields lets the old hierarchy be freed while the fragment lives on;
        // the flag then blocks stopLoadingEffect.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = GBSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls back onViewChanged on this fragment, since init_ registered it on this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GBSList403M2Fragment_.FragmentBuilder_ builder() {
        return new GBSList403M2Fragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id; the casts fail if the view is of
        // another type.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View optionConfirmView = hasViews.internalFindViewById(R.id.option_confirm);
        View optionCancelView = hasViews.internalFindViewById(R.id.option_cancel);
        // Each click listener is set only when its button exists in the layout.
        if (optionConfirmView!= null) {
            optionConfirmView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M2Fragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (optionCancelView!= null) {
            optionCancelView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M2Fragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // Invoked last, after all fields and listeners are assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass call whenever no live view exists.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the superclass version on the UI thread with zero delay, so any thread may call
        // this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GBSList403M2Fragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // The superclass task runs on a BackgroundExecutor thread with the captured button, and
        // this method returns without waiting.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GBSList403M2Fragment_ .super.doReportTask(button);
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler rather than
                    // being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GBSList403M2Fragment_ .FragmentBuilder_, GBSList403M2Fragment>
    {


        @Override
        public GBSList403M2Fragment build() {
            // Builds this subclass so appMeta is injected before the core onCreate needs it; args
            // holds what the builder collected.
            GBSList403M2Fragment_ fragment_ = new GBSList403M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

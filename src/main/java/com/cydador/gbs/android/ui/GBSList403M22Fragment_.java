/*
 * Adds lifecycle wiring to GBSList403M22Fragment, whose rows are GBS252M6ItemView views: appMeta
 * injection, lookup of views by id, and dispatch of two methods to the UI thread and to a
 * background thread. While onCreate runs, this fragment's own notifier is current, so init_
 * registers the fragment on it and the notifyViewChanged in onViewCreated reaches onViewChanged.
 * That callback fills searchResultHintBlock, searchResultSize and queryControlBlock, wires the
 * confirm and cancel clicks and ends with afterViews. contentView_ and viewDestroyed_ mark the
 * span between onCreateView and onDestroyView.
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
 * Same wiring as the core subclass, but binds ids from the com.belvalia.bdd R class instead of
 * com.cydador.gbs.
 */
public final class GBSList403M22Fragment_
    extends GBSList403M22Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the root from the superclass onCreateView; while it is null, lookups return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key: putting the same class again replaces the earlier bean, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true because no view exists yet; volatile so stopLoadingEffect on any thread sees the
     * latest lifecycle state.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier current before this call is saved and restored at the end, so registrations
        // from init_ and super.onCreate land on this fragment's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigns appMeta before super.onCreate, so the superclass onCreate already sees it.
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
        // The cast is unchecked; an id not in the tree returns null, a wrong type throws at the
        // caller's assignment.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The flag clears only after a root exists, so stopLoadingEffect stays skipped until then.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view fields after super.onDestroyView stops the fragment from keeping the
        // dead hierarchy alive; the flag makes stopLoadingEffect return early.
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
        // Runs after the superclass handler, triggering onViewChanged on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GBSList403M22Fragment_.FragmentBuilder_ builder() {
        return new GBSList403M22Fragment_.FragmentBuilder_();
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
        // Each lookup may return null when the layout lacks the id, and the casts throw
        // ClassCastException if the view has another type.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View optionConfirmView = hasViews.internalFindViewById(R.id.option_confirm);
        View optionCancelView = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without the confirm or cancel button still binds; its listener is simply not
        // attached.
        if (optionConfirmView!= null) {
            optionConfirmView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M22Fragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (optionCancelView!= null) {
            optionCancelView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M22Fragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // Runs only after every field and listener above is set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Guards the superclass call so it never runs without a live view.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Forwards the superclass version to the UI thread with zero delay, whatever thread calls
        // this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GBSList403M22Fragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // The superclass work runs on a BackgroundExecutor thread and this method returns
        // immediately; button is final so the task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GBSList403M22Fragment_ .super.doReportTask(button);
                } catch (Throwable e) {
                    // A Throwable from the task is sent to the default uncaught-exception handler
                    // instead of disappearing in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GBSList403M22Fragment_ .FragmentBuilder_, GBSList403M22Fragment>
    {


        @Override
        public GBSList403M22Fragment build() {
            // Instantiates this subclass so the result gets injection and view binding, then
            // attaches the arguments bundle built up in args.
            GBSList403M22Fragment_ fragment_ = new GBSList403M22Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

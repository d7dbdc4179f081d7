/*
 * Extends GBSList402M2Fragment with lifecycle hooks that inject appMeta, bind the list screen's
 * views and buttons and move two tasks onto other threads. onCreate installs this instance's
 * notifier, registers the fragment with it and sets appMeta, and then runs the parent chain, whose
 * GBSList402M2CoreFragment.onCreate reads function "402M" from appMeta. onCreateView keeps the
 * root view for internalFindViewById, and onViewCreated fires the notifier, which calls back
 * onViewChanged to bind fields and listeners before afterViews. onDestroyView clears those
 * references and marks the view gone, so stopLoadingEffect does nothing until a new view exists.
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
 * Subclass that wires lifecycle, view lookup and threading around GBSList402M2Fragment; create
 * instances through builder() so these hooks apply.
 */
public final class GBSList402M2Fragment_
    extends GBSList402M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view searched by internalFindViewById; null outside the span from onCreateView to
     * onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * True while no view exists; volatile so threads other than the UI thread see the latest
     * value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the current static notifier, so this instance's notifier
        // is swapped in first and the old one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Sets appMeta before GBSList402M2CoreFragment.onCreate dereferences it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View contentView = this.contentView_;
        // Returns null when there is no view, which the null checks in onViewChanged rely on.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Set false only once the parent has returned a root view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every reference into the destroyed layout; the next onViewChanged binds fresh
        // views.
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
        // Triggers onViewChanged on this fragment, since init_ registered it with this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; absent keys give null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        // Keyed by class, so a second bean of the same class replaces the first.
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons missing from the layout get no listener.
        if (view!= null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {


                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            }
            );
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new android.view.View.OnClickListener() {


                public void onClick(View view) {
                    onOptionCancelClick();
                }
            }
            );
        }
        // Invoked after the bindings so afterViews finds every field set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Once the view is destroyed the parent's loading-effect code is skipped.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with no delay, whatever thread called it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                GBSList402M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The report task runs in the background, and this method returns without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    GBSList402M2Fragment_.super.doReportTask(btn);
                } catch (final Throwable e) {
                    // Failures go to the default uncaught-exception handler, as no caller can see
                    // them.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GBSList402M2Fragment_ .FragmentBuilder_ , GBSList402M2Fragment>
    {


        @Override
        public GBSList402M2Fragment build() {
            // The builder creates this subclass so the hooks apply, and attaches the arguments it
            // collected.
            GBSList402M2Fragment_ fragment_ = new GBSList402M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

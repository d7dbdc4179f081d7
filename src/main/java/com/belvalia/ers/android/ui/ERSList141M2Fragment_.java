/*
 * Fragment subclass that keeps its inflated root view, binds the search-result and query-control
 * views by id once that view exists, hooks the confirm and cancel buttons to the parent's handlers
 * and then calls afterViews. onCreate registers the fragment with its own OnViewChangedNotifier,
 * onViewCreated fires it, and onDestroyView drops the view references. The viewDestroyed_ flag
 * gates stopLoadingEffect, and doReportTask runs on BackgroundExecutor.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ers.android.meta.ERSApp_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERSList141M2Fragment_
    extends ERSList141M2Fragment
    implements HasViews, OnViewChangedListener
{
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * True until onCreateView and again after onDestroyView; volatile so a change made on the main
     * thread is seen by other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier must be current while init_ registers the listener; the
        // displaced notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null while no view is attached, which is why onViewChanged checks each button before
        // wiring it.
        return (T) ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these after super.onDestroyView stops the fragment from holding a dead view
        // tree; onViewChanged binds them again for the next view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the parent's onCreate can already read appMeta.
        appMeta = ERSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each registered listener, here this fragment, once the parent has
        // handled the new view.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static ERSList141M2Fragment_.FragmentBuilder_ builder() {
        return new ERSList141M2Fragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ERSList141M2Fragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ERSList141M2Fragment_.this.onOptionCancelClick();
                }
            });
        }
        // Runs last, so the fields above are already bound when it runs.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped once onDestroyView has run or before any view exists.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ERSList141M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable, errors included, goes to the JVM's default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ERSList141M2Fragment_.FragmentBuilder_, ERSList141M2Fragment>
    {


        @Override
        public ERSList141M2Fragment build() {
            // Returns this subclass so the binding and lifecycle hooks above apply; args holds
            // whatever the builder collected.
            ERSList141M2Fragment_ fragment_ = new ERSList141M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

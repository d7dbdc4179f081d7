/*
 * Wires ERSList121M2Fragment into the fragment lifecycle. onCreate registers it on its own
 * OnViewChangedNotifier and sets appMeta, and onCreateView stores the content view. onViewCreated
 * fires the notifier, so onViewChanged binds three fields, sets the confirm and cancel click
 * handlers and then calls afterViews, where the button icons are set. onDestroyView drops those
 * references and sets viewDestroyed_, which stopLoadingEffect checks. doReportTask is run on a
 * background thread.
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

public final class ERSList121M2Fragment_ extends ERSList121M2Fragment implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Volatile so the flag written on one thread is visible to any thread that reads it. It starts
     * true, so stopLoadingEffect is skipped before the first view is created and after every
     * onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both init_ and super.onCreate run while this fragment's notifier is current, so their
        // registrations land on it. The earlier notifier is put back at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null whenever no content view is held, before onCreateView or after
        // onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_ ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_  = null;

        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;

        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = ERSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The confirm and cancel handlers are attached only if the layout has those buttons.
        if (view_option_confirm != null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel != null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        // Called after all bindings, so the icon setup in afterViews sees a complete view.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // No delay is requested, and the parent doReportTask runs on the executor's thread, not on
        // the caller's.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){
            @Override
            public void execute() {
                try {
                    ERSList121M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures are forwarded to the default uncaught exception handler for the
                    // executor thread instead of being lost in the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ERSList121M2Fragment> {

        @Override
        public ERSList121M2Fragment build() {
            // The builder's arguments are set on a new instance of this subclass, which is
            // returned typed as ERSList121M2Fragment.
            ERSList121M2Fragment_ fragment_ = new ERSList121M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

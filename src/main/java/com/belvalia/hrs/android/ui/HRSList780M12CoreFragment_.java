/*
 * Adds lifecycle wiring to the department list fragment. onCreate injects the app metadata and
 * registers this object with its own view-change notifier. Once the view exists, onViewCreated
 * fires that notifier, and onViewChanged looks up the search-result and query-control views, wires
 * the confirm and cancel clicks and then calls afterViews. A volatile flag turns stopLoadingEffect
 * into a no-op after onDestroyView. The error message is posted to the main thread, doReportTask
 * runs in the background, and the nested builder creates instances with an argument bundle.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList780M12CoreFragment_
    extends HRSList780M12CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent's onCreateView; it is null before that call and after
     * onDestroyView.
     */
    private android.view.View contentView_;
    /**
     * Notifier owned by this instance; onCreate makes it current while init_ registers this
     * fragment on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key; putBean with an existing key overwrites it. The map has no
     * synchronization of its own.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True until onCreateView runs and again after onDestroyView. It is volatile so writes on one
     * thread are seen by reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Make this instance's notifier current and remember the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come first, because HRSList780M12CoreFragment.onCreate calls
        // appMeta.getFunction and would fail while appMeta is still null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restore the earlier notifier so later registrations do not reach this fragment's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for every id when no root view exists.
        return ((contentView_ == null)?null:(( T) contentView_ .findViewById(id)));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_  = super.onCreateView(inflater, container, savedInstanceState);
        // Re-enables stopLoadingEffect now that the parent has built the view.
        viewDestroyed_  = false ;
        return contentView_ ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clear all view references so the destroyed hierarchy is not retained and stale lookups
        // return null.
        contentView_  = null;
        searchResultHintBlock  = null;
        searchResultSize  = null;
        queryControlBlock  = null;
        viewDestroyed_  = true;
    }

    private void init_(android.os.Bundle savedInstanceState) {
        // Registers with the notifier that onCreate has just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injects the app metadata for the hosting activity, which is attached by onCreate.
        appMeta  = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged after the parent's onViewCreated has finished.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static HRSList780M12CoreFragment_ .FragmentBuilder_ builder() {
        return new HRSList780M12CoreFragment_ .FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a key with no stored bean.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout leave their fields null.
        searchResultHintBlock  = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize  = (( android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock  = (( android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // These two views are used only to attach click handlers.
        android.view.View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        android.view.View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A missing confirm or cancel view gets no handler, with no error.
        if (view_optionConfirm!= null ) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList780M12CoreFragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_optionCancel!= null ) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList780M12CoreFragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // afterViews runs last, once every field is bound and both clicks are wired.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // After the view is destroyed the parent's stopLoadingEffect is skipped, so late load
        // completions do not touch views that are gone.
        if ( this.viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the main thread with no delay; the caller returns at once.
        UiThreadExecutor.runTask("" , new Runnable() {


            @Override
            public void run() {
                HRSList780M12CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask( final com.belvalia.codegen.meta.CgButton btn) {
        // Moves the parent's report task onto the background executor, capturing btn.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("" , 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSList780M12CoreFragment_ .super.doReportTask(btn);
                } catch (java.lang.Throwable e) {
                    // A failure inside the task goes to the default uncaught-exception handler of
                    // the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList780M12CoreFragment_ .FragmentBuilder_, HRSList780M12CoreFragment>
    {


        @Override
        public HRSList780M12CoreFragment build() {
            // Creates this subclass, attaches the builder's arguments before it is added, and
            // returns it as the parent type.
            HRSList780M12CoreFragment_ fragment_ = new HRSList780M12CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

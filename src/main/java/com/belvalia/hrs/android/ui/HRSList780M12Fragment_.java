/*
 * Adds lifecycle wiring to the work-time-slot department list. onCreate injects the app metadata
 * before the core fragment's onCreate needs it and registers this object with its own notifier.
 * onViewCreated fires that notifier, and onViewChanged binds the search-result and query-control
 * views, wires the confirm and cancel clicks and then calls afterViews. A volatile flag silences
 * stopLoadingEffect after onDestroyView. The error message and the option UI refresh triggered by
 * each reload are posted to the main thread, and doReportTask runs in the background. The nested
 * builder creates instances with an argument bundle.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

public final class HRSList780M12Fragment_
    extends HRSList780M12Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent's onCreateView; it is null outside the view's lifetime.
     */
    private android.view.View contentView_;
    /**
     * Per-instance notifier that onCreate makes current while init_ registers this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean storage with one value per class key; a repeated putBean replaces the value. It is
     * unsynchronized.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True before onCreateView and after onDestroyView; volatile so other threads see each change.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Make this fragment's notifier current, keeping the previous one to restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate: the core fragment's onCreate calls appMeta.getFunction,
        // which needs appMeta already assigned.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restore the previous notifier so later registrations go elsewhere.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root view, every lookup returns null.
        return ((contentView_ == null)?null:(( T) contentView_ .findViewById(id)));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_  = super.onCreateView(inflater, container, savedInstanceState);
        // View is alive again, so stopLoadingEffect reaches the parent.
        viewDestroyed_  = false ;
        return contentView_ ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release all view references once the parent has torn the view down.
        contentView_  = null;
        searchResultHintBlock  = null;
        searchResultSize  = null;
        queryControlBlock  = null;
        viewDestroyed_  = true;
    }

    private void init_(android.os.Bundle savedInstanceState) {
        // Registers on the notifier set as current in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injects app metadata for the attached activity.
        appMeta  = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the parent's onViewCreated completes, which leads to afterViews and
        // so to reading the arguments.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static HRSList780M12Fragment_ .FragmentBuilder_ builder() {
        return new HRSList780M12Fragment_ .FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null when the key has no bean.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields for ids absent from the layout become null.
        searchResultHintBlock  = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize  = (( android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock  = (( android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // Used only to attach click handlers, not stored.
        android.view.View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        android.view.View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without the confirm or cancel view simply gets no handler.
        if (view_optionConfirm!= null ) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList780M12Fragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_optionCancel!= null ) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList780M12Fragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // Called last, so the parent's afterViews finds the bound fields and the list view.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skip the parent once the view is gone, so a load ending after onDestroyView touches no
        // views.
        if ( this.viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the parent's error message on the main thread with no delay.
        UiThreadExecutor.runTask("" , new Runnable() {


            @Override
            public void run() {
                HRSList780M12Fragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void updateOptionUiHelper() {
        // onReloadSuccess calls this, and the refresh runs later on the UI thread instead of
        // inside that call.
        UiThreadExecutor.runTask("" , new Runnable() {


            @Override
            public void run() {
                HRSList780M12Fragment_ .super.updateOptionUiHelper();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask( final com.belvalia.codegen.meta.CgButton btn) {
        // Moves the report task onto the background executor, capturing btn.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("" , 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSList780M12Fragment_ .super.doReportTask(btn);
                } catch (java.lang.Throwable e) {
                    // Failures go to the default uncaught-exception handler of the background
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList780M12Fragment_ .FragmentBuilder_, HRSList780M12Fragment>
    {


        @Override
        public HRSList780M12Fragment build() {
            // Arguments are attached before the fragment is added; afterViews later reads did and
            // timeSlotOid from them.
            HRSList780M12Fragment_ fragment_ = new HRSList780M12Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

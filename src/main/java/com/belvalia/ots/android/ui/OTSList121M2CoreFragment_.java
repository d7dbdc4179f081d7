/*
 * Wraps OTSList121M2CoreFragment with AndroidAnnotations lifecycle plumbing. In onCreate it
 * installs its own view-change notifier, registers itself with it and injects appMeta, then
 * restores the previous notifier. After onViewCreated, the notifier calls back onViewChanged,
 * which looks up child views in the stored content view, wires the confirm and cancel clicks and
 * then calls afterViews. onDestroyView drops those view references and raises viewDestroyed_,
 * which stopLoadingEffect checks. Report work is moved to a background thread and the upload error
 * message to the main thread.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ots.R;
import com.belvalia.ots.android.meta.OTSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OTSList121M2CoreFragment_
    extends OTSList121M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; firing it in onViewCreated reaches onViewChanged because init_
     * registered this fragment with it during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans kept per class through putBean; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true because there is no view until onCreateView; volatile so a change made on one
     * thread is visible to any thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the old one,
        // so the registration inside init_ lands here; the old one is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first so appMeta is already assigned when the superclass's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView; the cast to T is unchecked, so
        // a mismatched type only fails where the result is assigned or cast.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass tears down first while the bound views are still set; afterwards
        // stopLoadingEffect does nothing until the next onCreateView.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = OTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after contentView_ was set in onCreateView, so the lookups in onViewChanged can
        // find the children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null rather than throwing; the casts throw
        // ClassCastException if the layout uses another widget type for these ids.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Click handling is attached only when the button exists in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList121M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList121M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last so afterViews sees every bound field.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass when the view is gone, for example when loading finishes after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the superclass method on the main thread with zero delay, so it can be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OTSList121M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report on a BackgroundExecutor thread, so this call returns at once;
        // btn is final so the task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    OTSList121M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OTSList121M2CoreFragment_.FragmentBuilder_, OTSList121M2CoreFragment>
    {


        @Override
        public OTSList121M2CoreFragment build() {
            // Creates the wrapper subclass and attaches the argument Bundle collected by the
            // builder, returned as the base type.
            OTSList121M2CoreFragment_ fragment_ = new OTSList121M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

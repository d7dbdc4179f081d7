/*
 * Adds AndroidAnnotations lifecycle plumbing to OTSList131M2CoreFragment. onCreate makes a
 * per-instance notifier current, registers with it and injects appMeta before the superclass's
 * onCreate reads appMeta to resolve function "131M" and its pages, then restores the old notifier.
 * After onViewCreated, the notifier calls onViewChanged, which binds the search result and query
 * views, hooks the option buttons and calls afterViews. onDestroyView clears those views and sets
 * viewDestroyed_, which gates stopLoadingEffect. Reports run in the background and the upload
 * error message is shown on the main thread.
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

public final class OTSList131M2CoreFragment_
    extends OTSList131M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fired in onViewCreated; its only listener registered here is this fragment, from init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans stored per class via putBean; getBean returns null for an unknown class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True while there is no view, which includes the time before the first onCreateView; volatile
     * so reads from any thread see the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current lets init_ register with it; the caller's notifier is
        // restored after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Order matters: the superclass's onCreate calls appMeta.getFunction at once, so injecting
        // appMeta afterwards would make it throw NullPointerException.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the view's lifetime; the result is cast unchecked to the caller's
        // type.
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
        // Clears references only after the superclass has torn down, then turns stopLoadingEffect
        // into a no-op.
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
        // Notifies after contentView_ exists, so onViewChanged can find the child views.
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
        // Each lookup yields null for an id missing from the layout; a different widget class
        // under these ids throws ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons absent from the layout simply get no click handling.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList131M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList131M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews is the last step, after every field and listener is set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Avoids work on a view that onDestroyView has already released.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued to the main thread with no delay, so it is safe to call from the query's
        // background work.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OTSList131M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the superclass report onto a background thread; btn must be final so the task can
        // capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    OTSList131M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Errors go to the default uncaught-exception handler instead of being lost in
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OTSList131M2CoreFragment>
    {


        @Override
        public OTSList131M2CoreFragment build() {
            // Builds the wrapper subclass with the builder's argument Bundle, returned as the base
            // type.
            OTSList131M2CoreFragment_ fragment_ = new OTSList131M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

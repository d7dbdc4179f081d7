/*
 * Adds view binding, lifecycle and threading plumbing to FCKList103M2CoreFragment. onCreate makes
 * this notifier current, and init_ registers the fragment and sets appMeta before the parent's
 * onCreate. That order is required because the parent's onCreate reads function 103M from appMeta.
 * onViewCreated fires the notifier, so onViewChanged binds the three view fields, wires confirm
 * and cancel, and then calls afterViews. onDestroyView clears those fields and sets viewDestroyed_
 * for stopLoadingEffect. showFileUploadingErrorMessge runs on the UI thread and doReportTask on a
 * background thread.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.R;
import com.belvalia.fck.android.meta.FCKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCKList103M2CoreFragment_ extends com.belvalia.fck.android.ui.FCKList103M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent's onCreateView; it is null before that and after onDestroyView,
     * which makes internalFindViewById return null.
     */
    private View contentView_;
    /**
     * Made current only during onCreate so that init_ registers on it; fired once the view is
     * created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Maps each class to one bean; a second put for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Initially true, so stopLoadingEffect is ignored until a view exists; volatile, so writes are
     * visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current and before the parent's onCreate, which
        // reads appMeta; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view, every id resolves to null, and onViewChanged then binds nothing.
        return ((contentView_ == null)?((T) null):((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent so the fragment stops referencing the destroyed views.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this assignment the parent's onCreate would dereference a null appMeta.
        this.appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Fires after the parent's onViewCreated, so bindings and afterViews see the view as the
        // parent set it up.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static FCKList103M2CoreFragment_ .FragmentBuilder_ builder() {
        return new FCKList103M2CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        this.searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        this.queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only when the id exists in the layout; a missing button is
        // skipped.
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
        // Called last, so subclass overrides such as FCKList103M2Fragment.afterViews find the
        // fields already bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped when no view exists, so a call after onDestroyView does not reach the parent.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's implementation is queued on the UI thread with zero delay, so callers on
        // any thread can use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FCKList103M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the parent's doReportTask onto a background thread; the caller returns at once
        // without a result.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    com.belvalia.fck.android.ui.FCKList103M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is forwarded to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FCKList103M2CoreFragment_ .FragmentBuilder_, FCKList103M2CoreFragment>
    {


        @Override
        public FCKList103M2CoreFragment build() {
            // Builds this subclass and attaches the base builder's args bundle before returning
            // it.
            FCKList103M2CoreFragment_ fragment_ = new FCKList103M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Adds view binding, lifecycle and threading plumbing to FCKList102M2CoreFragment. onCreate makes
 * this instance's OnViewChangedNotifier current, registers the fragment as its listener and
 * injects appMeta, then runs the parent's onCreate and restores the previous notifier.
 * onCreateView keeps the parent's root view. onViewCreated fires the notifier, so onViewChanged
 * binds three view fields, attaches the confirm and cancel click handlers and then calls
 * afterViews. onDestroyView clears those references and sets viewDestroyed_, which
 * stopLoadingEffect checks. showFileUploadingErrorMessge is sent to the UI thread and doReportTask
 * to a background thread; builder() creates instances of this subclass.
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

public final class FCKList102M2CoreFragment_ extends com.belvalia.fck.android.ui.FCKList102M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent's onCreateView; it is null before that call and after
     * onDestroyView, and internalFindViewById relies on this.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance: onCreate makes it current while init_ registers the
     * listener, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key; a putBean call with a class already present replaces the
     * earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so stopLoadingEffect does nothing until onCreateView has run; volatile, so a
     * write on one thread is seen by reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this notifier is current, so the registration lands on it, and it runs
        // before the parent's onCreate, so appMeta is already set there; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for every id when no view exists, so onViewChanged then leaves the fields
        // null and attaches no handlers.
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
        // The parent runs first, then the view references are dropped so the fragment does not
        // keep the destroyed hierarchy reachable.
        super.onDestroyView();
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Fires only after the parent's onViewCreated, so onViewChanged and afterViews see the
        // view as the parent left it.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static FCKList102M2CoreFragment_ .FragmentBuilder_ builder() {
        return new FCKList102M2CoreFragment_ .FragmentBuilder_();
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
        // Handlers are attached only when the layout contains the id; a missing button is skipped
        // without error.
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
        // Called last, so the three fields and both handlers are in place when it runs.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Calls made before onCreateView or after onDestroyView are dropped instead of touching a
        // view that is not there.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Hands the parent's implementation to the UI thread with zero delay, so callers on any
        // thread can trigger it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FCKList102M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's doReportTask on a background thread and returns at once; the caller
        // sees neither a result nor an exception.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    com.belvalia.fck.android.ui.FCKList102M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FCKList102M2CoreFragment_ .FragmentBuilder_, FCKList102M2CoreFragment>
    {


        @Override
        public FCKList102M2CoreFragment build() {
            // Creates this subclass rather than the plain parent, so the wiring above applies;
            // args is the bundle collected by the FragmentBuilder base.
            FCKList102M2CoreFragment_ fragment_ = new FCKList102M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

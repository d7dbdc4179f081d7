/*
 * Subclass of ERSList101M2CoreFragment that adds AndroidAnnotations wiring: it injects appMeta,
 * finds views by id once a view exists, attaches click handlers, and moves two parent methods onto
 * the UI thread or a background thread. During onCreate it swaps in its own view-change notifier
 * so that the registration in init_ targets it. onViewCreated later fires that notifier, which
 * calls onViewChanged to bind fields and run afterViews. The viewDestroyed_ flag records whether a
 * view is live so late callbacks can skip work, and FragmentBuilder_ creates instances with their
 * arguments attached.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ers.R;
import com.belvalia.ers.android.meta.ERSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERSList101M2CoreFragment_ extends ERSList101M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets init_ and super.onCreate, so registerOnViewChangedListener in init_
        // registers with this fragment's notifier; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because the parent's onCreate reads appMeta to
        // look up its function and pages.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live; stopLoadingEffect reads this flag.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and the bound fields releases the old hierarchy and makes
        // internalFindViewById return null until the next onCreateView.
        contentView_ = null;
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
        // Fires onViewChanged for this fragment, so fields and listeners are bound only after the
        // view hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Per-fragment bean store keyed by class; getBean returns null for any type that was never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> beanType) {
        return (T) beans_.get(beanType);
    }

    @Override
    public <T> void putBean(Class<T> beanType, T beanInstance) {
        beans_.put(beanType, beanInstance);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View viewOptionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        View viewOptionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Either button may be absent from the layout, so a listener is attached only to a button
        // that is found.
        if (viewOptionConfirm != null) {
            viewOptionConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ERSList101M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (viewOptionCancel != null) {
            viewOptionCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ERSList101M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        // afterViews runs last, after every view field and listener has been set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work once the view is gone, for example when loading finishes after
        // onDestroyView.
        if (viewDestroyed_ ) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with zero delay, so this override may be
        // called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ERSList101M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's doReportTask on a background thread; any throwable it raises is passed
        // to the default uncaught exception handler instead of being dropped inside the executor
        // task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ERSList101M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Starts as true, so stopLoadingEffect does nothing before the first onCreateView.
     */
    private volatile boolean viewDestroyed_ = true;

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ERSList101M2CoreFragment> {

        @Override
        public ERSList101M2CoreFragment build() {
            // Creates the subclass rather than the base class so that injection and view binding
            // take place; the arguments collected by the builder become the fragment's arguments.
            ERSList101M2CoreFragment_ fragment_ = new ERSList101M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}

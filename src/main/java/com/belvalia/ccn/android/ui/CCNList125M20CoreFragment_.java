/*
 * Wraps CCNList125M20CoreFragment with AndroidAnnotations lifecycle wiring. The app metadata is
 * injected before the parent's onCreate reads it. View references and click handlers are bound
 * once the view exists and are released when it is destroyed. The overrides of stopLoadingEffect,
 * showFileUploadingErrorMessge and doReportTask gate the parent's work on a live view or move it
 * to the UI or a background thread. Instances come from builder(), which attaches the argument
 * bundle that the parent reads for its key request.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNList125M20CoreFragment_ extends CCNList125M20CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Current notifier only during onCreate, so this fragment's listener registers here rather
     * than with any other active notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null outside the span between onCreateView and onDestroyView; internalFindViewById returns
     * null then.
     */
    private View contentView_;
    /**
     * True until onCreateView, so stopLoadingEffect is skipped before any view exists; volatile
     * makes the flag visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Later putBean calls for one class overwrite earlier ones; absent classes give null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept and restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because the parent's onCreate calls appMeta.getFunction and
        // would fail on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null-safe while no view exists; the unchecked cast leaves type errors to the caller.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view live so stopLoadingEffect stops skipping.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Parent teardown first, then view references are cleared so none outlive the view.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the hosting activity, so this depends on getActivity() being non-null when
        // onCreate is called.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the parent's setup, when contentView_ is set and lookups can find views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList125M20CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList125M20CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        // An absent id gives null, which the cast allows; a different view type throws
        // ClassCastException.
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Only buttons present in the layout get handlers; absent ones are skipped without error.
        if (view_option_confirm != null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel != null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            }
            );
        }
        // Called after all bindings so afterViews can use every field and handler.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignores calls before creation or after destruction of the view, so late callers cannot
        // reach released views.
        if (viewDestroyed_ == false) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay, so callers on any thread may
        // use it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNList125M20CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task off the calling thread and forwards any Throwable to the
        // default uncaught-exception handler, since nothing waits on the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNList125M20CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CCNList125M20CoreFragment_.FragmentBuilder_, CCNList125M20CoreFragment> {


        @Override
        public CCNList125M20CoreFragment build() {
            // Builds this subclass so the wiring above applies, and passes args on for the parent
            // to read.
            CCNList125M20CoreFragment_ fragment_ = new CCNList125M20CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

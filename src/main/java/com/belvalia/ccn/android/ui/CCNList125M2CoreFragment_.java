/*
 * Wraps CCNList125M2CoreFragment with AndroidAnnotations lifecycle wiring. It injects the app
 * metadata before the parent's onCreate resolves function and pages from it. It binds view
 * references and confirm/cancel handlers once the view exists and releases them when the view is
 * destroyed. stopLoadingEffect is gated on a live view, the error message is posted to the UI
 * thread, and the report task is sent to a background thread. Instances come from builder(), which
 * attaches the argument bundle.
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

public final class CCNList125M2CoreFragment_ extends CCNList125M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Current notifier only while onCreate runs, so this fragment's listener is registered here
     * and not with another active notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set only between onCreateView and onDestroyView; outside that span lookups return null.
     */
    private View contentView_;
    /**
     * True until onCreateView, so stopLoadingEffect is skipped before a view exists; volatile for
     * visibility across threads.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Repeated putBean calls for a class overwrite each other; unknown classes return null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the displaced notifier so it can be reinstated after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, whose call to appMeta.getFunction needs appMeta set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null-safe before creation and after destruction; the unchecked cast defers type errors
        // to the caller.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view live so stopLoadingEffect proceeds.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Parent teardown first; clearing afterwards ensures no view reference outlives the view.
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
        // Notifies only after the parent's setup, once contentView_ is set for lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList125M2CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList125M2CoreFragment_.FragmentBuilder_();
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
        // Missing ids give null, which the cast accepts; a view of another type throws
        // ClassCastException.
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers attach only to buttons present in the layout, so either may be absent.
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
        // Drops calls when no view is live, so late callers cannot reach released views.
        if (viewDestroyed_ == false) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the parent's message on the UI thread with zero delay, so any thread may call this.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNList125M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the parent's report task off the calling thread; any Throwable goes to the default
        // uncaught-exception handler because nothing waits on the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNList125M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CCNList125M2CoreFragment_.FragmentBuilder_, CCNList125M2CoreFragment> {


        @Override
        public CCNList125M2CoreFragment build() {
            // Builds this subclass so the wiring above takes effect, carrying args over.
            CCNList125M2CoreFragment_ fragment_ = new CCNList125M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

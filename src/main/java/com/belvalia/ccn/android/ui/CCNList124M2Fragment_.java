/*
 * Wraps CCNList124M2Fragment with AndroidAnnotations lifecycle wiring. onCreate injects the app
 * metadata and registers this fragment for view notifications. onCreateView and onViewCreated
 * record the root view and then bind child views and click handlers, and onDestroyView releases
 * them. The lookup and bean-map methods fulfil the HasViews and BeanHolder contracts. The
 * stopLoadingEffect, showFileUploadingErrorMessge and doReportTask overrides either skip the
 * parent's work once the view is gone or move it onto the UI or a background thread. Instances
 * come from builder(), which attaches the argument bundle.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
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

public final class CCNList124M2Fragment_ extends CCNList124M2Fragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Made the current notifier only while onCreate runs, so the registration in init_ lands here
     * and not in whatever notifier another component has active.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from the parent's onCreateView; null before creation and after onDestroyView,
     * which makes internalFindViewById return null.
     */
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect does nothing until a view exists; volatile so a write on
     * the UI thread is seen by reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * A second putBean for the same class replaces the first; a class never stored yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, and that notifier is put back once
        // the parent's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate so appMeta is already assigned when that code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists; the unchecked cast defers any type
        // mismatch to the caller.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view live so stopLoadingEffect acts again.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Parent teardown runs first; the nulling afterwards stops this fragment holding the
        // detached views.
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
        // Notifies after the parent's onViewCreated, when contentView_ is already set and the
        // lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList124M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList124M2Fragment_.FragmentBuilder_();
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
        // The ids come from com.belvalia.bdd.R, while the sibling fragments in this package use
        // com.belvalia.ccn.R.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        // A missing id yields null, which the cast accepts; a view of another type throws
        // ClassCastException.
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only to buttons present in the layout, so a layout without confirm
        // or cancel still works.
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
        // Called last so afterViews sees every field and handler bound above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Drops the call before the view exists or after it is destroyed, so a late caller cannot
        // reach released views.
        if (viewDestroyed_ == false) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with zero delay, so it may be called from
        // any thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNList124M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task off the calling thread; since no caller waits for it, any
        // Throwable is passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNList124M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CCNList124M2Fragment_.FragmentBuilder_, CCNList124M2Fragment> {


        @Override
        public CCNList124M2Fragment build() {
            // Always builds this subclass so the wiring above is active, though the declared
            // return type is the parent.
            CCNList124M2Fragment_ fragment_ = new CCNList124M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

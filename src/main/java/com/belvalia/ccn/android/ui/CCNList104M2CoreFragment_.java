/*
 * Extends the core list fragment with AndroidAnnotations wiring. onCreate registers this fragment
 * as a view-change listener and injects appMeta. onViewCreated then triggers onViewChanged, which
 * looks up the search and query views, binds the confirm and cancel clicks and finally calls
 * afterViews. A volatile viewDestroyed_ flag, set by onCreateView and onDestroyView, gates
 * stopLoadingEffect. showFileUploadingErrorMessge is posted to the UI thread, doReportTask runs on
 * a background executor, a builder creates instances with arguments, and a class-keyed map holds
 * beans.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class CCNList104M2CoreFragment_ extends CCNList104M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in before init_, so registerOnViewChangedListener
        // attaches this fragment to its own notifier; the previous notifier is restored after
        // super.onCreate, so later registrations go to it again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already set when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live, so stopLoadingEffect proceeds from here until onDestroyView.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the content view is cleared, internalFindViewById returns null, and the fields
        // cleared below no longer point into the destroyed layout.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, which binds views and then calls afterViews, so
        // afterViews only runs once a view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList104M2CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList104M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView instead of searching a missing
        // layout.
        return (contentView_==null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);

        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Confirm and cancel may be absent from the layout; each listener is attached only when
        // its view was found.
        if (view_confirm!=null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_cancel!=null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }

        // Called last so afterViews can rely on the fields above having been looked up.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CCNList104M2CoreFragment> {

        @Override
        public CCNList104M2CoreFragment build() {
            // Builds this subclass so the wiring above applies, passing the arguments collected by
            // the builder.
            CCNList104M2CoreFragment_ fragment_ = new CCNList104M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * One bean per class: putBean replaces any earlier bean of the same class, and getBean returns
     * null when none was put.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    /**
     * Starts true, so a stopLoadingEffect call before onCreateView or after onDestroyView is
     * dropped; volatile so a write is seen by any thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void stopLoadingEffect() {
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the parent's message on the UI thread with no delay, whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNList104M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Runs the parent's report task off the UI thread; any Throwable is handed to
                    // the default uncaught-exception handler rather than being lost in the
                    // executor.
                    CCNList104M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}

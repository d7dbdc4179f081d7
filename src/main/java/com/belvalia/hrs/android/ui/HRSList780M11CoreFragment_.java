/*
 * Extends HRSList780M11CoreFragment with lifecycle wiring. onCreate swaps in this fragment's
 * notifier while init_ registers the fragment and sets appMeta, which the parent onCreate then
 * uses to look up its function and page. onCreateView stores the content view, and onViewCreated
 * triggers onViewChanged, which binds fields and click listeners and then runs afterViews.
 * onDestroyView releases the bound views and sets viewDestroyed_, which stopLoadingEffect checks.
 * doReportTask runs on a background executor, and showFileUploadingErrorMessge is posted to the UI
 * thread.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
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

public final class HRSList780M11CoreFragment_ extends HRSList780M11CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Receives the registration made in init_ while it is the current notifier, and later notifies
     * this fragment from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Type-keyed store for getBean and putBean. Putting a second instance for the same Class
     * overwrites the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    /**
     * True until onCreateView and again after onDestroyView. Being volatile lets stopLoadingEffect
     * read the latest value from any thread.
     */
    private volatile boolean viewDestroyed_  = true;

    /**
     * The os calls this method to create a fragment.
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registerOnViewChangedListener in init_ targets the current notifier, so this
        // swap must come before init_, and the previous notifier must be restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because the parent onCreate calls appMeta.getFunction and
        // would fail with appMeta still null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Looks up a view in the content view. Returns null while there is no content view.
     **/
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    /**
     * Keeps the created content view and marks the view as alive.
     **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before onViewCreated, because lookups in onViewChanged go through
        // internalFindViewById, which returns null without a content view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Drops the references to the destroyed views.
     **/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Released so the destroyed view tree is not kept. onViewChanged binds them again for the
        // next view.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_  = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.appMeta = HRSApp_.getInstance_(getActivity());
    }

    /**
     * Returns a builder that creates this fragment with its arguments.
     **/
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Calls onViewChanged on this fragment, which was registered in onCreate, once the
        // parent's onViewCreated is done.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * This method returns the instance of the bean denoted by the given type previously registered with
     * {@link #putBean(java.lang.Class, java.lang.Object)}. If no bean is registered, this method will return <code>null</code>.
     * 
     * @see org.androidannotations.api.bean.BeanHolder
     **/
    @Override
    public <T> T getBean(Class<T> type) {
        return (T) beans_.get(type);
    }

    /**
     * Registers the bean instance for the given type.
     * 
     * @see org.androidannotations.api.bean.BeanHolder
     **/
    @Override
    public <T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    /**
     * The callback from {@link org.androidannotations.api.view.OnViewChangedNotifier}. Binds the views and sets the listeners.
     * 
     * @see org.androidannotations.api.view.OnViewChangedListener
     **/
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.searchResultHintBlock = ((android.view.View) hasViews.internalFindViewById(R.id.search_result_hint));
        this.searchResultSize = ((android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size));
        this.queryControlBlock = ((android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without option_confirm or option_cancel is allowed. That button just gets no
        // click listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View o) {
                    onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View o) {
                    onOptionCancelClick();
                }
            }
            );
        }
        // Runs after binding, so the subclass afterViews can use the bound fields and getView.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's stopLoadingEffect when no live view exists, both before the first
        // onCreateView and after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent method to the UI thread with an empty id and zero delay, so it may be
        // called from a background task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HRSList780M11CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the parent doReportTask to the background executor with an empty id, zero delay
        // and an empty serial key. This method returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    HRSList780M11CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A Throwable from the report task goes to the default uncaught-exception
                    // handler, reported against the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList780M11CoreFragment> {

        @Override
        public HRSList780M11CoreFragment build() {
            // Returns the wired subclass carrying the builder's args Bundle as its arguments.
            HRSList780M11CoreFragment_ fragment_ = new HRSList780M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

/*
 * Extends HRSList771M2CoreFragment with lifecycle wiring. onCreate installs this fragment's
 * OnViewChangedNotifier just long enough for init_ to register the fragment as a listener and set
 * appMeta, then runs super.onCreate. onCreateView keeps the returned view in contentView_, and
 * onViewCreated makes the notifier call onViewChanged. onViewChanged looks views up through
 * internalFindViewById, binds fields and click listeners, then runs afterViews. onDestroyView
 * clears the bound fields and sets viewDestroyed_, which stopLoadingEffect checks. doReportTask is
 * moved to a background task and showFileUploadingErrorMessge to the UI thread.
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

public final class HRSList771M2CoreFragment_ extends HRSList771M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds only the listeners registered while it is the current notifier during onCreate, and
     * fires them from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean and is keyed by the exact Class, so a later putBean with the same
     * type replaces the earlier instance.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    /**
     * Starts true, so stopLoadingEffect does nothing before the first onCreateView. Being volatile
     * makes each write visible to whatever thread calls stopLoadingEffect next.
     */
    private volatile boolean viewDestroyed_  = true;

    /**
     * The os calls this method to create a fragment.
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, and the static registration in
        // init_ goes to whichever notifier is current. The swap must therefore enclose init_, and
        // the previous notifier must be put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so appMeta is already set when the parent's onCreate runs.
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
        // Must be stored before onViewCreated fires, because onViewChanged finds views through
        // internalFindViewById, which returns null while contentView_ is null.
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
        // These fields are cleared so the old view tree is not held after it is gone.
        // onViewChanged binds them again when a new view is created.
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
        // Calls onViewChanged on each listener registered in onCreate, here this fragment, after
        // the parent's onViewCreated has finished.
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
        searchResultHintBlock = ((android.view.View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The layout may lack the confirm or cancel view. A missing view simply gets no listener
        // instead of throwing.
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
        // Called last, so afterViews sees searchResultHintBlock, searchResultSize and
        // queryControlBlock already bound, or null if the layout has no such id.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Before the first view exists and after onDestroyView, the parent's stopLoadingEffect is
        // skipped, so it never touches released views.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent implementation to the UI thread with no delay and an empty id, so
        // callers on any thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HRSList771M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent doReportTask off the UI thread with an empty id, no delay and an empty
        // serial key. The caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    HRSList771M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable from the task is handed to the default uncaught-exception
                    // handler, with the worker thread as the failing thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList771M2CoreFragment> {

        @Override
        public HRSList771M2CoreFragment build() {
            // Always builds the wired subclass, typed as the core fragment. args is the Bundle
            // collected through the FragmentBuilder calls.
            HRSList771M2CoreFragment_ fragment_ = new HRSList771M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

/*
 * Adds the AndroidAnnotations wiring to the 114M core list fragment. onCreate swaps in this
 * fragment's own view-change notifier, so init_ registers the fragment and injects appMeta before
 * the parent reads it. onViewCreated later fires that notifier, so onViewChanged can look up views
 * and attach the confirm and cancel listeners. viewDestroyed_ tracks whether a view exists, so the
 * loading effect is stopped only on a live view. Report work moves to a background thread and the
 * upload error message to the UI thread, and builder() creates instances carrying the builder's
 * arguments.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CCNList114M2CoreFragment_
    extends CCNList114M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true because no view exists until onCreateView. It is volatile, so a change made on
     * the UI thread is visible to reads on any other thread.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * The static notifier is replaced only while init_ and the parent onCreate run, and the
     * previous one is put back afterward. This way the registration in init_ goes to this
     * fragment's notifier and not to one belonging to another component.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null for every id while no content view exists, which is the case before
     * onCreateView and after onDestroyView.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Drops the content view and the three view fields bound in onViewChanged so they do not
     * outlive the view, then marks the view destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    /**
     * appMeta is assigned here, before the parent onCreate calls appMeta.getFunction, so this must
     * stay ahead of super.onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A static helper to build the CCNList114M2CoreFragment_ instance.
     */
    public static CCNList114M2CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList114M2CoreFragment_.FragmentBuilder_();
    }

    /**
     * Returns null when no bean was put for that class. putBean replaces any bean already stored
     * under the same class.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Runs on each onViewCreated. A missing view leaves its field null and gets no listener.
     * afterViews is called last, once all views are bound.
     */
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CCNList114M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CCNList114M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // UI 元件初始化成功了,才讓父類別去執行其動作
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    /**
     * Posts the parent method to the UI thread with no delay and an empty task id.
     */
    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNList114M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    /**
     * Runs the parent report task on the background executor with no delay. Any throwable is
     * handed to the default uncaught-exception handler instead of staying inside the executor.
     */
    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CCNList114M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList114M2CoreFragment_.FragmentBuilder_, CCNList114M2CoreFragment>
    {


        /**
         * Creates the concrete subclass and hands it the arguments collected by the builder.
         */
        @Override
        public CCNList114M2CoreFragment build() {
            CCNList114M2CoreFragment_ fragment_ = new CCNList114M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds the AndroidAnnotations wiring to the argument-filtered 114M list fragment. onCreate
 * installs this fragment's own view-change notifier around init_ and the parent onCreate, so
 * appMeta is injected before the core reads it. onViewCreated then fires that notifier, and
 * onViewChanged binds the result-hint, size and query views and attaches the confirm and cancel
 * listeners before calling afterViews. viewDestroyed_ keeps stopLoadingEffect from acting without
 * a view. Report work runs on a background thread and the upload error message on the UI thread.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CCNList114M2Fragment_
    extends CCNList114M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView returns a view and again after onDestroyView. It is volatile so
     * reads from any thread see the latest state.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * The previous static notifier is restored after super.onCreate, so only listeners registered
     * during this fragment's creation land in its own notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Yields null while there is no content view, so callers must handle a null result for any id.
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
     * Clears the content view and the view fields set in onViewChanged, so they are not held after
     * the view is gone, then flags the view as destroyed.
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
     * Must run before super.onCreate because the core onCreate dereferences appMeta to look up
     * function "114M".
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
     * A static helper to build the CCNList114M2Fragment_ instance.
     */
    public static CCNList114M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList114M2Fragment_.FragmentBuilder_();
    }

    /**
     * Yields null for a class with no stored bean. A second putBean for the same class overwrites
     * the first.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Each lookup may return null. Listeners are attached only to views that exist, and afterViews
     * runs only after every field is bound.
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
                    CCNList114M2Fragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CCNList114M2Fragment_.this.onOptionCancelClick();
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
     * Defers the parent method to the UI thread with zero delay.
     */
    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNList114M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    /**
     * Executes the parent report task off the calling thread with zero delay. Throwables go to the
     * default uncaught-exception handler.
     */
    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CCNList114M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList114M2Fragment_.FragmentBuilder_, CCNList114M2Fragment>
    {


        /**
         * Returns a new concrete subclass instance holding the builder's arguments.
         */
        @Override
        public CCNList114M2Fragment build() {
            CCNList114M2Fragment_ fragment_ = new CCNList114M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

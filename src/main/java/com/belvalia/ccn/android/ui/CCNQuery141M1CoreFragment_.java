/*
 * Wraps the 141M query fragment with AndroidAnnotations lifecycle wiring. onCreate injects appMeta
 * ahead of the parent, whose onCreate reads it to look up the function and page. The content view
 * is cached from onCreateView to onDestroyView for lookups by id, and onViewCreated fires the
 * view-change notifier. The upload error message is posted to the UI thread and the report task
 * goes to a background executor. builder() creates instances with an argument bundle.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNQuery141M1CoreFragment_
    extends CCNQuery141M1CoreFragment
    implements HasViews, BeanHolder
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must precede super.onCreate, or the core fragment's appMeta.getFunction call would
        // find appMeta unset. The previous notifier is restored afterwards, so this one is current
        // only during creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // No view is cached before onCreateView or after onDestroyView, so lookups then return
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the parent's teardown so no destroyed view is kept.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // A second putBean for the same class replaces the first, and a class never stored gives
        // null.
        return ((T) beans_.get(beanClass));
    }

    public<T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        {
            // Zero delay; the parent's message code always runs on the UI thread, whatever thread
            // calls this.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CCNQuery141M1CoreFragment_.super.showFileUploadingErrorMessge();
                }
            }
            , 0);
        }
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                // Any Throwable from the parent's report task is handed to the default uncaught
                // exception handler, and the caller has already returned.
                try {
                    CCNQuery141M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNQuery141M1CoreFragment>
    {


        @Override
        public CCNQuery141M1CoreFragment build() {
            // The subclass is created so the wiring above applies, and it receives the builder's
            // arguments.
            CCNQuery141M1CoreFragment_ fragment_ = new CCNQuery141M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

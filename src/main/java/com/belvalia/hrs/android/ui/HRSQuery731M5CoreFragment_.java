/*
 * Adds AndroidAnnotations wiring to the 731M5 query fragment. onCreate sets appMeta from HRSApp_
 * before the parent's onCreate uses it, and contentView_ holds the current view for lookups.
 * showFileUploadingErrorMessge is moved onto the UI thread and doReportTask onto a background
 * thread. Unlike the list fragments, it registers no view listener of its own, so onViewCreated
 * only notifies listeners attached to its notifier during onCreate.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSQuery731M5CoreFragment_
    extends HRSQuery731M5CoreFragment
    implements BeanHolder, HasViews
{
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current during init_ and the parent's onCreate, so anything
        // registering then attaches here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because the parent calls appMeta.getFunction right after
        // its own super call.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null when no view is held, that is before onCreateView or after onDestroyView.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so lookups return null until the next onCreateView.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Null for a class with no stored bean; putBean overwrites an earlier bean of the same
        // class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the parent's method on the UI thread with delay 0, even when it is called from a
        // background task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HRSQuery731M5CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background thread, forwarding any Throwable to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HRSQuery731M5CoreFragment_.super.doReportTask(btn);
                } catch (Throwable error) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSQuery731M5CoreFragment>
    {

        @Override
        public HRSQuery731M5CoreFragment build() {
            // Instantiates the wired subclass, so the overrides above take effect, and attaches
            // the builder's argument bundle.
            HRSQuery731M5CoreFragment_ fragment_ = new HRSQuery731M5CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Extends HRSView731M2CoreFragment with what it needs to run. init_ sets appMeta before the core's
 * onCreate looks up function 731M, and the inflated root view is kept for id lookups between
 * onCreateView and onDestroyView. Two methods are moved to other threads. It does not implement
 * OnViewChangedListener, and init_ registers no listener. builder() gives a FragmentBuilder whose
 * build creates this class with the collected arguments.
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

public final class HRSView731M2CoreFragment_
    extends HRSView731M2CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap is scoped to this call and restored afterwards, so other fragments
        // keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because the core's onCreate calls appMeta.getFunction
        // right away and would fail on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, when no root view is held.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init_ adds no listener to this notifier, so in this class the call triggers no
        // after-view hook.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSView731M2CoreFragment_.FragmentBuilder_ builder() {
        return new HRSView731M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Routes the parent's error message to the UI thread with zero delay, so background work
        // can call it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSView731M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report on a background thread. A Throwable goes to the default
        // uncaught-exception handler so the failure is not lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSView731M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSView731M2CoreFragment_.FragmentBuilder_, HRSView731M2CoreFragment>
    {


        @Override
        public HRSView731M2CoreFragment build() {
            HRSView731M2CoreFragment_ fragment_ = new HRSView731M2CoreFragment_();
            // Returns the subclass rather than the core, so the setup above takes effect.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

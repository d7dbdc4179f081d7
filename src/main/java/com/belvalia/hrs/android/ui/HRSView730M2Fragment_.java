/*
 * Extends HRSView730M2Fragment with the wiring its hooks rely on. It fills appMeta before the
 * parent's onCreate runs and keeps the inflated root view for id lookups between onCreateView and
 * onDestroyView. Once onViewCreated has fired, it calls afterViews through the view-change
 * notifier. It runs showFileUploadingErrorMessge on the UI thread and doReportTask on a background
 * thread, and builder() creates this subclass with an argument bundle.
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
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSView730M2Fragment_
    extends HRSView730M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's own notifier so the listener registration in init_ goes into
        // onViewChangedNotifier_. The previous notifier is put back after super.onCreate, so the
        // swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root view before onCreateView or after onDestroyView, so any lookup then
        // gives null rather than searching.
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
        // Clearing the reference makes later lookups return null instead of searching a view tree
        // that is gone.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = HRSApp_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which init_ registered this fragment for, so afterViews runs each
        // time a view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSView730M2Fragment_.FragmentBuilder_ builder() {
        return new HRSView730M2Fragment_.FragmentBuilder_();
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
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message call to the UI thread with no delay, so it can be called from
        // background work.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSView730M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report work off the UI thread. Any Throwable is handed to the default
        // uncaught-exception handler instead of ending inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSView730M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSView730M2Fragment_.FragmentBuilder_, HRSView730M2Fragment>
    {


        @Override
        public HRSView730M2Fragment build() {
            HRSView730M2Fragment_ fragment_ = new HRSView730M2Fragment_();
            // args is the bundle collected by FragmentBuilder. build always returns this subclass,
            // so the wiring above applies.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

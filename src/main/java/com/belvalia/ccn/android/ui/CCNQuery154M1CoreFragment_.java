/*
 * Adds lifecycle wiring to the clock punch request query fragment for function 154M. appMeta and a
 * view-change notifier are set up around the parent's onCreate. The content view is kept between
 * onCreateView and onDestroyView for id lookups. Report work runs in the background and error
 * messages go to the UI thread.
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

public final class CCNQuery154M1CoreFragment_ extends CCNQuery154M1CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while the parent's onCreate runs, so registrations
        // made then attach here. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to come first: the parent's onCreate calls appMeta.getFunction("154M"), which fails
        // on a null reference if appMeta is not yet set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Null before onCreateView and after onDestroyView, so lookups never search a missing or
        // discarded hierarchy.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    /**
     * The Fragment supporting package will call this method {@link android.support.v4.app.Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle) between onCreate(Bundle) and onActivityCreated(Bundle)}.
     * 
     * If you override this method you must call {@code super.onCreateView(inflater, container, savedInstanceState)} and return the resulting view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown so that id lookups stop reaching the destroyed
        // views.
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

    public static CCNQuery154M1CoreFragment_.FragmentBuilder_ builder() {
        return new CCNQuery154M1CoreFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Null for a class that was never put; putting the same class again replaces the earlier
        // bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the UI thread with zero delay, so the parent's message code runs there
        // whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNQuery154M1CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Returns at once. The parent's report work runs on a background executor with an empty id
        // and serial and no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNQuery154M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any throwable from the report work goes, with the worker thread, to the
                    // default uncaught exception handler.
                    Thread forN4jUncaughtExceptionThread = Thread.currentThread();
                    Thread.UncaughtExceptionHandler forN4jUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    forN4jUncaughtExceptionHandler.uncaughtException(forN4jUncaughtExceptionThread, e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNQuery154M1CoreFragment_.FragmentBuilder_, CCNQuery154M1CoreFragment>
    {


        @Override
        public CCNQuery154M1CoreFragment build() {
            // Always builds this subclass, so the wiring above applies, and attaches the builder's
            // arguments.
            CCNQuery154M1CoreFragment_ fragment_ = new CCNQuery154M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

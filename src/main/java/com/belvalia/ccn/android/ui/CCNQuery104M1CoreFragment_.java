/*
 * Subclass of CCNQuery104M1CoreFragment that supplies appMeta, exposes its root view for view
 * lookups and moves two parent methods onto other threads. init_ runs in onCreate before
 * super.onCreate, so appMeta from CCNApp_ is ready when the parent reads function "104M".
 * showFileUploadingErrorMessge is always posted to the main thread, and doReportTask always runs
 * on a background executor.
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

public final class CCNQuery104M1CoreFragment_
    extends CCNQuery104M1CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any listener registered during init_ or super.onCreate goes to this instance's notifier,
        // which fires after onViewCreated; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view .findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes only from the parent, with no fallback layout, so lookups return
        // null if the parent supplies none.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is read during onCreate, so the fragment must already be attached.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNQuery104M1CoreFragment_ .FragmentBuilder_ builder() {
        return new CCNQuery104M1CoreFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted even when the caller is already on the main thread, and run without any check
        // that the view still exists.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNQuery104M1CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's doReportTask runs off the main thread on every call, so any view changes it
        // makes have to be posted back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNQuery104M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A throwable from the report task is passed to the default uncaught-exception
                    // handler rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNQuery104M1CoreFragment_ .FragmentBuilder_, CCNQuery104M1CoreFragment>
    {


        @Override
        public CCNQuery104M1CoreFragment build() {
            // No argument setters are declared here, so the Bundle holds only what was put into
            // args through the base builder.
            CCNQuery104M1CoreFragment_ fragment_ = new CCNQuery104M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Subclasses FCKQuery100M1CoreFragment to wire it into the fragment lifecycle and move two of its
 * methods onto other threads. onCreate sets appMeta while this instance's view-change notifier is
 * current, the root view held between onCreateView and onDestroyView backs internalFindViewById,
 * and onViewCreated fires the notifier. showFileUploadingErrorMessge is posted to the main thread,
 * doReportTask runs on a background executor, and builder() creates instances with their
 * arguments.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.android.meta.FCKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCKQuery100M1CoreFragment_ extends FCKQuery100M1CoreFragment implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only for init_ and super.onCreate; the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is set if the superclass uses it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView; a wrong requested type fails at the
        // caller because the cast is unchecked.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after teardown so lookups return null instead of reaching a detached view tree.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has built the view, when contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FCKQuery100M1CoreFragment_.FragmentBuilder_ builder() {
        return new FCKQuery100M1CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FCKQuery100M1CoreFragment_.FragmentBuilder_, FCKQuery100M1CoreFragment>
    {


        @Override
        public FCKQuery100M1CoreFragment build() {
            FCKQuery100M1CoreFragment_ fragment_ = new FCKQuery100M1CoreFragment_();
            // Attaches the builder's arguments to the subclass so the overrides below apply.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued to the main thread with no delay, so the caller returns before the superclass
        // body runs.
        UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FCKQuery100M1CoreFragment_.super.showFileUploadingErrorMessge();
                }
            }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The empty serial means no serial queue, so report calls can overlap on background
        // threads.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        FCKQuery100M1CoreFragment_.super.doReportTask(btn);
                    } catch (Throwable e) {
                        // Any Throwable goes to the default uncaught-exception handler instead of
                        // being lost in the executor.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

}

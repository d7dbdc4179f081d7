/*
 * Extends BDAQuery400M1CoreFragment with AndroidAnnotations support: appMeta injection in
 * onCreate, a kept root view for id lookups, a class-keyed bean map and two rerouted callbacks.
 * The file-upload error message is queued onto the UI thread and the report task runs in the
 * background, while every other method behaves as in the parent. builder() returns this subclass
 * with the supplied arguments.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bda.android.meta.BDAApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDAQuery400M1CoreFragment_
    extends BDAQuery400M1CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ and the parent onCreate run, so
        // listeners registered then attach to it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Reads the field once into a local, then returns null when the view has not been created
        // yet or was already destroyed.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown, so later lookups return null and the destroyed view
        // hierarchy is no longer referenced.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // appMeta is assigned before super.onCreate so that the parent's onCreate can rely on it.
        appMeta = BDAApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires listeners only after the parent has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDAQuery400M1CoreFragment_.FragmentBuilder_ builder() {
        return new BDAQuery400M1CoreFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class. The cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the UI thread with zero delay, so the caller returns before the parent's
        // message code runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDAQuery400M1CoreFragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report work on a background thread. Any Throwable is passed to the
        // default uncaught exception handler for the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDAQuery400M1CoreFragment_ .super.doReportTask(btn);
                }
                catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDAQuery400M1CoreFragment_.FragmentBuilder_, BDAQuery400M1CoreFragment>
    {


        @Override
        public BDAQuery400M1CoreFragment build() {
            // Builds this subclass so that the rerouted callbacks and injection take effect, and
            // attaches the builder's arguments.
            BDAQuery400M1CoreFragment_ fragment_ = new BDAQuery400M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

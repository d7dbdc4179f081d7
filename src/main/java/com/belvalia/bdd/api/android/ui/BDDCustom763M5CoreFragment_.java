/*
 * Extends BDDCustom763M5CoreFragment with lifecycle wiring from the AndroidAnnotations runtime.
 * onCreate fills appMeta through init_ before the parent's onCreate runs. onCreateView keeps the
 * inflated root so internalFindViewById can search it, and onViewCreated then tells listeners on
 * this fragment's notifier that views exist. Two overrides re-dispatch the parent's methods:
 * showFileUploadingErrorMessge runs on the UI thread and doReportTask on a background thread. The
 * nested builder is the way to obtain instances that carry this wiring.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.api.android.meta.BDDApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom763M5CoreFragment_
    extends BDDCustom763M5CoreFragment
    implements HasViews, BeanHolder  {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current static one while init_ runs, then puts the
        // previous one back, so listeners registered during setup attach to this instance only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that appMeta is already assigned when the parent's
        // onCreate uses it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView has run or after onDestroyView, so callers must handle a
        // missing view.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root after destruction stops lookups from reaching views of a dead
        // hierarchy.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.appMeta = BDDApp_.getInstance_(getActivity());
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
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Queues the parent's method on the main thread with no delay, so callers on any thread
        // can show the message.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom763M5CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDDCustom763M5CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Hands any failure in the background task to the default uncaught handler
                    // rather than dropping it silently.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom763M5CoreFragment>
    {


        @Override
        public BDDCustom763M5CoreFragment build() {
            // Builds this subclass rather than the parent, so the lifecycle wiring above applies,
            // and passes on the arguments gathered by the builder.
            BDDCustom763M5CoreFragment_ fragment_ = new BDDCustom763M5CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Adds lifecycle and threading hooks to ACCView731M3CoreFragment. onCreate makes this fragment's
 * notifier current while appMeta is injected and the parent's onCreate runs, then puts the earlier
 * notifier back. The root view from onCreateView is kept for internalFindViewById until
 * onDestroyView drops it, and onViewCreated announces the new views. showFileUploadingErrorMessge
 * is moved onto the UI thread and doReportTask onto a background executor, and both delegate to
 * the parent.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.acc.android.meta.ACCApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of ACCView731M3CoreFragment that injects appMeta and moves the marked methods to the UI
 * or a background thread; create it through builder().
 */
public final class ACCView731M3CoreFragment_ extends ACCView731M3CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Current notifier only during onCreate; notified after the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the parent's root view between onCreateView and onDestroyView; outside that span,
     * lookups return null.
     */
    private View contentView_;
    /**
     * Class-keyed storage for getBean and putBean; a repeated key overwrites the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ and super.onCreate makes registrations in those calls bind to this
        // fragment's notifier; the restore afterwards leaves the previous notifier current again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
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
        // Set before the parent's onCreate, which can therefore use appMeta.
        appMeta = ACCApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so listeners get finished views, with this
        // fragment as their source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ACCView731M3CoreFragment_.FragmentBuilder_ builder() {
        return new ACCView731M3CoreFragment_.FragmentBuilder_();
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
        // Posts the parent's message display to the UI thread without delay, so it runs there
        // whichever thread calls this override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ACCView731M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report logic runs on a background thread, and the caller does not wait for
        // it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ACCView731M3CoreFragment_.super.doReportTask(btn);
                } catch (final Throwable e) {
                    // Failures go to the default uncaught-exception handler for the current thread
                    // rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ACCView731M3CoreFragment_.FragmentBuilder_, ACCView731M3CoreFragment>
    {


        @Override
        public ACCView731M3CoreFragment build() {
            // Builds this subclass so that injection and thread switching apply, and hands it the
            // builder's collected arguments.
            ACCView731M3CoreFragment_ fragment_ = new ACCView731M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Extends RMSUpdate702M4Fragment to inject appMeta before the base onCreate and to split its
 * methods between threads. The result and menu callbacks (saveSuccess with a RoomEbo, saveFailed,
 * setMenuItemState, showErrorDialog and showFileUploadingErrorMessge) return immediately and run
 * the base code on the main thread. doReportTask and checkIfAttachment run the base code on
 * BackgroundExecutor workers, passing failures to the default uncaught-exception handler. Between
 * onCreateView and onDestroyView the root view is kept for internalFindViewById. Instances come
 * from builder().build(), which makes this subclass and puts the builder's arguments on it.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.meta.RMSApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of RMSUpdate702M4Fragment that injects appMeta and sends UI callbacks to the main
 * thread and slow work to a background thread.
 */
public final class RMSUpdate702M4Fragment_
        extends RMSUpdate702M4Fragment
        implements HasViews, BeanHolder {

    /**
     * Made current during onCreate; from onViewCreated it notifies whatever listeners registered
     * with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Kept from onCreateView until onDestroyView; while null, view lookups return null.
     */
    private android.view.View contentView_;
    /**
     * Holds beans put through putBean, one per exact Class key.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current so it is restored when creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Before super.onCreate so the base class finds appMeta set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the earlier notifier so it stays current for whatever is created next.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Gives null when no root view is held; the cast to T is unchecked, so a wrong type fails
        // where the caller uses it.
        return (this.contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after the base teardown so the old view tree is not held afterwards.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // onCreate comes after attach, so getActivity() supplies the activity.
        this.appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are told after the base onViewCreated has done its setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RMSUpdate702M4Fragment_.FragmentBuilder_ builder() {
        return new RMSUpdate702M4Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Null if nothing was stored under this class.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        // A later put for the same class overwrites the earlier bean.
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Queued onto the main thread; the base method runs after this returns.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                RMSUpdate702M4Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void saveSuccess(final RoomEbo newEbo) {
        // The saved RoomEbo is captured and passed to the base saveSuccess on the main thread,
        // after this call has returned.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                RMSUpdate702M4Fragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    protected void saveFailed(final RestException restException) {
        // Moves failure handling to the main thread; restException goes to the base method
        // unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                RMSUpdate702M4Fragment_.super.saveFailed(restException);
            }

        }
        , 0);
    }

    protected void setMenuItemState(final boolean isEnable) {
        // The boolean is copied into the task, so the value passed here is the one the base method
        // receives.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                RMSUpdate702M4Fragment_.super.setMenuItemState(isEnable);
            }

        }
        , 0);
    }

    protected void showErrorDialog() {
        // Returns without waiting; the base showErrorDialog runs on the main thread, so workers
        // can call it.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                RMSUpdate702M4Fragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Captures btn and runs the base doReportTask on a worker thread; it must not update views
        // directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    RMSUpdate702M4Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Reports any Throwable through the default uncaught-exception handler rather
                    // than letting it vanish on the worker.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    protected void checkIfAttachment() {
        // The base checkIfAttachment runs on a worker; results it needs shown must go through the
        // main-thread overrides.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    RMSUpdate702M4Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    // Failures here take the same path to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<RMSUpdate702M4Fragment_.FragmentBuilder_, RMSUpdate702M4Fragment> {

        @Override
        public RMSUpdate702M4Fragment build() {
            RMSUpdate702M4Fragment_ fragment_ = new RMSUpdate702M4Fragment_();
            // Each build() creates a new instance of this subclass with the builder's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

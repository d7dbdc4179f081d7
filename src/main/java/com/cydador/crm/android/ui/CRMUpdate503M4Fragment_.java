/*
 * Extends CRMUpdate503M4Fragment to inject appMeta, cache the root view for view lookups, keep a
 * per-instance bean map, and pin overridden methods to a thread. The save callbacks, menu-state
 * change and both error displays are queued on the UI thread, while doReportTask and
 * checkIfAttachment run on a background thread, so work started in the background can call the UI
 * methods directly. Lifecycle order matters: onCreate injects before the superclass runs,
 * onCreateView caches the root, onViewCreated notifies listeners, and onDestroyView clears the
 * cache.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.meta.CRMApp_;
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
 * Subclass of CRMUpdate503M4Fragment that injects appMeta and dispatches callbacks to the UI
 * thread and slow work to a background thread.
 */
public final class CRMUpdate503M4Fragment_
        extends CRMUpdate503M4Fragment
        implements HasViews, BeanHolder {

    /**
     * Current notifier only while onCreate runs; listeners registered then are notified from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection comes before super.onCreate so the superclass sees a set appMeta; the old
        // notifier is put back after, so other components register with it again.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView; the unchecked cast means a wrong type
        // fails where the result is used.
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
        // Dropped after the superclass teardown so no destroyed view is held and lookups return
        // null.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners run after the superclass has set up its views, so lookups through
        // internalFindViewById succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMUpdate503M4Fragment_.FragmentBuilder_ builder() {
        return new CRMUpdate503M4Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Exact-class lookup; a class never put returns null.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        // A repeated put for one class overwrites the earlier bean.
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate503M4Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void saveSuccess(final ActivityEbo newEbo) {
        // newEbo is captured as final and the superclass saveSuccess runs later on the UI thread,
        // so the caller cannot assume it has finished when this returns.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate503M4Fragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    protected void saveFailed(final RestException restException) {
        // Same UI-thread queuing for the failure path; restException is handed through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate503M4Fragment_.super.saveFailed(restException);
            }

        }
        , 0);
    }

    protected void setMenuItemState(final boolean isEnable) {
        // isEnable is captured by value, so the state applied is the one passed at call time even
        // if the UI thread runs it later.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate503M4Fragment_.super.setMenuItemState(isEnable);
            }

        }
        , 0);
    }

    protected void showErrorDialog() {
        // The dialog is shown from the UI thread, where Android requires view work to happen.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate503M4Fragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    // Runs the superclass report task on a background thread; btn is captured as
                    // final.
                    CRMUpdate503M4Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught exception handler, so a failure
                    // surfaces like an uncaught exception on that thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    protected void checkIfAttachment() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    // Same background dispatch and error reporting as doReportTask; the superclass
                    // check runs off the UI thread and can call the queued UI methods above.
                    CRMUpdate503M4Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<CRMUpdate503M4Fragment_.FragmentBuilder_, CRMUpdate503M4Fragment> {

        @Override
        public CRMUpdate503M4Fragment build() {
            // Builds this subclass so the injection and thread dispatch apply, then attaches the
            // builder's collected args before returning it as the base type.
            CRMUpdate503M4Fragment_ fragment_ = new CRMUpdate503M4Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

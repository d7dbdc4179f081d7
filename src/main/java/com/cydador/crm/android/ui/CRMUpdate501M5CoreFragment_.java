/*
 * Wraps the contact update core fragment so that it can be built through a builder, gets appMeta
 * before the parent's onCreate, keeps the root view for id lookups, and moves parent methods
 * between threads. Save results, the menu state and the two error displays are posted to the main
 * thread, while report and attachment checks run on a background executor, so each can be called
 * from any thread without blocking. The lifecycle order is onCreate (notifier swap and appMeta),
 * onCreateView (root stored), onViewCreated (listeners notified), then onDestroyView (root
 * dropped).
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.android.data.ContactEbo;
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

public final class CRMUpdate501M5CoreFragment_
        extends CRMUpdate501M5CoreFragment
        implements HasViews, BeanHolder {

    /**
     * Installed as the current notifier only during onCreate and fired in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    /**
     * Keyed by class, so it holds at most one bean of each class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The prior notifier is saved so it can be restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta must be set before super.onCreate so the parent's setup sees it.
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
        // Null before the view is created and after it is destroyed; the cast is unchecked, so a
        // wrong target type fails where the result is used.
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
        // Dropping the root after super keeps the destroyed views from being reachable and makes
        // lookups return null.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the parent's setup so listeners find a finished view tree stored in
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMUpdate501M5CoreFragment_.FragmentBuilder_ builder() {
        return new CRMUpdate501M5CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Null when nothing was put under this class.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Posted with zero delay; the caller does not wait for it to run.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate501M5CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void saveSuccess(final ContactEbo newEbo) {
        // The contact is captured and the parent's handling runs later on the main thread, so this
        // may be called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate501M5CoreFragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    protected void saveFailed(final RestException restException) {
        // The same hand-off for a failed save; the exception is passed through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate501M5CoreFragment_.super.saveFailed(restException);
            }

        }
        , 0);
    }

    protected void setMenuItemState(final boolean isEnable) {
        // Menu changes touch views, so the parent call is queued on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate501M5CoreFragment_.super.setMenuItemState(isEnable);
            }

        }
        , 0);
    }

    protected void showErrorDialog() {
        // Queued on the main thread like the other display methods.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate501M5CoreFragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Returns at once; the parent's report work runs in the background and any Throwable goes
        // to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CRMUpdate501M5CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    protected void checkIfAttachment() {
        // Same background pattern as doReportTask, so the parent's check never blocks the caller's
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CRMUpdate501M5CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<CRMUpdate501M5CoreFragment_.FragmentBuilder_, CRMUpdate501M5CoreFragment> {

        @Override
        public CRMUpdate501M5CoreFragment build() {
            // The built object is this subclass, so the threading overrides apply even though the
            // declared return type is the parent; args carries the builder's arguments.
            CRMUpdate501M5CoreFragment_ fragment_ = new CRMUpdate501M5CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

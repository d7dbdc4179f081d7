/*
 * Wraps the activity update fragment so that it can be built through a builder, gets appMeta
 * before the parent's onCreate, keeps the root view for id lookups, and moves parent methods
 * between threads. Result, error and menu calls are posted to the main thread; report and
 * attachment checks go to a background executor, so callers never block. The lifecycle order is
 * onCreate (notifier swap and appMeta), onCreateView (root stored), onViewCreated (listeners
 * notified), then onDestroyView (root dropped).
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

public final class CRMUpdate502M4Fragment_
        extends CRMUpdate502M4Fragment
        implements HasViews, BeanHolder {

    /**
     * Current notifier only during onCreate; it notifies listeners once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    /**
     * One bean per class; a second put for a class overwrites it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The outer notifier is saved so the swap is undone when onCreate ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Sets appMeta ahead of super.onCreate so the parent has it from the start.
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
        // Null while no root is held; the unchecked cast moves a wrong type to a failure at the
        // caller.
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
        // Cleared after super so destroyed views are released and lookups return null.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's setup; contentView_ was stored earlier in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMUpdate502M4Fragment_.FragmentBuilder_ builder() {
        return new CRMUpdate502M4Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Queued on the main thread with no delay; the caller moves on.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate502M4Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void saveSuccess(final ActivityEbo newEbo) {
        // The saved activity is captured and passed to the parent on the main thread, so
        // background code may call this.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate502M4Fragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    protected void saveFailed(final RestException restException) {
        // Delivers the failure to the parent on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate502M4Fragment_.super.saveFailed(restException);
            }

        }
        , 0);
    }

    protected void setMenuItemState(final boolean isEnable) {
        // The flag is applied on the main thread, where menu items can change.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate502M4Fragment_.super.setMenuItemState(isEnable);
            }

        }
        , 0);
    }

    protected void showErrorDialog() {
        // Queued on the main thread like the other error display.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CRMUpdate502M4Fragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // The caller returns at once; the parent's report runs in the background and its failures
        // go to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CRMUpdate502M4Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    protected void checkIfAttachment() {
        // Same background hand-off and error forwarding for the attachment check.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CRMUpdate502M4Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<CRMUpdate502M4Fragment_.FragmentBuilder_, CRMUpdate502M4Fragment> {

        @Override
        public CRMUpdate502M4Fragment build() {
            // Builds the subclass so these overrides apply; args carries what was set on the
            // builder.
            CRMUpdate502M4Fragment_ fragment_ = new CRMUpdate502M4Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

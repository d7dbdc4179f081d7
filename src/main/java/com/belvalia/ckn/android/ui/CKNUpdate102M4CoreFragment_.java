/*
 * Supplies appMeta and the threading for the 102M edit fragment. onCreate injects appMeta from the
 * CKNApp_ singleton ahead of the parent's lookup of function "102M", onCreateView keeps the root
 * for id lookups, and onViewCreated fires the view-changed notification. Screen callbacks for save
 * success, save failure, menu state and error dialogs are posted to the main thread. doReportTask
 * and checkIfAttachment run the parent's code on a background thread. builder() is the way to
 * create instances with arguments attached.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNUpdate102M4CoreFragment_
    extends CKNUpdate102M4CoreFragment
    implements HasViews, BeanHolder
{

    private View contentView_;
    /**
     * Installed as the current notifier only during onCreate, and notified with this fragment
     * after the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by Class: one bean per class, a repeated put overwrites the earlier one,
     * and an absent class yields null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: init_ sets appMeta, then super.onCreate uses it to fetch function "102M";
        // reversed, appMeta would be null there. The prior notifier is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null while no root view is held, that is before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root reference is cleared so the destroyed hierarchy is not kept alive.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CKNUpdate102M4CoreFragment_.FragmentBuilder_ builder() {
        return new CKNUpdate102M4CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClazz) {
        return ((T) beans_.get(beanClazz));
    }

    public<T >void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate102M4CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void saveSuccess(final CheckInEbo newEbo) {
        // Defers the parent's saveSuccess to the main thread; the caller returns at once, before
        // the UI is updated.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate102M4CoreFragment_.super.saveSuccess(newEbo);
            }
        }
        , 0);
    }

    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate102M4CoreFragment_.super.saveFailed(restException);
            }
        }
        , 0);
    }

    protected void setMenuItemState(final boolean isEnable) {
        // The parent's setMenuItemState runs on the main thread with the captured flag.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate102M4CoreFragment_.super.setMenuItemState(isEnable);
            }
        }
        , 0);
    }

    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate102M4CoreFragment_.super.showErrorDialog();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Errors thrown by the parent's report work reach the default uncaught exception handler
        // rather than being swallowed by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CKNUpdate102M4CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    protected void checkIfAttachment() {
        // The parent's attachment check runs in the background, forwarding failures the same way
        // as doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CKNUpdate102M4CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CKNUpdate102M4CoreFragment_.FragmentBuilder_, CKNUpdate102M4CoreFragment>
    {


        @Override
        public CKNUpdate102M4CoreFragment build() {
            CKNUpdate102M4CoreFragment_ fragment_ = new CKNUpdate102M4CoreFragment_();
            // The builder's args bundle is set as the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

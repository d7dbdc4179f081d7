/*
 * Supplies appMeta and the threading for the 101M edit fragment. onCreate injects appMeta from the
 * CKNApp_ singleton before the parent reads it, onCreateView keeps the root view for id lookups,
 * and onViewCreated notifies listeners once the view exists. Callbacks that touch the screen (save
 * success or failure, menu state, error dialogs) are handed to the main thread. doReportTask and
 * checkIfAttachment run the parent's work on a background thread. builder() creates instances with
 * the argument bundle attached.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ckn.android.data.SvcCfgEbo;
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

public final class CKNUpdate101M2CoreFragment_
    extends CKNUpdate101M2CoreFragment
    implements HasViews, BeanHolder
{

    private View contentView_;
    /**
     * Made the current notifier only for the length of onCreate, then told of the view in
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per Class key; putting again under the same class replaces the
     * previous bean, and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta has to be assigned before super.onCreate, which calls
        // appMeta.getFunction("101M"). The old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView no root view is held, so lookups then give
        // null.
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
        // Clearing the reference lets the destroyed views be freed.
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

    public static CKNUpdate101M2CoreFragment_.FragmentBuilder_ builder() {
        return new CKNUpdate101M2CoreFragment_.FragmentBuilder_();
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
                CKNUpdate101M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void saveSuccess(final SvcCfgEbo newEbo) {
        // The parent's saveSuccess runs later on the main thread, so this may be called from any
        // thread and returns before the UI work happens.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate101M2CoreFragment_.super.saveSuccess(newEbo);
            }
        }
        , 0);
    }

    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate101M2CoreFragment_.super.saveFailed(restException);
            }
        }
        , 0);
    }

    protected void setMenuItemState(final boolean isEnable) {
        // The flag is final so the Runnable can read it when it runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate101M2CoreFragment_.super.setMenuItemState(isEnable);
            }
        }
        , 0);
    }

    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNUpdate101M2CoreFragment_.super.showErrorDialog();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Any Throwable from the parent's report work is passed to the default uncaught exception
        // handler instead of vanishing in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CKNUpdate101M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    protected void checkIfAttachment() {
        // Runs the parent's attachment check off the main thread, with the same error forwarding
        // as doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CKNUpdate101M2CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CKNUpdate101M2CoreFragment_.FragmentBuilder_, CKNUpdate101M2CoreFragment>
    {


        @Override
        public CKNUpdate101M2CoreFragment build() {
            CKNUpdate101M2CoreFragment_ fragment_ = new CKNUpdate101M2CoreFragment_();
            // args holds what was set on the builder and becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

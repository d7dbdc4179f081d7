/*
 * Subclass of the 151M4 fragment that injects appMeta and errorMessageUtil, tracks the inflated
 * content view, keeps a per-instance bean map and moves several superclass hooks onto other
 * threads. onCreate makes this instance's view-change notifier current and injects both fields
 * before calling the parent, so the core fragment's function and page lookups find appMeta set. It
 * then restores the previous notifier. UI-facing hooks are posted to the main thread through
 * UiThreadExecutor. Report and attachment work runs on BackgroundExecutor, and failures go to the
 * default uncaught-exception handler.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNUpdate151M4Fragment_
    extends CCNUpdate151M4Fragment
    implements BeanHolder, HasViews
{

    /**
     * This notifier is current only while onCreate runs, and it is fired from onViewCreated once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, because the core fragment dereferences appMeta inside
        // its onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier limits this fragment's notifier to registrations made
        // during its own onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is null outside the span between onCreateView and onDestroyView, the only
        // time contentView_ is held.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a mismatched type fails with a ClassCastException at the
        // caller's assignment.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference releases the old hierarchy, and lookups return null until a new
        // view is created.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Both instances are obtained for the hosting activity, which is attached by the time
        // onCreate runs.
        appMeta = CCNApp_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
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
    public<T> T getBean(Class<T> clazz) {
        // The result is null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Entries are keyed by the exact Class object, so a second put for the same class overwrites
     * the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNUpdate151M4Fragment>
    {


        @Override
        public CCNUpdate151M4Fragment build() {
            CCNUpdate151M4Fragment_ fragment_ = new CCNUpdate151M4Fragment_();
            // The builder's accumulated arguments are set on the new fragment before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's upload error message is posted to the main thread with an empty id and no
        // delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo newEbo) {
        // newEbo is final so that the posted runnable can pass it to the parent's success handling
        // later.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4Fragment_.super.saveSuccess(newEbo);
            }
        }
        , 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        // The exception is captured for the runnable, so the parent's failure handling runs on the
        // main thread with it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4Fragment_.super.saveFailed(restException);
            }
        }
        , 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4Fragment_.super.setMenuItemState(isEnable);
            }
        }
        , 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4Fragment_.super.showErrorDialog();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report task runs on a background thread. Any Throwable goes to the
        // process-wide default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNUpdate151M4Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        // The attachment check is dispatched to the background in the same way as doReportTask,
        // with identical error forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNUpdate151M4Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}

/*
 * Subclass of the update fragment that supplies appMeta, keeps the inflated view and moves some
 * base-class calls onto other threads. onCreate installs this fragment's view-change notifier and
 * fills appMeta through init_ before the parent's onCreate reads it. It then restores the previous
 * notifier. The view from onCreateView backs internalFindViewById until onDestroyView drops it.
 * Save results, error dialogs and menu state are posted to the UI thread, while report and
 * attachment work goes through BackgroundExecutor.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNUpdate151M6CoreFragment_
        extends CCNUpdate151M6CoreFragment
        implements BeanHolder, HasViews {

    /**
     * Made current only while onCreate runs, and fired from onViewCreated once the parent has
     * finished its view setup.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-class store behind getBean and putBean; a second putBean for the same class replaces the
     * first bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ has to come before super.onCreate, because the parent's onCreate calls
        // appMeta.getFunction.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No content view is held before onCreateView or after onDestroyView, so lookups then
        // return null; the cast to T is unchecked, so a wrong type fails at the caller.
        if (contentView_ == null) return null;
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent tears the view down, so later lookups return null instead of
        // reaching a detached hierarchy.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified after the parent's onViewCreated, so the view is fully set up when listeners
        // run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Each of these overrides posts the parent's code to the UI thread with zero delay, so it
        // can be called from a background thread such as the save path; the call returns before
        // the parent's code runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate151M6CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo _newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate151M6CoreFragment_.super.saveSuccess(_newEbo);
            }
        }, 0);
    }

    @Override
    protected void saveFailed(final RestException _rse) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate151M6CoreFragment_.super.saveFailed(_rse);
            }
        }, 0);
    }

    @Override
    protected void setMenuItemState(final boolean _enable) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate151M6CoreFragment_.super.setMenuItemState(_enable);
            }
        }, 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate151M6CoreFragment_.super.showErrorDialog();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton _buttonMeta) {
        // Runs the parent's report work on a BackgroundExecutor thread; any Throwable is handed to
        // the default uncaught exception handler instead of staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CCNUpdate151M6CoreFragment_.super.doReportTask(_buttonMeta);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        // Same background dispatch and error handling as doReportTask, applied to the attachment
        // check.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CCNUpdate151M6CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CCNUpdate151M6CoreFragment> {

        @Override
        public CCNUpdate151M6CoreFragment build() {
            // The arguments collected by the builder are set on the fragment before it is
            // returned.
            CCNUpdate151M6CoreFragment_ fragment_ = new CCNUpdate151M6CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

/*
 * Concrete subclass that supplies appMeta before the parent's onCreate reads it and keeps the
 * content view for id lookups. It also holds a class-keyed bean map and reroutes several parent
 * methods onto a thread. Some calls, such as the save outcomes, the menu state and the error
 * dialog, are posted to the UI thread. Others, the report task and the attachment check, run on a
 * background executor. The builder creates this subclass and attaches the builder's arguments.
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

public final class CCNCreate102M32CoreFragment_
    extends CCNCreate102M32CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during initialisation and restores the previous one
        // afterwards. init_ runs before super.onCreate because the parent's onCreate dereferences
        // appMeta.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView has cleared the view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    @SuppressWarnings({
        "deprecation",
        "MissingPermission",
        "ResourceType"
    })
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps view lookups from reaching a destroyed view.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNCreate102M32CoreFragment_.FragmentBuilder_ builder() {
        return new CCNCreate102M32CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> key) {
        // Returns null for a class that was never put; values are stored and returned as given.
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Each of these overrides posts the parent's implementation to the UI thread with no
        // delay, so the caller can be on a background thread and does not wait for it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32CoreFragment_.super.saveSuccess(newEbo);
            }

        }, 0);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32CoreFragment_.super.saveFailed(restException);
            }

        }, 0);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32CoreFragment_.super.setMenuItemState(isEnable);
            }

        }, 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32CoreFragment_.super.showErrorDialog();
            }

        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton cgBtn) {
        // Runs the parent's report task off the main thread. Any throwable is handed to the
        // default uncaught exception handler instead of being dropped by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNCreate102M32CoreFragment_.super.doReportTask(cgBtn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void checkIfAttachment() {
        // Runs the parent's attachment check off the main thread, handling errors the same way as
        // doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNCreate102M32CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNCreate102M32CoreFragment_.FragmentBuilder_, CCNCreate102M32CoreFragment>
    {


        @Override
        public CCNCreate102M32CoreFragment build() {
            // Returns the subclass so that its injection and threading overrides apply, and
            // attaches the builder's accumulated arguments.
            CCNCreate102M32CoreFragment_ fragment_ = new CCNCreate102M32CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

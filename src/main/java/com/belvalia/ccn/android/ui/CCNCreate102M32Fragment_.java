/*
 * A fragment built on CCNCreate102M32Fragment that sets `appMeta` from `CCNApp_` and keeps the
 * inflated root view so views can be looked up by id. Listeners registered during creation are
 * collected in its own view-change notifier and told once the view exists. It hands five UI
 * callbacks to the main thread with `UiThreadExecutor` and runs `doReportTask` and
 * `checkIfAttachment` on `BackgroundExecutor`; each override calls the superclass method, and the
 * caller does not wait for it. New instances come from `builder()`, which attaches the argument
 * bundle.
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

public final class CCNCreate102M32Fragment_
        extends CCNCreate102M32Fragment
        implements HasViews, BeanHolder
{

    /**
     * Gathers view-change listeners while it is the installed notifier in `onCreate`, then fires
     * them from `onViewCreated`.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class: `putBean` with an existing key replaces the old bean, and `getBean`
     * returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so it is non-null only while the
     * fragment has a view.
     */
    private View contentView_;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Installs this fragment's notifier for the rest of creation, so registrations made by
        // `init_` and the superclass go to it; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // `appMeta` is assigned before the superclass `onCreate` runs, so it is already set during
        // creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before `onCreateView` or after `onDestroyView`; the cast is unchecked, so
     * asking for the wrong `T` fails at the caller.
     */
    public <T extends View> T internalFindViewById(final int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference after the view is destroyed makes later lookups return null.
        contentView_ = null;
    }

    private void init_(final Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNCreate102M32Fragment_.FragmentBuilder_ builder() {
        return new CCNCreate102M32Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Runs the superclass method on the main thread with delay 0, so it can be called from a
     * worker thread.
     */
    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);

    }

    /**
     * `newEbo` is captured as final and passed unchanged when the main-thread task runs.
     */
    @Override
    protected void saveSuccess(final com.belvalia.ccn.android.data.ClockPunchReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32Fragment_.super.saveSuccess(newEbo);
            }

        }, 0);

    }

    /**
     * The exception reaches the superclass handler on the main thread.
     */
    @Override
    protected void saveFailed(final RestException re) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32Fragment_.super.saveFailed(re);
            }

        }, 0);

    }

    /**
     * Menu state is changed on the main thread whichever thread asks.
     */
    @Override
    protected void setMenuItemState(final boolean enable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32Fragment_.super.setMenuItemState(enable);
            }

        }, 0);

    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate102M32Fragment_.super.showErrorDialog();
            }

        }, 0);

    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs in the background; any `Throwable` is sent to the default uncaught-exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNCreate102M32Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void checkIfAttachment() {
        // Also runs in the background, with the same forwarding of failures to the default
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNCreate102M32Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Its `build` creates this subclass but returns it typed as the base fragment.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<CCNCreate102M32Fragment_.FragmentBuilder_, CCNCreate102M32Fragment>
    {


        @Override
        public CCNCreate102M32Fragment build() {
            CCNCreate102M32Fragment_ fragment_ = new CCNCreate102M32Fragment_();
            // `args` is the bundle the builder has filled.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

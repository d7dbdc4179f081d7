/*
 * A final fragment extending CCNCreate151M10CoreFragment. It assigns `appMeta` before the parent's
 * `onCreate`, which needs it to look up its page, and holds the root view between `onCreateView`
 * and `onDestroyView` for id lookups. Seven overrides run the parent method elsewhere: error,
 * save-result and menu-state callbacks go to the main thread through `UiThreadExecutor`, while
 * report and attachment checks run on `BackgroundExecutor`. Callers get control back without
 * waiting. `builder()` returns a builder that makes this class with the given arguments.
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

public final class CCNCreate151M10CoreFragment_
        extends CCNCreate151M10CoreFragment
        implements HasViews, BeanHolder
{

    /**
     * While installed in `onCreate`, it records listeners that `onViewCreated` then notifies.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: a later `putBean` for the same class overwrites, and `getBean` gives
     * null when absent.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Non-null only between `onCreateView` and `onDestroyView`.
     */
    private View contentView_;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The current global notifier is swapped for this one and put back after `super.onCreate`,
        // so only this fragment's creation registers here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run first: the parent `onCreate` calls `appMeta.getFunction`.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Null whenever no view is held; the unchecked cast means a mismatched `T` fails where the
     * result is used.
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
        // Later `internalFindViewById` calls then return null.
        contentView_ = null;
    }

    private void init_(final Bundle savedInstanceState) {
        // Takes the `CCNApp_` instance for the hosting activity.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners run after the parent's `onViewCreated`.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNCreate151M10CoreFragment_.FragmentBuilder_ builder() {
        return new CCNCreate151M10CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * With delay 0, the parent method is run on the main thread.
     */
    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate151M10CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);

    }

    /**
     * The saved entity is carried into the main-thread task.
     */
    @Override
    protected void saveSuccess(final com.belvalia.ccn.android.data.ClockPunchReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate151M10CoreFragment_.super.saveSuccess(newEbo);
            }

        }, 0);

    }

    /**
     * The failure is shown on the main thread even when reported from a worker.
     */
    @Override
    protected void saveFailed(final RestException re) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate151M10CoreFragment_.super.saveFailed(re);
            }

        }, 0);

    }

    /**
     * Menu items are only touched on the main thread.
     */
    @Override
    protected void setMenuItemState(final boolean enable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate151M10CoreFragment_.super.setMenuItemState(enable);
            }

        }, 0);

    }

    /**
     * The dialog is shown from the main thread.
     */
    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNCreate151M10CoreFragment_.super.showErrorDialog();
            }

        }, 0);

    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Background run; failures go to the default uncaught-exception handler instead of being
        // dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNCreate151M10CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void checkIfAttachment() {
        // Same background handling as `doReportTask`.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNCreate151M10CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Produces this class, typed as CCNCreate151M10CoreFragment.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<CCNCreate151M10CoreFragment_.FragmentBuilder_, CCNCreate151M10CoreFragment>
    {


        @Override
        public CCNCreate151M10CoreFragment build() {
            CCNCreate151M10CoreFragment_ fragment_ = new CCNCreate151M10CoreFragment_();
            // Attaches the builder's collected `args` bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Extends CCNCreate102M3CoreFragment with lifecycle wiring and thread dispatch. onCreate makes
 * this instance's view-changed notifier current, assigns appMeta, runs the base onCreate and then
 * restores the previous notifier. onCreateView keeps the returned root view for id lookups, and
 * onViewCreated fires the notifier after the base hook has run. Five result and error callbacks
 * are re-routed through UiThreadExecutor so the base code runs on the main thread, while
 * doReportTask and checkIfAttachment are queued on BackgroundExecutor. FragmentBuilder_
 * instantiates this subclass, so fragments made through builder() get this wiring.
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

public final class CCNCreate102M3CoreFragment_
    extends CCNCreate102M3CoreFragment
    implements HasViews, BeanHolder
{

    /**
     * One notifier per instance: it is made current during onCreate and fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class, so at most one bean is held per class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view from the base onCreateView; it is null before that call and again after
     * onDestroyView.
     */
    private View contentView_;

    /**
     * Searches only under contentView_, so it returns null outside the view's lifetime; the cast
     * is unchecked, so a wrong view type fails where the result is used.
     */
    public<T extends View>T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one, so view
        // listeners registered during init_ and the base onCreate attach to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the base class can already use appMeta there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown, so that code can still reach the views; later lookups
        // return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after contentView_ is set and the base hook is done, so listeners can resolve
        // views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNCreate102M3CoreFragment_.FragmentBuilder_ builder() {
        return new CCNCreate102M3CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T > T getBean(Class<T> beanName) {
        // Returns null when nothing was stored under that exact class.
        return ((T) beans_.get(beanName));
    }

    public<T > void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the main thread with no delay, so its UI work runs there
        // whichever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNCreate102M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNCreate102M3CoreFragment_.super.saveSuccess(newEbo);
            }

        }, 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNCreate102M3CoreFragment_.super.saveFailed(restException);
            }

        }, 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNCreate102M3CoreFragment_.super.setMenuItemState(isEnable);
            }

        }, 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNCreate102M3CoreFragment_.super.showErrorDialog();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base doReportTask on a background worker, with btn captured by the task.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    CCNCreate102M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A throwable from the base work is not rethrown; it is handed to the default
                    // uncaught-exception handler together with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    @Override
    protected void checkIfAttachment() {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    CCNCreate102M3CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNCreate102M3CoreFragment_.FragmentBuilder_, CCNCreate102M3CoreFragment >
    {


        @Override
        public CCNCreate102M3CoreFragment build() {
            // Builds this subclass rather than the base class, and passes the arguments the
            // builder collected as the fragment's arguments bundle.
            CCNCreate102M3CoreFragment_ fragment_ = new CCNCreate102M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

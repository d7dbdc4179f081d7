/*
 * Wraps the create fragment's parent methods with lifecycle wiring and thread hand-offs. appMeta
 * is set before the parent's onCreate, the view from onCreateView is kept for lookups until
 * onDestroyView clears it, and onViewCreated notifies listeners on this fragment's notifier. UI
 * callbacks are reposted to the UI thread, the report and attachment checks run on a background
 * executor, and a nested builder creates the fragment with its arguments.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.EmpImpReqEbo;
import com.belvalia.hrs.android.meta.HRSApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSCreate722M4CoreFragment_
    extends HRSCreate722M4CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store keyed by class; getBean returns null for a class never put, and a
     * second put for the same class replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this fragment's notifier is current, listeners registered during init_ and the
        // parent's onCreate attach to it; init_ runs first so appMeta is set before the parent's
        // onCreate, and restoring the previous notifier afterwards leaves other components
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown, so lookups made after the view is destroyed return
        // null rather than reaching the old view hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the parent's onViewCreated, when contentView_ is already set, so
        // listeners can find views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's method is posted to the UI thread as a task with zero delay rather than
        // called directly, so this override can be invoked from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate722M4CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
, 0L);
    }

    @Override
    protected void saveSuccess(final EmpImpReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate722M4CoreFragment_.super.saveSuccess(newEbo);
            }
        }
, 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate722M4CoreFragment_.super.saveFailed(restException);
            }
        }
, 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate722M4CoreFragment_.super.setMenuItemState(isEnable);
            }
        }
, 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate722M4CoreFragment_.super.showErrorDialog();
            }
        }
, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's doReportTask runs on a background thread, so this override returns before
        // that work finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSCreate722M4CoreFragment_.super.doReportTask(btn);
                } catch (Throwable _e) {
                    // Any Throwable from the parent is passed to the default uncaught exception
                    // handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _e);
                }
            }
        }
);
    }

    @Override
    protected void checkIfAttachment() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSCreate722M4CoreFragment_.super.checkIfAttachment();
                } catch (Throwable _e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _e);
                }
            }
        }
);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSCreate722M4CoreFragment >
    {


        @Override
        public HRSCreate722M4CoreFragment build() {
            // Creates this subclass rather than the parent, so the hooks above apply, and hands it
            // the arguments collected by the builder.
            HRSCreate722M4CoreFragment_ fragment_ = new HRSCreate722M4CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Extends the create fragment with a cached root view, a class-keyed bean map and thread routing
 * for inherited methods. onCreate sets appMeta and installs this fragment's OnViewChangedNotifier
 * before the base onCreate runs. onCreateView stores the view that internalFindViewById searches;
 * onViewCreated notifies listeners and onDestroyView clears the view. Four UI methods
 * (saveSuccess, saveFailed, setMenuItemState, showErrorDialog) plus the upload error message run
 * on the main thread. doReportTask and checkIfAttachment run as background tasks, so background
 * work can report results through the main-thread methods.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.meta.RFAApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "CastCanBeRemovedNarrowingVariableType",
    "InstantiationOfUtilityClass"
})
public final class RFACreate102M4CoreFragment_
    extends RFACreate102M4CoreFragment
    implements BeanHolder, HasViews
{

    // Null before onCreateView and after onDestroyView, so internalFindViewById returns null then.
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While active, listeners registered through the static notifier attach to this fragment;
        // the earlier notifier is restored after creation.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is available to the base creation code.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after teardown so lookups cannot reach a destroyed hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = RFAApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is set by now, so notified listeners can find views through
        // internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T>
    T getBean(Class<T> beanClass) {
        // Null when no bean is stored for the class.
        return ((T) beans_.get(beanClass));
    }

    public <T>
    void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the base call on the main thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RFACreate102M4CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void saveSuccess(final RequestEbo newEboRe) {
        // newEboRe is final so the queued task can hand the saved entity to the base method on the
        // main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RFACreate102M4CoreFragment_.super.saveSuccess(newEboRe);
            }
        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException resExcRe) {
        // The exception is captured and handled by the base method on the main thread, so failures
        // from background work can update the UI.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RFACreate102M4CoreFragment_.super.saveFailed(resExcRe);
            }
        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean enableState) {
        // Menu enabling is applied on the main thread whatever thread asks for it; the flag is
        // captured for the task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RFACreate102M4CoreFragment_.super.setMenuItemState(enableState);
            }
        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        // Dialog display is queued on the main thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RFACreate102M4CoreFragment_.super.showErrorDialog();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton reportBtn) {
        // Report work leaves the calling thread and runs on a background executor with zero delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RFACreate102M4CoreFragment_.super.doReportTask(reportBtn);
                } catch (Throwable e) {
                    // Throwables are handed to the default uncaught-exception handler rather than
                    // lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        // The attachment check runs in the background, so the caller is not blocked while it
        // works.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RFACreate102M4CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    // Same forwarding as for the report task: failures reach the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RFACreate102M4CoreFragment>
    {


        @Override
        public RFACreate102M4CoreFragment build() {
            // Builds this subclass so the thread routing above applies, and gives it the builder's
            // arguments.
            RFACreate102M4CoreFragment_ fragment_ = new RFACreate102M4CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

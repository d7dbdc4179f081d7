/*
 * Subclass of HRSUpdate740M3Fragment that adds app metadata, view lookup, a per-class bean store
 * and thread switching around the parent's screen logic. In onCreate it sets appMeta before the
 * parent's onCreate runs, while this fragment's own view-change notifier is installed.
 * onCreateView keeps the inflated root so internalFindViewById can search it until onDestroyView
 * drops it. Five callbacks, including saveSuccess for an EmployeeEbo and saveFailed, are handed to
 * the main thread. doReportTask and checkIfAttachment run the parent's code on a background
 * executor, and instances come from builder(), which attaches the argument bundle.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.EmployeeEbo;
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

public final class HRSUpdate740M3Fragment_
    extends HRSUpdate740M3Fragment
    implements BeanHolder, HasViews
{

    /**
     * Root view returned by the parent's onCreateView. It is null before that call and after
     * onDestroyView, and during those times internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class, so each class holds at most one bean; a second putBean for the
     * same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one, so listeners registered during
        // init_ and the parent's onCreate attach to it. The returned previous notifier is put back
        // at the end, so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already set when the parent's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a T that does not match the view with this id fails only at the
        // caller's assignment. Null comes back both when there is no root yet and when the id is
        // not in the tree.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The parent's view is stored for lookups and returned unchanged.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown so a view tree that no longer exists is neither held
        // nor searched.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the parent's onViewCreated, when contentView_ is set. Listeners get
        // this fragment as HasViews and look views up through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSUpdate740M3Fragment_ .FragmentBuilder_ builder() {
        return new HRSUpdate740M3Fragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T >
    T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >
    void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Wraps the parent's method so it runs on the main thread through UiThreadExecutor, which
        // lets it be called from a background task.
        Runnable runnable = new Runnable() {


            @Override
            public void run() {
                HRSUpdate740M3Fragment_ .super.showFileUploadingErrorMessge();
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    protected void saveSuccess(final EmployeeEbo newEbo) {
        // newEbo is final so the runnable can carry it to the main thread.
        Runnable runnable = new Runnable() {


            @Override
            public void run() {
                HRSUpdate740M3Fragment_ .super.saveSuccess(newEbo);
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        Runnable runnable = new Runnable() {


            @Override
            public void run() {
                HRSUpdate740M3Fragment_ .super.saveFailed(restException);
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        Runnable runnable = new Runnable() {


            @Override
            public void run() {
                HRSUpdate740M3Fragment_ .super.setMenuItemState(isEnable);
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    protected void showErrorDialog() {
        Runnable runnable = new Runnable() {


            @Override
            public void run() {
                HRSUpdate740M3Fragment_ .super.showErrorDialog();
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's doReportTask runs on BackgroundExecutor, off the main thread, with no
        // delay.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSUpdate740M3Fragment_ .super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is passed to the thread's default uncaught-exception handler
                    // instead of leaving the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    @Override
    protected void checkIfAttachment() {
        // Same background pattern as doReportTask, applied to the parent's checkIfAttachment.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSUpdate740M3Fragment_ .super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSUpdate740M3Fragment_ .FragmentBuilder_, HRSUpdate740M3Fragment>
    {


        @Override
        public HRSUpdate740M3Fragment build() {
            // Creates this subclass rather than the parent, so the wiring above is in place. The
            // args bundle built up through the builder becomes the fragment's arguments.
            HRSUpdate740M3Fragment_ fragment_ = new HRSUpdate740M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

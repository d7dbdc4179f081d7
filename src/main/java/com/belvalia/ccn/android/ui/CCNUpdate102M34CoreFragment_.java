/*
 * Wraps CCNUpdate102M34CoreFragment with lifecycle plumbing and thread routing. onCreate fills
 * appMeta before the parent reads it. onCreateView and onDestroyView keep the root view for
 * internalFindViewById. The static builder always creates this subclass, so its overrides apply.
 * Five UI callbacks are posted to the main thread and two tasks go to a background executor, each
 * ending in the parent's own implementation.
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

public final class CCNUpdate102M34CoreFragment_
    extends CCNUpdate102M34CoreFragment
    implements HasViews, BeanHolder
{

    /**
     * Root view from the latest onCreateView; it is null before that call and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key: putBean replaces any earlier bean of that class, and getBean
     * returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one for the duration of creation, so anything
        // registered during init_ and super.onCreate lands here; the old notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ has to come first, because the parent's onCreate calls appMeta.getFunction and
        // would fail on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // Lookups outside the view's lifetime return null instead of throwing.
            return null;
        }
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
        // Cleared after the parent tears down, so the fragment no longer holds the destroyed view
        // hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent's onViewCreated has run on the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNUpdate102M34CoreFragment_ .FragmentBuilder_ builder() {
        return new CCNUpdate102M34CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued on the main thread with an empty id and zero delay, so this call returns before
        // the parent's method runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // The qualified super call reaches the parent's method; an unqualified call would
                // re-enter this override and queue again.
                CCNUpdate102M34CoreFragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34CoreFragment_.super.saveSuccess(newEbo);
            }

        }
        , 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34CoreFragment_.super.saveFailed(restException);
            }

        }
        , 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34CoreFragment_.super.setMenuItemState(isEnable);
            }

        }
        , 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34CoreFragment_.super.showErrorDialog();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the parent's doReportTask to the background executor with no delay; the button is
        // captured through the final parameter.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNUpdate102M34CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Every Throwable, Errors included, goes to the process-wide default handler,
                    // so a failure on the worker thread is not dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNUpdate102M34CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Its build method is declared to return the base type but always constructs this subclass
     * with the inherited args Bundle, so init_ and the thread routing take effect.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CCNUpdate102M34CoreFragment_.FragmentBuilder_, CCNUpdate102M34CoreFragment>
    {


        @Override
        public CCNUpdate102M34CoreFragment build() {
            CCNUpdate102M34CoreFragment_ fragment_ = new CCNUpdate102M34CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

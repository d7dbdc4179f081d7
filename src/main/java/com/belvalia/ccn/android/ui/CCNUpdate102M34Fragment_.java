/*
 * Adds generated plumbing to CCNUpdate102M34Fragment. onCreate fills the inherited appMeta before
 * the parent's creation code runs. The root view is kept between onCreateView and onDestroyView
 * for internalFindViewById. The static builder produces this subclass. Five callbacks are posted
 * to the main thread and two tasks run on a background executor, each calling back into the
 * parent.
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

public final class CCNUpdate102M34Fragment_
    extends CCNUpdate102M34Fragment
    implements HasViews, BeanHolder
{

    /**
     * Set in onCreateView and cleared in onDestroyView; a null value makes internalFindViewById
     * return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class; a second putBean for the same class overwrites the first, and a
     * missing class yields null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap is scoped to creation: registrations made in init_ or super.onCreate
        // go to this instance, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so appMeta is already available to the inherited creation
        // code.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Guards against lookups before the view exists or after it was destroyed.
        if (contentView_ == null) {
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
        // Nulling after super.onDestroyView lets the old views be released even though the
        // fragment lives on.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so listeners see the view the parent has already
        // processed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNUpdate102M34Fragment_ .FragmentBuilder_ builder() {
        return new CCNUpdate102M34Fragment_ .FragmentBuilder_();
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
        // Posted to the main thread with zero delay; the caller, possibly a background thread,
        // continues at once.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Qualified super call: calling the method plainly would loop back into this
                // override.
                CCNUpdate102M34Fragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34Fragment_.super.saveSuccess(newEbo);
            }

        }
        , 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        // The exception is captured as a final parameter and handed to the parent's saveFailed on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34Fragment_.super.saveFailed(restException);
            }

        }
        , 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34Fragment_.super.setMenuItemState(isEnable);
            }

        }
        , 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNUpdate102M34Fragment_.super.showErrorDialog();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's doReportTask off the calling thread with no delay and returns
        // immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNUpdate102M34Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A Throwable from the task is passed to the default uncaught-exception
                    // handler rather than vanishing in the executor.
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
                    CCNUpdate102M34Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * build wraps the collected args in a new instance of this subclass, even though its declared
     * return type is the parent.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CCNUpdate102M34Fragment_.FragmentBuilder_, CCNUpdate102M34Fragment>
    {


        @Override
        public CCNUpdate102M34Fragment build() {
            CCNUpdate102M34Fragment_ fragment_ = new CCNUpdate102M34Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

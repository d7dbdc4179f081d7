/*
 * Adds dependency injection, view tracking and thread dispatch to the update fragment. onCreate
 * injects appMeta from LNKApp_ and then runs the parent's creation. The view returned by
 * onCreateView is cached until onDestroyView so that internalFindViewById can search it, and
 * onViewCreated then notifies the registered view listeners. Message, save-result, menu and
 * error-dialog callbacks are posted to the main thread. doReportTask and checkIfAttachment run on
 * BackgroundExecutor, and any throwable is handed to the default uncaught-exception handler.
 * Instances come from builder(), which attaches the fragment arguments.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.meta.LNKApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LNKUpdate450M4CoreFragment_
    extends LNKUpdate450M4CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed for the span of init_ and the parent onCreate, so
        // view-change listeners registered during creation attach to it. The previous notifier is
        // put back afterwards so that other components' registrations are not mixed in.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before the parent onCreate so that appMeta is already set when the
        // parent's creation code reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null before onCreateView and after onDestroyView, because the cached view
        // is only set between those calls.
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
        // Dropping the reference releases the destroyed view hierarchy and makes later lookups
        // return null until a new view is created.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = LNKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has set up the view, and they receive this
        // fragment as the source for view lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the parent's implementation on the main thread with no delay, so callers may
        // invoke it from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKUpdate450M4CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void saveSuccess(final LinkEbo newEbo) {
        // newEbo is final so the queued runnable can pass it to the parent on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKUpdate450M4CoreFragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKUpdate450M4CoreFragment_.super.saveFailed(restException);
            }

        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean bEnable) {
        // The flag is captured and applied on the main thread, so menu state changes are safe to
        // request from background work.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKUpdate450M4CoreFragment_.super.setMenuItemState(bEnable);
            }

        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKUpdate450M4CoreFragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // Runs the parent's report logic off the main thread. The caught throwable goes to the
        // default uncaught-exception handler, so a failure is reported there instead of being lost
        // inside the executor task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LNKUpdate450M4CoreFragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkIfAttachment() {
        // Uses the same background dispatch and error forwarding as doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LNKUpdate450M4CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LNKUpdate450M4CoreFragment>
    {


        @Override
        public LNKUpdate450M4CoreFragment build() {
            // Creates the generated subclass, not the core class, so that injection and thread
            // dispatch apply, and hands over the arguments collected by the builder.
            LNKUpdate450M4CoreFragment_ fragment_ = new LNKUpdate450M4CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Setup follows one fixed order. onCreate fills appMeta from FPKApp_ before the superclass runs.
 * onCreateView stores the view that internalFindViewById searches until onDestroyView clears it,
 * and onViewCreated then tells the notifier's listeners that views are available. Each
 * thread-switching override runs the superclass method later and returns at once, so callers get
 * no result, no exception and no guarantee that the work has finished.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.meta.FPKApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds injection, view lookup and thread hops to FPKUpdate101M4Fragment. Saves and attachment
 * checks run in the background, while their results and menu or dialog updates are posted back to
 * the UI thread.
 */
public final class FPKUpdate101M4Fragment_
    extends FPKUpdate101M4Fragment
    implements BeanHolder, HasViews
{

    private View contentView_;

    /**
     * Receives listener registrations made while onCreate runs; onViewCreated calls those
     * listeners with this fragment so they can find views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds at most one bean per class; putBean for a class that is already stored overwrites the
     * old bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one for the duration of init_ and
        // super.onCreate, then restores whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Called before super.onCreate, so appMeta is assigned when the superclass onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            // No view is kept before onCreateView or after onDestroyView, so any lookup in those
            // periods returns null.
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view_ = super.onCreateView(inflater, container, savedInstanceState);
        // Stores the view the superclass produced, which may be null, and returns that same view
        // unchanged.
        contentView_ = view_;
        return view_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forgetting the view stops lookups from reaching a destroyed hierarchy and lets the
        // hierarchy be collected.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = FPKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the superclass onViewCreated has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FPKUpdate101M4Fragment_.FragmentBuilder_ builder() {
        return new FPKUpdate101M4Fragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // A class that was never put gives null; the cast is unchecked and relies on putBean
        // storing a value of the key's type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the superclass message for the UI thread and returns immediately.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKUpdate101M4Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void saveSuccess(final ContactEbo newEbo) {
        // The Runnable keeps a reference to newEbo, so the superclass sees the object as it is
        // when the task runs, not as it was when this was called.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKUpdate101M4Fragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        // Posts the failure handling to the UI thread; the exception object is delivered to the
        // superclass there rather than being thrown to the caller.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKUpdate101M4Fragment_.super.saveFailed(restException);
            }

        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        // The flag is captured now, but the menu change happens later on the UI thread, so a
        // caller that reads the menu state right away may still see the old state.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKUpdate101M4Fragment_.super.setMenuItemState(isEnable);
            }

        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        // Shows the dialog on the UI thread, where Android requires view and dialog work to run.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKUpdate101M4Fragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the report work on a background thread and returns without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FPKUpdate101M4Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures are handed to the process-wide default handler instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void checkIfAttachment() {
        // The attachment check runs on a background thread; any results it reports go through the
        // UI-thread overrides in this class.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FPKUpdate101M4Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * A fluent builder for FPKUpdate101M4Fragment_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FPKUpdate101M4Fragment_.FragmentBuilder_, FPKUpdate101M4Fragment>
    {


        @Override
        public FPKUpdate101M4Fragment build() {
            FPKUpdate101M4Fragment_ fragment_ = new FPKUpdate101M4Fragment_();
            // The arguments collected by the builder are attached to the brand-new instance, which
            // is returned as the base type.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

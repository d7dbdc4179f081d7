/*
 * Extends LNKCreate450M4CoreFragment with runtime wiring. It injects appMeta before the parent's
 * onCreate and keeps the inflated root view so ids can be looked up in it. It also holds a
 * per-fragment bean map. The result callbacks and showFileUploadingErrorMessge are posted to the
 * main thread through UiThreadExecutor. doReportTask and checkIfAttachment run on
 * BackgroundExecutor. FragmentBuilder_ creates instances of this subclass with the builder's
 * arguments.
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

public final class LNKCreate450M4CoreFragment_
    extends LNKCreate450M4CoreFragment
    implements HasViews, BeanHolder
{

    /**
     * Keyed by exact Class, so getBean finds a bean only under the class it was put with.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ and the parent onCreate run, so any view
        // listener registered then attaches to it. The previous notifier is put back at the end so
        // it is not left in place for other objects.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because the parent's onCreate reads appMeta to resolve
        // the function and page.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * Returns null before onCreateView and after onDestroyView. The cast is unchecked, so asking
     * for the wrong view type fails with ClassCastException at the caller's assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null) ? null :((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view returned by the parent so internalFindViewById can search it.
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after destruction makes later lookups return null and stops the
        // fragment from holding the old view tree.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = LNKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires every listener registered on this fragment's notifier once the view exists. This
        // class's init_ registers none itself.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null when nothing was put for that class.
     */
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the main thread with no delay, so callers on a background
        // thread can invoke it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKCreate450M4CoreFragment_.super.showFileUploadingErrorMessge();
            }


        }, 0);
    }

    @Override
    protected void saveSuccess(final LinkEbo newEbo) {
        // newEbo is final so the Runnable can capture it, and the parent's saveSuccess receives
        // the same object on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKCreate450M4CoreFragment_.super.saveSuccess(newEbo);
            }


        }, 0);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        // The exception from the failed save reaches the parent's saveFailed on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKCreate450M4CoreFragment_.super.saveFailed(restException);
            }


        }, 0);
    }

    @Override
    protected void setMenuItemState(final boolean enable) {
        // The menu enable flag is applied on the main thread, whichever thread asked for the
        // change.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKCreate450M4CoreFragment_.super.setMenuItemState(enable);
            }


        }, 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKCreate450M4CoreFragment_.super.showErrorDialog();
            }


        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task off the main thread with no delay. Any Throwable is passed
        // to the default uncaught-exception handler rather than being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    LNKCreate450M4CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        // The parent's attachment check runs on a background thread, with failures routed the same
        // way as in doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    LNKCreate450M4CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LNKCreate450M4CoreFragment>
    {


        @Override
        public LNKCreate450M4CoreFragment build() {
            LNKCreate450M4CoreFragment_ fragment_ = new LNKCreate450M4CoreFragment_();
            // The arguments gathered by the builder become the fragment's arguments, so they can
            // be read back from inside the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds to GBSQuery312M1CoreFragment the wiring the base class expects and moves two base methods
 * onto other threads. appMeta is filled in from GBSApp_ before the base onCreate runs, and the
 * root view the base inflates is held so ids can be looked up in it. showFileUploadingErrorMessge
 * is queued onto the main thread and doReportTask runs on BackgroundExecutor; each then calls the
 * base version. builder() supplies instances, and its build() creates this subclass and attaches
 * the collected arguments, so these steps actually take effect.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.gbs.android.meta.GBSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBSQuery312M1CoreFragment_ extends GBSQuery312M1CoreFragment implements BeanHolder, HasViews {

    /**
     * Anything that registers with this notifier while it is current, during onCreate, is told in
     * onViewCreated that views can now be looked up.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set from the base onCreateView and cleared in onDestroyView, so it refers only to the view
     * hierarchy that is currently alive.
     */
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping this notifier in before init_ and super.onCreate, and putting the previous one
        // back afterwards, keeps whatever registers during this creation tied to this fragment and
        // not to another component being built at the same time.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so appMeta is already assigned when the base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so the swap lasts only for this onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null instead of throwing when no view is held, that is before onCreateView or
        // after onDestroyView; the cast to T is unchecked, so a wrong type fails at the caller.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed hierarchy be released; internalFindViewById
        // then returns null until the next onCreateView.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = GBSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the base onViewCreated, so listeners notified here see the views the base
        // has already set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GBSQuery312M1CoreFragment_.FragmentBuilder_ builder() {
        return new GBSQuery312M1CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends Object> T getBean(Class<T> beanType) {
        // Returns null when nothing was stored under exactly this class; keys are matched by
        // class, not by supertype or interface.
        return ((T) beans_.get(beanType));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge(){
        // Queues the base call on the main thread and returns at once, so a worker thread may call
        // this; the message appears only after this method has returned.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Runs later on the main looper, after showFileUploadingErrorMessge has already
                // returned to its caller.
                GBSQuery312M1CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The caller gets control back immediately and the base doReportTask runs on a background
        // thread, so any view work it does has to be passed back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    GBSQuery312M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable from the base task goes to the process-wide default handler,
                    // so it is treated like an uncaught exception instead of ending silently with
                    // the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<GBSQuery312M1CoreFragment_.FragmentBuilder_, GBSQuery312M1CoreFragment> {

        @Override
        public GBSQuery312M1CoreFragment build() {
            GBSQuery312M1CoreFragment_ fragment_ = new GBSQuery312M1CoreFragment_();
            // args holds whatever was set on the builder and becomes the fragment's arguments
            // before it is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

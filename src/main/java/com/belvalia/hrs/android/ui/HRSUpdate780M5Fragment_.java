/*
 * Wraps the page fragment so that appMeta is set before the base onCreate runs, afterViews runs
 * after each base onViewCreated, and view lookups go through the view returned by the base
 * onCreateView. showFileUploadingErrorMessge, saveSuccess, saveFailed, setMenuItemState and
 * showErrorDialog are queued onto the main thread. doReportTask and checkIfAttachment run on a
 * background worker. In each case the override returns before the base body has run. The builder
 * always produces this subclass, so fragments made through it get these wrappers.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.meta.HRSApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of HRSUpdate780M5Fragment for page "Update780M5": it injects appMeta, runs
 * afterViews once the views exist, tracks the content view for view lookups, and moves the
 * annotated base-class calls onto the UI or a background thread.
 */
public final class HRSUpdate780M5Fragment_
    extends HRSUpdate780M5Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window it is null, and
     * internalFindViewById then returns null.
     */
    private View contentView_;
    /**
     * Per-instance notifier; init_ registers this fragment on it while it is the current notifier,
     * and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class, with one value per key; a second putBean for the same class
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in before init_ so the registration in init_ lands on this fragment's own
        // notifier. The previous notifier is restored afterwards, so objects created later do not
        // register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already set if the base onCreate reads
        // it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the result is assigned, not here.
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only after super.onDestroyView, so the base teardown can still look views up;
        // after that the old hierarchy is no longer held.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged below, which calls afterViews; because this follows
        // super.onViewCreated, afterViews sees the fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSUpdate780M5Fragment_.FragmentBuilder_ builder() {
        return new HRSUpdate780M5Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored.
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued on the main thread with zero delay, so this returns at once and the base method
        // runs once the current main-thread work ends.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HRSUpdate780M5Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // Runs on a background worker with empty id and serial and zero delay; the caller gets
        // control back before the base report code starts.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HRSUpdate780M5Fragment_.super.doReportTask(cgButton);
                } catch (final Throwable e) {
                    // Any failure, including errors, is handed to the process-wide default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void saveSuccess(final CustWorkTimeSlotEbo newEbo) {
        // Queued the same way, so a caller on a background thread can trigger saveSuccess,
        // saveFailed, setMenuItemState and showErrorDialog while the base bodies run on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HRSUpdate780M5Fragment_.super.saveSuccess(newEbo);
            }

        }
        , 0L);
    }

    @Override
    protected void saveFailed(final RestException e) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HRSUpdate780M5Fragment_.super.saveFailed(e);
            }

        }
        , 0L);
    }

    @Override
    protected void setMenuItemState(final boolean enabled) {
        // Calling setMenuItemState(false) and then setMenuItemState(true) from one thread queues
        // both with zero delay, so the base method sees false first and true last.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HRSUpdate780M5Fragment_.super.setMenuItemState(enabled);
            }

        }
        , 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HRSUpdate780M5Fragment_.super.showErrorDialog();
            }

        }
        , 0L);
    }

    @Override
    protected void checkIfAttachment() {
        // Like doReportTask, the base body runs off the main thread, so any view changes it needs
        // must go through one of the queued methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HRSUpdate780M5Fragment_.super.checkIfAttachment();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects arguments through FragmentBuilder and turns them into this subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<HRSUpdate780M5Fragment_.FragmentBuilder_, HRSUpdate780M5Fragment>
    {

        @Override
        public HRSUpdate780M5Fragment build() {
            // Instantiating the subclass rather than the base fragment is what gives the result
            // the injection and thread wrappers above.
            HRSUpdate780M5Fragment_ fragment_ = new HRSUpdate780M5Fragment_();
            // Attaches the builder's accumulated argument bundle before the fragment is handed
            // out.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

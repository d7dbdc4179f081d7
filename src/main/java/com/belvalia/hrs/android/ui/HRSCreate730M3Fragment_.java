/*
 * Extends HRSCreate730M3Fragment to inject appMeta and move selected callbacks onto the right
 * thread. onCreate installs this fragment's OnViewChangedNotifier, runs init_ to set appMeta and
 * register this fragment as a listener, calls the parent's onCreate, then restores the previous
 * notifier. After the parent's onViewCreated finishes, the notifier calls onViewChanged, which
 * runs afterViews. Save results, menu state and error displays are posted to the main thread,
 * while doReportTask and checkIfAttachment run on BackgroundExecutor.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.CalendarEbo;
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

public final class HRSCreate730M3Fragment_
    extends HRSCreate730M3Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so init_ has to run
        // while this fragment's notifier is installed; the previous one is kept so it can be put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no hierarchy to search, so lookups
        // return null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown so the destroyed hierarchy is no longer held and
        // later lookups return null.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent only after the parent's onViewCreated completes, so afterViews works on a fully
        // set-up view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the parent's onCreate can already use appMeta.
        appMeta = HRSApp_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's implementation to the main thread with zero delay; this method
        // returns before that code runs, whichever thread called it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent's method directly; an unqualified
                // call would re-enter this override and post again without end.
                HRSCreate730M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void saveSuccess(final CalendarEbo newEbo) {
        // newEbo is final so the runnable can capture it; the parent receives the same object
        // later on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate730M3Fragment_.super.saveSuccess(newEbo);
            }
        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException re) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate730M3Fragment_.super.saveFailed(re);
            }
        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean isSync) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate730M3Fragment_.super.setMenuItemState(isSync);
            }
        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate730M3Fragment_.super.showErrorDialog();
            }
        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSCreate730M3Fragment>
    {


        @Override
        public HRSCreate730M3Fragment build() {
            // Instantiates this subclass rather than the parent so injection and thread dispatch
            // apply, and attaches the builder's arguments bundle.
            HRSCreate730M3Fragment_ fragment_ = new HRSCreate730M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Queued with an empty id and zero delay, so the parent's doReportTask starts on a
        // background thread while this method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    HRSCreate730M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables from the background run go to the default uncaught-exception
                    // handler instead of being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    HRSCreate730M3Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Beans keyed by class; putBean with an existing key replaces the old bean, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?> ,Object>();

    @Override
    public <T >T getBean(Class<T> beanClass) {
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

}

/*
 * Extends HRSCreate731M3CoreFragment to inject appMeta and dispatch selected callbacks to threads.
 * onCreate sets appMeta through init_ before the parent's onCreate, which needs it for its
 * function and page lookups, with this fragment's OnViewChangedNotifier installed meanwhile and
 * the previous one restored after. This class does not implement OnViewChangedListener and init_
 * registers nothing, so the notification sent from onViewCreated reaches no listener from this
 * fragment. Save results, menu state and error displays are posted to the main thread;
 * doReportTask and checkIfAttachment run on BackgroundExecutor.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.CalendarListEbo;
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

public final class HRSCreate731M3CoreFragment_
    extends HRSCreate731M3CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap and restore bracket init_ so anything registered during it goes to this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No hierarchy exists before onCreateView or after onDestroyView, so lookups return null.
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
        // Dropped after the parent's teardown so the old view is not held and lookups return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Must run before super.onCreate, whose lookup of function "731M" dereferences appMeta.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Each of these overrides posts the parent's method to the main thread with zero delay and
        // returns immediately; the qualified super call avoids re-entering the override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate731M3CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void saveSuccess(final CalendarListEbo newEbo) {
        // newEbo is final so the runnable captures it for the delayed call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate731M3CoreFragment_.super.saveSuccess(newEbo);
            }
        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException re) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate731M3CoreFragment_.super.saveFailed(re);
            }
        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean isSync) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate731M3CoreFragment_.super.setMenuItemState(isSync);
            }
        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate731M3CoreFragment_.super.showErrorDialog();
            }
        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSCreate731M3CoreFragment>
    {


        @Override
        public HRSCreate731M3CoreFragment build() {
            // Building this subclass keeps injection and threading in effect; the builder's
            // arguments bundle is attached.
            HRSCreate731M3CoreFragment_ fragment_ = new HRSCreate731M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Queued with an empty id and zero delay, so the parent's work runs on a background thread
        // while the caller continues.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    HRSCreate731M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables are routed to the default uncaught-exception handler so a failing
                    // background run is not silently dropped.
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
                    HRSCreate731M3CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Class-keyed bean store: a second putBean for the same class overwrites, and getBean gives
     * null for an unknown class.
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

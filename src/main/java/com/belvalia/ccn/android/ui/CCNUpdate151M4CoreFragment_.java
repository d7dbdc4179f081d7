/*
 * Subclass of the 151M4 core fragment that injects appMeta, tracks the inflated content view,
 * keeps a per-instance bean map and moves several superclass hooks onto other threads. onCreate
 * makes this instance's view-change notifier current and fills appMeta before calling the parent,
 * so the parent's function and page lookups see the injected value. It then restores the previous
 * notifier. UI-facing hooks are posted to the main thread through UiThreadExecutor. Report and
 * attachment work runs on BackgroundExecutor, with any failure forwarded to the default
 * uncaught-exception handler.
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

public final class CCNUpdate151M4CoreFragment_
    extends CCNUpdate151M4CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * This notifier is current only for the duration of onCreate, and it is fired once the view
     * exists, in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come before super.onCreate, because the parent reads appMeta to resolve the
        // function and the page.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back stops this fragment's notifier from collecting
        // registrations made by other components after onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is null before onCreateView and after onDestroyView, because contentView_ is
        // held only between those two calls.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a wrong type argument shows up as a ClassCastException where
        // the caller assigns the result.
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
        // Clearing the field lets the destroyed hierarchy go, and lookups return null until the
        // next onCreateView.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The app metadata instance is obtained for the hosting activity, which is attached by the
        // time onCreate runs.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        // The result is null when no bean was put for that class.
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Entries are keyed by the exact Class object, so putting the same class again replaces the
     * earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNUpdate151M4CoreFragment>
    {


        @Override
        public CCNUpdate151M4CoreFragment build() {
            CCNUpdate151M4CoreFragment_ fragment_ = new CCNUpdate151M4CoreFragment_();
            // The arguments collected by the builder become the fragment's arguments before it is
            // handed out.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's error message is posted to the main thread with no id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // newEbo is final so that the posted runnable can hand it to the parent when it
                // runs.
                CCNUpdate151M4CoreFragment_.super.saveSuccess(newEbo);
            }
        }
        , 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4CoreFragment_.super.saveFailed(restException);
            }
        }
        , 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        // The enable flag is captured, so the parent updates the menu items on the main thread
        // with the value given at call time.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4CoreFragment_.super.setMenuItemState(isEnable);
            }
        }
        , 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate151M4CoreFragment_.super.showErrorDialog();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report task runs on a background thread. Any Throwable is passed to the
        // process-wide default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNUpdate151M4CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        // The attachment check is dispatched to the background the same way as doReportTask, with
        // the same error forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNUpdate151M4CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}

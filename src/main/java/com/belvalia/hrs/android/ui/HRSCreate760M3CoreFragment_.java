/*
 * Extends the 760 core fragment so that its lifecycle also sets app metadata, a view-change
 * notifier and a per-class bean map, and so that several base methods run on set threads. The
 * notifier is made current while init_ and the base onCreate run. It fires in onViewCreated after
 * the content view is cached. Save outcomes for JobTitleEbo, error messages and menu state are
 * posted to the main thread, while the report task and the attachment check run in the background.
 * Instances are made through builder(), which attaches arguments.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.JobTitleEbo;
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

public final class HRSCreate760M3CoreFragment_
    extends HRSCreate760M3CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Fired from onViewCreated for listeners that registered while it was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The base onCreateView's result, null before it and after onDestroyView, which makes lookups
     * return null.
     */
    private View contentView_;
    /**
     * One bean per class key, and a repeated put replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this notifier current around init_ and the base onCreate, view-callback
        // registrations then attach to this fragment. Putting the old one back keeps other
        // components' registrations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the base class already sees appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no content view is held.
        return contentView_ == null ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the base teardown, so lookups return null until a view is created again.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, when contentView_ is set, so listeners can resolve
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSCreate760M3CoreFragment_.FragmentBuilder_ builder() {
        return new HRSCreate760M3CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T> T getBean(Class<T>clazz) {
        // Null if nothing was put under clazz.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base call to the main thread with zero delay, so callers on background threads
        // can use it without waiting.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate760M3CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void saveSuccess(final JobTitleEbo newEbo) {
        // newEbo is final so the runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate760M3CoreFragment_.super.saveSuccess(newEbo);
            }
        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate760M3CoreFragment_.super.saveFailed(restException);
            }
        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate760M3CoreFragment_.super.setMenuItemState(isEnable);
            }
        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSCreate760M3CoreFragment_.super.showErrorDialog();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the base report work to a background thread, and this call returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSCreate760M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Sends any throwable to the default uncaught-exception handler so a failure
                    // surfaces instead of ending silently in the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void checkIfAttachment() {
        // Same background hand-off as doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSCreate760M3CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Produces this subclass, returned as the base type, so callers get the wiring above.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<HRSCreate760M3CoreFragment_.FragmentBuilder_, HRSCreate760M3CoreFragment>
    {


        @Override
        public HRSCreate760M3CoreFragment build() {
            HRSCreate760M3CoreFragment_ fragment_ = new HRSCreate760M3CoreFragment_();
            // Attaches the collected bundle so getArguments() sees it from onCreate onward.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Extends HRSUpdate731M4CoreFragment to inject the app metadata, keep a handle on the fragment's
 * root view, and move several overridden methods onto the main thread or a background executor.
 * During onCreate the fragment's own OnViewChangedNotifier is made current, so listeners
 * registered while init_ and super.onCreate run attach to it; they are told about the view once
 * onViewCreated finishes. Display methods (error dialogs, save results, menu state) are posted to
 * the UI thread, while report and attachment checks run in the background. The nested builder is
 * the way to get instances that have this wiring.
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

public final class HRSUpdate731M4CoreFragment_ extends HRSUpdate731M4CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Collects view-change listeners registered during onCreate and notifies them from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view, set only between onCreateView and onDestroyView; outside that window
     * internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Beans keyed by class; putBean replaces any earlier bean of the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, which is restored below so
        // this fragment's notifier is current only while init_ and super.onCreate run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already set when the superclass's onCreate
        // reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of a different type than T fails with ClassCastException at the
        // caller, not here.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container,savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so view lookups made after destruction return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the superclass has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

    @SuppressWarnings({
        "unchecked",
        "cast"
    })
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when no bean of that class has been stored.
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the main thread with zero delay, so background work can
        // trigger it and the view change still happens on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate731M4CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void saveSuccess(final CalendarListEbo newEbo) {
        // newEbo is final so the runnable can capture it and pass it to the superclass on the UI
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate731M4CoreFragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException re) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate731M4CoreFragment_.super.saveFailed(re);
            }

        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean enable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate731M4CoreFragment_.super.setMenuItemState(enable);
            }

        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate731M4CoreFragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass work on BackgroundExecutor with no delay or serial key, so it stays
        // off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSUpdate731M4CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables are passed to the default uncaught-exception handler so they are
                    // not silently dropped inside the executor task.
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
                    HRSUpdate731M4CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSUpdate731M4CoreFragment>
    {


        @Override
        public HRSUpdate731M4CoreFragment build() {
            // Builds this subclass, not the plain core fragment, so the injection and thread
            // routing above apply; args holds the arguments collected by the builder.
            HRSUpdate731M4CoreFragment fragment_ = new HRSUpdate731M4CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

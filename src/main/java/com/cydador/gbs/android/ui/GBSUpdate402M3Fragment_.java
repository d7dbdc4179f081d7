/*
 * Adds to GBSUpdate402M3Fragment the assignment of appMeta before the base onCreate and a held
 * root view for id lookups, and moves seven base methods between threads.
 * showFileUploadingErrorMessge, saveSuccess, saveFailed, setMenuItemState and showErrorDialog are
 * each posted to the main thread, so a worker that finishes a save can report its result through
 * them directly. doReportTask and checkIfAttachment run on BackgroundExecutor instead of on the
 * calling thread. Each of these seven overrides returns before the base method runs, and builder()
 * is how an instance with these overrides is obtained.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.meta.GBSApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBSUpdate402M3Fragment_ extends GBSUpdate402M3Fragment implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Comes before super.onCreate so appMeta is assigned by the time the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView; the cast to T is unchecked.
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
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = GBSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GBSUpdate402M3Fragment_.FragmentBuilder_ builder() {
        return new GBSUpdate402M3Fragment_.FragmentBuilder_();
    }

    @Override
    public <T extends Object> T getBean(Class<T> beanType) {
        return ((T) beans_.get(beanType));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge(){
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                GBSUpdate402M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    /**
     * newEbo is captured as final and passed to the base saveSuccess on the main thread when the
     * queued task runs.
     */
    @Override
    protected void saveSuccess(final EventEbo newEbo){
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                GBSUpdate402M3Fragment_.super.saveSuccess(newEbo);
            }
        }, 0);
    }

    @Override
    protected void saveFailed(final RestException restException){
        // Posts with no delay; tasks posted to the main thread run in the order they were queued,
        // so, for example, setMenuItemState(true) followed by saveFailed(e) from one worker
        // reaches the base methods in that order.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                GBSUpdate402M3Fragment_.super.saveFailed(restException);
            }
        }, 0);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable){
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                GBSUpdate402M3Fragment_.super.setMenuItemState(isEnable);
            }
        }, 0);
    }

    @Override
    protected void showErrorDialog(){
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                GBSUpdate402M3Fragment_.super.showErrorDialog();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    GBSUpdate402M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void checkIfAttachment() {
        // Returns at once and the base checkIfAttachment then runs off the main thread, so any
        // view work it does has to be passed back to the main thread, for example through the
        // posted overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    GBSUpdate402M3Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    // A failure in the background call is passed to the default uncaught-exception
                    // handler rather than being lost with the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<GBSUpdate402M3Fragment_.FragmentBuilder_, GBSUpdate402M3Fragment> {

        @Override
        public GBSUpdate402M3Fragment build() {
            GBSUpdate402M3Fragment_ fragment_ = new GBSUpdate402M3Fragment_();
            // The builder's args bundle becomes this fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

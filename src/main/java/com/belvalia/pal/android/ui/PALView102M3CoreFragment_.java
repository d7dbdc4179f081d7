/*
 * Adds AndroidAnnotations runtime wiring to PALView102M3CoreFragment. onCreate sets appMeta while
 * this instance's view-change notifier is active, and onCreateView and onDestroyView track the
 * root view used by internalFindViewById. onViewCreated notifies listeners once super has run.
 * showFileUploadingErrorMessge runs on the UI thread, doReportTask runs on a background executor,
 * and builder() creates instances carrying an argument Bundle.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.pal.android.meta.PALApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALView102M3CoreFragment_ extends PALView102M3CoreFragment implements HasViews, BeanHolder {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers both init_ and super.onCreate, so listeners registered in that window go
        // to this fragment's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView stores a root and again after onDestroyView clears it.
        return (this.contentView_ == null)?null:((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the destroyed hierarchy is not kept and later lookups return null
        // instead of stale views.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so appMeta is already set when the superclass's onCreate
        // executes.
        appMeta = PALApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PALView102M3CoreFragment_.FragmentBuilder_ builder() {
        return new PALView102M3CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // One bean per class key; putting the same class again replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the main thread with no delay, so the superclass's message code runs there
        // whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PALView102M3CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The report work runs on the background executor, so this returns at once and btn is used
        // off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PALView102M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any throwable goes to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PALView102M3CoreFragment_.FragmentBuilder_, PALView102M3CoreFragment>
    {


        @Override
        public PALView102M3CoreFragment build() {
            // Creates the subclass so the wiring above applies, then attaches the arguments
            // collected by the builder.
            PALView102M3CoreFragment_ fragment_ = new PALView102M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

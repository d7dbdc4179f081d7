/*
 * Adds the same AndroidAnnotations wiring to PALView102M3Fragment as the core fragment's subclass
 * does, plus a UI-thread hop for initUI. onCreate sets appMeta under this instance's notifier, and
 * onCreateView and onDestroyView track the root view for internalFindViewById. onViewCreated
 * notifies listeners only after the parent's onViewCreated has found its views. doReportTask runs
 * on a background executor, and builder() creates instances with their arguments.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.pal.android.meta.PALApp_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALView102M3Fragment_ extends PALView102M3Fragment implements HasViews, BeanHolder {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ and super.onCreate attach to this instance's notifier;
        // the old notifier is restored afterwards.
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
        // Null outside the span between onCreateView and onDestroyView.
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
        // Dropping the reference after super keeps the destroyed hierarchy from being held by the
        // fragment.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent classes can already use appMeta there.
        appMeta = PALApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after PALView102M3Fragment.onViewCreated has assigned its view fields and called
        // its own super.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PALView102M3Fragment_.FragmentBuilder_ builder() {
        return new PALView102M3Fragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // Beans are keyed by class; a second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted with no delay so the parent's message code always runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PALView102M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void initUI(final RestResult<SkyObjWrapper<Boolean>> ret) {
        // queryEntityBG calls initUI with the password-check result; posting it keeps the
        // visibility changes on the main thread. The Runnable captures ret, and because the work
        // is posted, initUI takes effect only after the current call returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PALView102M3Fragment_.super.initUI(ret);
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report work runs on a background thread, and btn is captured for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PALView102M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler rather than vanishing
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PALView102M3Fragment_.FragmentBuilder_, PALView102M3Fragment>
    {


        @Override
        public PALView102M3Fragment build() {
            // Builds this subclass so the initUI posting and the other overrides apply, then
            // attaches the builder's arguments.
            PALView102M3Fragment_ fragment_ = new PALView102M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

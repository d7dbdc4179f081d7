/*
 * Runtime wrapper around CCNQuery123M1Fragment in the AndroidAnnotations style. It injects appMeta
 * before the parent's onCreate, tracks the inflated content view for view lookups and keeps a
 * per-class bean map. showFileUploadingErrorMessge is moved onto the UI thread and doReportTask
 * onto a background thread, each delegating to the parent's version. Instances come from
 * builder(), whose build() attaches the collected argument bundle.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNQuery123M1Fragment_
    extends CCNQuery123M1Fragment
    implements BeanHolder, HasViews
{


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed for the span of onCreate so that anything
        // registering during init and the parent's onCreate attaches here; the previous notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come first because the parent's onCreate reads appMeta to resolve function
        // 123M and its page.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so lookups yield
        // null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = result;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference releases the old view tree and makes internalFindViewById return
        // null until a new view is created.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Fills the inherited appMeta field with the CCNApp_ instance for the hosting activity.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners hear that views exist only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> clazz) {
        // Returns null for a class never stored; the unchecked cast holds because putBean only
        // stores a bean under its own class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's message runs as a UI-thread task with an empty id and zero delay, so
        // callers on other threads reach the UI safely.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNQuery123M1Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The report work runs on a background thread with empty id and serial and no delay; this
        // method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNQuery123M1Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any throwable goes to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNQuery123M1Fragment>
    {


        @Override
        public CCNQuery123M1Fragment build() {
            // The subclass is built so the injection and threading above apply; args is the bundle
            // gathered by the builder.
            CCNQuery123M1Fragment_ fragment_ = new CCNQuery123M1Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

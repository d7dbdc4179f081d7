/*
 * Extends LNKQuery450M1CoreFragment with runtime wiring. It injects appMeta in init_ before the
 * parent's onCreate, keeps the inflated root view for id lookups and holds a per-fragment bean
 * map. showFileUploadingErrorMessge is sent to the main thread and doReportTask to a background
 * thread. FragmentBuilder_ creates this subclass with the builder's arguments.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lnk.android.meta.LNKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LNKQuery450M1CoreFragment_
    extends LNKQuery450M1CoreFragment
    implements HasViews, BeanHolder
{

    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier stays installed only while init_ and the parent onCreate run,
        // then the earlier one is put back.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so that the parent's onCreate finds appMeta set when it resolves the page.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView. The unchecked
        // cast fails at the caller if the view type is wrong.
        return ((contentView_ == null) ? null :((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the old view tree be released and makes later lookups return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = LNKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies listeners on this fragment's notifier once the view exists; init_ here
        // registers none.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKQuery450M1CoreFragment_.super.showFileUploadingErrorMessge();
            }


        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task off the main thread and hands any Throwable to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    LNKQuery450M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LNKQuery450M1CoreFragment>
    {


        @Override
        public LNKQuery450M1CoreFragment build() {
            LNKQuery450M1CoreFragment_ fragment_ = new LNKQuery450M1CoreFragment_();
            // The builder's arguments become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

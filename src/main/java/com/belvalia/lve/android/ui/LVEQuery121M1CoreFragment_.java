/*
 * Adds AndroidAnnotations lifecycle wiring to the base core query fragment. onCreate sets appMeta
 * from the activity, the inflated root view is kept for id lookups, and view-changed listeners
 * fire once the view exists. Report tasks run on a background executor, upload-error messages are
 * posted to the UI thread, and the nested builder creates this subclass with its arguments.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

@SuppressWarnings("ALL")
public final class LVEQuery121M1CoreFragment_
    extends LVEQuery121M1CoreFragment
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews
{


    /**
     * Null before onCreateView and after onDestroyView, so internalFindViewById returns null at
     * those times.
     */
    private View contentView_;
    /**
     * Receives listeners registered while onCreate has it installed, and fires them in
     * onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Holds one bean per class: a later putBean replaces the earlier one, and getBean returns null
     * for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made during init_ and the base onCreate attach to this fragment's
        // notifier; the previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so appMeta is set before the base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T)(((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so listeners see the finished view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEQuery121M1CoreFragment_.FragmentBuilder_ builder() {
        return new LVEQuery121M1CoreFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the UI thread with zero delay, so a caller on a background thread still gets
        // the message shown on the UI thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVEQuery121M1CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Runs off the UI thread; any Throwable goes to the default uncaught-exception
                    // handler.
                    LVEQuery121M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LVEQuery121M1CoreFragment_.FragmentBuilder_, LVEQuery121M1CoreFragment> {


        @Override
        public LVEQuery121M1CoreFragment build() {
            LVEQuery121M1CoreFragment_ fragment_ = new LVEQuery121M1CoreFragment_();
            // args carries what was set on the builder, and building this subclass keeps the
            // wiring above.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

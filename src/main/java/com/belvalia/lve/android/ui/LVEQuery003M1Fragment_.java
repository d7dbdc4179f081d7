/*
 * Wraps a fragment with a root-view lookup, a bean map, and dispatch of work to the main and
 * background threads, following the fragment lifecycle. onCreate puts this instance's
 * OnViewChangedNotifier in place around init_, which loads appMeta, and the base onCreate. This
 * class adds no listener to that notifier, so firing it in onViewCreated binds nothing here. The
 * root from onCreateView backs internalFindViewById until onDestroyView clears it. The report and
 * error-message overrides hand the base work to a background thread or to the main thread.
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEQuery003M1Fragment_
    extends LVEQuery003M1Fragment
    implements BeanHolder, HasViews
{


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Current only while init_ and the base onCreate run; the prior notifier is restored right
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Comes first, so appMeta holds the LVEApp_ instance before the base onCreate.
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
        // Before onCreateView and after onDestroyView there is no root, so every lookup returns
        // null.
        if (contentView_ == null) {
            return null;
        }
        // An unchecked cast: a wrong view type fails only at the caller's assignment.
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
        // internalFindViewById returns null from now until the next view is created.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEQuery003M1Fragment_.FragmentBuilder_ builder() {
        return new LVEQuery003M1Fragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVEQuery003M1Fragment_.FragmentBuilder_, LVEQuery003M1Fragment>
    {

        @Override
        public LVEQuery003M1Fragment build() {
            LVEQuery003M1Fragment_ fragment_ = new LVEQuery003M1Fragment_();
            // Every build yields a new instance of this class carrying the builder's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Keyed by class, so a repeated put replaces the stored bean; getBean returns null for a class
     * never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Whatever thread calls this, the base message runs on the main thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVEQuery003M1Fragment_.super.showFileUploadingErrorMessge();
            }
        }

        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Returns at once, with the base report work for btn running on a BackgroundExecutor
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LVEQuery003M1Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Anything the task throws goes to the default uncaught exception handler and
                    // is not lost with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}

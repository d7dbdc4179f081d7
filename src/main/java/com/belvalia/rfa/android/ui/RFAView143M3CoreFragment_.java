/*
 * Extends RFAView143M3CoreFragment to set appMeta from the application singleton, keep the
 * inflated root view for lookups, and move two superclass operations onto other threads. While
 * onCreate runs it installs its own OnViewChangedNotifier, and onViewCreated later tells that
 * notifier's listeners that the views exist. showFileUploadingErrorMessge is posted to the main
 * thread, and doReportTask runs in the background. builder().build() makes an instance that
 * carries the builder's arguments.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.rfa.android.meta.RFAApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RFAView143M3CoreFragment_
        extends RFAView143M3CoreFragment
        implements BeanHolder, HasViews
{


    /**
     * Root view returned by the superclass onCreateView. It is null before inflation and after
     * onDestroyView, and then internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once setup
        // ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference so the fragment does not keep the destroyed view hierarchy alive.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so appMeta is already set when the superclass's onCreate
        // executes.
        appMeta = RFAApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RFAView143M3CoreFragment_.FragmentBuilder_ builder() {
        return new RFAView143M3CoreFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Beans keyed by class. getBean returns null for a class that was never put, and putBean
     * replaces any earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RFAView143M3CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
            , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RFAView143M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable from the superclass call is passed to the thread's default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<RFAView143M3CoreFragment_.FragmentBuilder_, RFAView143M3CoreFragment>
    {


        @Override
        public RFAView143M3CoreFragment build() {
            RFAView143M3CoreFragment_ fragment_ = new RFAView143M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

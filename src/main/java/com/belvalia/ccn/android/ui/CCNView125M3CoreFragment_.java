/*
 * Concrete subclass that connects CCNView125M3CoreFragment to the AndroidAnnotations runtime.
 * onCreate sets appMeta before the parent's onCreate reads it. The inflated content view is kept
 * for id lookups from onCreateView until onDestroyView, and view-change listeners are notified
 * once the view exists. Beans are stored one per class, showFileUploadingErrorMessge is moved onto
 * the UI thread, and doReportTask is moved onto a background executor. Instances are made through
 * builder().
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

public final class CCNView125M3CoreFragment_
        extends CCNView125M3CoreFragment
        implements BeanHolder, HasViews
{

    private View contentView_;

    /**
     * Collects the listeners registered while onCreate runs, and notifies them in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds one bean per class; putBean for a class that is already present replaces the earlier
     * bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and the parent's onCreate run, then the
        // previous one comes back. init_ must come first, because
        // CCNView125M3CoreFragment.onCreate calls appMeta.getFunction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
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
        // Dropping the reference stops lookups from reaching views of a destroyed hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent so the view is fully set up before registered listeners are told
        // it has changed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }


    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with an empty id and zero delay, so it can be
        // called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNView125M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's doReportTask runs on the background executor with no delay. Any Throwable
        // it throws is handed to the default uncaught-exception handler instead of being lost
        // inside the task.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNView125M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CCNView125M3CoreFragment>
    {


        @Override
        public CCNView125M3CoreFragment build() {
            // Copies the builder's collected args onto the new instance as its fragment arguments.
            CCNView125M3CoreFragment_ fragment_ = new CCNView125M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

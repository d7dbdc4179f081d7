/*
 * Extends BTSApiDialog101M30Fragment to inject appMeta, remember the inflated root view for id
 * lookups, keep a per-fragment bean map, and run two base methods on specific threads. onCreate
 * installs this instance's view-change notifier while injecting and running the superclass setup,
 * and onViewCreated fires that notifier later. showFileUploadingErrorMessge is posted to the main
 * thread, and doReportTask runs on a background executor, each through an anonymous task calling
 * the superclass method. builder() produces instances of this subclass, so they receive the
 * injection.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bts.android.meta.BTSApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "CastCanBeRemovedNarrowingVariableType",
    "InstantiationOfUtilityClass"
})
public final class BTSApiDialog101M30Fragment_
    extends BTSApiDialog101M30Fragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs between installing and restoring the notifier, and before super.onCreate, so
        // the inherited appMeta is already assigned when the superclass setup runs.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, that is before onCreateView and after
        // onDestroyView.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment keeps no reference to the torn-down view, and lookups through
        // internalFindViewById yield null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = BTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T>
    T getBean(Class<T> beanClass) {
        // A missing class gives null; storing a second bean under the same class overwrites the
        // first.
        return ((T) beans_.get(beanClass));
    }

    public <T>
    void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The base method is queued on the main thread with zero delay instead of running directly
        // on the caller's thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BTSApiDialog101M30Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton reportBtn) {
        // The base report task runs off the calling thread. A Throwable it throws goes to the
        // default uncaught exception handler with the worker thread and does not reach the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BTSApiDialog101M30Fragment_.super.doReportTask(reportBtn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BTSApiDialog101M30Fragment>
    {


        @Override
        public BTSApiDialog101M30Fragment build() {
            BTSApiDialog101M30Fragment_ fragment_ = new BTSApiDialog101M30Fragment_();
            // Arguments collected by the builder are attached before the new fragment is handed
            // back.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

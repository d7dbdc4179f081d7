/*
 * Extends HRSQuery720M3CoreFragment with appMeta injection, a bean store, a builder and thread
 * routing for two base methods. Unlike its sibling fragments it binds no view fields and does not
 * register itself as a view-change listener. onViewCreated still fires its notifier, which reaches
 * only listeners registered into it while super.onCreate ran with that notifier current.
 * onCreateView keeps the root for internalFindViewById, and onDestroyView clears it.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSQuery720M3CoreFragment_
    extends HRSQuery720M3CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Per-fragment beans for BeanHolder, one per exact class; a repeated putBean for a class
     * replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ and super.onCreate run; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is set when the base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no root is held, that is before onCreateView or after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the root after the base teardown keeps the old view tree from being held by a
        // fragment that outlives it.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, once contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSQuery720M3CoreFragment_.FragmentBuilder_ builder() {
        return new HRSQuery720M3CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the main thread with zero delay; the caller does not wait for
        // it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSQuery720M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the base method on BackgroundExecutor's pool; a Throwable is sent to the default
        // uncaught-exception handler on that thread, not back to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    HRSQuery720M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSQuery720M3CoreFragment_.FragmentBuilder_, HRSQuery720M3CoreFragment>
    {


        @Override
        public HRSQuery720M3CoreFragment build() {
            // Creates the subclass so injection and routing are active, and attaches the builder's
            // args bundle.
            HRSQuery720M3CoreFragment_ fragment_ = new HRSQuery720M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

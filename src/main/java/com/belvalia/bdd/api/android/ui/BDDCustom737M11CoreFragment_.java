/*
 * Wraps BDDCustom737M11CoreFragment with the AndroidAnnotations runtime: onCreate injects appMeta
 * before the parent's metadata lookups, onCreateView and onDestroyView keep a reference to the
 * inflated view for lookups by id, a builder creates instances carrying arguments, and two
 * base-class actions are redirected, one to the UI thread and one to a background thread.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.api.android.meta.BDDApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom737M11CoreFragment_
    extends BDDCustom737M11CoreFragment
    implements HasViews, BeanHolder
{


    private View contentView_;

    public BDDCustom737M11CoreFragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Makes this fragment's notifier current while init_ and the parent onCreate run, then
        // restores the previous notifier so nested setups do not leak into each other.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come first because the parent onCreate immediately reads appMeta to look up
        // function "737M".
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, when no content view
        // is held.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater,container,savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = BDDApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Holds one bean per class key; putBean replaces an existing entry and getBean returns null
     * for any class never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> type) {
        return ((T) beans_.get(type));
    }

    @Override
    public <T> void putBean(Class<T> type, T bean) {
        beans_.put(type, bean);
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom737M11CoreFragment>
    {

        @Override
        public BDDCustom737M11CoreFragment build() {
            // Always builds this subclass, so injection through init_ happens even though the
            // return type is the parent class.
            BDDCustom737M11CoreFragment_ fragment_ = new BDDCustom737M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's error message to the UI thread with no delay, so it may be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDCustom737M11CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task off the UI thread; the call returns before the report
        // finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDDCustom737M11CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any throwable is handed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}

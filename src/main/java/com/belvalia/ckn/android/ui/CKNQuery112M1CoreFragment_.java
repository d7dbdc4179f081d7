/*
 * Wires the 112M query fragment to AndroidAnnotations. onCreate injects appMeta from the CKNApp_
 * singleton before the parent looks up its function and page. onCreateView keeps the inflated root
 * so views can be found by id, and onViewCreated fires the view-changed notification.
 * showFileUploadingErrorMessge is sent to the main thread and doReportTask to a background thread,
 * and each calls the parent's version. Instances come from builder(), which attaches the argument
 * bundle.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNQuery112M1CoreFragment_
    extends CKNQuery112M1CoreFragment
    implements HasViews, BeanHolder
{

    private View contentView_;
    /**
     * Current notifier only while onCreate runs; it is told once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run before super.onCreate, which reads appMeta to fetch function "112M"; in
        // the other order appMeta would still be null there. The previous notifier is put back
        // afterwards, so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root view before onCreateView or after onDestroyView, so lookups return null
        // then.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be freed.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CKNQuery112M1CoreFragment_.FragmentBuilder_ builder() {
        return new CKNQuery112M1CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClazz) {
        return ((T) beans_.get(beanClazz));
    }

    public<T >void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNQuery112M1CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CKNQuery112M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A Throwable from the parent's report work goes to the default uncaught
                    // exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CKNQuery112M1CoreFragment_.FragmentBuilder_, CKNQuery112M1CoreFragment>
    {


        @Override
        public CKNQuery112M1CoreFragment build() {
            CKNQuery112M1CoreFragment_ fragment_ = new CKNQuery112M1CoreFragment_();
            // args holds what was set on the builder and becomes the fragment's arguments before
            // it is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

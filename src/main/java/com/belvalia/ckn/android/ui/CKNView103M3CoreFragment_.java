/*
 * Subclass of the 103M core view fragment that does its dependency wiring and thread switching. It
 * assigns the app metadata before the parent's onCreate needs it, keeps the inflated root view for
 * id lookups, and stores beans by class. It also moves the error-message call onto the UI thread
 * and the report call onto a background thread. Instances come from the nested builder, which
 * attaches the caller's arguments.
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

public final class CKNView103M3CoreFragment_
    extends CKNView103M3CoreFragment
    implements HasViews, BeanHolder
{

    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored the root, and again after onDestroyView
        // clears it.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id) ;
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so any listener registered during init_ goes to it,
        // then restores the previous notifier afterwards; init_ here registers none.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, whose lookup of function "103M" dereferences appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root reference so the destroyed hierarchy is not kept while the fragment
        // instance lives on, for example on the back stack.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the parent's own view setup, so a listener sees a finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CKNView103M3CoreFragment_.FragmentBuilder_ builder() {
        return new CKNView103M3CoreFragment_.FragmentBuilder_();
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Yields null for a class that was never put.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message display to the UI thread with no delay and an empty id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNView103M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report on a background thread; any Throwable it raises is handed to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CKNView103M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CKNView103M3CoreFragment_.FragmentBuilder_, CKNView103M3CoreFragment>
    {


        @Override
        public CKNView103M3CoreFragment build() {
            // Builds this subclass rather than the bare parent, so the wiring above applies, and
            // attaches the arguments gathered by the builder.
            CKNView103M3CoreFragment_ fragment_ = new CKNView103M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

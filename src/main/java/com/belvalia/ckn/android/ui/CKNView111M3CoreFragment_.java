/*
 * Subclass of the 111M core view fragment that handles its wiring and thread switching. It sets
 * the app metadata before the parent's onCreate reads it, keeps the inflated root for id lookups,
 * and keeps beans keyed by class. It runs the error message on the UI thread and the report on a
 * background thread. Instances are made through the nested builder with the caller's arguments.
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

public final class CKNView111M3CoreFragment_
    extends CKNView111M3CoreFragment
    implements HasViews, BeanHolder
{

    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView stores the root and after onDestroyView clears it.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id) ;
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the length of creation and puts the previous one
        // back at the end; init_ here registers no listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run before super.onCreate, which calls appMeta.getFunction("111M").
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
        // Releases the root so the fragment does not keep a destroyed layout while it stays alive
        // without a view.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the parent has set up the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CKNView111M3CoreFragment_.FragmentBuilder_ builder() {
        return new CKNView111M3CoreFragment_.FragmentBuilder_();
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never stored.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        // Putting the same class again overwrites the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Hands the parent's message display to the UI thread with zero delay and an empty id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNView111M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the parent's report work onto a background thread; a Throwable from it goes to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CKNView111M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CKNView111M3CoreFragment_.FragmentBuilder_, CKNView111M3CoreFragment>
    {


        @Override
        public CKNView111M3CoreFragment build() {
            // Instantiates this subclass so the wiring above takes effect, and attaches the
            // arguments collected by the builder.
            CKNView111M3CoreFragment_ fragment_ = new CKNView111M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

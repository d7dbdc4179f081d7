/*
 * Adds AndroidAnnotations wiring to CRMList501M90CoreFragment. onCreate injects the app meta and
 * registers the fragment for view-change callbacks. onCreateView and onViewCreated store the root
 * view, then bind the search hint, result size, query block and the confirm and cancel click
 * handlers before afterViews runs. onDestroyView drops those references again. The upload error
 * message is posted to the UI thread, the report task runs on a background executor, and
 * stopLoadingEffect is skipped while no view exists. A static builder creates instances that carry
 * an argument bundle.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.R;
import com.cydador.crm.android.meta.CRMApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRMList501M90CoreFragment_
    extends CRMList501M90CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the superclass's onCreateView; it is null before the view exists and
     * after onDestroyView, so internalFindViewById returns null in those windows.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance bean store for BeanHolder, keyed by class; a second putBean for the same class
     * replaces the first, and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true so stopLoadingEffect does nothing until onCreateView has run; volatile so a
     * write on one thread is visible to any thread that reads it later.
     */
    private volatile boolean viewDestroyed_  = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while init_ runs, so the registration
        // there lands on it; the previous notifier is restored after super.onCreate so surrounding
        // code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ assigns appMeta before super.onCreate, so the superclass's onCreate already sees
        // the injected app meta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    /**
     * The Activity (any context) will call this after inflating the layout in setContentView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and bound child views stops the fragment from holding views after the
        // hierarchy is torn down; the flag set last turns stopLoadingEffect into a no-op until a
        // new view is created.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    /**
     * The Activity (any context) will call this after inflating the layout in setContentView and all the view are injected
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, registered in init_, only after contentView_
        // has been stored, so the lookups there find the children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * The Activity (any context) will call this after inflating the layout in setContentView and all the view are injected
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A lookup yields null when the layout lacks that id, and the field is then left null.
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CRMList501M90CoreFragment_.this.onOptionConfirmClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CRMList501M90CoreFragment_.this.onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Runs after every field and click handler is bound, so afterViews can use them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass call before the first onCreateView and after onDestroyView.
        if (viewDestroyed_ ) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the UI thread with no delay and an empty task id, so the
        // message can be requested from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList501M90CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report work on the background executor with an empty id and serial
        // and no delay; any Throwable is passed to the default uncaught-exception handler instead
        // of escaping the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CRMList501M90CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CRMList501M90CoreFragment>
    {


        @Override
        public CRMList501M90CoreFragment build() {
            // Builds this subclass rather than the plain superclass so the wiring above applies;
            // args holds whatever the builder collected.
            CRMList501M90CoreFragment_ fragment_ = new CRMList501M90CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

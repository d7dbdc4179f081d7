/*
 * Adds lifecycle wiring to CRMList501M10Fragment. onCreate registers this instance on its own
 * view-change notifier and sets appMeta. onViewCreated fires that notifier so onViewChanged binds
 * the search-result and query-control views, attaches confirm and cancel handlers, and then calls
 * afterViews. onDestroyView releases those references and marks the view gone, which
 * stopLoadingEffect respects. Error messages go to the main thread, report work goes to a
 * background executor, and builder() creates instances of this subclass.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

/**
 * Same binding pattern as the core fragment, but resource ids come from com.belvalia.bdd.R rather
 * than the module's own R.
 */
public final class CRMList501M10Fragment_
    extends CRMList501M10Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the root view returned by the superclass's onCreateView. It is null whenever no view
     * exists.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView runs and again after onDestroyView. Being volatile, the current
     * value is visible to whichever thread reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is replaced temporarily so that init_'s static registration attaches to
        // onViewChangedNotifier_. It is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate so appMeta is available to the superclass's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // A null root gives null for every id instead of a NullPointerException.
        return ((T) contentView_ == null ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Enables stopLoadingEffect to reach the superclass.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are nulled so the fragment keeps nothing from the destroyed hierarchy. A
        // later view creation binds them again.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatches to onViewChanged(this) once the superclass has handled onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        // A class with no stored bean gives null. Putting the same class twice keeps only the
        // later bean.
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the inflated layout leave the matching field or local null. Listeners
        // are attached only where a view was found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M10Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M10Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs after all bindings and listeners are in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Does nothing when the view has been destroyed or not yet created.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass method to the main thread with zero delay, so any thread may call
        // this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList501M10Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the superclass report work to a background thread and returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CRMList501M10Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures in the background task go to the default uncaught-exception handler
                    // rather than being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CRMList501M10Fragment>
    {


        @Override
        public CRMList501M10Fragment build() {
            // Instantiates the subclass so its lifecycle hooks run, and attaches the builder's
            // args bundle.
            CRMList501M10Fragment_ fragment_ = new CRMList501M10Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

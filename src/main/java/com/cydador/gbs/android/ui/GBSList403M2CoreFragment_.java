/*
 * Wraps GBSList403M2CoreFragment with lifecycle wiring: appMeta injection, view lookup by id, and
 * dispatch of two methods to other threads. init_ must assign appMeta before super.onCreate,
 * because the core onCreate immediately calls appMeta.getFunction. During onCreate this fragment's
 * notifier is current, so init_ registers the fragment on it; onViewCreated fires it, and
 * onViewChanged binds the view fields, wires the confirm and cancel clicks and calls afterViews.
 * contentView_ and viewDestroyed_ follow the view between onCreateView and onDestroyView.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.gbs.R;
import com.cydador.gbs.android.meta.GBSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBSList403M2CoreFragment_
    extends GBSList403M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Null outside the onCreateView to onDestroyView span, making every lookup return null then.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class; a repeated putBean overwrites, and getBean yields null for an absent key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until a view exists; volatile so the value written by the lifecycle callbacks is
     * visible to stopLoadingEffect on any thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the notifier that was current and restores it afterwards, so only registrations
        // made during this onCreate go to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Without this step appMeta would still be null when GBSList403M2CoreFragment.onCreate
        // calls getFunction.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Unchecked cast; a wrong target type throws where the caller assigns the result.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references to the destroyed views are dropped so they can be collected, and the flag
        // stops stopLoadingEffect from reaching the superclass.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = GBSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatches to onViewChanged on this fragment, registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GBSList403M2CoreFragment_.FragmentBuilder_ builder() {
        return new GBSList403M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids give null fields; a view of another type makes the TextView or FrameLayout
        // cast throw.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View optionConfirmView = hasViews.internalFindViewById(R.id.option_confirm);
        View optionCancelView = hasViews.internalFindViewById(R.id.option_cancel);
        // Listeners are only set on buttons present in the layout.
        if (optionConfirmView!= null) {
            optionConfirmView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M2CoreFragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (optionCancelView!= null) {
            optionCancelView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M2CoreFragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // Runs after all view fields and listeners are in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early both before the first view and after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Moves the superclass version onto the UI thread with no delay, so background callers may
        // use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GBSList403M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // Schedules the superclass task on a BackgroundExecutor thread and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GBSList403M2CoreFragment_ .super.doReportTask(button);
                } catch (Throwable e) {
                    // Routes any failure to the default uncaught-exception handler instead of
                    // letting the executor swallow it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GBSList403M2CoreFragment_ .FragmentBuilder_, GBSList403M2CoreFragment>
    {


        @Override
        public GBSList403M2CoreFragment build() {
            // Creates this subclass rather than the plain one, so appMeta is injected before the
            // core onCreate uses it; args carries the builder's values.
            GBSList403M2CoreFragment_ fragment_ = new GBSList403M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Subclass of PALList102M2CoreFragment that supplies appMeta, binds header views and option
 * buttons once a view exists, and moves two base operations onto other threads. onCreate registers
 * with a private OnViewChangedNotifier, onViewCreated fires it, and onViewChanged looks up views
 * in contentView_ before calling afterViews; onDestroyView clears those references again.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.pal.R;
import com.belvalia.pal.android.meta.PALApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALList102M2CoreFragment_
    extends PALList102M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * True from construction until onCreateView, and again after onDestroyView; volatile so a
     * write on one thread is seen by reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap stays in force across init_ and super.onCreate, so any listener registered in
        // that span joins this fragment's notifier; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only inside contentView_ and returns null before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping view references lets the destroyed hierarchy be collected while the fragment
        // object lives on.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate because PALList102M2CoreFragment.onCreate reads appMeta
        // immediately.
        appMeta = PALApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base has handled the new view, so the lookups in onViewChanged search
        // the view returned from onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PALList102M2CoreFragment_.FragmentBuilder_ builder() {
        return new PALList102M2CoreFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons absent from the layout are skipped rather than dereferenced.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        // Called last, once every field above has been bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the base call while no view exists, so a late end of loading does not touch
        // released views.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the main thread with zero delay, so it can be requested from
        // any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PALList102M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base report task on BackgroundExecutor and returns at once; any Throwable is
        // passed to the default uncaught-exception handler instead of being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PALList102M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PALList102M2CoreFragment_.FragmentBuilder_, PALList102M2CoreFragment>
    {


        @Override
        public PALList102M2CoreFragment build() {
            // Always builds the underscore subclass, so the hooks above are in place, and copies
            // the builder's args bundle onto it.
            PALList102M2CoreFragment_ fragment_ = new PALList102M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

/*
 * Wires CCNList111M2CoreFragment into the fragment lifecycle: init_ supplies appMeta, view lookups
 * fill the base class's view fields and click handlers, and two base methods are moved onto the UI
 * thread or a background thread. onCreate swaps in this fragment's own notifier so that init_
 * registers the fragment with it, then restores the previous notifier. After onCreateView stores
 * the root view, onViewCreated fires the notifier, which calls onViewChanged to find views by id
 * and then call afterViews. onDestroyView clears those references and sets viewDestroyed_.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNList111M2CoreFragment_
    extends CCNList111M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the superclass; it is null before onCreateView and after
     * onDestroyView, and then every lookup through internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store keyed by class; getBean returns null for an absent class, and a
     * second putBean for the same class replaces the earlier object.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so stopLoadingEffect does nothing until a view exists; volatile so a write on
     * one thread is seen by reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while this fragment's notifier is current, so that its listener
        // registration lands there, and before super.onCreate, which dereferences appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the view fields keeps the destroyed view tree from being held by the fragment,
        // which can outlive its view.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when contentView_ is already set, so the lookups in
        // onViewChanged find the inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList111M2CoreFragment_ .FragmentBuilder_ builder() {
        return new CCNList111M2CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> property) {
        return ((T) beans_.get(property));
    }

    public <T> void putBean(Class<T> property, T object) {
        beans_.put(property, object);
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Both buttons are optional: a layout without these ids gets no click handler, and nothing
        // fails.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CCNList111M2CoreFragment_ .this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CCNList111M2CoreFragment_ .this.onOptionCancelClick();
                }
            });
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass message to the main thread with no delay, so it can be triggered
        // from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNList111M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report task on a background executor with no delay; any Throwable
        // goes to the default uncaught exception handler instead of being swallowed by the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CCNList111M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * A fluent builder for CCNList111M2CoreFragment.
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList111M2CoreFragment_ .FragmentBuilder_ , CCNList111M2CoreFragment>
    {


        @Override
        public CCNList111M2CoreFragment build() {
            // Creates the subclass so that the injection and view wiring above apply, then
            // attaches the arguments collected by the builder.
            CCNList111M2CoreFragment_ fragment_ = new CCNList111M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds lifecycle wiring to CCNList144M2CoreFragment. onCreate registers for view-change callbacks
 * and sets appMeta, onCreateView keeps the root view, and onViewCreated triggers onViewChanged to
 * bind child views, attach confirm and cancel handlers and call afterViews. onDestroyView clears
 * those references and raises viewDestroyed_, which gates stopLoadingEffect. The upload error
 * message runs on the UI thread, the report task on a background thread, and instances come from
 * the nested builder.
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

public final class CCNList144M2CoreFragment_
    extends CCNList144M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the listeners registered during onCreate and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true since no view exists yet; volatile so stopLoadingEffect sees the current value
     * from any thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved notifier is restored after super.onCreate, confining this fragment's
        // registrations to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate: CCNList144M2CoreFragment.onCreate calls
        // appMeta.getFunction at once and would fail on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null while no view is kept, before onCreateView or after onDestroyView.
        return ((contentView_) == null?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the old hierarchy here lets it be collected; the next onViewChanged refills
        // the fields for a new view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so listeners see a view already returned from
        // onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    public static CCNList144M2CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList144M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T>T getBean(Class<T> beanType) {
        // Returns null for a type never stored; the cast relies on putBean having stored that
        // type.
        return ((T) beans_.get(beanType));
    }

    @Override
    public <T>void putBean(Class<T> beanType, T bean_) {
        beans_.put(beanType, bean_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Absent ids leave fields null; a view of another type under a cast id throws
        // ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_ = hasViews.internalFindViewById(R.id.option_confirm);
        View view0_ = hasViews.internalFindViewById(R.id.option_cancel);
        // Click handlers are attached only to buttons present in the layout.
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.belvalia.ccn.android.ui.CCNList144M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view0_!= null) {
            view0_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.belvalia.ccn.android.ui.CCNList144M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called after all fields and handlers are bound so the inherited setup can use them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignored once the view is destroyed, so late callbacks do not touch released views.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the inherited message on the UI thread with zero delay, letting background code
        // request it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                com.belvalia.ccn.android.ui.CCNList144M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the inherited report task off the caller's thread; any Throwable goes to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList144M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList144M2CoreFragment_.FragmentBuilder_, CCNList144M2CoreFragment>
    {


        @Override
        public CCNList144M2CoreFragment build() {
            // Creates this subclass so the wiring applies, then attaches the builder's arguments.
            CCNList144M2CoreFragment_ fragment_ = new CCNList144M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

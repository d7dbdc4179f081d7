/*
 * Adds lifecycle wiring to LVEList132M2CoreFragment. onCreate sets appMeta and registers this
 * object as a view-change listener. onCreateView keeps the root view. onViewCreated then fires the
 * notifier, so onViewChanged finds the search and query views, hooks up the confirm and cancel
 * buttons and calls afterViews. onDestroyView clears those references and sets viewDestroyed_,
 * which stopLoadingEffect checks. showFileUploadingErrorMessge is sent to the main thread and
 * doReportTask to a background thread.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.R;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEList132M2CoreFragment_ extends LVEList132M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This notifier belongs to this fragment. It reaches only listeners registered while it was
     * the current notifier during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder store keyed by class. A second putBean for the same class replaces the first, and
     * getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Starts true, turns false in onCreateView and true again in onDestroyView. It is volatile so
     * reads from any thread see the latest lifecycle write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so that the registration in init_ goes into it.
        // The previous notifier is restored afterwards so objects created later are not hooked to
        // this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the base onCreate, so appMeta is already set while the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view, that is before onCreateView or after onDestroyView.
        // Otherwise it searches the kept root.
        return (contentView_ == null) ? null :(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, while the view fields are still set. Only then are they
        // cleared, so the fragment does not hold on to the old view tree.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) after the base is done and contentView_ is already set, so the
        // lookups can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanName) {
        return (T) beans_.get(beanName);
    }

    public <T> void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // If an id is missing from the layout, the field stays null. The two buttons get listeners
        // only if they are found.
        searchResultHintBlock = (View) hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList132M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList132M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs last, after the fields and click listeners are in place, so afterViews can use
        // them.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LVEList132M2CoreFragment>
    {


        @Override
        public LVEList132M2CoreFragment build() {
            // Returns this subclass typed as the base class, so the wiring above still applies.
            // args holds whatever the builder collected.
            LVEList132M2CoreFragment_ fragment_ = new LVEList132M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the base call when no view exists.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Hands the base method to the main thread with zero delay, so it can be called from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LVEList132M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report task runs on a background thread, and this method returns without
        // waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    LVEList132M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable, errors included, goes to the default uncaught-exception
                    // handler rather than stopping inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}

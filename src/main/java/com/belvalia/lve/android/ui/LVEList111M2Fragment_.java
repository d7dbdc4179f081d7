/*
 * Extends LVEList111M2Fragment to inject appMeta, bind view fields and click handlers, and move
 * selected calls onto the main or a background thread. onCreate temporarily installs this
 * fragment's own OnViewChangedNotifier so init_ can register with it and inject the app bean.
 * onViewCreated first runs the calendar setup in the superclass and then fires that notifier,
 * which leads into onViewChanged and afterViews. The destroyed-view flag and cleared references
 * keep loading callbacks from touching a view that no longer exists. The builder returns this
 * subclass with its arguments attached.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

public final class LVEList111M2Fragment_ extends LVEList111M2Fragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds the inflated root between onCreateView and onDestroyView; every view lookup returns
     * null outside that window.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored by class; a repeated class overwrites the earlier bean and an unknown class
     * yields null.
     */
    private final Map<Class<?>, Object> beans_= new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the current notifier, so this fragment's notifier is
        // installed around init_ and super.onCreate and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * True until onCreateView and again after onDestroyView; volatile so the value written by
     * those callbacks is visible to whichever thread calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the old hierarchy; the fields are assigned again by onViewChanged on the next
        // view creation.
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
        // super.onViewCreated runs first, so the calendar filter and the all_tag view already
        // exist when onViewChanged triggers afterViews.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T>beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T>beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout leave the field null; a view of another type under one of
        // these ids makes the cast throw.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Confirm and cancel listeners are set only for buttons present in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            }
            );
        }
        // Called after all view fields are set, so afterViews can use them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // With no view, a late call such as the calendar filter's stopLoading callback does
        // nothing.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the superclass message on the main thread with no delay, whatever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVEList111M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // Executes the superclass report task on a background executor; a Throwable from it goes
        // to the default uncaught exception handler with the current worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LVEList111M2Fragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Returns the injecting subclass, so fragments created through builder() receive appMeta and
     * view binding; args comes from the FragmentBuilder base class.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LVEList111M2Fragment> {


        @Override
        public LVEList111M2Fragment build() {
            LVEList111M2Fragment_ fragment_ = new LVEList111M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

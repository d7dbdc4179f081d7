/*
 * Extends LVEList111M2CoreFragment to wire its views, injected beans and threading through the
 * AndroidAnnotations runtime. During onCreate a private OnViewChangedNotifier is swapped in so
 * init_ can register this fragment and inject appMeta, and then the previous notifier is restored.
 * After the superclass builds the view, onViewCreated fires that notifier. This calls
 * onViewChanged, which looks up the view fields, attaches the confirm and cancel click handlers
 * and finally runs afterViews. onDestroyView clears those references and raises a flag that turns
 * stopLoadingEffect into a no-op while no view exists. The nested builder creates this subclass
 * carrying the builder's arguments.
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

public final class LVEList111M2CoreFragment_ extends LVEList111M2CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view returned by the superclass's onCreateView; it is null before that call and after
     * onDestroyView, so internalFindViewById then returns null for every id.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Per-instance bean store keyed by class: getBean returns null for a class that was never put,
     * and a second putBean for the same class replaces the first bean.
     */
    private final Map<Class<?>, Object> beans_= new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment with whichever notifier is current, so this fragment's own
        // notifier is installed first and the previous one is put back after super.onCreate.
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
     * Starts true and stays true until onCreateView; volatile so a write made in a lifecycle
     * callback is visible to any thread that later calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed hierarchy is not held; onViewChanged assigns
        // them again when a new view is created.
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
        // Each lookup goes through internalFindViewById, so an id missing from the layout leaves
        // its field null; the casts throw ClassCastException if an id belongs to a different view
        // type.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A click handler is attached only when the layout actually contains that button.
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
        // afterViews runs last, once every view field above has been assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass work when no view exists, for example when a load finishes after
        // onDestroyView.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the main thread with zero delay, so it can be triggered
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVEList111M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // Runs the superclass report work on a background executor; anything it throws is handed
        // to the default uncaught exception handler along with the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LVEList111M2CoreFragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds this subclass rather than the plain core fragment, so the injection above takes
     * effect; args is the argument bundle collected by the FragmentBuilder base class.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LVEList111M2CoreFragment> {


        @Override
        public LVEList111M2CoreFragment build() {
            LVEList111M2CoreFragment_ fragment_ = new LVEList111M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Wires CRMList503M2CoreFragment into the AndroidAnnotations runtime. onCreate injects the CRMApp_
 * instance into appMeta before the parent's onCreate runs. onCreateView keeps the inflated root so
 * that internalFindViewById can resolve ids against it. onViewCreated then fires the notifier, and
 * onViewChanged binds three view fields, hooks up the confirm and cancel buttons and calls
 * afterViews. The error message override runs on the UI thread, doReportTask runs in the
 * background, and builder() creates instances that carry the builder's arguments.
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

public final class CRMList503M2CoreFragment_ extends CRMList503M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Collects the listeners registered in init_; notifyViewChanged in onViewCreated hands this
     * fragment to each of them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so a second putBean for the same class replaces the first, and getBean for a
     * class never put returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect does nothing before the first view exists; volatile makes
     * a UI-thread write visible to reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the static current one so the registration in init_ lands
        // on it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that appMeta is already set when the parent's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView; the unchecked cast means a wrong
        // target type fails with ClassCastException at the caller's assignment.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root comes from the parent; if it returns null, lookups yield null even though
        // viewDestroyed_ turns false.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and the bound views so the dead hierarchy is not kept, then sets the flag
        // last so later stopLoadingEffect calls are skipped.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent finishes its own setup first, so onViewChanged and afterViews see a fully
        // created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMList503M2CoreFragment_.FragmentBuilder_ builder() {
        return new CRMList503M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A button missing from the layout gets no listener; a click just forwards to
        // onOptionConfirmClick.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CRMList503M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CRMList503M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        // Called last so afterViews can rely on the fields bound above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work when no view is attached, e.g. when a load finishes after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with an empty id and zero delay, so callers
        // on any thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CRMList503M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Queues the parent's method on BackgroundExecutor with an empty id, zero delay and empty
        // serial; this call returns before the report work finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CRMList503M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught handler with the worker
                    // thread, instead of being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CRMList503M2CoreFragment_.FragmentBuilder_, CRMList503M2CoreFragment>
    {


        @Override
        public CRMList503M2CoreFragment build() {
            CRMList503M2CoreFragment_ fragment_ = new CRMList503M2CoreFragment_();
            // Attaches the Bundle accumulated by the builder as the fragment arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

/*
 * Adds AndroidAnnotations wiring to the employee list fragment. onCreate registers this fragment
 * on its own view-change notifier and injects appMeta, settings, clockCfgDao and bam before the
 * parent's onCreate runs. onViewCreated then triggers onViewChanged, which finds the search and
 * query views, binds confirm and cancel, and calls afterViews, where the parent uses those beans.
 * stopLoadingEffect is skipped while no view exists. showFileUploadingErrorMessge and
 * updateLoadMoreListData are posted to the UI thread, and doReportTask runs on a background
 * executor.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNList104M2Fragment_ extends CCNList104M2Fragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes init_ register on this fragment's notifier only for the span of
        // onCreate; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here until onDestroyView, stopLoadingEffect is allowed through.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null, and the looked-up fields no longer point
        // at the destroyed layout.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
        // afterViews reads settings and clockCfgDao, and setLocationTask reads bam, so all three
        // are set here before any view is created.
        settings = SkyMobileSetting_.getInstance_(getActivity());
        clockCfgDao = ClockCfgDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged and, through it, to afterViews, which loads the clock
        // configuration and wires the floating buttons.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList104M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList104M2Fragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever there is no content view, so lookups never run on a missing layout.
        return (contentView_==null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);

        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each click listener is bound only when its view exists in the layout.
        if (view_confirm!=null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_cancel!=null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }

        // Called last, so the fields found above are ready when afterViews runs.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CCNList104M2Fragment> {

        @Override
        public CCNList104M2Fragment build() {
            // Builds this subclass, not the parent, so the injection and view wiring here take
            // effect.
            CCNList104M2Fragment_ fragment_ = new CCNList104M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Keyed by class: a second putBean for a class replaces the first, and getBean returns null
     * for a class that was never put.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    /**
     * True until onCreateView runs and again after onDestroyView; volatile so a write is seen by
     * any thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void stopLoadingEffect() {
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("",  new Runnable() {
            @Override
            public void run() {
                CCNList104M2Fragment_.super.showFileUploadingErrorMessge();
            }
        } , 0L);
    }

    @Override
    protected void updateLoadMoreListData(final Page<HrsEmployeeEbo> data) {
        // The parent's append to list and its notifyDataSetChanged run on the UI thread, whichever
        // thread calls this.
        UiThreadExecutor.runTask("",  new Runnable() {
            @Override
            public void run() {
                CCNList104M2Fragment_.super.updateLoadMoreListData(data);
            }
        } , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Runs the parent's report off the UI thread; any Throwable goes to the
                    // default uncaught-exception handler.
                    CCNList104M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}

/*
 * Lifecycle wrapper for the 513M2 core list fragment. onCreate installs this instance as the
 * view-change listener and assigns appMeta before the parent's onCreate, which needs it for its
 * function and page lookups. onCreateView keeps the root view, and onViewCreated triggers
 * onViewChanged to bind the search and query widgets, wire the confirm and cancel buttons and run
 * afterViews. onDestroyView releases those references and sets a flag that makes stopLoadingEffect
 * return early.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.meta.BDBApp_;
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

public final class BDBList513M2CoreFragment_ extends BDBList513M2CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True until onCreateView and again after onDestroyView; volatile so that checks made from
     * other threads see the latest lifecycle state.
     */
    private volatile boolean viewDestroyed_ = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is replaced only for the span of init_ and the parent's onCreate, so
        // this fragment's listener is registered with its own notifier, and the previous one is
        // then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Gives null while no content view is held, so lookups made outside the view's lifetime return
     * nothing instead of throwing.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return (T) view.findViewById(id);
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
        // References are cleared after the parent has finished its teardown, so the detached
        // layout can be released with the view.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before super.onCreate, because BDBList513M2CoreFragment.onCreate calls
        // appMeta.getFunction immediately.
        appMeta = BDBApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups for ids absent from the layout return null, so the buttons are only given
        // listeners when found. afterViews is called last, once every field is in place.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_OptionConfirmBtn = hasViews.internalFindViewById(R.id.option_confirm);
        View view_OptionCancelBtn = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_OptionConfirmBtn!= null) {
            view_OptionConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            }
            );
        }
        if (view_OptionCancelBtn!= null) {
            view_OptionCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            }
            );
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // A load that completes after the view was destroyed has no view to update, so it returns
        // here.
        if (viewDestroyed_) {
            return;
        }

        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued on the UI thread with zero delay, which lets code on any thread request the error
        // message.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDBList513M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The parent's report work runs on a background executor; a Throwable is
                    // handed to the thread's default uncaught handler rather than being swallowed
                    // by the task.
                    BDBList513M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDBList513M2CoreFragment> {

        @Override
        public BDBList513M2CoreFragment build() {
            // The collected arguments are set on the instance before it is returned.
            BDBList513M2CoreFragment_ fragment_ = new BDBList513M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

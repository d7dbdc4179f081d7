/*
 * Hooks the bill-item list fragment into the AndroidAnnotations runtime. It injects appMeta and
 * bam and records the inflated root that view lookups search. Once the view exists it binds the
 * search and query widgets and the confirm and cancel buttons. It also moves two inherited
 * operations onto the UI thread or a background thread. Order matters: onCreate injects before the
 * parent's onCreate reads bam, onViewCreated triggers onViewChanged, which ends with afterViews,
 * and onDestroyView drops every view reference.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.meta.BDBApp_;
import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList580M18Fragment_
        extends BDBList580M18Fragment
        implements BeanHolder, HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so any call before onCreateView is treated as having no view; volatile because
     * background work may read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the listener registration in init_ lands on
        // it, then restores the previous notifier after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because the parent's onCreate reads bam.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        // Null before onCreateView and after onDestroyView, so onViewChanged must cope with null
        // lookups.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDBApp_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the view binding in onViewChanged only after the parent has finished its own view
        // setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDBList580M18Fragment_ .FragmentBuilder_ builder() {
        return new BDBList580M18Fragment_ .FragmentBuilder_();
    }

    @SuppressWarnings(value = {"unchecked","rawtypes"})
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings(value = {"unchecked","rawtypes"})
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A button missing from the layout simply gets no listener.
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
        // Called last so afterViews sees every field bound and every listener set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work once the view is gone, for example when a background load
        // finishes after onDestroyView.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message method to the UI thread with no delay, so it may be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList580M18Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report work off the UI thread; any Throwable goes to the default
        // uncaught handler instead of vanishing inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDBList580M18Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDBList580M18Fragment_.FragmentBuilder_ , BDBList580M18Fragment>
    {


        @Override
        public BDBList580M18Fragment build() {
            BDBList580M18Fragment_ _fragment = new BDBList580M18Fragment_();
            // Attaches the arguments collected by the builder to the new instance.
            _fragment.setArguments(args);
            return _fragment;
        }

    }

}

/*
 * Attaches AndroidAnnotations wiring to RMSList704M2CoreFragment. onCreate swaps in this
 * fragment's notifier, registers the fragment and sets appMeta from RMSApp_ before the parent's
 * onCreate, which needs appMeta to resolve its pages. After onViewCreated the notifier calls
 * onViewChanged, which binds the search and query views, hooks the confirm and cancel buttons and
 * then calls afterViews. onDestroyView clears those references and raises viewDestroyed_, which
 * stopLoadingEffect checks. Report tasks run on a background thread, and the upload error message
 * is posted to the UI thread.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.rms.R;
import com.cydador.rms.android.meta.RMSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMSList704M2CoreFragment_ extends RMSList704M2CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // init_ must come before super.onCreate because RMSList704M2CoreFragment.onCreate reads
        // appMeta immediately; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id)
    {
        // Null outside the view's lifetime, that is before onCreateView and after onDestroyView.
        return (contentView_==null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Lets stopLoadingEffect reach the parent while this view exists.
        viewDestroyed_ =false;
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops the view and its bound children so the fragment does not hold them after
        // destruction.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ =true;
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta is the one dependency the parent's onCreate needs.
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged and then afterViews once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Beans stored by class; getBean returns null for a class never put, and its cast is
     * unchecked.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Lookups give null for ids the layout lacks; only the confirm and cancel buttons are
        // checked before use.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_search_action = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel_action = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_search_action!=null)
        {
            view_search_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    RMSList704M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_cancel_action!=null)
        {
            view_cancel_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    RMSList704M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        // Called last so every field above is bound before the parent's afterViews uses it.
        afterViews();
    }

    /**
     * Starts true so stopLoadingEffect does nothing before the first view exists; volatile makes
     * each write visible to any thread that later reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void stopLoadingEffect() {
        if (viewDestroyed_ ) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RMSList704M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background thread and hands any Throwable to the
        // default uncaught handler, since it cannot reach the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RMSList704M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RMSList704M2CoreFragment>
    {

        @Override
        public RMSList704M2CoreFragment build() {
            // Creates this subclass so the wiring applies, and gives it the builder's arguments.
            RMSList704M2CoreFragment_ fragment_ = new RMSList704M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

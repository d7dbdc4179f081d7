/*
 * Adds the AndroidAnnotations wiring to OTSList141M2CoreFragment: it injects appMeta, binds views,
 * attaches click handlers and moves two methods onto other threads. onCreate installs this
 * fragment's own notifier while init_ registers the fragment as a listener on it. Later,
 * notifyViewChanged in onViewCreated calls onViewChanged, which looks views up in contentView_,
 * wires the confirm and cancel buttons and then runs afterViews. onDestroyView drops the bound
 * views and raises viewDestroyed_, which stopLoadingEffect checks before it touches the UI.
 * Instances come from builder(), whose build attaches the arguments bundle.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ots.R;
import com.belvalia.ots.android.meta.OTSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OTSList141M2CoreFragment_ extends OTSList141M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{
    /**
     * Notifier used only by this fragment, so the view-changed callback reaches this instance and
     * no other.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so stopLoadingEffect does nothing before any view exists. It is cleared in
     * onCreateView and set again in onDestroyView, and volatile makes each write visible to every
     * thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back below.
        // While the swap lasts, the registration in init_ lands on onViewChangedNotifier_. appMeta
        // is also set before super.onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, this returns null for every id.
        // onViewChanged then binds nulls and skips the click listeners.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so internalFindViewById can search it; a null root from super
        // makes every later lookup return null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and the three fields bound in onViewChanged, so the fragment keeps no
        // views from the destroyed hierarchy.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = OTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so binding, listeners and afterViews follow the base
        // setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OTSList141M2CoreFragment_ .FragmentBuilder_ builder() {
        return new OTSList141M2CoreFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast of whatever putBean stored for that class; it is null when nothing was
        // stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout, and a cast throws
        // ClassCastException if the view has another type.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The option buttons are optional, so an absent button simply gets no listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList141M2CoreFragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList141M2CoreFragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // Called last, so afterViews sees the bound fields and the working buttons.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped when no view is live, whether it is not yet created or already destroyed.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the base message display on the main thread with no delay, so callers on any
        // thread can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OTSList141M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base report task on a background thread. Any Throwable goes to the default
        // uncaught-exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    OTSList141M2CoreFragment_ .super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OTSList141M2CoreFragment_ .FragmentBuilder_ ,OTSList141M2CoreFragment >
    {


        @Override
        public OTSList141M2CoreFragment build() {
            // Builds the subclass, not the base fragment, so the wiring above applies, and
            // attaches the args gathered by the builder.
            OTSList141M2CoreFragment_ fragment_ = new OTSList141M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

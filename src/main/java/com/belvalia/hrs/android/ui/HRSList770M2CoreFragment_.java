/*
 * Adds lifecycle wiring to HRSList770M2CoreFragment. During onCreate it installs a private
 * notifier, registers itself and sets appMeta before the base onCreate, which resolves the 770M
 * function through appMeta. After onViewCreated the notifier calls onViewChanged, which binds the
 * search-result and query-control views, attaches the confirm and cancel handlers, and then runs
 * afterViews. contentView_ and viewDestroyed_ track whether a view currently exists, and both
 * lookups and stopLoadingEffect honour that. The error message is run on the UI thread and the
 * report task on a background thread, while FragmentBuilder_ builds this subclass with its
 * arguments.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList770M2CoreFragment_
    extends HRSList770M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_; notifyViewChanged in onViewCreated turns that
     * registration into a call to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class; a later put for the same class overwrites the
     * earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * True until onCreateView and again after onDestroyView; volatile so a change made on one
     * thread is seen on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // The cast is unchecked, and the result is null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ attach to this fragment's notifier, and the
        // previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, since the base onCreate calls appMeta.getFunction and would
        // fail on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, that is before onCreateView and after
        // onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is kept so that later lookups can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the content view and the bound view fields together, so no reference to the
        // destroyed layout stays; they are rebound when a new view is created.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta is obtained through HRSApp_.getInstance_ using the hosting activity.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, when contentView_ is already set, so onViewChanged
        // resolves views from the new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSList770M2CoreFragment_.FragmentBuilder_ builder() {
        return new HRSList770M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field whose id is missing from the layout is left null; a view of the wrong type under
        // a cast id raises a ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only to buttons that exist in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList770M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList770M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs after all bindings and listeners above are in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Does nothing while there is no view, so a call that arrives after onDestroyView does not
        // touch released views.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Moves the base method onto the UI thread with zero delay and an empty id, so callers on
        // background threads can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList770M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report task runs on the background executor with an empty id, zero delay and an
        // empty serial, and this method returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList770M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is handed to the default uncaught-exception handler instead of
                    // vanishing on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList770M2CoreFragment_.FragmentBuilder_, HRSList770M2CoreFragment>
    {


        @Override
        public HRSList770M2CoreFragment build() {
            HRSList770M2CoreFragment_ fragment_ = new HRSList770M2CoreFragment_();
            // Attaches the arguments bundle gathered by the builder before returning the new
            // fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds lifecycle wiring to HRSList760M2CoreFragment: during onCreate it assigns appMeta and
 * registers itself with its own notifier, and once the content view exists that notifier calls
 * onViewChanged. onViewChanged binds the search-result and query-control views, attaches the
 * confirm and cancel handlers, and then calls afterViews. contentView_ and viewDestroyed_ record
 * whether a view exists between onCreateView and onDestroyView; lookups return null outside that
 * window and stopLoadingEffect does nothing there. The error message is moved onto the UI thread
 * and the report task onto a background thread, and builder() yields a FragmentBuilder_ whose
 * build() creates this subclass with the collected arguments.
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

public final class HRSList760M2CoreFragment_
    extends HRSList760M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; onViewCreated fires it, so onViewChanged runs once
     * for each view that is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class; putting a second bean for the same class
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true, so the fragment counts as having no view until onCreateView; volatile so a
     * write on one thread is visible to reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // The cast is unchecked, and the result is null when no bean was put for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration in init_ is attached
        // to it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already assigned when the base class's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so a lookup in those
        // periods returns null instead of a view from a destroyed layout.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout itself comes from the superclass; the view it returns is kept so
        // internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the content view and each bound view field so none of them outlives the destroyed
        // layout; onViewChanged binds them again when a new view is created.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Takes the app metadata instance through HRSApp_.getInstance_, passing the hosting
        // activity.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, and by then contentView_ has been set in
        // onCreateView, so the lookups in onViewChanged find the new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSList760M2CoreFragment_.FragmentBuilder_ builder() {
        return new HRSList760M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; a view of a different type under
        // one of the cast ids throws a ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each handler is attached only when its button exists, so a layout without one of them
        // still works.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList760M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList760M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last, after every field and listener above is set, so afterViews can rely on
        // them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the base call while no view exists, for example when loading finishes after
        // onDestroyView.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the UI thread with zero delay and an empty task id, so it may
        // be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList760M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base report task on the background executor so the caller is not blocked; the
        // arguments are an empty id, zero delay and an empty serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList760M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList760M2CoreFragment_.FragmentBuilder_, HRSList760M2CoreFragment>
    {


        @Override
        public HRSList760M2CoreFragment build() {
            HRSList760M2CoreFragment_ fragment_ = new HRSList760M2CoreFragment_();
            // args holds whatever the builder collected, and it is attached before the fragment is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

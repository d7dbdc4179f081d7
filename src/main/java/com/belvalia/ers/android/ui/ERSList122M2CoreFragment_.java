/*
 * Extends the list fragment with lifecycle wiring. onCreate makes this fragment's own view-change
 * notifier current around init_ and the parent onCreate, so init_ registers this fragment as a
 * listener and assigns appMeta before the parent reads it. After the view exists, onViewChanged
 * looks up the result hint, result size, query block and option buttons, attaches click handlers,
 * then calls afterViews. onDestroyView drops those references and raises viewDestroyed_, which
 * stopLoadingEffect checks. showFileUploadingErrorMessge is posted to the UI thread and
 * doReportTask runs on a background thread; builder() creates instances that carry arguments.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ers.R;
import com.belvalia.ers.android.meta.ERSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERSList122M2CoreFragment_
    extends ERSList122M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent onCreateView. It is null before that call and after
     * onDestroyView, and internalFindViewById then returns null for every id.
     */
    private View contentView_;

    /**
     * Per-fragment notifier. It is current only during onCreate, so the registration in init_
     * lands here, and notifyViewChanged in onViewCreated reaches this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store for BeanHolder, keyed by class. Putting a second bean of the same class replaces
     * the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();
    /**
     * Starts true, so stopLoadingEffect does nothing until onCreateView has produced a view. Being
     * volatile, a write on one thread is visible to a read on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because ERSList122M2CoreFragment.onCreate
        // dereferences appMeta, which init_ assigns.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier so registrations made elsewhere afterwards don't attach to
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live; from this point stopLoadingEffect reaches the parent.
        viewDestroyed_ = false;
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // These are the view references bound in onViewChanged, so nothing keeps the destroyed
        // views alive.
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = ERSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, after the parent's onViewCreated has finished.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanType) {
        return ((T) beans_.get(beanType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a missing id yields null. The casts
        // expect the size id to be a TextView and the query block to be a FrameLayout.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The option buttons need not be in the layout; a click listener is attached only to the
        // ones that exist.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        // afterViews runs last, once every reference and listener above is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's loading-effect teardown while no view exists, that is, before
        // onCreateView or after onDestroyView.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message call to the UI thread with a zero delay, so this method may
        // be called from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ERSList122M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // Runs the parent's report task on the background executor; the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ERSList122M2CoreFragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    // Any throwable is handed to the thread's default uncaught-exception handler
                    // instead of ending inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ERSList122M2CoreFragment>
    {


        @Override
        public ERSList122M2CoreFragment build() {
            // Builds the subclass that has the lifecycle wiring above, with the arguments
            // collected by the builder.
            ERSList122M2CoreFragment_ fragment_ = new ERSList122M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

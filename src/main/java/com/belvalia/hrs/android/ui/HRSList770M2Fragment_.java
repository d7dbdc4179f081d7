/*
 * Follows the same order as the other list fragments: onCreate installs a private notifier and
 * runs init_, which sets appMeta before the inherited onCreate from HRSList770M2CoreFragment
 * resolves the 770M function through it. onViewCreated then fires the notifier, which calls
 * onViewChanged to bind views and handlers and finally afterViews. The HRSDeputyItemView rows from
 * HRSList770M2Fragment stay as they are. contentView_ and viewDestroyed_ mark the period between
 * onCreateView and onDestroyView, and lookups and stopLoadingEffect depend on them.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

/**
 * Subclass that wires view lookups, click handlers, app metadata and thread hops around
 * HRSList770M2Fragment; it binds ids from com.belvalia.bdd.R, so the layout must define them there.
 */
public final class HRSList770M2Fragment_
    extends HRSList770M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; onViewCreated fires it once for each created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class; a repeated put for the same class replaces the
     * earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true and is set false only in onCreateView; volatile so a value written on one thread
     * is visible on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // The cast is unchecked; the result is null when nothing was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the currently installed notifier, so this fragment's own
        // notifier is swapped in first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate because the inherited onCreate reads appMeta to look up the
        // 770M function.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A null content view, before onCreateView or after onDestroyView, makes every lookup
        // return null.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view created by the superclass is stored for internalFindViewById.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the stored view and the bound view fields so they do not hold on to the old
        // layout; onViewChanged sets them again for the next view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Gets the app metadata through HRSApp_.getInstance_, passing the hosting activity.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, when contentView_ is already set, so the lookups in
        // onViewChanged find the new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSList770M2Fragment_.FragmentBuilder_ builder() {
        return new HRSList770M2Fragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null, and a view of another type under a
        // cast id throws a ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each handler is attached only when its button is present in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList770M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList770M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Comes last, so afterViews sees every field and listener already set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignored while no view exists, so late calls after onDestroyView reach no released views.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the base method on the UI thread with zero delay and an empty id, so callers may be
        // on any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList770M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the base report task to the background executor with an empty id, zero delay and
        // an empty serial, so the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList770M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList770M2Fragment_.FragmentBuilder_, HRSList770M2Fragment>
    {


        @Override
        public HRSList770M2Fragment build() {
            HRSList770M2Fragment_ fragment_ = new HRSList770M2Fragment_();
            // The arguments bundle collected by the builder is set on the new fragment before it
            // is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

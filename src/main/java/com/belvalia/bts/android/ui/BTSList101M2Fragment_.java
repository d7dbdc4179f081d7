/*
 * Binds view fields and click handlers for the second list fragment, sets appMeta, and puts two
 * parent methods on specific threads. onCreate installs this fragment's notifier, registers the
 * fragment and fills appMeta via init_, calls the parent, then restores the earlier notifier. The
 * root returned by onCreateView becomes searchable, and a volatile flag records that a view
 * exists. After onViewCreated fires the notifier, onViewChanged fills the search-result and
 * query-control fields, hooks the confirm and cancel clicks, and calls afterViews. onDestroyView
 * clears all of this and sets the flag again, which stopLoadingEffect checks before doing
 * anything.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bts.android.meta.BTSApp_;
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

/**
 * Subclass that wires views, beans and threading around BTSList101M2Fragment, using ids from
 * com.belvalia.bdd.R.
 */
public final class BTSList101M2Fragment_
        extends BTSList101M2Fragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Private notifier; only listeners registered while it was current get its callback.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Starts true because no view exists before onCreateView. Being volatile means a background
     * thread reading it sees the latest value written on the main thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, so that registerOnViewChangedListener
        // attaches this fragment to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Sets appMeta before the parent's onCreate, in case that method reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier, so the swap affects only this call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no root is held; otherwise it searches the root kept by onCreateView.
        return (contentView_ == null)? null :((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as present only after the parent's root exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root and the three view fields are dropped after the parent's teardown, so the old
        // hierarchy is no longer referenced by this fragment.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        // Setting this flag makes later stopLoadingEffect calls do nothing until a new view is
        // created.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Looks up the app metadata through the hosting activity, which must be attached by
        // onCreate.
        appMeta = BTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so the lookups in onViewChanged find the stored
        // root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BTSList101M2Fragment_.FragmentBuilder_ builder() {
        return new BTSList101M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> clazz) {
        // An unknown class yields null; the cast follows the type used in putBean.
        return (T) beans_.get(clazz);
    }

    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        // Later puts for the same class overwrite earlier ones.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null when an id is missing or no root is held, and the fields take those
        // nulls as they are.
        searchResultHintBlock = hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.query_control_block));
        // The confirm and cancel views are used only to attach listeners and are not stored.
        View optionConfirmView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.option_confirm);
        View optionCancelView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.option_cancel);
        // Each listener is attached only if its view was found; clicks forward to
        // onOptionConfirmClick and onOptionCancelClick on this instance.
        if (optionConfirmView!= null) {
            optionConfirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BTSList101M2Fragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (optionCancelView!= null) {
            optionCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BTSList101M2Fragment_.this.onOptionCancelClick();
                }
            });
        }
        // afterViews is called once all fields and listeners are set.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // The parent's method is skipped once the view is gone, so a late call made after
        // onDestroyView does nothing.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // The parent's message method always runs on the UI thread, with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BTSList101M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    protected void doReportTask(final CgButton button) {
        // The parent's report work runs on a background thread, as an unnamed task that starts
        // immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BTSList101M2Fragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    // Exceptions are passed to the default uncaught-exception handler with the
                    // worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
            extends FragmentBuilder<BTSList101M2Fragment_.FragmentBuilder_, BTSList101M2Fragment> {


        @Override
        public BTSList101M2Fragment build() {
            // Builds this subclass and gives it the argument bundle gathered by the builder.
            BTSList101M2Fragment_ fragment_ = new BTSList101M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

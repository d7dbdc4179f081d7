/*
 * Extends CCNList141M2CoreFragment with lifecycle wiring. onCreate registers the fragment for
 * view-change callbacks and fills appMeta, and onCreateView keeps the root view. onViewCreated
 * then triggers onViewChanged, which looks up child views by id, attaches the confirm and cancel
 * click handlers and calls afterViews. onDestroyView clears those references and sets
 * viewDestroyed_, which stopLoadingEffect checks. The upload error message is moved to the UI
 * thread and the report task to a background executor, and instances come from the nested builder,
 * which attaches the arguments Bundle.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.meta.CCNApp_;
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

public final class CCNList141M2CoreFragment_ extends CCNList141M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while onCreate runs; onViewCreated fires it for each newly
     * created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true because no view exists until onCreateView; it is volatile so a call made on
     * another thread reads the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes registrations made during init_ and super.onCreate
        // land on this fragment's own notifier; the previous notifier is put back afterwards so
        // other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already set when the inherited onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while contentView_ is null, so
        // any lookup made then yields null.
        return ((contentView_) == null?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view hierarchy be released while the
        // fragment instance lives on; the flag then turns later stopLoadingEffect calls into
        // no-ops.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, when contentView_ already holds the view returned from
        // onCreateView, so the id lookups resolve against it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    public static CCNList141M2CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList141M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T>T getBean(Class<T> beanType) {
        // Returns null for a type never stored; putBean replaces any earlier bean stored under the
        // same class.
        return ((T) beans_.get(beanType));
    }

    @Override
    public <T>void putBean(Class<T> beanType, T bean_) {
        beans_.put(beanType, bean_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, while a view of another type under one of the cast
        // ids would throw ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_ = hasViews.internalFindViewById(R.id.option_confirm);
        View view0_ = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.belvalia.ccn.android.ui.CCNList141M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view0_!= null) {
            view0_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.belvalia.ccn.android.ui.CCNList141M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last so the inherited setup code sees the fields and click handlers already in
        // place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the inherited method to the UI thread with zero delay, so callers on any thread
        // can request the message.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                com.belvalia.ccn.android.ui.CCNList141M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the inherited report task on a background thread; any Throwable is handed to the
        // default uncaught exception handler instead of being lost on the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList141M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CCNList141M2CoreFragment_.FragmentBuilder_, CCNList141M2CoreFragment> {


        @Override
        public CCNList141M2CoreFragment build() {
            // Creates this subclass rather than the base fragment, so the wiring above applies,
            // then attaches the builder's accumulated args.
            CCNList141M2CoreFragment_ fragment_ = new CCNList141M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

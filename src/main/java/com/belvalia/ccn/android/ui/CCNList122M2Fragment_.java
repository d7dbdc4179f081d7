/*
 * Gives CCNList122M2Fragment the same notifier-based wiring used for the 122M core list. onCreate
 * makes this instance's notifier current, and init_ registers the fragment and sets appMeta. The
 * inherited onCreate from CCNList122M2CoreFragment calls appMeta.getFunction, so init_ must run
 * first. After the view is created, onViewChanged binds the result and query views, wires the
 * confirm and cancel buttons, and calls afterViews. viewDestroyed_ blocks stopLoadingEffect when
 * there is no view, while other overrides run the error message on the UI thread and the report
 * task in the background.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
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

public final class CCNList122M2Fragment_
    extends CCNList122M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the view from the superclass onCreateView; null outside the view's lifetime.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Begins true, so calls made before onCreateView see no view.
     */
    private volatile boolean viewDestroyed_ = true;

    @SuppressWarnings("unchecked")
    public <T > T getBean(final Class<T> beanClass) {
        // Missing classes give null; the unchecked cast matches what putBean stored.
        return ((T) beans_.get(beanClass));
    }

    public <T > void putBean(final Class<T> beanClass, final T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the previous notifier afterwards limits the redirection to this onCreate call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Sets appMeta that the inherited onCreate reads for the "122M" lookup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View > T internalFindViewById(int id) {
        // For example, a lookup made after onDestroyView returns null.
        return ((contentView_ == null)?(null):((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are released so that the destroyed hierarchy is not kept alive and
        // is not touched again.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass's onViewCreated, then binds views through onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList122M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList122M2Fragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_contentView_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_contentView_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Missing buttons are tolerated; no listener is attached to them.
        if (view_contentView_option_confirm!= (null)) {
            view_contentView_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNList122M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_contentView_option_cancel!= (null)) {
            view_contentView_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNList122M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Placed after all bindings so that afterViews sees bound fields.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList122M2Fragment_.FragmentBuilder_, CCNList122M2Fragment>
    {


        @Override
        public CCNList122M2Fragment build() {
            // Instantiates this subclass so the wiring applies, then passes the builder's args as
            // the fragment arguments.
            CCNList122M2Fragment_ fragment_ = new CCNList122M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void stopLoadingEffect() {
        // Ignored while no view is live, such as after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
         {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList122M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);

    }

    @Override
    protected void doReportTask(final CgButton cgBtn) {
        // Starts the superclass report task on a background thread without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList122M2Fragment_.super.doReportTask(cgBtn);
                } catch (Throwable e) {
                    // Failures go to the default uncaught exception handler rather than being lost
                    // in the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
                }
            }
        });

    }

}

/*
 * Wraps LVEList131M2Fragment with AndroidAnnotations binding in the same way as the core wrapper,
 * resolving ids from com.belvalia.bdd.R. onCreate makes this instance's notifier current only
 * while init_ registers the fragment and fetches appMeta. onViewCreated first runs
 * LVEList131M2Fragment's own version, which builds the calendar filter, and only then notifies, so
 * onViewChanged binds the views and calls afterViews with the filter already in place.
 * viewDestroyed_ marks when the view is absent, and while it is, stopLoadingEffect does nothing.
 * showFileUploadingErrorMessge and doReportTask are moved to the UI thread and to a background
 * thread respectively.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.android.meta.LVEApp_;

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
 * Subclass of LVEList131M2Fragment that binds views, beans and threading; it reads the same view
 * ids from com.belvalia.bdd.R.
 */
public final class LVEList131M2Fragment_ extends LVEList131M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The notifier this fragment registers with; it dispatches to onViewChanged once the view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Stores one bean per class for getBean and putBean; the same key overwrites.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();
    private View contentView_;

    /**
     * True outside the onCreateView to onDestroyView window, including before the first view is
     * created.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before init_ so the listener registration goes to this instance, then swapped
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Null whenever no root view is held; the result cast is unchecked.
     */
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before any lookup; onViewChanged searches it later, from onViewCreated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root view and the bound fields so no destroyed view is referenced.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched before the superclass onCreate runs, so appMeta is already set while it runs.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has created the calendar filter, so afterViews and later loads
        // can use it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList131M2Fragment_.FragmentBuilder_ builder() {
        return new LVEList131M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T > T getBean(Class<T> beanClass) {
        // Null when nothing was stored under that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the corresponding field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each listener is set only if its view was found.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LVEList131M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LVEList131M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called once per view creation, after all binding is done.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early while no view is attached.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass message to the UI thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                LVEList131M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the superclass report work off the UI thread; throwables are forwarded to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    LVEList131M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * A fluent builder for the {@link com.belvalia.lve.android.ui.LVEList131M2Fragment} fragment.
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList131M2Fragment_.FragmentBuilder_, LVEList131M2Fragment>
    {


        @Override
        public LVEList131M2Fragment build() {
            // Building this subclass brings in the bindings, and the collected arguments are set
            // before the fragment is returned.
            LVEList131M2Fragment_ fragment_ = new LVEList131M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

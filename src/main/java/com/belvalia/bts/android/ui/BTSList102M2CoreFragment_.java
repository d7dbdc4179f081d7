/*
 * Wraps BTSList102M2CoreFragment with AndroidAnnotations lifecycle wiring. onCreate installs this
 * instance's notifier while init_ registers the listener and injects appMeta. onViewCreated then
 * fires onViewChanged, which binds three view fields and two click handlers and then calls
 * afterViews. contentView_ and viewDestroyed_ track whether an inflated view exists, so lookups
 * return null and stopLoadingEffect does nothing once the view is torn down. The error message is
 * posted to the UI thread and report work runs as a background task.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bts.R;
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

public final class BTSList102M2CoreFragment_
    extends BTSList102M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView; internalFindViewById returns null in both
     * states.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * Starts true, so stopLoadingEffect is skipped until a view exists; volatile makes a write on
     * one thread visible to readers on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only around init_ and super.onCreate, so the registration
        // in init_ lands on this fragment's own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View >T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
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
        // Clearing the root and the bound views drops references to the destroyed hierarchy;
        // onViewChanged binds them again when a new view is created.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when contentView_ already holds the root, so id lookups
        // can resolve.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BTSList102M2CoreFragment_.FragmentBuilder_ builder() {
        return new BTSList102M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the id is absent from the inflated layout, and the field is
        // assigned without a check.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A listener is attached only if the button is present, so a layout without it simply has
        // no handler.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BTSList102M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BTSList102M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // After onDestroyView, nothing is done, so the superclass never touches a destroyed view.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BTSList102M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The report runs off the calling thread; any Throwable is passed to the default uncaught
        // handler rather than being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BTSList102M2CoreFragment_ .super.doReportTask(btn);
                }
                catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BTSList102M2CoreFragment_.FragmentBuilder_, BTSList102M2CoreFragment>
    {


        @Override
        public BTSList102M2CoreFragment build() {
            // Creates the subclass, not the plain fragment, so the wiring above applies; the
            // arguments collected by the builder are attached to it.
            BTSList102M2CoreFragment_ fragment_ = new BTSList102M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

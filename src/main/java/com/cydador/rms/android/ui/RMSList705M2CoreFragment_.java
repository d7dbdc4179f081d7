/*
 * Concrete runtime subclass of RMSList705M2CoreFragment that supplies its injection, view binding
 * and threading. onCreate installs a per-instance notifier around init_, which registers this
 * fragment and injects appMeta before the core onCreate reads it. onViewCreated then triggers
 * onViewChanged, which binds the view fields and the confirm and cancel handlers and finally calls
 * afterViews. onDestroyView clears those fields and sets the destroyed flag, which
 * stopLoadingEffect checks. The error message is moved to the UI thread, report tasks to a
 * background executor, and builder() creates instances with arguments.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.rms.R;
import com.cydador.rms.android.meta.RMSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMSList705M2CoreFragment_ extends RMSList705M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Inflated root view. It is null outside the created-view period, and internalFindViewById
     * then returns null.
     */
    private View contentView_;
    /**
     * Collects the listeners registered while this fragment is being created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced first so init_ registers into this fragment's notifier.
        // The previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run first: the core onCreate calls appMeta.getFunction and would throw
        // NullPointerException with appMeta unset.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The caller's type parameter drives an unchecked cast, so a mismatched type fails where
        // the result is used.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live so stopLoadingEffect is no longer skipped.
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Initially true, so stopLoadingEffect does nothing until a view has been created. Being
     * volatile keeps the flag visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown. Later lookups return null and the destroyed view
        // tree is released.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Supplies the appMeta that the core onCreate reads.
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatches onViewChanged to the listeners collected during onCreate, which here is this
        // fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Lookup by exact class; returns null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Per-fragment bean store filled through putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up in the root view; an id not in the layout yields null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are set only on views that exist, so a layout without these buttons is
        // accepted.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RMSList705M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RMSList705M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called after all fields and handlers are bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped after onDestroyView so a late load does not update views that are gone.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the UI thread without delay, allowing background callers.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSList705M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the report on the background executor. Throwables go to the default
        // uncaught-exception handler of the running thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RMSList705M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RMSList705M2CoreFragment>
    {


        @Override
        public RMSList705M2CoreFragment build() {
            // Returns the runtime subclass with the builder's arguments attached.
            RMSList705M2CoreFragment_ fragment_ = new RMSList705M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

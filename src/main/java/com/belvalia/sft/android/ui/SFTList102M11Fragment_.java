/*
 * Injects appMeta and binds the search-result and query-control views using ids from the bdd
 * resource class. It also hooks the confirm and cancel buttons, moves the error message to the UI
 * thread and moves the report task to a background executor. The call order is fixed: onCreate
 * registers the fragment on a private notifier, and onCreateView stores the root. onViewCreated
 * fires the notifier, so onViewChanged binds views and then runs afterViews, which reaches the
 * divider change in SFTList102M11Fragment. onDestroyView clears the bindings and raises
 * viewDestroyed_.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.sft.android.meta.SFTApp_;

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
 * Lifecycle subclass of SFTList102M11Fragment, built the same way as the core subclass but with
 * ids from the com.belvalia.bdd R class. Use builder() or this class so injection takes place.
 */
public final class SFTList102M11Fragment_ extends SFTList102M11Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this fragment's notifier is the current one, init_ registers the fragment on it.
        // Putting the previous notifier back after super.onCreate leaves the static slot unchanged
        // for other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta must be injected before super.onCreate, which may read it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Copied to a local so the null check and the lookup use the same reference. With no root
        // view every lookup returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Resetting the flag lets stopLoadingEffect reach the superclass again; until the first
        // view exists it stays true.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view hierarchy and the three bound views so a fragment that outlives its view
        // does not keep them alive; the next onViewCreated binds fresh ones.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = SFTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged only after the superclass's onViewCreated has completed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTList102M11Fragment_.FragmentBuilder_ builder() {
        return new SFTList102M11Fragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // One bean per class key: putBean overwrites an earlier entry for the same class, and
        // getBean returns null for a class never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each button is optional; a null lookup means the layout lacks it, and the click handler
        // is skipped.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // Runs after all fields and listeners are set; through dynamic dispatch this reaches
        // SFTList102M11Fragment.afterViews, which uses the bound list.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Once the view is gone, the superclass call is skipped so no destroyed view is touched.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the main thread with zero delay, so the superclass message code always runs on
        // the UI thread, whatever thread called.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTList102M11Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass work off the calling thread and returns immediately; a Throwable is
        // forwarded to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTList102M11Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Starts true so stopLoadingEffect does nothing before a view exists; volatile so a value
     * written on the main thread is seen by other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    public static class FragmentBuilder_
        extends FragmentBuilder<SFTList102M11Fragment_.FragmentBuilder_, SFTList102M11Fragment>
    {


        @Override
        public SFTList102M11Fragment build() {
            SFTList102M11Fragment_ fragment_ = new SFTList102M11Fragment_();
            // The builder's args become the fragment arguments, and the concrete subclass is
            // returned typed as SFTList102M11Fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

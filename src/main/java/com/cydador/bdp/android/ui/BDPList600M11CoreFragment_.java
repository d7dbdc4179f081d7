/*
 * Subclass of the option list fragment that wires what the parent declares. In onCreate it
 * installs its own OnViewChangedNotifier, registers itself and sets appMeta before super.onCreate,
 * which the parent needs because its onCreate dereferences appMeta at once. After the parent
 * creates the view, onViewChanged finds the search hint, result-size and query-control views,
 * attaches the confirm and cancel click handlers, then calls afterViews. viewDestroyed_ tracks
 * whether a view currently exists, so stopLoadingEffect does nothing once the view is gone. The
 * error-message method is queued to the main thread and doReportTask runs on a background
 * executor.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdp.R;
import com.cydador.bdp.android.meta.BDPApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDPList600M11CoreFragment_
    extends BDPList600M11CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object > beans_ = new HashMap<Class<? > , Object >();
    /**
     * Starts true, becomes false in onCreateView and true again in onDestroyView. It is volatile
     * so a change made on the main thread is seen by any thread that calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration inside init_ goes to this instance's notifier. The previous notifier is
        // put back once the parent's onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T)contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike the poll-create subclass, there is no fallback inflation here, so the parent's
        // onCreateView decides the layout, and a null view leaves every later lookup null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed hierarchy be collected. They are reassigned
        // in onViewChanged when the view is recreated.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must precede super.onCreate, because BDPList600M11CoreFragment.onCreate calls
        // appMeta.getFunction immediately.
        appMeta = (BDPApp_.getInstance_(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDPList600M11CoreFragment_.FragmentBuilder_ builder() {
        return new BDPList600M11CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each handler is attached only if its button exists in the parent's layout.
        if (view_optionConfirm!= null) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDPList600M11CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_optionCancel!= null) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDPList600M11CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs only after all three fields and both handlers are set up.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's method when the view is gone, so a task that finishes after
        // onDestroyView does not touch released views.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued with zero delay so the message is shown on the main thread, whichever thread
        // called it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDPList600M11CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report task runs off the main thread. The button is captured as final for
        // use inside the task, and any Throwable goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDPList600M11CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * This builder adds no typed setters, so the "ARG_KEY_EBO" entry the parent reads must be
     * placed in the Bundle by the caller before onCreate.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<BDPList600M11CoreFragment_.FragmentBuilder_, BDPList600M11CoreFragment>
    {


        @Override
        public BDPList600M11CoreFragment build() {
            BDPList600M11CoreFragment_ fragment_ = new BDPList600M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * An AndroidAnnotations-style subclass that wires RMSList705M2Fragment into the fragment
 * lifecycle. onCreate injects the app and paid-lock singletons and registers this fragment as a
 * view listener. onCreateView keeps the inflated view, and onViewCreated then fires onViewChanged,
 * which binds the view fields and click handlers and calls afterViews. The viewDestroyed_ flag and
 * contentView_ follow the view's life so lookups and loading-effect updates stop once the view is
 * gone. The error message is posted to the UI thread, and the report task is moved to a background
 * thread.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.util.PaidLockUtil_;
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

public final class RMSList705M2Fragment_
    extends RMSList705M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so stopLoadingEffect is skipped both before onCreateView has run and after
     * onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only while init_ registers the listener, so the
        // registration lands on onViewChangedNotifier_; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Yields null when no view exists, for example before onCreateView or after onDestroyView;
        // the cast to the caller's view type is unchecked.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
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
        // Clearing the view and the bound widgets drops references to the destroyed hierarchy;
        // onViewChanged binds them again for the next view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injection runs before super.onCreate, so the base onCreate can already use appMeta and
        // paidLockUtil.
        appMeta = RMSApp_.getInstance_(getActivity());
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered in init_, so it runs only after the base
        // class has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RMSList705M2Fragment_.FragmentBuilder_ builder() {
        return new RMSList705M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for that class.
        return ((T) beans_.get(beanClass));
    }

    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // Any of these lookups returns null if the layout lacks the id, so the click handlers are
        // attached only to buttons that are found.
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RMSList705M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RMSList705M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs last, once all widget fields are bound and both handlers are attached.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Once the view is destroyed, the base call is skipped, so it never touches the cleared
        // widgets.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the main thread with no delay, so it is safe to call from the
        // background report task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSList705M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report work runs on a background thread, and any throwable is passed to the
        // default uncaught-exception handler instead of being silently dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    RMSList705M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RMSList705M2Fragment_.FragmentBuilder_, RMSList705M2Fragment>
    {


        @Override
        public RMSList705M2Fragment build() {
            // build creates the injecting subclass rather than the plain fragment, so the
            // lifecycle wiring above applies, and the builder's arguments are attached.
            RMSList705M2Fragment_ fragment_ = new RMSList705M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

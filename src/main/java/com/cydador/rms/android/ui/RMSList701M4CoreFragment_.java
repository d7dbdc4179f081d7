/*
 * Adds lifecycle plumbing to the invitee list fragment: view lookup against the current content
 * view, a class-keyed bean map, and UI-thread and background dispatch. onCreate makes a private
 * notifier current, registers this fragment and injects appMeta before the superclass onCreate
 * reads it, then restores the previous notifier. When the view is created, the notifier triggers
 * onViewChanged, which finds the result and query views, attaches the confirm and cancel handlers
 * and ends with afterViews. Once the view is destroyed, lookups return null and the loading effect
 * is not stopped.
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

public final class RMSList701M4CoreFragment_
    extends RMSList701M4CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    /**
     * Set true at construction and in onDestroyView, and false in onCreateView. Volatile so a
     * thread other than the one that wrote it still sees the current value.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Stores one bean per class for getBean and putBean. A lookup for an absent class returns
     * null.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release view references
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        // Clearing the view fields prevents the destroyed layout from being held through this
        // fragment.
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // No content view means the lifecycle is outside onCreateView to onDestroyView, so null is
        // returned for every id.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * Creates a new builder to build a RMSList701M4CoreFragment_ instance.
     *
     */
    public static RMSList701M4CoreFragment_ .FragmentBuilder_ builder() {
        return new RMSList701M4CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("all")
    public <T> T getBean(Class<T> beanClass_) {
        return ((T) beans_.get(beanClass_));
    }

    @SuppressWarnings("all")
    public <T> void putBean(Class<T> beanClass_, T bean_) {
        beans_.put(beanClass_, bean_);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier active before this call is restored afterwards, so this fragment's notifier
        // collects registrations only while init_ and the superclass onCreate run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate, because the superclass onCreate calls
        // appMeta.getFunction and would fail on null.
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying only after the superclass's onViewCreated means the lookups in onViewChanged
        // see the finished view.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A missing confirm or cancel button in the layout is tolerated by leaving it without a
        // listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            });
        }
        // Runs after all bindings above, so it may rely on the bound fields and listeners.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Guarded by the destroyed flag, so the superclass runs only while the view exists.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the superclass method to the UI thread with zero delay, so it is safe to request
        // from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSList701M4CoreFragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(CgButton cgButton) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // Executes on the background executor. A Throwable is forwarded to the default
                    // uncaught exception handler so it is reported rather than silently dropped.
                    RMSList701M4CoreFragment_ .super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RMSList701M4CoreFragment_ .FragmentBuilder_, RMSList701M4CoreFragment>
    {


        @Override
        public RMSList701M4CoreFragment build() {
            RMSList701M4CoreFragment_ fragment_ = new RMSList701M4CoreFragment_();
            // Arguments collected on the builder, such as the booking under ARG_KEY_EBO that
            // onCreate requires, are attached here before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

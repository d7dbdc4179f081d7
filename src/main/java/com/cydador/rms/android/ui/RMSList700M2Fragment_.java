/*
 * Subclass of the list fragment that adds view lookup, injection and threading around its
 * lifecycle. onCreate installs a private notifier, registers this fragment on it and injects the
 * app metadata before the superclass runs. onViewCreated then fires that notifier, which calls
 * onViewChanged to bind layout views and click handlers and finally afterViews. contentView_ and
 * viewDestroyed_ track whether a view exists, so lookups return null and the loading effect is
 * skipped once onDestroyView has run. Error messages are posted to the UI thread and report tasks
 * run through the background executor.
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

public final class RMSList700M2Fragment_
    extends RMSList700M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    /**
     * Starts true because no view exists until onCreateView. It is volatile so a write made on one
     * thread is visible to a read made on another.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Holds beans stored by putBean, keyed by their class. A class that was never put makes
     * getBean return null.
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
        // Nulling the inherited view fields lets the destroyed hierarchy be collected while the
        // fragment instance itself stays alive.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // With no view, before onCreateView or after onDestroyView, every lookup yields null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * Creates a new builder to build a RMSList700M2Fragment_ instance.
     *
     */
    public static RMSList700M2Fragment_ .FragmentBuilder_ builder() {
        return new RMSList700M2Fragment_ .FragmentBuilder_();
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
        // The private notifier is current only for init_ and the superclass onCreate, and the
        // earlier one is restored afterwards. Listener registrations made in that window therefore
        // go to this fragment's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta is injected here, before super.onCreate, so it is already set when the
        // superclass onCreate runs.
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has finished with the view, so every lookup in onViewChanged
        // searches the completed hierarchy.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without the confirm or cancel button simply gets no listener, avoiding a null
        // dereference.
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
        // afterViews runs last so it sees all the fields bound above.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // The superclass is called only while a view exists, so it never acts on views that were
        // not created yet or are already destroyed.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the superclass method to the UI thread with zero delay, so callers on any thread
        // can request the message.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSList700M2Fragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(CgButton cgButton) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RMSList700M2Fragment_ .super.doReportTask(cgButton);
                } catch (Throwable e) {
                    // A failure in the superclass report is handed to the default uncaught
                    // exception handler, as if it had escaped the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RMSList700M2Fragment_ .FragmentBuilder_, RMSList700M2Fragment>
    {


        @Override
        public RMSList700M2Fragment build() {
            RMSList700M2Fragment_ fragment_ = new RMSList700M2Fragment_();
            // args carries whatever was set on the builder and becomes the fragment arguments,
            // which Android keeps across recreation.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

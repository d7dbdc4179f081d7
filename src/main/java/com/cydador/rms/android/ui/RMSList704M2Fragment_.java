/*
 * Concrete runtime subclass of RMSList704M2Fragment that connects the annotated fragment to its
 * views and threads. onCreate installs a per-instance view-change notifier around init_, which
 * registers this fragment and injects appMeta. After the view is created, onViewChanged binds the
 * view fields and the confirm and cancel click handlers, then calls afterViews. onDestroyView
 * drops those references and marks the view destroyed, and stopLoadingEffect checks that mark. The
 * error message is posted to the UI thread, report tasks run on a background executor, and
 * builder() creates instances carrying fragment arguments.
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

public final class RMSList704M2Fragment_ extends RMSList704M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. It is null before creation and after onDestroyView, so
     * internalFindViewById returns null in those periods.
     */
    private View contentView_;
    /**
     * Per-fragment notifier that collects the listeners registered during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped before init_ so its registerOnViewChangedListener
        // call lands here. It is restored after super.onCreate so later registrations elsewhere do
        // not.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta is injected before the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast is resolved at the call site, so asking for the wrong view type fails
        // there with ClassCastException.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Clearing the flag once a view exists lets stopLoadingEffect run again.
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Starts true, so stopLoadingEffect is ignored before any view exists. Being volatile, a write
     * on one thread is seen by reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        // The view references are dropped after the superclass teardown, so lookups after
        // destruction see null and the old view tree is no longer held.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta comes from the application singleton accessor, using the fragment's activity.
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This calls onViewChanged on every listener in this fragment's notifier, which is the
        // fragment itself.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Beans are keyed by exact class, so a class that was never put returns null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A click handler is attached only when the matching view exists in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RMSList704M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RMSList704M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs last, so it can rely on the view fields and handlers above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // A load that finishes after the view is destroyed does nothing, instead of touching views
        // that are gone.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The superclass message is posted to the UI thread with no delay, so this method can be
        // called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSList704M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass report task runs on the background executor. Anything it throws is passed
        // to the default uncaught-exception handler rather than lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RMSList704M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RMSList704M2Fragment>
    {


        @Override
        public RMSList704M2Fragment build() {
            // Builds the runtime subclass and gives it the arguments collected by the builder.
            RMSList704M2Fragment_ fragment_ = new RMSList704M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

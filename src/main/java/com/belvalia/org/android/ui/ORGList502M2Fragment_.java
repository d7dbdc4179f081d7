/*
 * Adds view binding, lifecycle state and thread dispatch to ORGList502M2Fragment, and therefore to
 * its colleague-row adapter. onCreate registers the instance with its own OnViewChangedNotifier
 * and sets appMeta. After the base onViewCreated, onViewChanged binds the result and query views,
 * wires the confirm and cancel buttons and runs afterViews. onDestroyView clears those references
 * and raises viewDestroyed_, which gates stopLoadingEffect. The builder produces this subclass
 * with the given arguments.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.org.android.meta.ORGApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ORGList502M2Fragment_ extends ORGList502M2Fragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root from the base onCreateView; null outside the created-to-destroyed window, which makes
     * every internal lookup return null then.
     */
    private View contentView_;

    /**
     * Notifier owned by this fragment; it only reaches listeners registered while onCreate has it
     * installed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored by exact class, one per key.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * True until onCreateView runs and again after onDestroyView; volatile so that threads other
     * than the lifecycle thread read the current value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier only for init_ and the base onCreate routes registrations made
        // there to this fragment. Putting the old notifier back stops later objects from attaching
        // here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no view exists; the unchecked cast fails only where the result is used as the
        // wrong type.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs while the fields still hold their views; clearing them afterwards
        // keeps detached views from being retained.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Attaches to the notifier that onCreate just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before the base onCreate, so appMeta is available throughout base creation.
        appMeta = ORGApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggered after the base onViewCreated completes, so field binding and afterViews follow
        // the base view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * This static method creates a builder for ORGList502M2Fragment_ fragment.
     * Call its methods to add needed annotation values, then call {@link FragmentBuilder#build()}.
     * Finally you will be able to get your fragment calling {@link FragmentBuilder#get()},
     * or using {@link FragmentBuilder#getById(android.app.FragmentManager, int)}
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * @param type The class of the desired bean
     * @param <T> The type of the desired bean
     * @return the bean instance of type &lt;T&gt;
     */
    @Override
    public <T> T getBean(Class<T> type) {
        // Null when no bean was put under that exact class.
        return (T) beans_.get(type);
    }

    /**
     * Lets you add your own beans in order to retrieve them later
     * through {@link #getBean(Class)}
     *
     * @param type The class of the bean to store
     * @param bean The instance to store.
     * @param <T> The type of the bean to store
     */
    @Override
    public <T> void putBean(Class<T> type, T bean) {
        // Putting the same class again replaces the stored bean.
        beans_.put(type, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids yield null, which leaves the matching field null rather than throwing here.
        searchResultHintBlock = (View) hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Only buttons present in the layout get a handler, so layouts may omit option_confirm or
        // option_cancel.
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            });
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            });
        }
        // Last step, so afterViews runs with all fields and handlers in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // With no live view there is nothing to update, so the base call is skipped.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the UI thread with no delay, so it can be called from a
        // background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ORGList502M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the base report task to a background thread with no delay and returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ORGList502M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // No caller waits on this task, so failures go to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ORGList502M2Fragment> {

        @Override
        public ORGList502M2Fragment build() {
            // Instantiates this subclass so the built fragment carries the wiring above, then
            // attaches the builder's argument bundle.
            ORGList502M2Fragment_ fragment_ = new ORGList502M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

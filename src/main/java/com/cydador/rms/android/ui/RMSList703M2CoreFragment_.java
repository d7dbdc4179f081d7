/*
 * Prepares the booking-request list fragment for use through the AndroidAnnotations runtime. It
 * sets appMeta ahead of the core's onCreate, stores the root view, and then finds the
 * search-result and query-control views and hooks the confirm and cancel clicks. After that it
 * calls afterViews. A volatile flag, cleared in onCreateView and set in onDestroyView, keeps
 * stopLoadingEffect from running without a view. The file-upload error message is posted to the UI
 * thread, and the report task runs on a background executor. Instances are made by the nested
 * builder, which carries over the argument bundle.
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

public final class RMSList703M2CoreFragment_ extends RMSList703M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Initially true, so stopLoadingEffect is skipped until a view is created; volatile so other
     * threads see updates.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this fragment's notifier, and the previously active
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate since the core's onCreate uses appMeta straight away.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    public <T extends View> T internalFindViewById(int id) {
        // While there is no root view, every lookup returns null.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Once a view exists the loading effect may be stopped again.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and inherited view fields so none outlive the view, then marks the view
        // destroyed.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatches onViewChanged to this fragment with the new view in place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({"unchecked"})
    public <T> T getBean(Class<T> clazz) {
        // Yields null for any class not previously stored.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // These inherited fields remain null when the layout lacks the matching id.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each click listener is set only if its option view is present.
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RMSList703M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }

        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RMSList703M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }

        // Invoked last, once the view fields and listeners are ready.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignores the request when the view has already been destroyed.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the base message on the UI thread immediately, with an empty id, whatever thread
        // calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RMSList703M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the base report task onto a background thread; a throwable from it is passed to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RMSList703M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RMSList703M2CoreFragment> {


        @Override
        public RMSList703M2CoreFragment build() {
            // Creates this subclass so the lifecycle handling above applies, and attaches the
            // builder's arguments.
            RMSList703M2CoreFragment_ fragment_ = new RMSList703M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

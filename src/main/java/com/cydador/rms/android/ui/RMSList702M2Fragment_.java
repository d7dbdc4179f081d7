/*
 * Prepares the meeting-room list fragment for use through the AndroidAnnotations runtime. It sets
 * appMeta before onCreate reaches the core's function and page lookups, and it records the root
 * view. After layout it finds the search-result and query-control views, hooks the confirm and
 * cancel clicks, and calls afterViews, which here fetches the lock service and strips the
 * createbooking option. onDestroyView clears the view references and sets a volatile flag that
 * makes stopLoadingEffect a no-op. The upload error message is sent to the UI thread, and the
 * report task is sent to a background thread. The nested builder creates instances with their
 * arguments.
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

public final class RMSList702M2Fragment_ extends RMSList702M2Fragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * True whenever no view exists, including before the first onCreateView; volatile so its value
     * is visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only while init_ registers the listener, then the
        // prior notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs ahead of super.onCreate because the core's onCreate dereferences appMeta at once.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever the root view is absent, so lookups outside the view's life return null.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here on stopLoadingEffect passes through to the base class.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References into the destroyed view tree are released, and the flag is set only after the
        // base teardown.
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
        // Now that the view exists, the registered listener receives onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({"unchecked"})
    public <T> T getBean(Class<T> clazz) {
        // A class that was never put yields null.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each inherited field is null when the layout has no view with that id.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Listeners are set only on the option views the layout actually contains.
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RMSList702M2Fragment_.this.onOptionConfirmClick();
                }
            });
        }

        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RMSList702M2Fragment_.this.onOptionCancelClick();
                }
            });
        }

        // Called after the lookups and listeners, so the meeting-room afterViews finds the
        // floating menu and assigns the lock service.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early when the view is gone, for example when a load completes after teardown.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Sends the base call to the UI thread with an empty id and zero delay, so it can be
        // triggered from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RMSList702M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report task runs on a background executor; a throwable from it goes to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RMSList702M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RMSList702M2Fragment> {


        @Override
        public RMSList702M2Fragment build() {
            // Returns this subclass, so the lifecycle setup above takes effect, with the builder's
            // argument bundle attached.
            RMSList702M2Fragment_ fragment_ = new RMSList702M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

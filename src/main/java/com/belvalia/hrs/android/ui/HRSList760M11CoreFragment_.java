/*
 * Subclass that puts the annotated behaviour of `HRSList760M11CoreFragment` into effect.
 * `onCreate` makes this instance's notifier current, and `init_` registers the fragment on it and
 * fills `appMeta` before the parent's `onCreate` reads the metadata. Once the view exists,
 * `onViewCreated` notifies the listener, so `onViewChanged` binds the search-hint, result-size and
 * query-control views, wires the confirm and cancel clicks, and calls `afterViews()`.
 * `stopLoadingEffect` is gated on `viewDestroyed_`, the upload error message is posted to the main
 * thread, and `doReportTask` runs on a background executor. The builder only attaches an arguments
 * bundle, so callers must supply "ARG_KEY_EBO" themselves.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList760M11CoreFragment_
    extends HRSList760M11CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * Root view from `onCreateView`. It is null outside the view's lifetime, which makes
     * `internalFindViewById` return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean storage keyed by class, read and written through `getBean`/`putBean`.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Volatile because it can be read off the thread that writes it. It starts true, since no view
     * exists yet.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap routes the registration in `init_` to this fragment's notifier; the old
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // `appMeta` must be set here, before `super.onCreate`, because the parent's `onCreate`
        // calls `appMeta.getFunction`.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked", "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the parent's view for lookups and marks the view as live.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        this.viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the bound view references once the parent is torn down, then marks the view
        // destroyed.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Causes `onViewChanged(this)`, which performs the view binding.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked", "TypeParameterUnusedInFormals"
    })
    @Override
    public<T>T  getBean(Class<T>  clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T>void  putBean(Class<T>  clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups give null for ids missing from the layout.
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only when the option views are present.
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
        // Runs after binding, so `afterViews()` sees the bound fields.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignores late calls after the view is gone, for example when a background load finishes
        // after `onDestroyView`.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the parent's message on the main thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList760M11CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton buttonMeta) {
        // The parent's report task runs in the background; throwables go to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList760M11CoreFragment_.super.doReportTask(buttonMeta);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * No argument setters are offered, so `build()` attaches only the base builder's bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList760M11CoreFragment>
    {


        @Override
        public HRSList760M11CoreFragment build() {
            HRSList760M11CoreFragment_ fragment_ = new HRSList760M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

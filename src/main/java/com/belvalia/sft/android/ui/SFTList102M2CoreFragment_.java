/*
 * Hooks SFTList102M2CoreFragment into the AndroidAnnotations lifecycle. It injects appMeta, binds
 * the search-result and query-control views from the sft resource ids, attaches the confirm and
 * cancel handlers, and sends the error message to the UI thread and the report task to a
 * background executor. onCreate registers the fragment on a private notifier, and onCreateView
 * keeps the root view. onViewCreated fires the notifier, so onViewChanged binds views and calls
 * afterViews. onDestroyView clears those references and sets viewDestroyed_, which
 * stopLoadingEffect checks.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.sft.R;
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

public final class SFTList102M2CoreFragment_ extends SFTList102M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ current lets the registration in init_ land on this
        // fragment's own notifier. The previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate: SFTList102M2CoreFragment.onCreate calls
        // appMeta.getFunction, which would throw NullPointerException if appMeta were not yet
        // injected.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so every lookup then yields null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live so stopLoadingEffect calls reach the superclass; the initial
        // value true blocks them before this point.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the root and the bound views keeps a fragment that outlives its view from
        // holding the old hierarchy; the next view creation rebinds them.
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
        // Notifying here, after the superclass's onViewCreated, is what runs onViewChanged and
        // afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTList102M2CoreFragment_.FragmentBuilder_ builder() {
        return new SFTList102M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Beans are stored per exact class, so storing twice for a class keeps only the last bean,
        // and an absent class returns null.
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
        // The buttons are optional; when a lookup returns null, that listener is simply not set.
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
        // Last step, so afterViews, including SFTList102M2Fragment's override, sees the bound
        // fields.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // After onDestroyView the superclass call is skipped, so no destroyed view is updated.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass method to the main thread with no delay, so it runs on the UI
        // thread even when requested elsewhere.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTList102M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass task runs on BackgroundExecutor and this method returns at once; failures
        // go to the default uncaught-exception handler instead of being lost.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTList102M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * volatile so a write on the main thread is visible to stopLoadingEffect callers on other
     * threads; true until the first onCreateView.
     */
    private volatile boolean viewDestroyed_ = true;

    public static class FragmentBuilder_
        extends FragmentBuilder<SFTList102M2CoreFragment_.FragmentBuilder_, SFTList102M2CoreFragment>
    {


        @Override
        public SFTList102M2CoreFragment build() {
            SFTList102M2CoreFragment_ fragment_ = new SFTList102M2CoreFragment_();
            // The builder's args bundle becomes the fragment's arguments before the fragment is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Wires the booking list fragment for runtime use. init_ assigns appMeta before the parent
 * onCreate reads it and registers this instance with its own OnViewChangedNotifier. onViewCreated
 * fires that notifier, so onViewChanged can look up views through internalFindViewById, attach the
 * confirm and cancel clicks, and then call afterViews. Overrides move showFileUploadingErrorMessge
 * to the UI thread and doReportTask to a background task, and stopLoadingEffect is skipped after
 * the view is destroyed.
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

public final class RMSList700M2CoreFragment_
    extends RMSList700M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True outside the span from onCreateView to onDestroyView. It is volatile so its value is
     * visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration in init_ attaches to this instance's
        // notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because the parent's onCreate calls appMeta.getFunction.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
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
        // Drops the destroyed view and the fields found in it, and marks the view destroyed for
        // stopLoadingEffect.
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

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the view fields below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RMSList700M2CoreFragment_.FragmentBuilder_ builder() {
        return new RMSList700M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * The confirm and cancel listeners are attached only when the layout contains those views.
     * afterViews runs last, so the fields are already set when it runs.
     */
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RMSList700M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RMSList700M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RMSList700M2CoreFragment_.FragmentBuilder_, RMSList700M2CoreFragment>
    {


        @Override
        public RMSList700M2CoreFragment build() {
            RMSList700M2CoreFragment_ fragment_ = new RMSList700M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the effect when there is no live view.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with an empty id and no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                RMSList700M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task in the background. Any Throwable is passed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    RMSList700M2CoreFragment_.super.doReportTask(btn);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}

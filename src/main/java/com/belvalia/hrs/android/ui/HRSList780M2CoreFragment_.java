/*
 * Adds AndroidAnnotations wiring to the 780M list fragment. onCreate sets appMeta from HRSApp_
 * before the parent's onCreate needs it. onViewCreated then binds the inherited view fields and
 * click listeners through onViewChanged and calls afterViews. contentView_ and viewDestroyed_
 * record whether a view exists, so lookups return null and stopLoadingEffect does nothing outside
 * the span from onCreateView to onDestroyView. doReportTask runs on a background executor,
 * showFileUploadingErrorMessge is posted to the UI thread, and instances come from builder().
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

public final class HRSList780M2CoreFragment_
    extends HRSList780M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true, so a stopLoadingEffect call made before any view exists is ignored. It is
     * volatile so that a write on one thread is seen by reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ and the parent's onCreate run, this fragment's notifier is the current one,
        // so any listener registered in that time attaches here. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because the parent's onCreate calls appMeta.getFunction
        // at once.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null before onCreateView and after onDestroyView, so lookups made then yield
        // null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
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
        // The view and the child references bound from it are dropped after super.onDestroyView.
        // This way the old hierarchy is not held while the fragment instance lives on.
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
        // Runs after the parent's onViewCreated. The notifier calls onViewChanged on each listener
        // registered during onCreate, which includes this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for the class; putBean replaces any earlier bean
        // stored under the same class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume these ids are a TextView and a FrameLayout in the inflated layout. An
        // id that is absent leaves its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The confirm and cancel views are optional; one that is absent simply gets no listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HRSList780M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HRSList780M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        // Called last so that afterViews sees every field bound above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work when no view exists, either before creation or after
        // destruction.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with no delay, so it can be called safely
        // from a background task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HRSList780M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background thread. Any Throwable goes to the default
        // uncaught-exception handler rather than staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HRSList780M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable error) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList780M2CoreFragment>
    {

        @Override
        public HRSList780M2CoreFragment build() {
            // Creates this subclass so the wiring above applies, then attaches the arguments
            // collected by the builder.
            HRSList780M2CoreFragment_ fragment_ = new HRSList780M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

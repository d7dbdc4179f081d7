/*
 * Extends the 701M list fragment with view binding, bean storage and thread dispatch, tied to the
 * fragment lifecycle. In onCreate, a private notifier is made current, this fragment registers on
 * it and appMeta is injected, all before the superclass onCreate reads appMeta. Once the view is
 * created the notifier calls onViewChanged, which binds the result and query views, attaches the
 * confirm and cancel handlers and then runs afterViews. The view reference and a destroyed flag
 * keep lookups and the loading effect away from a missing view. The error message runs on the UI
 * thread and reporting runs in the background.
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

public final class RMSList701M2CoreFragment_
    extends RMSList701M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    /**
     * True whenever no view exists, from construction until onCreateView and again after
     * onDestroyView. Marked volatile so threads other than the UI thread read the latest value.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Backs getBean and putBean, one instance per class key. A later put for the same class
     * replaces the earlier bean.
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
        // Dropping these references lets the old view tree be reclaimed even though the fragment
        // instance is retained.
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Lookups need the content view, so with none present they return null rather than
        // failing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * Creates a new builder to build a RMSList701M2CoreFragment_ instance.
     *
     */
    public static RMSList701M2CoreFragment_ .FragmentBuilder_ builder() {
        return new RMSList701M2CoreFragment_ .FragmentBuilder_();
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
        // The notifier current before this call is saved and put back at the end. Only init_ and
        // the superclass onCreate run with this fragment's notifier active.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must precede super.onCreate, because the superclass onCreate looks up function 701M and
        // its pages on appMeta.
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated ensures the superclass setup is done before the
        // views are looked up.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The buttons are optional in the layout, and a missing one is skipped without a listener.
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
        // Called after every field and listener above is set, so it can use them.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Skips the superclass once the view is destroyed, or before it is created, so it never
        // reaches views that are gone.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Runs the superclass method on the UI thread with no delay, whatever thread the caller is
        // on.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSList701M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(CgButton cgButton) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // Runs on the background executor. Any Throwable goes to the default uncaught
                    // exception handler instead of being lost in the task.
                    RMSList701M2CoreFragment_ .super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RMSList701M2CoreFragment_ .FragmentBuilder_, RMSList701M2CoreFragment>
    {


        @Override
        public RMSList701M2CoreFragment build() {
            RMSList701M2CoreFragment_ fragment_ = new RMSList701M2CoreFragment_();
            // The builder's args bundle becomes the fragment arguments, which Android keeps when
            // it recreates the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Wraps NTSList550M2CoreFragment in the AndroidAnnotations lifecycle. onCreate registers this
 * fragment with a private view notifier and sets appMeta to the app singleton before the parent's
 * onCreate reads it. onCreateView keeps the inflated root, and onViewCreated fires the notifier,
 * so onViewChanged looks up views by id, attaches the confirm and cancel click handlers and then
 * calls afterViews. onDestroyView clears those view references and sets a flag that stops
 * stopLoadingEffect once the view is gone. The error message is run on the UI thread and the
 * report task on a background executor, and builder() creates instances that carry an arguments
 * Bundle.
 */
package com.cydador.nts.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.nts.R;
import com.cydador.nts.android.meta.NTSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NTSList550M2CoreFragment_
    extends NTSList550M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * Private to this instance, so registering listeners here never affects another fragment's
     * view binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class key, and a later putBean for the same class replaces the
     * earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect does nothing before the first view exists. It is volatile
     * because it is read from stopLoadingEffect, which other threads may call.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ lands on it, then
        // restores the previous notifier afterwards. init_ runs before super.onCreate because the
        // parent's onCreate dereferences appMeta.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why the click wiring
        // in onViewChanged checks each view for null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Calls the superclass first, then drops every reference to the destroyed view tree so the
        // old views are not kept alive.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Looks up the app metadata singleton using the hosting activity.
        appMeta = NTSApp_.getInstance_(this.getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has set up the view. The notifier then calls onViewChanged on
        // each registered listener, which here is this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NTSList550M2CoreFragment_.FragmentBuilder_ builder() {
        return new NTSList550M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored for the class. The cast is unchecked and relies on
        // putBean having stored a value of that type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout has no view with that id. The casts below throw
        // ClassCastException if the id belongs to a view of another type.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            // The click handler is attached only when the layout contains the button. Otherwise
            // the button is skipped without an error.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NTSList550M2CoreFragment_.this.onOptionConfirmClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NTSList550M2CoreFragment_.this.onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Called last, so every view field is already bound by the time afterViews runs.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped once the view is destroyed, because the superclass would otherwise work on views
        // that no longer exist.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the UI thread with no delay, so this method can be called from a background
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NTSList550M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton taskBtn) {
        // The superclass's report task runs off the main thread. Any Throwable it throws is handed
        // to the default uncaught-exception handler instead of being lost inside the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    NTSList550M2CoreFragment_.super.doReportTask(taskBtn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * The inherited args Bundle gathers arguments before build runs.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<NTSList550M2CoreFragment_.FragmentBuilder_, NTSList550M2CoreFragment>
    {


        @Override
        public NTSList550M2CoreFragment build() {
            // Creates the wrapping subclass, so fragments made this way go through the lifecycle
            // wiring above.
            NTSList550M2CoreFragment_ fragment_ = new NTSList550M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Subclass that hooks FPKList131M2CoreFragment into the AndroidAnnotations runtime. onCreate
 * registers it for view-change callbacks and sets appMeta ahead of the parent's page lookups.
 * onViewCreated leads to onViewChanged, which binds the hint block, size label and query block,
 * sets the confirm and cancel click handlers, then calls afterViews. A volatile flag keeps
 * stopLoadingEffect from running without a view, showFileUploadingErrorMessge is posted to the UI
 * thread and doReportTask runs in the background. builder().build() creates instances with their
 * arguments.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fpk.R;
import com.belvalia.fpk.android.meta.FPKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FPKList131M2CoreFragment_ extends FPKList131M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment's view-change listeners; installed as current notifier during onCreate
     * and fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * True until onCreateView and again after onDestroyView; volatile so reads on another thread
     * see the latest write.
     */
    private volatile boolean viewDestroyed_ = true;

    public static FPKList131M2CoreFragment_.FragmentBuilder_ builder() {
        return new FPKList131M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier as the current one and keeps the displaced notifier so it can be
        // restored once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because the parent's onCreate calls getFunction on appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No content view exists outside the onCreateView to onDestroyView span, so lookups then
        // return null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first while the view fields are still set, after which they are
        // cleared so the dead hierarchy is not retained.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = FPKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the parent's onViewCreated, when contentView_ already holds the
        // hierarchy onViewChanged searches.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> returnType) {
        // Yields null for an unregistered type; the unchecked cast defers any type mismatch to the
        // caller.
        return ((T) beans_ .get(returnType));
    }

    public <T> void putBean(Class<T> beanType, T bean) {
        // Registering another bean under the same class overwrites the earlier one.
        beans_ .put(beanType, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        // A view of another type under these ids makes the cast throw ClassCastException.
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Only buttons present in the layout get a handler; an absent one is skipped.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FPKList131M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FPKList131M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called once all views and handlers above are bound.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Snapshot of the volatile flag, so one value governs the check and the call.
        boolean viewDestroyed = this.viewDestroyed_;
        if (!viewDestroyed) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the parent's implementation on the UI thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                FPKList131M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the parent's report task to a background thread; a Throwable from it is handed to
        // the default uncaught exception handler rather than swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    FPKList131M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FPKList131M2CoreFragment_.FragmentBuilder_, FPKList131M2CoreFragment>
    {


        @Override
        public FPKList131M2CoreFragment build() {
            // Creating this subclass, not the parent, is what brings in the wiring above; the
            // builder's argument bundle is attached before return.
            FPKList131M2CoreFragment_ fragment_ = new FPKList131M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

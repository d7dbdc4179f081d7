/*
 * Wraps FPKList121M2CoreFragment with lifecycle glue. During onCreate it installs its own
 * view-change notifier, registers itself and injects appMeta before the core onCreate dereferences
 * it. Once the view exists it finds the search-result and query-control views, wires the confirm
 * and cancel buttons and calls afterViews. contentView_ and viewDestroyed_ record whether a view
 * is alive, so lookups and stopLoadingEffect do nothing without one. The upload error message is
 * moved to the UI thread and the report task to a background executor, and builder() produces
 * instances carrying the argument bundle.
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

public final class FPKList121M2CoreFragment_
    extends FPKList121M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * Holds the root view from the base onCreateView; it is null outside the view's lifetime,
     * which is what internalFindViewById checks.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();
    /**
     * Initially true, so stopLoadingEffect is ignored until onCreateView; volatile so a lifecycle
     * write is seen by readers on any thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs onViewChangedNotifier_ as the library's current notifier so init_ registers on
        // it; the previous notifier is restored after the core onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run before super.onCreate: the core onCreate calls appMeta.getFunction("121M")
        // and would throw a NullPointerException if appMeta were unset.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Gives null when no view exists, so onViewChanged then leaves its fields null and skips
        // the listeners.
        if (view == null) {
            return((T) null);
        }
        // The unchecked cast means a wrong view type throws ClassCastException at the caller's
        // assignment.
        return((T) view.findViewById(id));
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
        // Clears all references into the destroyed view tree so the fragment does not keep it
        // alive.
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
        // Delivers onViewChanged(this) to the listener registered in init_, once the base
        // onViewCreated is done and contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FPKList121M2CoreFragment_ .FragmentBuilder_ builder() {
        return new FPKList121M2CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T > T getBean(Class<T > clazz) {
        // Returns null for any class not previously stored.
        return((T) beans_.get(clazz));
    }

    /**
     * A repeated class key overwrites the earlier bean.
     */
    public<T > void putBean(Class<T > clazz, T bean) { beans_.put(clazz, bean); }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each button is wired only if its id exists in the layout.
        if (view_optionConfirm!= null) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    FPKList121M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_optionCancel!= null) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    FPKList121M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last, so the base code sees all fields and listeners in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignored while the view is absent, both before it is created and after it is destroyed.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Schedules the base implementation on the UI thread with zero delay, so a request from
        // any thread shows the message there.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                FPKList121M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report task runs on the background executor with no delay; the caller does not
        // wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    FPKList121M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Every Throwable is passed to the default uncaught exception handler with the
                    // executing thread rather than being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FPKList121M2CoreFragment_ .FragmentBuilder_, FPKList121M2CoreFragment >
    {


        @Override
        public FPKList121M2CoreFragment build() {
            FPKList121M2CoreFragment_ fragment_ = new FPKList121M2CoreFragment_();
            // Attaches the bundle built through the FragmentBuilder base; the object is typed as
            // the core class but is always this subclass, so the wiring above applies.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

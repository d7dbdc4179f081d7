/*
 * Wraps the FPKList102M2Fragment screen with lifecycle glue. During onCreate it swaps in its own
 * view-change notifier, registers itself and injects appMeta. Once the view exists it looks up the
 * search-result and query-control views, attaches the confirm and cancel click handlers and calls
 * afterViews. contentView_ and viewDestroyed_ record whether a view is alive, so lookups and
 * stopLoadingEffect do nothing without one. The upload error message is moved onto the UI thread
 * and the report task onto a background executor, and new instances come from builder(), which
 * attaches the argument bundle.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

public final class FPKList102M2Fragment_
    extends FPKList102M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * Root view returned by the base onCreateView; it is null before that and again after
     * onDestroyView, which is what makes internalFindViewById return null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();
    /**
     * Starts true so stopLoadingEffect is skipped until a view exists; volatile so a write made in
     * a lifecycle callback is seen by any thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library's static current notifier is swapped for this fragment's own one, so the
        // registration in init_ lands on onViewChangedNotifier_; the previous notifier is restored
        // afterwards so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so appMeta is already set when the base class's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // With no view yet, or with the view already destroyed, this returns null instead of
        // throwing; onViewChanged then leaves its fields null and attaches no listeners.
        if (view == null) {
            return((T) null);
        }
        // The cast is unchecked; a mismatched type surfaces as a ClassCastException where the
        // caller assigns the result.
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
        // Drops references into the destroyed view hierarchy so the fragment no longer holds the
        // old views and later lookups yield null.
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
        // Triggers onViewChanged(this) on the listener registered in init_, after the base
        // onViewCreated has run and contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FPKList102M2Fragment_ .FragmentBuilder_ builder() {
        return new FPKList102M2Fragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T > T getBean(Class<T > clazz) {
        // Returns null for a class never stored through putBean.
        return((T) beans_.get(clazz));
    }

    /**
     * A second put for the same class replaces the earlier bean.
     */
    public<T > void putBean(Class<T > clazz, T bean) { beans_.put(clazz, bean); }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each listener is attached only if the layout contains that id.
        if (view_optionConfirm!= null) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    FPKList102M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_optionCancel!= null) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    FPKList102M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last, so the base class sees the looked-up fields and the click listeners already
        // in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Without a live view the call is dropped; this covers the time before onCreateView and
        // after onDestroyView.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Schedules the base implementation on the UI thread with zero delay, so the message can
        // be requested from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                FPKList102M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report task runs on the background executor with no delay, so this method
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    FPKList102M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Anything thrown, errors included, goes to the default uncaught exception
                    // handler together with the executing thread instead of staying inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FPKList102M2Fragment_ .FragmentBuilder_, FPKList102M2Fragment >
    {


        @Override
        public FPKList102M2Fragment build() {
            FPKList102M2Fragment_ fragment_ = new FPKList102M2Fragment_();
            // args is the bundle collected through the FragmentBuilder base; the result is typed
            // as the base class but is always this subclass, so the wiring above applies to it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

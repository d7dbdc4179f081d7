/*
 * Adds view binding, lifecycle and threading plumbing to FCKList102M2Fragment, in the same order
 * used for the core fragment. The notifier swap in onCreate lets init_ register this instance and
 * set appMeta before the parent's onCreate. onViewCreated triggers onViewChanged, which fills
 * searchResultHintBlock, searchResultSize and queryControlBlock, wires confirm and cancel, and
 * then calls afterViews. FCKList102M2Fragment.onReloadSuccess uses queryControlBlock, so it
 * depends on this binding having happened. onDestroyView clears it again.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.android.meta.FCKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Same wiring as FCKList102M2CoreFragment_, except R comes from com.belvalia.bdd; that R must
 * define every id looked up below.
 */
public final class FCKList102M2Fragment_ extends com.belvalia.fck.android.ui.FCKList102M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent's onCreateView; it is null outside the span between onCreateView
     * and onDestroyView.
     */
    private View contentView_;
    /**
     * This instance's notifier: it is current only during onCreate and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, one bean each; putting the same class again overwrites the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView and again after onDestroyView; volatile, so background threads read
     * the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: registration must happen while this notifier is current, and appMeta must
        // be set before the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // When there is no view, every lookup yields null, so the click handlers in onViewChanged
        // are simply not attached.
        return ((contentView_ == null)?((T) null):((T) contentView_.findViewById(id)));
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
        // Cleared after the parent's onDestroyView so nothing here keeps the old views reachable;
        // any later use of queryControlBlock sees null.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Runs after the parent's onViewCreated, so the bindings and afterViews work on the
        // finished view.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static FCKList102M2Fragment_ .FragmentBuilder_ builder() {
        return new FCKList102M2Fragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        this.searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        this.queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each button gets its handler only if the layout contains it; otherwise it is skipped
        // silently.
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
        // Called after all bindings so subclasses can use the fields in afterViews.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignored while no view exists, so a late call after onDestroyView does nothing.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the parent's implementation on the UI thread with zero delay, so it may be called
        // from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FCKList102M2Fragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's doReportTask runs on a background thread; this method returns immediately
        // with no result.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    com.belvalia.fck.android.ui.FCKList102M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler instead of being
                    // swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FCKList102M2Fragment_ .FragmentBuilder_, FCKList102M2Fragment>
    {


        @Override
        public FCKList102M2Fragment build() {
            // Returns this subclass so the wiring applies; the base builder's args bundle is
            // attached before the fragment is handed out.
            FCKList102M2Fragment_ fragment_ = new FCKList102M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

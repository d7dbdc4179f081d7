/*
 * Wraps the list fragment with its lifecycle wiring: onCreate installs a per-fragment
 * OnViewChangedNotifier, registers this fragment with it and sets appMeta before the superclass's
 * onCreate runs. Later, onViewCreated fires that notifier so onViewChanged binds the layout's
 * views and click handlers and then calls afterViews. contentView_ and viewDestroyed_ track
 * whether a view currently exists, and onDestroyView clears them along with the bound views. The
 * upload error message is moved onto the UI thread, the report task onto a background thread, and
 * stopLoadingEffect is skipped once the view is gone; instances come from builder().
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.rfa.R;
import com.belvalia.rfa.android.meta.RFAApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RFAList102M2CoreFragment_
        extends RFAList102M2CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener
        {

    /**
     * Root view returned by onCreateView; it is null before that call and after onDestroyView, and
     * while it is null internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true because no view exists until onCreateView; volatile so a change made on one
     * thread is seen by stopLoadingEffect on whatever thread calls it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own, so the registration made in
        // init_ goes to onViewChangedNotifier_; the previous one is put back afterwards so later
        // registrations elsewhere are not collected here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already assigned when the superclass's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Copied into a local so the null check and the lookup use the same reference even if
        // contentView_ is cleared in between.
        View view = contentView_;
        if (view == null) {
            return null;
        }
            return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live again so stopLoadingEffect reaches the superclass.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view hierarchy from staying reachable
        // through the fragment; onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
            viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = RFAApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The notifier fires only after the superclass has handled the new view, so the lookups in
        // onViewChanged search the root view stored by onCreateView.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({"unchecked"})
    public <T> T getBean(final Class<T> beanClass) {
        // Returns null when nothing has been stored for that class.
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(final Class<T> beanClass, final T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        // Either button may be missing from the layout; findViewById then yields null and no
        // listener is attached for it.
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm != null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RFAList102M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel != null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RFAList102M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        // Called last, so it runs only after every field above has been bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // After onDestroyView the call is dropped, so the superclass's stopLoadingEffect only runs
        // while a view exists.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the UI thread with an empty id and zero delay, so the message can be requested
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RFAList102M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass's report task runs as a BackgroundExecutor task, so this method returns
        // without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                 try {
                    RFAList102M2CoreFragment_.super.doReportTask(btn);
                 } catch (Throwable e) {
                     // A failure is passed to the default uncaught-exception handler together with
                     // the worker thread, so it is reported instead of ending silently inside the
                     // task.
                     Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                 }
            }

        });
    }

    /**
     * Collects fragment arguments through the inherited builder calls; build creates the concrete
     * subclass so the wiring above is in place.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RFAList102M2CoreFragment> {

        @Override
        public RFAList102M2CoreFragment build() {
            RFAList102M2CoreFragment_ fragment_ = new RFAList102M2CoreFragment_();
            // args is the Bundle filled by the builder calls made before build.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

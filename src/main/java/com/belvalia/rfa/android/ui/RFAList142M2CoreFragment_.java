/*
 * Wraps the RFAList142M2CoreFragment list screen with AndroidAnnotations lifecycle wiring.
 * onCreate registers this fragment as a view listener and assigns appMeta. onCreateView keeps the
 * root view. onViewCreated then triggers onViewChanged, which binds the view fields, attaches the
 * confirm and cancel clicks and calls afterViews. onDestroyView clears those fields and raises
 * viewDestroyed_, which stopLoadingEffect checks. Error display is moved to the UI thread and
 * report work to a background thread, and instances come from builder(), which carries the
 * argument bundle.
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

public final class RFAList142M2CoreFragment_
    extends RFAList142M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; onCreate makes it the current notifier while init_ and
     * super.onCreate run, so the registration in init_ lands here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = (new HashMap<Class<?>, Object>());
    /**
     * Starts true, so stopLoadingEffect is skipped before the first onCreateView; volatile so a
     * read on any thread sees the latest lifecycle write.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so appMeta is already assigned when the superclass's
        // onCreate runs; the previous notifier is restored afterward so later registrations
        // elsewhere do not land on this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then yield
        // null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: a view of another type fails with ClassCastException where the caller
        // assigns it.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Lowered only after the superclass has produced the view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached root and bound views so the old hierarchy is not held; the flag is
        // raised last, after the superclass's teardown.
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
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listeners registered through init_, which is this fragment,
        // once the superclass has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RFAList142M2CoreFragment_.FragmentBuilder_ builder() {
        return new RFAList142M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never put; putBean with the same class replaces the earlier
        // bean.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks that id, and a view whose type differs
        // from the cast throws ClassCastException.
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = (View)hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = (View)hasViews.internalFindViewById(R.id.option_cancel);
        // Confirm and cancel are optional: a missing view just gets no listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RFAList142M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RFAList142M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs last, so afterViews sees every field above bound and both listeners attached.
        afterViews();
    }

    // Skipped once the view has been destroyed
    protected void stopLoadingEffect() {
        // Because viewDestroyed_ starts true, calls made before the first onCreateView are skipped
        // as well.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Hands the superclass method to the UI thread with an empty id and zero delay, so it can
        // be called from any thread and may return before the message appears.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                RFAList142M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report on a background thread with empty id, zero delay and empty
        // serial, so this method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    RFAList142M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable _ignore) {
                    // Any throwable goes to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _ignore);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RFAList142M2CoreFragment_.FragmentBuilder_, RFAList142M2CoreFragment>
    {


        @Override
        public RFAList142M2CoreFragment build() {
            // Creates the wrapping subclass, not the base class, so the lifecycle overrides above
            // apply; args is the bundle the builder has collected.
            RFAList142M2CoreFragment_ fragment_ = new RFAList142M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

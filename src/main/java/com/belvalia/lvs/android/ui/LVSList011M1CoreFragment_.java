/*
 * Subclass of LVSList011M1CoreFragment that uses the AndroidAnnotations runtime to inject appMeta
 * before the base onCreate needs it, track the content view, and bind view fields and the confirm
 * and cancel handlers before calling afterViews. A private OnViewChangedNotifier ties the
 * lifecycle steps together: init_ registers this fragment on it, onViewCreated fires it, and
 * onViewChanged does the binding. Report work is sent to a background task and the file-upload
 * error message to the UI thread. Instances are made through builder().
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lvs.R;
import com.belvalia.lvs.android.meta.LVSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVSList011M1CoreFragment_
    extends LVSList011M1CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier fired from onViewCreated; init_ registers this fragment on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; putting the same class again replaces the earlier entry.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True whenever no view exists, including before the first onCreateView; volatile because it
     * may be read off the UI thread.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ is attached to it, and
        // swaps the old one back once creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because LVSList011M1CoreFragment.onCreate calls
        // appMeta.getFunction and would fail on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the onCreateView to onDestroyView window.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Re-enables stopLoadingEffect for this view's lifetime.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound fields would otherwise keep the destroyed views alive; the next onViewChanged
        // assigns fresh ones.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the superclass onViewCreated has completed, which triggers
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVSList011M1CoreFragment_.FragmentBuilder_ builder() {
        return new LVSList011M1CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each handler is attached only when its view is present in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVSList011M1CoreFragment_.this.onOptionConfirmClick();
                }

            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVSList011M1CoreFragment_.this.onOptionCancelClick();
                }

            });
        }
        // Called once every field and listener is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass call while there is no view to update.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the superclass implementation on the UI thread with an empty id and no delay,
        // whatever thread the caller is on.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVSList011M1CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton cgButton_) {
        // Runs the superclass report on a background task with an empty id, zero delay and an
        // empty serial; this method returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LVSList011M1CoreFragment_.super.doReportTask(cgButton_);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler rather
                    // than vanishing in the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVSList011M1CoreFragment_.FragmentBuilder_, LVSList011M1CoreFragment>
    {


        @Override
        public LVSList011M1CoreFragment build() {
            // Builds the subclass so this wiring applies, with the builder's args as its
            // arguments.
            LVSList011M1CoreFragment_ fragment_ = new LVSList011M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

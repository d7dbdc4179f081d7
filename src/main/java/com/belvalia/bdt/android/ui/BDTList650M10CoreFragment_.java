/*
 * Adds AndroidAnnotations wiring to the 650M list fragment: it injects appMeta, binds the result
 * and query widgets, hooks the confirm and cancel buttons, and moves two base actions onto other
 * threads. onCreate installs this fragment's own notifier while init_ and the parent's onCreate
 * run, then restores the previous one. onViewCreated later fires that notifier, and onViewChanged
 * binds views through internalFindViewById on the stored content view. viewDestroyed_ and the
 * nulling in onDestroyView keep view work off a torn-down layout. Instances come from builder(),
 * which attaches the builder's arguments.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdt.R;
import com.belvalia.bdt.android.meta.BDTApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDTList650M10CoreFragment_
    extends BDTList650M10CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true, so stopLoadingEffect does nothing before onCreateView. Being volatile, a write
     * on one thread is seen by reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is current, so the swap must come first. Restoring
        // the previous notifier afterwards leaves the shared static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must precede super.onCreate, because the parent's onCreate dereferences appMeta to
        // look up function 650M.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then find
        // nothing.
        return (contentView_ == null)?(null):((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_= false;
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view hierarchy be released, and the flag
        // turns later stopLoadingEffect calls into no-ops.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent has set up the view and contentView_ is
        // stored, so the lookups return real widgets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDTList650M10CoreFragment_.FragmentBuilder_ builder() {
        return new BDTList650M10CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. putBean replaces any earlier bean of the
        // same class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        // Listeners are attached to the confirm and cancel buttons only if the layout contains
        // them.
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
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
        // Called last, so afterViews sees every bound field and listener.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent when no view exists, for example when a load finishes after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent method to the UI thread with zero delay, so it can be called from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDTList650M10CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on the background executor. Any Throwable is passed to the
        // default uncaught-exception handler with the current thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDTList650M10CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDTList650M10CoreFragment_.FragmentBuilder_, BDTList650M10CoreFragment>
    {


        @Override
        public BDTList650M10CoreFragment build() {
            // Builds this subclass rather than the base class, so the wiring above is active, and
            // attaches the arguments collected by the builder.
            BDTList650M10CoreFragment_ fragment_ = new BDTList650M10CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

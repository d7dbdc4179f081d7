/*
 * Generates the runtime form of the customized calendar list fragment, with the same lifecycle
 * wiring as the core fragment's generated class. It injects appMeta, binds the view fields and the
 * confirm and cancel clicks, and runs selected parent methods on the UI thread or a background
 * thread. onCreate makes this instance's notifier current while init_ registers the fragment, so
 * onViewCreated triggers onViewChanged, whose final afterViews call runs HRSList730M1Fragment's
 * version that hides the create button.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList730M1Fragment_
    extends HRSList730M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * True until onCreateView runs, so stopLoadingEffect stays silent without a view; volatile for
     * cross-thread visibility of writes.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current while init_ registers the fragment, otherwise the listener
        // would attach to the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Called before super.onCreate, because the inherited HRSList730M1CoreFragment.onCreate
        // reads appMeta immediately.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Reinstates whichever notifier was current before creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    public<T extends View > T internalFindViewById(int id) {
        // Yields null outside the span from onCreateView to onDestroyView.
        return(contentView_ == null)?(null):((T) contentView_.findViewById(id));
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
        // The old view tree is released here; onViewChanged fills these fields again for the next
        // view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so onViewChanged binds against the finished
        // hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSList730M1Fragment_.FragmentBuilder_ builder() {
        return new HRSList730M1Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings({"unchecked"})
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The click is wired only if the layout contains the button.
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
        // Runs afterViews after binding, which in turn hides the create button.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Does nothing when no view exists, as when loading ends after onDestroyView.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the parent's message on the UI thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList730M1Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the parent's report onto the background executor; the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList730M1Fragment_.super.doReportTask(btn);
                }
                catch (final Throwable e) {
                    // A failure reaches the default uncaught exception handler along with the
                    // current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList730M1Fragment_.FragmentBuilder_, HRSList730M1Fragment>
    {


        @Override
        public HRSList730M1Fragment build() {
            HRSList730M1Fragment_ fragment_ = new HRSList730M1Fragment_();
            // Gives the new generated instance the args bundle gathered by the builder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

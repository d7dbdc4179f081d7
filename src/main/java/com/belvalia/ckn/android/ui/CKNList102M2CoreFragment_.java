/*
 * Extends the check-in list fragment with view binding, bean injection and background execution.
 * During onCreate it registers itself with a private notifier and injects appMeta. After the view
 * is created, the notifier calls onViewChanged, which looks up the result and query views,
 * attaches the confirm and cancel clicks, and then calls afterViews. onDestroyView clears those
 * references and sets a flag that stopLoadingEffect checks, and FragmentBuilder_ builds instances
 * with arguments attached.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ckn.R;
import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNList102M2CoreFragment_
    extends CKNList102M2CoreFragment
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true and is true whenever no view exists; volatile so a change made on one thread is
     * seen on another.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in first so that init_ registers this fragment with
        // onViewChangedNotifier_ and not with whichever notifier was active, and the previous one
        // is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is null
        // then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the superclass; keeping it here is what lets internalFindViewById
        // search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // These fields are cleared so they no longer refer to the destroyed layout.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The injection happens before super.onCreate, which reads appMeta to resolve the function
        // and pages.
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged, so binding happens only after the superclass has set up the
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout lacks that id, and the click listeners are attached
        // only when the view exists.
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CKNList102M2CoreFragment_.this.onOptionConfirmClick();
                }

            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CKNList102M2CoreFragment_.this.onOptionCancelClick();
                }

            });
        }
        // Runs last, when the view fields are set and the listeners are attached.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // After onDestroyView the superclass call is skipped, so late callers don't touch a view
        // that is gone.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The task has an empty id, no delay and an empty serial, so the superclass report runs
        // off the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CKNList102M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A failure in the report goes to the default uncaught handler instead of
                    // being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CKNList102M2CoreFragment>
    {


        @Override
        public CKNList102M2CoreFragment build() {
            // args comes from FragmentBuilder and carries whatever the caller set before build.
            CKNList102M2CoreFragment_ fragment_ = new CKNList102M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

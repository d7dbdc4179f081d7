/*
 * Adds lifecycle wiring from the AndroidAnnotations API to CRMList501M30CoreFragment. onCreate
 * sets appMeta and registers this fragment with its own notifier. onCreateView keeps the root
 * view, and onViewCreated fires the notifier so that onViewChanged binds the search views, hooks
 * the confirm and cancel clicks and then calls afterViews. onDestroyView drops those references
 * again. Two overrides move the parent's work onto the UI thread or a background thread, and the
 * nested builder creates instances that carry an arguments bundle.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.R;
import com.cydador.crm.android.meta.CRMApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRMList501M30CoreFragment_
    extends CRMList501M30CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance and is made current only during onCreate, so the listener
     * registered in init_ attaches here and not to another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class key; a second putBean for the same class replaces the
     * first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect does nothing until onCreateView has produced a view;
     * volatile so a read on another thread sees the latest lifecycle write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; restoring it after super.onCreate
        // keeps the swap from reaching components created later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already assigned when the superclass creation
        // code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null whenever no view exists, such as before onCreateView or after onDestroyView,
        // so callers like onViewChanged must handle null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the bound views lets them be released while the fragment instance
        // lives on; the next onCreateView and onViewChanged set them again.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By now onCreateView has stored contentView_, so the lookups in onViewChanged search the
        // new root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMList501M30CoreFragment_.FragmentBuilder_ builder() {
        return new CRMList501M30CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T>T getBean(Class<T> beanClass) {
        return((T) beans_ .get(beanClass));
    }

    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize =((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock =((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // The buttons are looked up but not kept; a layout without either id just gets no listener
        // for it.
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M30CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M30CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    /**
     * Don't attempt to stop or animate when the view is destroyed (not visible)
     */
    @Override
    protected void stopLoadingEffect() {
        if (!(viewDestroyed_)) {
            super.stopLoadingEffect();
        }
    }

    /**
     * Runs the parent implementation on the UI thread.
     */
    protected void showFileUploadingErrorMessge() {
        // Hands the parent call to the main thread with zero delay, so callers may invoke this
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList501M30CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    /**
     * Runs the parent implementation in the background; uncaught errors go to the default handler.
     */
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CRMList501M30CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Passes any failure to the default handler so it is reported instead of
                    // ending silently with the background task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CRMList501M30CoreFragment>
    {


        @Override
        public CRMList501M30CoreFragment build() {
            // Builds this subclass rather than the parent, so fragments made through the builder
            // get the wiring above.
            CRMList501M30CoreFragment_ fragment_ = new CRMList501M30CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

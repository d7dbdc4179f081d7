/*
 * Wires FCKList100M2CoreFragment into the AndroidAnnotations runtime: it sets appMeta, binds views
 * by id, attaches confirm and cancel click handlers, and moves two methods onto the UI thread or a
 * background executor. onCreate makes this fragment's own notifier current while init_ registers
 * with it, and onViewCreated fires that notifier, which calls onViewChanged and then afterViews. A
 * volatile flag, cleared in onCreateView and set in onDestroyView, gates stopLoadingEffect.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.R;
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

public final class FCKList100M2CoreFragment_
    extends FCKList100M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView, and internalFindViewById returns null
     * while it is.
     */
    private View contentView_;

    /**
     * Current only while onCreate runs, so the registration made in init_ goes to this notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Starts true so stopLoadingEffect does nothing before a view exists; volatile so a write on
     * one thread is seen by reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so the swap lasts only for this
        // call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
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
        // Release the root and the view fields bound in onViewChanged so no destroyed views stay
        // referenced.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = FCKApp_.getInstance_(getActivity());
    }

    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FCKList100M2CoreFragment_.FragmentBuilder_ builder() {
        return new FCKList100M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is absent; the fields take that null as is, while each
        // button gets a listener only if it is found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        FCKList100M2CoreFragment_.this.onOptionConfirmClick();
                    }

                }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        FCKList100M2CoreFragment_.this.onOptionCancelClick();
                    }

                }
            );
        }
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Skips the superclass's work once the view is destroyed, for example when a load ends
        // after onDestroyView.
        if (viewDestroyed_ == false) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the superclass's method to the UI thread with a delay of 0, so callers on any
        // thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FCKList100M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the superclass's report task on a background executor; btn is final so the
        // anonymous task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FCKList100M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler instead of being lost
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FCKList100M2CoreFragment_.FragmentBuilder_, FCKList100M2CoreFragment>
    {


        @Override
        public FCKList100M2CoreFragment build() {
            // Builds this subclass, not the base, so the wiring above applies, and gives it the
            // builder's arguments.
            FCKList100M2CoreFragment_ fragment_ = new FCKList100M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

}

}

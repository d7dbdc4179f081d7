/*
 * Connects FCKList100M2Fragment to the AndroidAnnotations runtime: appMeta is injected, views are
 * found by id, the confirm and cancel buttons get click handlers, and two methods are moved onto
 * the UI thread or a background executor. While onCreate runs, the fragment's own notifier is
 * current so init_ registers with it; onViewCreated fires it, leading to onViewChanged and then
 * afterViews. A volatile flag tracks whether a view exists and gates stopLoadingEffect.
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

public final class FCKList100M2Fragment_
    extends FCKList100M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set by onCreateView and cleared by onDestroyView; while it is null, internalFindViewById
     * returns null.
     */
    private View contentView_;

    /**
     * Made current only during onCreate, so the registration in init_ targets this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * True until onCreateView, so stopLoadingEffect is a no-op before a view exists; volatile for
     * visibility across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Save the current notifier and install this one; restoring it after super.onCreate keeps
        // the swap local to this call.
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
        // Drop the root and the views bound in onViewChanged so the destroyed view tree is not
        // kept alive by this fragment.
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
        // Called after super.onViewCreated so every id lookup sees the finished view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FCKList100M2Fragment_.FragmentBuilder_ builder() {
        return new FCKList100M2Fragment_.FragmentBuilder_();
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
        // Missing ids give null: the fields keep it, but each button gets a listener only when
        // found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        FCKList100M2Fragment_.this.onOptionConfirmClick();
                    }

                }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        FCKList100M2Fragment_.this.onOptionCancelClick();
                    }

                }
            );
        }
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Does nothing once the view is destroyed, such as when loading ends after onDestroyView.
        if (viewDestroyed_ == false) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Hands the superclass's method to the UI thread with a delay of 0, so it can be called
        // from a worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FCKList100M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // The superclass's report task runs on a background executor; btn is final so the
        // anonymous task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FCKList100M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Routes any Throwable to the default uncaught-exception handler rather than
                    // losing it in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FCKList100M2Fragment_.FragmentBuilder_, FCKList100M2Fragment>
    {


        @Override
        public FCKList100M2Fragment build() {
            // Creates this subclass so its wiring applies, then attaches the builder's arguments.
            FCKList100M2Fragment_ fragment_ = new FCKList100M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

}

}

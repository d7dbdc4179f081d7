/*
 * Wires the core employee list fragment into its runtime support. Before the parent onCreate it
 * injects appMeta and registers for view notifications; once the view exists it looks up the
 * search hint, result size and query control views and hooks the confirm and cancel buttons, then
 * calls afterViews. Report work is moved to a background executor and the upload error message to
 * the UI thread, and a flag tracking whether the view is alive keeps stopLoadingEffect away from a
 * destroyed view. A builder creates the fragment with its arguments, and a per-fragment map stores
 * one bean per class.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.R;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEList002M2CoreFragment_
    extends LVEList002M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * Collects the listeners registered during onCreate and notifies them once the view has been
     * created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while init_ runs, so the registration in init_
        // lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because the parent onCreate reads appMeta to
        // resolve the 002M function and would fail on a null field.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Root view returned by the parent's onCreateView; null before it and again after
     * onDestroyView.
     */
    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before the view exists or after it is destroyed every lookup yields null, which is why
        // the click wiring below checks each view for null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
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
        // Clearing the root and the looked-up views lets the destroyed view hierarchy go while the
        // fragment itself stays alive.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Holds one object per class: putBean for a class already present replaces the earlier object,
     * and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Starts true, so stopLoadingEffect does nothing until onCreateView has produced a view;
     * volatile, so a write on one thread is seen by reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the listeners registered in init_, this fragment among them, so onViewChanged runs
        // once for each created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view absent from the layout leaves its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons are optional: a missing confirm or cancel view simply gets no listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LVEList002M2CoreFragment_.this.onOptionConfirmClick();
                }

            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LVEList002M2CoreFragment_.this.onOptionCancelClick();
                }

            });
        }
        // afterViews runs last, once every field and listener above has been set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the effect when no view is attached, as when loading ends after onDestroyView.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay, so this can be called from a
        // background task.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LVEList002M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // The parent's report task runs on a background executor; any Throwable it throws is
        // passed to the default uncaught-exception handler instead of being lost inside the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LVEList002M2CoreFragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LVEList002M2CoreFragment>
    {


        @Override
        public LVEList002M2CoreFragment build() {
            // build always returns this subclass, so a fragment made through the builder gets the
            // wiring above together with the arguments the builder collected.
            LVEList002M2CoreFragment_ fragment_ = new LVEList002M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

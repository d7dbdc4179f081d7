/*
 * Hooks the 121M list fragment into AndroidAnnotations. onCreate registers the fragment with its
 * own view notifier and injects appMeta before the parent's onCreate. Once the view exists,
 * onViewChanged binds the search-result and query widgets, attaches the confirm and cancel
 * handlers and calls afterViews. stopLoadingEffect is suppressed while no view is present,
 * showFileUploadingErrorMessge is marshalled to the UI thread, and doReportTask runs on a
 * background executor. The nested builder returns this subclass with the collected arguments.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class LVEList121M32CoreFragment_
    extends LVEList121M32CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This instance's own notifier; it gains this fragment as listener only while onCreate has it
     * installed as the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier so init_ registers against it, and reinstates the prior notifier
        // once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come first: the parent's onCreate calls appMeta.getFunction, which would fail on a
        // null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView, so lookups then give null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live so stopLoadingEffect stops ignoring calls.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the root and the bound widgets so nothing keeps the destroyed hierarchy
        // reachable.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList121M32CoreFragment_.FragmentBuilder_ builder() {
        return new LVEList121M32CoreFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = ((android.view.View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // Layouts without these buttons return null and simply get no click handling.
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
        // Runs once every field and listener is set, so afterViews may use them.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Ignores the call while no view is attached instead of updating widgets that are gone.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }
    /**
     * Defaults to true so the fragment is treated as viewless before onCreateView; volatile makes
     * writes from one thread visible to other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    protected void showFileUploadingErrorMessge() {
        // Hands the inherited handler to the UI thread with an empty id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LVEList121M32CoreFragment_.super.showFileUploadingErrorMessge();
                }

            }, 0);
    }

    protected void doReportTask(final com.belvalia.codegen.meta.CgButton btn) {
        // Runs the inherited report task off the calling thread; a Throwable goes to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                @Override
                public void execute() {
                    try {
                        LVEList121M32CoreFragment_.super.doReportTask(btn);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            });
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Null if nothing has been stored for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        // One bean per class: a repeated put overwrites the previous value.
        beans_.put(beanClass, bean);
    }

    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList121M32CoreFragment_.FragmentBuilder_, LVEList121M32CoreFragment>
    {


        @Override
        public LVEList121M32CoreFragment build() {
            // Instantiates the subclass so injection and view binding occur, then attaches the
            // builder's args bundle.
            LVEList121M32CoreFragment_ fragment_ = new LVEList121M32CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

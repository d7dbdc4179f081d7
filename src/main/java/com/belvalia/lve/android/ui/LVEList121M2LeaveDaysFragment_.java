/*
 * Connects the leave-days list fragment to the AndroidAnnotations runtime. During onCreate it
 * registers itself for view callbacks and injects appMeta; after the view exists, onViewChanged
 * binds the result and query widgets, hooks up the confirm and cancel buttons and calls
 * afterViews. stopLoadingEffect is skipped while no view is attached, showFileUploadingErrorMessge
 * is forced onto the UI thread, and doReportTask is pushed to a background executor. builder()
 * produces this subclass with its arguments bundle attached.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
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

public final class LVEList121M2LeaveDaysFragment_
    extends LVEList121M2LeaveDaysFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier held by this instance; the fragment becomes its listener only because onCreate
     * makes it current before init_ registers.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one for the duration of init_, then puts back whichever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Ordered before super.onCreate so the inherited onCreate can already read appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // While this is null the fragment has no view, and lookups return null instead of
        // searching.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here on stopLoadingEffect is allowed to reach the parent.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and widget references after the parent's teardown so the old hierarchy
        // can be released.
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

    public static LVEList121M2LeaveDaysFragment_.FragmentBuilder_ builder() {
        return new LVEList121M2LeaveDaysFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = ((android.view.View) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_result_hint));
        searchResultSize = ((android.widget.TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_result_size));
        queryControlBlock = ((android.widget.FrameLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.query_control_block));
        // Either option button may be missing; only non-null buttons get a click listener.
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
        // Placed after all lookups and listeners, so afterViews works with a fully bound view.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Skips the parent call when no view is attached, for example if loading finishes after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }
    /**
     * True until onCreateView and again after onDestroyView; volatile so a flag change on one
     * thread is seen by stopLoadingEffect on another.
     */
    private volatile boolean viewDestroyed_ = true;

    protected void showFileUploadingErrorMessge() {
        // Queues the inherited handler on the UI thread with an empty id and no delay, whatever
        // thread the call comes from.
        UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LVEList121M2LeaveDaysFragment_.super.showFileUploadingErrorMessge();
                }

            }, 0);
    }

    protected void doReportTask(final com.belvalia.codegen.meta.CgButton btn) {
        // Moves the inherited report task to a background thread and forwards any Throwable to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                @Override
                public void execute() {
                    try {
                        LVEList121M2LeaveDaysFragment_.super.doReportTask(btn);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            });
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Gives null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        // Keyed by class, so storing a bean for the same class again overwrites the earlier one.
        beans_.put(beanClass, bean);
    }

    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList121M2LeaveDaysFragment_.FragmentBuilder_, LVEList121M2LeaveDaysFragment>
    {


        @Override
        public LVEList121M2LeaveDaysFragment build() {
            // Creates the subclass so lifecycle injection runs, and passes on the args bundle
            // built up by the inherited builder.
            LVEList121M2LeaveDaysFragment_ fragment_ = new LVEList121M2LeaveDaysFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

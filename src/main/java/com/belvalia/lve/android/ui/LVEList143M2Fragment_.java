/*
 * Wraps LVEList143M2Fragment with lifecycle wiring. onCreate installs this fragment's view-change
 * notifier while init_ registers the fragment and fills appMeta. onCreateView keeps the inflated
 * root, and onViewCreated fires onViewChanged, which looks up widgets by id, hooks up the confirm
 * and cancel clicks and then calls afterViews. onDestroyView clears those references and raises
 * viewDestroyed_, which stopLoadingEffect checks. Two overrides move work to the UI thread or a
 * background thread, and FragmentBuilder_ creates instances with arguments.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

public final class LVEList143M2Fragment_
    extends LVEList143M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate and notifies them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class: getBean returns null for a class never put, and a second putBean for
     * the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect does nothing before onCreateView. Being volatile, a write
     * on the main thread is seen by reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * Searches only inside the root kept by onCreateView and returns null before it or after
     * onDestroyView. The cast to T is unchecked, so a wrong type fails with ClassCastException at
     * the caller.
     */
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is stored before viewDestroyed_ is cleared, so lookups already work once the
        // flag says the view is live.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and the bound widget fields so no view outlives its lifetime here; the
        // next onViewChanged fills them again.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must precede super.onCreate because the parent's onCreate reads appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent has handled the view and triggers onViewChanged on each listener
        // registered in init_, which here is this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null when the layout lacks that id; such a field then stays null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel_option = hasViews.internalFindViewById(R.id.option_cancel);
        // A missing button simply gets no click listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_cancel_option!= null) {
            view_cancel_option.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        // afterViews runs last so it sees every field bound above.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Ignored while no view exists, both before onCreateView and after onDestroyView.
        if (viewDestroyed_ == true) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with an empty id and a delay of 0, so callers
        // on any thread can use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVEList143M2Fragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton cgBtn) {
        // Runs the parent's report task on a background thread with an empty id, no delay and an
        // empty serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LVEList143M2Fragment_.super.doReportTask(cgBtn);
                } catch (Throwable e) {
                    // Any Throwable from the task is handed to the default uncaught-exception
                    // handler of the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds this subclass rather than the plain parent, so the wiring above is present.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LVEList143M2Fragment>
    {


        @Override
        public LVEList143M2Fragment build() {
            LVEList143M2Fragment_ fragment_ = new LVEList143M2Fragment_();
            // Attaches the arguments collected in the builder's args.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

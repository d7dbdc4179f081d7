/*
 * Wraps FCKList122M2CoreFragment so that its views, click handlers, app meta and threading are
 * wired in through the fragment lifecycle. onCreate registers this object on its own
 * OnViewChangedNotifier and sets appMeta; onCreateView keeps the root view; onViewCreated then
 * fires onViewChanged, which looks up the views by id, binds the two option buttons and calls
 * afterViews. onDestroyView clears the view references and raises viewDestroyed_, which
 * stopLoadingEffect checks. Error display is posted to the UI thread and report work runs on a
 * background executor.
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

public final class FCKList122M2CoreFragment_
        extends FCKList122M2CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_; onViewCreated fires them through
     * notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> ,Object>();
    /**
     * Starts true so stopLoadingEffect does nothing before the first onCreateView; volatile so a
     * write from a lifecycle callback is seen by a read on another thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in around init_ so its registration lands there,
        // and the earlier global notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta is assigned before super.onCreate, so the parent's onCreate can already use it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so the null checks in
        // onViewChanged then skip binding.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout itself comes from the parent; it is kept here so view lookups can run against
        // it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first, while the view fields are still set, and only then are they
        // cleared.
        super.onDestroyView();
        contentView_ = null;
        // Dropping these references lets the destroyed view hierarchy be collected while the
        // fragment instance stays alive.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The app meta instance is obtained with the hosting activity as context.
        appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so onViewChanged binds against a view the parent
        // has already set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All lookups go through internalFindViewById, so every field ends up null when no root
        // view is stored.
        searchResultHintBlock = (View) hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without this button leaves it unbound instead of failing.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FCKList122M2CoreFragment_.this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FCKList122M2CoreFragment_.this.onOptionCancelClick();
                }
            }
            );
        }
        // afterViews runs last, once all three fields and both click listeners are in place.
        afterViews();
    }

    /**
     * A static helper to build the FCKList122M2CoreFragment_ instance with appropriated arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FCKList122M2CoreFragment>
    {


        /**
         * The builder's arguments are attached to this subclass, so a built fragment gets the same
         * wiring as one created in any other way.
         */
        @Override
        public FCKList122M2CoreFragment build() {
            FCKList122M2CoreFragment_ fragment_ = new FCKList122M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's effect once the view is gone, or before it was ever created.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with zero delay and an empty id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FCKList122M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report work off the UI thread, with an empty id, zero delay and an
        // empty serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FCKList122M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable from the parent's work goes to the default uncaught-exception
                    // handler as if it had escaped the thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}

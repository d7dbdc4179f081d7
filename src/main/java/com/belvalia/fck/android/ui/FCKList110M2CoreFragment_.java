/*
 * Hooks FCKList110M2CoreFragment into the AndroidAnnotations runtime. It injects appMeta, fills
 * the base class's view fields once a view exists, attaches the option click handlers and moves
 * two methods onto other threads. During onCreate, this fragment's own OnViewChangedNotifier is
 * made current so that init_ registers the fragment on it, and the previous notifier is restored
 * afterwards. onViewCreated then fires that notifier, which calls onViewChanged, and onViewChanged
 * looks up views in contentView_ through internalFindViewById. viewDestroyed_ records whether a
 * view currently exists, so stopLoadingEffect does nothing after onDestroyView.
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

public final class FCKList110M2CoreFragment_
    extends FCKList110M2CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Root view returned by onCreateView. It is null before that and after onDestroyView, and then
     * every id lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class. Putting a bean under a class that is already
     * present replaces the older bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so stopLoadingEffect is skipped until a view exists. The field is volatile so
     * that a write is visible to the next thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must register with this notifier and assign appMeta before the parent onCreate
        // uses appMeta to look up its pages.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root that the parent inflated so that later id lookups have a view to search.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference once the view is gone. viewDestroyed_ is set last.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The app metadata instance is obtained with the hosting activity as context.
        appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listeners registered with this notifier, which here is this
        // fragment, now that the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The builder's build creates this subclass, so the fragment it returns carries the wiring
     * above.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup may return null when the layout lacks that id. The option buttons get click
        // listeners only when they are found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FCKList110M2CoreFragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FCKList110M2CoreFragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // Called after the view fields and click handlers are in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's stopLoadingEffect when no view exists, for example after
        // onDestroyView.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's error display to the UI thread with zero delay, so any thread may
        // call it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FCKList110M2CoreFragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background thread. A Throwable raised there goes to
        // the default uncaught exception handler together with the current thread.
        org.androidannotations.api.BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FCKList110M2CoreFragment_.super.doReportTask(btn);

                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FCKList110M2CoreFragment>
    {


        @Override
        public FCKList110M2CoreFragment build() {
            // Creates this subclass and attaches the builder's arguments bundle.
            FCKList110M2CoreFragment_ fragment_ = new FCKList110M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Wraps FCKList111M2CoreFragment with AndroidAnnotations plumbing that injects appMeta, binds
 * views and moves work between threads. onCreate installs this fragment's own
 * OnViewChangedNotifier and lets init_ register the fragment and fetch FCKApp_. It then runs the
 * core onCreate, which reads appMeta, and restores the previous notifier. Once the view exists,
 * onViewCreated fires the notifier, and onViewChanged finds the result and query-control views,
 * wires the confirm and cancel buttons and calls afterViews. onDestroyView clears those references
 * and sets viewDestroyed_, which stopLoadingEffect checks.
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

public final class FCKList111M2CoreFragment_ extends FCKList111M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view kept from onCreateView; it is null before that and after onDestroyView, and then
     * internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans keyed by their class for getBean and putBean; a class never put yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true because no view exists yet; volatile so a write on one thread is seen by
     * whichever thread calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this fragment to its own
        // notifier. Restoring the previous notifier afterwards leaves any outer setup in progress
        // unaffected.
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
        }
        return ((T) view.findViewById(id));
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
        // Cleared after super.onDestroyView so that views from the destroyed hierarchy are neither
        // kept nor touched. A later onCreateView and onViewChanged set them again.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigns appMeta before the core onCreate uses it to look up function 111M.
        appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the base has handled the view, so onViewChanged can find views under
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FCKList111M2CoreFragment_.FragmentBuilder_ builder() {
        // Creating the fragment through this builder yields this subclass, whose init_ injects
        // appMeta. build also attaches the builder's args bundle as the fragment's arguments.
        return new FCKList111M2CoreFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. The option buttons are null-checked
        // before wiring, so a layout without them is accepted.
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FCKList111M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FCKList111M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder< FCKList111M2CoreFragment_.FragmentBuilder_, FCKList111M2CoreFragment>
    {


        @Override
        public FCKList111M2CoreFragment build() {
            FCKList111M2CoreFragment_ fragment_ = new FCKList111M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped once the view is gone, so a loading effect that ends after onDestroyView does
        // not reach cleared views.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base's message to the UI thread with zero delay, so it can be called from a
        // background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FCKList111M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base's report task on a background executor. Any Throwable is handed to the
        // default uncaught exception handler of the running thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FCKList111M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}

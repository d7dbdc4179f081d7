/*
 * Wires CCNList154M2CoreFragment into AndroidAnnotations at runtime. onCreate injects the app
 * metadata bean and registers for view callbacks. onCreateView and onViewCreated capture the root
 * view, then look up the result hint, result size, query control block and the confirm and cancel
 * buttons. onDestroyView clears those references, and a volatile flag that tracks whether a view
 * exists lets stopLoadingEffect be skipped once the view is gone. The upload error message is
 * posted to the UI thread, the report task is moved to a background thread, and a nested builder
 * creates instances that carry arguments.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNList154M2CoreFragment_
    extends CCNList154M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; it is null before that call and after onDestroyView, and
     * then internalFindViewById returns null for every id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Volatile so a write made on the UI thread is seen by reads from any other thread; it starts
     * true because no view exists until onCreateView.
     */
    private volatile boolean viewDestroyed_;

    public CCNList154M2CoreFragment_() {
        viewDestroyed_ = true;
    }

    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ and super.onCreate run, so the
        // listener registration lands on it; restoring the previous notifier afterwards leaves
        // other components' registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) contentView_ == null?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The flag flips to false only after the super call has produced the view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are cleared after super.onDestroyView so the fragment holds no destroyed
        // views; setting the flag last makes later stopLoadingEffect calls no-ops.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta is assigned here because CCNList154M2CoreFragment.onCreate, called right after
        // init_, reads it to resolve the function and pages.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the base class has finished its own view setup, so
        // lookups search the complete contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks the id; the fields take null as is, while
        // the click handlers below are attached only to views that exist.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionConfirmClick();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionCancelClick();
                    }

                });
            }
        }
        // afterViews runs last so it sees every view field and click handler already in place.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNList154M2CoreFragment>
    {


        @Override
        public CCNList154M2CoreFragment build() {
            CCNList154M2CoreFragment_ fragment_ = new CCNList154M2CoreFragment_();
            // args is the bundle filled by the builder; setting it before returning lets the
            // fragment read its arguments once attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the base call when no view exists, so a load that finishes after onDestroyView
        // does not reach the cleared view fields.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted with an empty id and zero delay, so the base method runs on the UI thread
        // whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList154M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base doReportTask runs on the background executor with an empty id, zero delay and
        // an empty serial key; this method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNList154M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any throwable from the task is handed to the thread's default uncaught
                    // exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}

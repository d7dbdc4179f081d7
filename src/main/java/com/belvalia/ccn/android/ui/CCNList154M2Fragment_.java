/*
 * Gives CCNList154M2Fragment its runtime wiring. onCreate injects the app metadata and registers
 * this fragment for view callbacks. After the view is built, onViewChanged binds the hint, size
 * and query control fields and attaches the confirm and cancel click handlers, and onDestroyView
 * clears them again. A volatile view-destroyed flag guards stopLoadingEffect. Error display is
 * pushed to the UI thread and report work to a background thread; the nested builder produces
 * instances with arguments.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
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

/**
 * Generated subclass of CCNList154M2Fragment with the same wiring; view ids here come from the
 * com.belvalia.bdd resources.
 */
public final class CCNList154M2Fragment_
    extends CCNList154M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the view from onCreateView; null outside the created-view window, during which
     * internalFindViewById yields null for any id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Volatile so reads on other threads see the UI thread's latest write; true at construction
     * since no view has been created yet.
     */
    private volatile boolean viewDestroyed_;

    public CCNList154M2Fragment_() {
        viewDestroyed_ = true;
    }

    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current only around init_ and super.onCreate, so
        // registration targets it; the previous one is put back afterwards.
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
        // Set to false only once the super call has returned the view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown so no destroyed views stay referenced; the flag is set
        // last so stopLoadingEffect stops reaching the base method.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must be set before super.onCreate, which uses appMeta to look up the function and its
        // pages.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the base class finishes its view setup, so lookups search
        // the finished content view.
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
        // Missing ids give null fields; only the two button handlers below are guarded against
        // null.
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
        // Called last so it can rely on every field and click handler being set.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNList154M2Fragment>
    {


        @Override
        public CCNList154M2Fragment build() {
            CCNList154M2Fragment_ fragment_ = new CCNList154M2Fragment_();
            // Copies the builder's argument bundle onto the new fragment before it is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void stopLoadingEffect() {
        // No-op once the view is destroyed, so late loads do not touch cleared view fields.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Empty id, zero delay: the base method always runs on the UI thread, whatever the calling
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList154M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base doReportTask on the background executor with empty id and serial key and
        // no delay; the caller does not wait.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNList154M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables are passed to the default uncaught exception handler rather than
                    // disappearing in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}

/*
 * Adds lifecycle plumbing to the 151M clock-punch list. onCreate puts this instance's notifier in
 * place, registers the fragment and injects appMeta, which the parent's onCreate then reads to
 * resolve its function and pages; the previous notifier is restored afterwards. onCreateView keeps
 * the root view for internalFindViewById. onViewCreated triggers onViewChanged, which binds
 * widgets, wires the confirm and cancel buttons and then calls afterViews. onDestroyView clears
 * the bindings and sets the flag that stopLoadingEffect checks.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public final class CCNList151M2CoreFragment_ extends CCNList151M2CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Becomes the current notifier only for the span of onCreate, so init_ registers this fragment
     * with it alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True whenever there is no view: before onCreateView and after onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registration targets whichever notifier is
        // current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate: the parent's onCreate calls appMeta.getFunction, which
        // needs the injected instance.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // No stored view means lookups return null rather than searching a detached hierarchy.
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
        // Clears the root and every widget bound in onViewChanged, so a later view creation binds
        // them all again.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        // Set last, after the references are cleared, so stopLoadingEffect does nothing from here
        // on.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList151M2CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList151M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Gives null for a class never stored; the unchecked cast trusts the type given to
        // putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // A repeated put for the same class overwrites the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the matching field null instead of throwing.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            // Only a button that exists in the layout gets a handler.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionConfirmClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Called after all fields and handlers are set, so afterViews can use them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Guards the parent's UI work against a load that finishes after the view is destroyed.
        if (viewDestroyed_) return;
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Forwards the parent's method to the UI thread with zero delay, so it can be called from
        // a background load.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList151M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report work runs on the background executor; a Throwable there has no
        // caller to return to, so it is passed to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList151M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList151M2CoreFragment_.FragmentBuilder_, CCNList151M2CoreFragment >
    {


        @Override
        public CCNList151M2CoreFragment build() {
            // Instantiates this subclass, not the parent, so the injection and view binding above
            // take effect; the builder's arguments go with it.
            CCNList151M2CoreFragment_ fragment_ = new CCNList151M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

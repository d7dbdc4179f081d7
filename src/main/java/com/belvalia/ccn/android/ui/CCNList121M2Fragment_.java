/*
 * Adds lifecycle plumbing from the AndroidAnnotations library around the list fragment. onCreate
 * briefly makes this instance's notifier the current one, so init_ registers the fragment as a
 * view listener and assigns appMeta before the superclass onCreate runs. After the superclass's
 * onViewCreated, the notifier calls onViewChanged, which binds view fields and click handlers and
 * ends with afterViews. viewDestroyed_ marks when no view exists so that stopLoadingEffect is
 * dropped then, while two other overrides move work onto the UI thread or a background thread.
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

public final class CCNList121M2Fragment_
    extends CCNList121M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView, which makes internalFindViewById return
     * null in those windows.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Starts true, so stopLoadingEffect is ignored until onCreateView has produced a view.
     */
    private volatile boolean viewDestroyed_ = true;

    @SuppressWarnings("unchecked")
    public <T > T getBean(final Class<T> beanClass) {
        // Returns null when nothing was put for that class; putBean's signature keeps key and
        // value types matched.
        return ((T) beans_.get(beanClass));
    }

    public <T > void putBean(final Class<T> beanClass, final T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous current notifier is restored after super.onCreate, so registrations made by
        // other components are not redirected to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so appMeta is already set when the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View > T internalFindViewById(int id) {
        return ((contentView_ == null)?(null):((T) contentView_.findViewById(id)));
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
        // Dropping the view references lets the old hierarchy be collected and keeps later
        // callbacks from touching stale views.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the superclass has finished its own onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList121M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList121M2Fragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_contentView_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_contentView_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The confirm and cancel buttons are optional: an id missing from the layout leaves no
        // listener and raises no error.
        if (view_contentView_option_confirm!= (null)) {
            view_contentView_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNList121M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_contentView_option_cancel!= (null)) {
            view_contentView_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNList121M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last, so afterViews sees every field above already bound.
        afterViews();
    }

    /**
     * build creates this subclass rather than the plain superclass, so the plumbing above is in
     * place, and passes the builder's args as the fragment arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList121M2Fragment_.FragmentBuilder_, CCNList121M2Fragment>
    {


        @Override
        public CCNList121M2Fragment build() {
            CCNList121M2Fragment_ fragment_ = new CCNList121M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the call when no view is live, for example when a result arrives after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
         {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the main thread with zero delay, so it may be requested
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList121M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);

    }

    @Override
    protected void doReportTask(final CgButton cgBtn) {
        // Runs the superclass report task on a background thread, so this method returns without
        // waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList121M2Fragment_.super.doReportTask(cgBtn);
                } catch (Throwable e) {
                    // A failure is passed to the default uncaught exception handler rather than
                    // vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
                }
            }
        });

    }

}

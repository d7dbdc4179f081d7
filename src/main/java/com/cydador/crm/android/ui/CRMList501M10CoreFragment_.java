/*
 * Wraps CRMList501M10CoreFragment with AndroidAnnotations lifecycle plumbing. It keeps the root
 * view, binds view fields and click handlers once that view exists, and moves two superclass
 * operations onto the UI thread and a background thread. onCreate registers this object as a
 * view-change listener and sets appMeta before the superclass runs. onViewCreated then fires the
 * notifier, which calls onViewChanged to look up views and finally afterViews. onDestroyView drops
 * the view references and raises viewDestroyed_, which stopLoadingEffect checks, and builder()
 * produces this subclass with its argument bundle attached.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.R;
import com.cydador.crm.android.meta.CRMApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRMList501M10CoreFragment_
    extends CRMList501M10CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the superclass's onCreateView. It is null before that call and after
     * onDestroyView, so view lookups then yield null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so stopLoadingEffect does nothing before a view exists. Being volatile, a write
     * on one thread is seen by reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own, so the registration in init_
        // lands on onViewChangedNotifier_. The previous notifier is restored after super.onCreate
        // so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already set when the superclass's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Yields null rather than throwing when no view is held, for example on a lookup after
        // onDestroyView.
        return ((T) contentView_ == null ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here on, stopLoadingEffect is allowed to reach the superclass.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the fragment from holding the destroyed hierarchy.
        // onViewChanged fills them again when a new view is created.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) through the listener registered in onCreate, after the
        // superclass has finished its own onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never stored. A second putBean for the same class replaces
     * the first.
     */
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the layout. The click listeners
        // below are attached only to views that were actually found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M10CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M10CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last so that afterViews sees every field above already bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // The superclass call is skipped while no view is attached.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the superclass implementation on the main thread with no delay, so it can be
        // requested from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList501M10CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report work on a background thread, and this method returns without
        // waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CRMList501M10CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable, errors included, is handed to the process's default
                    // uncaught-exception handler instead of ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CRMList501M10CoreFragment>
    {


        @Override
        public CRMList501M10CoreFragment build() {
            // Creates the concrete subclass so the hooks above apply, even though the declared
            // return type is the base class. args is the bundle accumulated by the builder.
            CRMList501M10CoreFragment_ fragment_ = new CRMList501M10CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Subclass of PALList102M2Fragment that gives it appMeta, view binding, lifecycle cleanup and
 * thread hops. onCreate registers with a private OnViewChangedNotifier; onViewCreated fires it,
 * and onViewChanged binds the search-result and query views, wires the confirm and cancel buttons,
 * then runs afterViews. onDestroyView clears those bindings, and builder() is the way to create
 * instances.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.pal.android.meta.PALApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALList102M2Fragment_
    extends PALList102M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the view returned by onCreateView; all lookups in internalFindViewById go through it.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true, turns false in onCreateView and true again in onDestroyView; volatile so
     * threads other than the writer see the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Holding the swap through init_ and super.onCreate routes every listener registration
        // made in that span to this fragment's notifier; the earlier notifier is restored last.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null when no view is alive rather than searching a stale hierarchy.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The base tears down first; then the bindings are cleared so the old views are not kept
        // reachable from the fragment.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Has to precede super.onCreate, whose inherited body dereferences appMeta at once.
        appMeta = PALApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the base has processed the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PALList102M2Fragment_.FragmentBuilder_ builder() {
        return new PALList102M2Fragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never stored with putBean.
     */
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without these buttons simply gets no click handler.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        // Runs only after every binding above, so afterViews can use them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early once the view is gone, keeping late loading callbacks away from released
        // views.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the inherited method to the main thread with zero delay, so background code can
        // ask for the message.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PALList102M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The inherited report task runs on BackgroundExecutor and this call returns immediately;
        // a Throwable is forwarded to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PALList102M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PALList102M2Fragment_.FragmentBuilder_, PALList102M2Fragment>
    {


        @Override
        public PALList102M2Fragment build() {
            // Builds the underscore class so the overrides above apply, then attaches the
            // builder's args as the fragment's arguments.
            PALList102M2Fragment_ fragment_ = new PALList102M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

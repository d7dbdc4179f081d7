/*
 * Adds AndroidAnnotations wiring to CCNList123M2Fragment, the same way as for its core parent.
 * onCreate installs this instance's notifier, runs init_ to register the listener and inject
 * appMeta, then restores the earlier notifier. After the view is created, onViewChanged binds the
 * search-result and query-control views by id, attaches confirm and cancel click handlers and
 * calls afterViews. onDestroyView clears those fields and sets a flag that turns stopLoadingEffect
 * into a no-op. The error message is moved to the UI thread, report work runs in the background,
 * and builder() yields this subclass with its arguments.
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
 * Only instances of this subclass get appMeta injected and their views bound. A plain
 * CCNList123M2Fragment does not.
 */
public final class CCNList123M2Fragment_
    extends com.belvalia.ccn.android.ui.CCNList123M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key: putBean replaces an earlier entry for the same class, and
     * getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * True until onCreateView and again after onDestroyView. It is volatile so that a read on any
     * thread sees the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. It is reinstalled after
        // super.onCreate so that this fragment's registration stays on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate so appMeta is set by the time the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_ ;
        // A missing root view, before creation or after destruction, makes every lookup return
        // null.
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_ ;
    }

    @Override
    public void onDestroyView() {
        // The cached views are cleared after the parent's teardown, so this fragment does not keep
        // the destroyed views alive.
        super.onDestroyView();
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
        // Notifies after the parent's onViewCreated, so the view fields are still null during that
        // call.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout leave their field null. A view of another type under these
        // ids makes the casts throw ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Listeners are set only for option views that exist in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View view) {
                    CCNList123M2Fragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View view) {
                    CCNList123M2Fragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs after every field above is assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early while no view exists, so the parent never touches views that are gone.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method through UiThreadExecutor with zero delay, so it can be called
        // from a worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList123M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the parent's report logic to BackgroundExecutor and returns without waiting for
        // it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CCNList123M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A failure inside the task is passed to the default uncaught exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNList123M2Fragment>
    {


        @Override
        public CCNList123M2Fragment build() {
            // Returns this subclass with the builder's arguments attached, so the wiring above
            // applies.
            CCNList123M2Fragment_ fragment_ = new CCNList123M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds AndroidAnnotations wiring to CCNList124M2CoreFragment. onCreate installs this instance's
 * notifier and runs init_, which registers the listener and injects appMeta, before the parent's
 * onCreate; that order matters because the parent's onCreate immediately calls
 * appMeta.getFunction. After the view is created, onViewChanged binds the search-result and
 * query-control views, attaches confirm and cancel handlers and calls afterViews. onDestroyView
 * clears those views and sets a flag that silences stopLoadingEffect. The error message goes to
 * the UI thread, report work goes to a background executor, and builder() returns this subclass.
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

/**
 * The parent reads appMeta in onCreate, so it needs this subclass, or some other code that sets
 * appMeta first, to be usable.
 */
public final class CCNList124M2CoreFragment_
    extends com.belvalia.ccn.android.ui.CCNList124M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true and is set true again on view destruction. While it is true, stopLoadingEffect
     * does nothing. It is volatile so that reads on any thread see the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is saved and restored after super.onCreate, so only this
        // fragment's notifier receives the registration made in init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate: the parent's onCreate calls appMeta.getFunction("124M") and
        // would fail on a null appMeta.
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
        // Lookups return null whenever no root view is held, that is, before onCreateView and
        // after onDestroyView.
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
        // After the parent's teardown, all cached views are released along with the root view.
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
        // The fields bound in onViewChanged become available only after the parent's onViewCreated
        // has returned.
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
        // A missing id leaves its field null, and a view of another type under these ids makes the
        // casts throw.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only to the option views that the layout actually contains.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View view) {
                    CCNList124M2CoreFragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View view) {
                    CCNList124M2CoreFragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // Called once every binding above is done, so afterViews sees all fields assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work when there is no view to update.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // The parent's method is queued on the UI thread through UiThreadExecutor with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList124M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The report logic runs on BackgroundExecutor, and this method returns before it
        // completes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CCNList124M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Exceptions and errors from the task go to the default uncaught exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNList124M2CoreFragment>
    {


        @Override
        public CCNList124M2CoreFragment build() {
            // Creates this subclass, so a fragment from the builder gets appMeta injected before
            // its onCreate needs it.
            CCNList124M2CoreFragment_ fragment_ = new CCNList124M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds AndroidAnnotations wiring to CCNList123M2CoreFragment. In onCreate, appMeta is injected and
 * a listener is registered; once the view exists, the search-result, query-control and option
 * views are looked up by id, the confirm and cancel options get click handlers, and afterViews
 * runs. onCreate briefly installs this instance's OnViewChangedNotifier so that the registration
 * made in init_ goes to it, and onViewCreated later fires that notifier, which drives
 * onViewChanged. onDestroyView drops the bound views and marks the view as gone, so
 * stopLoadingEffect does nothing. The error message is posted to the UI thread, report work runs
 * on a background executor, and builder() creates this subclass with arguments.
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
 * A parent instance created directly gets none of the injection or view binding done here.
 */
public final class CCNList123M2CoreFragment_
    extends com.belvalia.ccn.android.ui.CCNList123M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect is ignored before the first onCreateView. It is volatile
     * so that a read on any thread sees the latest lifecycle write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the registration made in
        // init_ reaches only this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so appMeta is already set when the parent's onCreate
        // executes.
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
        // Before onCreateView or after onDestroyView there is no root view, so every lookup
        // returns null instead of throwing.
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
        // The parent's teardown runs first. The cached views are then cleared so this fragment no
        // longer holds the destroyed hierarchy.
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
        // The notification fires after the parent's onViewCreated, so the fields bound in
        // onViewChanged are still null while the parent's onViewCreated runs.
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
        // An id missing from the layout leaves its field null. The TextView and FrameLayout casts
        // throw ClassCastException if the ids point at other view types.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View view) {
                    CCNList123M2CoreFragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View view) {
                    CCNList123M2CoreFragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // Called last, so afterViews can rely on every field above having been assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work while no view exists, because the views it would touch are gone.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Hands the parent's method to UiThreadExecutor with no delay, so callers on other threads
        // can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList123M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report logic runs on BackgroundExecutor and this returns at once, so the
        // report may not be finished when the caller continues.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CCNList123M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Forwards any Throwable to the default uncaught exception handler instead of
                    // letting it end silently inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNList123M2CoreFragment>
    {


        @Override
        public CCNList123M2CoreFragment build() {
            // Builds this subclass rather than the parent, with the arguments collected by the
            // builder.
            CCNList123M2CoreFragment_ fragment_ = new CCNList123M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Connects a list fragment to AndroidAnnotations. It injects the app metadata, binds views and
 * click handlers once a view exists, and moves two parent methods onto the UI thread or a
 * background thread. onCreate makes this instance's notifier current while init_ registers the
 * fragment, so the notification from onViewCreated reaches onViewChanged, which binds the fields
 * and ends with afterViews. onCreateView and onDestroyView set and clear the cached view and the
 * viewDestroyed_ flag.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList722M2CoreFragment_
    extends HRSList722M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect does nothing until the first onCreateView; volatile makes
     * a write on one thread visible to reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier and returns the old one, so the
        // registration inside init_ attaches this fragment to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so appMeta is already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations elsewhere do not land on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    public<T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView; the unchecked cast fails only
        // at the caller's assignment.
        return(contentView_ == null)?(null):((T) contentView_.findViewById(id));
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
        // Dropping the root and the bound children lets the old view tree be freed while the
        // fragment lives on; onViewChanged rebinds them for the next view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the parent's onViewCreated, so onViewChanged works on the finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSList722M2CoreFragment_.FragmentBuilder_ builder() {
        return new HRSList722M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({"unchecked"})
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the layout, and the fields then stay null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // Called last, so afterViews can rely on the bound fields and the wired listeners.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignores calls while no view is alive, such as a load that ends after onDestroyView.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with zero delay, so any thread may call it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList722M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report on the background executor; this method returns before the
        // report finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList722M2CoreFragment_.super.doReportTask(btn);
                }
                catch (final Throwable e) {
                    // A throwable is handed to the default uncaught handler as if the current
                    // thread had died of it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList722M2CoreFragment_.FragmentBuilder_, HRSList722M2CoreFragment>
    {


        @Override
        public HRSList722M2CoreFragment build() {
            HRSList722M2CoreFragment_ fragment_ = new HRSList722M2CoreFragment_();
            // args is the bundle collected by the FragmentBuilder base; the result is this
            // subclass, typed as its parent.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

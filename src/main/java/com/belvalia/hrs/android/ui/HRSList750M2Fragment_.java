/*
 * Subclass that puts the annotated behaviour of `HRSList750M2Fragment` into effect. `onCreate`
 * temporarily makes this instance's notifier current, so `init_` registers it as the view-change
 * listener, reads the fragment arguments and sets `appMeta`, all before the parent's `onCreate`.
 * After the view exists, `onViewCreated` notifies that listener, `onViewChanged` binds the views
 * and click handlers, and then calls `afterViews()`. Overrides route `updateOptionUiHelper` and
 * the upload error message to the main thread and `doReportTask` to a background executor.
 * `FragmentBuilder_` packs `tid`, `did` and the roster flag into the arguments bundle that
 * `injectFragmentArguments_` reads back.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList750M2Fragment_
    extends HRSList750M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * These argument keys are the same literals used by `injectFragmentArguments_` and the builder
     * setters.
     */
    public final static String TID_ARG = "tid";
    public final static String IS_FROM_ROSTER_LIST_ARG = "isFromRosterList";
    public final static String DID_ARG = "did";

    /**
     * Root view from `onCreateView`. It is null before that and after `onDestroyView`, and in
     * those states `internalFindViewById` returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean storage keyed by class, backing `getBean`/`putBean`.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Volatile because `stopLoadingEffect` may read it from a thread other than the one that
     * writes it. It starts true, since no view exists yet.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, `registerOnViewChangedListener` in `init_` attaches this
        // fragment to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before `super.onCreate`, so arguments and `appMeta` are set by the time the
        // parent's `onCreate` runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked", "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's inflated view for later lookups and marks the view as live.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        this.viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the parent tears down, every bound view reference is cleared, so the destroyed
        // hierarchy is not held. The flag is set last.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        containerView = null;
        newPullView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Fills the `@App` field from the application singleton.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers `onViewChanged(this)` on the listener registered in `init_`, which binds the
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked", "TypeParameterUnusedInFormals"
    })
    @Override
    public<T>T  getBean(Class<T>  clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T>void  putBean(Class<T>  clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is not in the inflated layout.
        searchResultHintBlock = ((View) hasViews.internalFindViewById(R.id.search_result_hint));
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        containerView = ((RelativeLayout) hasViews.internalFindViewById(R.id.container));
        newPullView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.new_pull_layout));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Click handlers are attached only when the confirm and cancel views exist in this layout.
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
        // Called last, so `afterViews()` can rely on `containerView` and `newPullView` being
        // bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each field is overwritten only when its key is present; otherwise the default stays
            // (false for the flag, null for the strings).
            if (args_.containsKey("isFromRosterList")) {
                isFromRosterList = args_.getBoolean("isFromRosterList");
            }
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
        }
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the call once the view is gone, for example when a load finishes after
        // `onDestroyView`.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's implementation to the main thread with no delay and an empty id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList750M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void updateOptionUiHelper() {
        // This is how the call from `queryListDataBG`, made on a background thread, reaches
        // `optionUiHelper` on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList750M2Fragment_.super.updateOptionUiHelper();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton buttonMeta) {
        // Runs the parent's report task in the background. Any throwable is handed to the default
        // uncaught-exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList750M2Fragment_.super.doReportTask(buttonMeta);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Each setter writes one argument key and returns the builder for chaining; `build()` creates
     * this subclass and attaches the collected bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList750M2Fragment>
    {


        @Override
        public HRSList750M2Fragment build() {
            HRSList750M2Fragment_ fragment_ = new HRSList750M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromRosterList(boolean isFromRosterList) {
            args.putBoolean("isFromRosterList", isFromRosterList);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

    }

}

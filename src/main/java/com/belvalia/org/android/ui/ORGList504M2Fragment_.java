/*
 * Extends ORGList504M2Fragment to fill its fields from fragment arguments, bind its views by id
 * once the view exists, wire the confirm and cancel buttons, and move some overridden methods onto
 * the UI thread or a background thread. During onCreate the fragment registers itself with its own
 * OnViewChangedNotifier, so onViewCreated later calls onViewChanged, which binds the view fields
 * and then runs afterViews. onDestroyView clears those fields and sets viewDestroyed_, which
 * stopLoadingEffect checks before doing anything. FragmentBuilder_ packs the three arguments into
 * a Bundle that injectFragmentArguments_ reads back in onCreate.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.org.android.meta.ORGApp_;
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

public final class ORGList504M2Fragment_
    extends ORGList504M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Starts true so stopLoadingEffect does nothing before onCreateView has run; volatile so a
     * write on one thread is seen by reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    public static final String IS_FROM_ROSTER_LIST_ARG = "isFromRosterList";
    public static final String TID_ARG = "tid";
    public static final String DID_ARG = "did";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current only while init_ registers the listener, then the previous
        // one is restored. init_ runs before super.onCreate, so the arguments and appMeta are
        // already set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup in that window
        // yields null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the view; keeping it here lets internalFindViewById search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the old view hierarchy be freed while the fragment
        // instance lives on.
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
        appMeta = ORGApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listener registered in init_, which is this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ORGList504M2Fragment_.FragmentBuilder_ builder() {
        return new ORGList504M2Fragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        containerView = ((RelativeLayout) hasViews.internalFindViewById(R.id.container));
        newPullView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.new_pull_layout));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
            // Each listener is attached only if its id exists in the layout, so a layout without
            // these buttons gets no click handling.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ORGList504M2Fragment_.this.onOptionConfirmClick();
                    }

                }
                );
            }
            if (view_cancel!= null) {
                view_cancel.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ORGList504M2Fragment_.this.onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Runs only after every view field above has been assigned.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each field is set only when its key is present, so a missing argument leaves the
            // field's default in place.
            if (args.containsKey(IS_FROM_ROSTER_LIST_ARG)) {
                isFromRosterList = args.getBoolean(IS_FROM_ROSTER_LIST_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
        }
    }

    @Override
    protected void stopLoadingEffect() {
        // Once the view is destroyed the parent is not called, so it never touches the cleared
        // view fields.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the parent implementation on the UI thread with no delay, so callers on any
        // thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ORGList504M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void updateOptionUiHelper() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ORGList504M2Fragment_.super.updateOptionUiHelper();
            }

        }, 0);
    }

    @Override
    protected void doReportTask(CgButton btn) {
        // The parent's report work runs on a background thread with no delay, and this method
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ORGList504M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any failure is handed to the default uncaught exception handler so it is not
                    // lost silently on the pool thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ORGList504M2Fragment_.FragmentBuilder_, ORGList504M2Fragment>
    {


        @Override
        public ORGList504M2Fragment build() {
            ORGList504M2Fragment_ fragment_ = new ORGList504M2Fragment_();
            // The arguments must be attached before the fragment is returned, because
            // injectFragmentArguments_ reads them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ORGList504M2Fragment_.FragmentBuilder_ isFromRosterList(boolean isFromRosterList) {
            args.putBoolean(IS_FROM_ROSTER_LIST_ARG, isFromRosterList);
            return this;
        }

        public ORGList504M2Fragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public ORGList504M2Fragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}

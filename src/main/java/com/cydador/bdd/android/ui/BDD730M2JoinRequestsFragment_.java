/*
 * Subclass of the join-requests fragment that fills in the parent's fields and reroutes some of
 * its methods to the right thread. onCreate runs init_ while its own OnViewChangedNotifier is
 * swapped in, so this fragment registers as the view listener, reads the tid argument and fetches
 * the GroupDao, settings and error-message singletons. onCreateView keeps the parent's view or
 * inflates the join-request layout, and onViewCreated fires the notifier, so onViewChanged binds
 * six views and then calls afterViews. The loading callbacks are posted to the UI thread, bgLoad
 * and startLoadingRootPendingInfo run on a background executor, and FragmentBuilder_ creates
 * instances that carry tid in their arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD730M2JoinRequestsFragment_
    extends BDD730M2JoinRequestsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key shared by FragmentBuilder_.tid and injectFragmentArguments_, so a fragment built with
     * tid("x") has tid equal to "x" once onCreate has run.
     */
    public final static String TID_ARG = "tid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only around init_, so registerOnViewChangedListener lands
        // on this fragment's own notifier; restoring the previous one afterwards leaves any
        // enclosing registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so tid and the three singletons are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so every lookup yields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback when the parent supplies no view; attachToRoot is false because the
            // fragment manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.bdd_custom730m2_join_request, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so every view reference is dropped here and rebound
        // by the next onViewChanged.
        contentView_ = null;
        progressBar = null;
        searchView = null;
        pdrListView = null;
        pageMask = null;
        join_default_img = null;
        join_text = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        groupDao = GroupDao_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, and through it afterViews, only once contentView_ is set, so the
        // lookups can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD730M2JoinRequestsFragment_.FragmentBuilder_ builder() {
        return new BDD730M2JoinRequestsFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout give null fields; afterViews runs only after all six are
        // assigned.
        this.progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        this.searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        this.pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.list_view));
        this.pageMask = hasViews.internalFindViewById(R.id.page_mask);
        this.join_default_img = ((ImageView) hasViews.internalFindViewById(R.id.join_default_img));
        this.join_text = ((TextView) hasViews.internalFindViewById(R.id.join_text));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Null arguments or a missing key leave tid unchanged.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final ArrayList<BDD730M2JoinRequestsFragment.WrappedPair> dataArray) {
        // Posted to the main thread with no delay, so the parent's view updates are safe whichever
        // thread calls this, such as bgLoad's worker.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730M2JoinRequestsFragment_ .super.onLoadingComplete(dataArray);
            }


        }


        , 0);
    }

    @Override
    protected void onLoadingRootComplete(final ArrayList<BDD730M2JoinRequestsFragment.WrappedRootPair> dataArray) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730M2JoinRequestsFragment_ .super.onLoadingRootComplete(dataArray);
            }


        }


        , 0);
    }

    @Override
    protected void showLoadingProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730M2JoinRequestsFragment_ .super.showLoadingProgress();
            }


        }


        , 0);
    }

    @Override
    protected void dismissLoadingProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730M2JoinRequestsFragment_ .super.dismissLoadingProgress();
            }


        }


        , 0);
    }

    @Override
    protected void bgLoad() {
        // Runs the parent's load on the executor's pool instead of the caller's thread; any
        // Throwable is handed to the default uncaught-exception handler rather than being lost
        // inside the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BDD730M2JoinRequestsFragment_ .super.bgLoad();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        }


        );
    }

    @Override
    protected void startLoadingRootPendingInfo() {
        // Same background dispatch as bgLoad, with the same forwarding of failures to the default
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BDD730M2JoinRequestsFragment_ .super.startLoadingRootPendingInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        }


        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD730M2JoinRequestsFragment_.FragmentBuilder_, BDD730M2JoinRequestsFragment>
    {


        @Override
        public BDD730M2JoinRequestsFragment build() {
            // Builds this subclass rather than the parent, so the injection and thread routing
            // above apply to the returned fragment.
            BDD730M2JoinRequestsFragment_ fragment_ = new BDD730M2JoinRequestsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so calls chain, e.g. builder().tid(id).build().
         */
        public BDD730M2JoinRequestsFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}

/*
 * Wraps BDD730MORGFragment so that its lifecycle hooks and thread hops follow AndroidAnnotations
 * conventions. Argument injection and the app and groupDao singletons are set up inside onCreate
 * before the base class runs, and view binding plus initViews happen after onViewCreated. The
 * network path of retrieveFullCachedData passes through this class twice: prepareListContentsAsync
 * moves the work to a serial background queue, and the onFullRestDataReady calls made from its
 * callbacks are dropped if the view is gone. Loader methods run on BackgroundExecutor threads and
 * completion handlers are posted to the main thread.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.acc.android.data.PendingMemberData;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.data.IRosterData;
import com.ralvovo.ama.util.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD730MORGFragment_
    extends BDD730MORGFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys under which the builder stores did and tid; injectFragmentArguments_ reads the same
     * names.
     */
    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True outside the window from onCreateView to onDestroyView; volatile so that threads other
     * than the main one see changes.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static replaceNotifier swap scopes listener registration to this fragment: init_
        // registers on onViewChangedNotifier_, and the earlier notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate so the fields and afterInject are in place before the
        // base setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null for any id while no view is held.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The flag drops only once the base class has produced the view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the held view references, then raises the flag so queued work that checks it
        // stops touching widgets.
        contentView_ = null;
        searchView = null;
        listView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to the notifier that onCreate installed, which is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = com.ralvovo.ama.CoreApplication_.getInstance();
        groupDao = com.cydador.bdd.android.data.cache.GroupDao_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged, which binds searchView and listView and calls initViews after the
        // base has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // Keyed by class, so a second bean of the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchView = ((com.ralvovo.ama.widget.IconSearchView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_view));
        listView = ((com.ralvovo.ama.widget.PDRListView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.list_view));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // No arguments or a missing key keep the existing did or tid; retrieveFullCachedData and
        // retrieveFilteredData in BDD730MORGFragment query with tid.
        if (args!= null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
        }
    }

    @Override
    protected void loadMembers() {
        // No load happens without a view.
        if (viewDestroyed_ ) {
            return ;
        }
        super.loadMembers();
    }

    @Override
    protected void onFullRestDataReady(final List<IRosterData> pRestData) {
        // Both the success and the failure callback in retrieveFullCachedData arrive here; results
        // after onDestroyView are thrown away.
        if (viewDestroyed_ ) {
            return ;
        }
        super.onFullRestDataReady(pRestData);
    }

    @Override
    protected void onCallingSearchInputChanged() {
        // Main-thread callers run at once; others post a zero-delay runnable that rechecks
        // viewDestroyed_ at run time, because the view may be gone by then.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_ ) {
                return ;
            }
            super.onCallingSearchInputChanged();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_ ) {
                    return ;
                }
                BDD730MORGFragment_.super.onCallingSearchInputChanged();
            }

        }
        , 0);
    }

    @Override
    protected void startLoadingRootPendingInfo() {
        // Dispatched like onCallingSearchInputChanged but with no view check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.startLoadingRootPendingInfo();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730MORGFragment_.super.startLoadingRootPendingInfo();
            }

        }
        , 0);
    }

    @Override
    protected void onLoadingRootPendingInfoComplete(final int result) {
        // Posted unconditionally, so even a main-thread caller gets the base handler on a later
        // loop pass; this handler and the next three skip the view check.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730MORGFragment_.super.onLoadingRootPendingInfoComplete(result);
            }

        }
        , 0);
    }

    @Override
    protected void onLoadingRootInvitedInfoComplete(final int result) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730MORGFragment_.super.onLoadingRootInvitedInfoComplete(result);
            }

        }
        , 0);
    }

    @Override
    protected void onLoadingPendingInfoComplete(final PendingMemberData aPendingInfo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730MORGFragment_.super.onLoadingPendingInfoComplete(aPendingInfo);
            }

        }
        , 0);
    }

    @Override
    protected void onLoadingGroupDataComplete(final DispGroupData rootGroup) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD730MORGFragment_.super.onLoadingGroupDataComplete(rootGroup);
            }

        }
        , 0);
    }

    @Override
    protected void bgLoadingGroupData() {
        // Base work runs on a BackgroundExecutor thread and any Throwable goes to the default
        // uncaught-exception handler, as in startLoadingPendingInfo below.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD730MORGFragment_.super.bgLoadingGroupData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void startLoadingPendingInfo(final TenantUserTypeEnum abTenantUserTypeMode) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD730MORGFragment_.super.startLoadingPendingInfo(abTenantUserTypeMode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void prepareListContentsAsync(final List<IRosterData> listData, final List<String> pMaintainedUserIds, final Callback<List<IRosterData>> callback) {
        // With one serial key for all list preparations, BackgroundExecutor runs them one after
        // another, so successive network pages from retrieveFullCachedData are prepared in the
        // order they were requested.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("DISPLAY_LIST_WITH_ORDER", 0, "DISPLAY_LIST_WITH_ORDER") {


            @Override
            public void execute() {
                try {
                    BDD730MORGFragment_.super.prepareListContentsAsync(listData, pMaintainedUserIds, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD730MORGFragment> {


        @Override
        public BDD730MORGFragment build() {
            // build always returns the subclass carrying the builder's args Bundle.
            BDD730MORGFragment_ fragment_ = new BDD730MORGFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        /**
         * Example: builder().tid("t9").did("d2").build() puts both keys in args; after onCreate
         * the fragment has tid "t9" and did "d2".
         */
        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}

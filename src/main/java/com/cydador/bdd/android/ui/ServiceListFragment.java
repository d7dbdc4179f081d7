/*
 * Base fragment for paged lists of service items of type T, built on WallStyleListFragment.
 * Subclasses supply the page loader, item views and click handling. Pages come from
 * loadServiceList and are appended to the shown collection while hasNextPage holds. Rows are drawn
 * by an adapter that delegates creating, filling and clicking rows to the abstract hooks. A
 * receiver registered in onCreate and unregistered in onDestroy refreshes the list on profile,
 * buddy or tenant updates, and in-flight calls recorded through addCallWrapper are cancelled
 * whenever refresh runs.
 */
package com.cydador.bdd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.AppWrapper;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.fms.android.ui.FmsListItemView;
import com.cydador.lnk.android.ui.LinkListItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.SkyOkHttpProxy;
import com.ralvovo.ama.util.CheckUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.AmaListAdapter;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class ServiceListFragment<T> extends WallStyleListFragment<RestResult<Page<T>>, T> {
    private static final Logger logger = LoggerFactory.getLogger(ServiceListFragment.class);
    protected CoreApplication mApp;
    protected SkyMobileSetting mSettings;
    protected BuddyAccountManager bam;
    protected AppWrapper appWrapper;

    /**
     * Calls still in flight, guarded by synchronizing on the list itself; filled by addCallWrapper
     * and emptied by cancelInProgressCallBacks.
     */
    private final List<CallWrapper> callWrappers = new ArrayList<>();
    /**
     * Re-renders the current data through notifyDataChanged whenever any of the four actions
     * registered in onCreate is broadcast.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyDataChanged();
        }
    };

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered against the activity and undone in onDestroy with the same receiver instance,
        // so it does not keep firing after the fragment is gone.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateBuddy",
                "ACTION_updateTenantProfile");
    }

    @Override
    abstract protected String getGroupTid();

    /**
     * Loaders may run off the main thread, so adds take the same lock that
     * cancelInProgressCallBacks uses.
     */
    protected void addCallWrapper(CallWrapper callWrapper) {
        synchronized (callWrappers) {
            callWrappers.add(callWrapper);
        }
    }

    @Override
    protected RestResult<Page<T>> loadData(boolean isSilent) {
        // A full load always starts from page 0.
        RestResult<Page<T>> ret = loadServiceList(0);
        // A non-silent load returns null even when the request succeeded; only a silent, non-null
        // result is put in the memory cache and returned.
        if (isSilent && ret != null) {
            //cache
            SkyOkHttpProxy.INSTANCE.putMemoryCache(ret);
            return ret;
        } else {
            return null;
        }
    }

    /**
     * The previous value is ignored: any non-null result counts as new unless its status is 304,
     * e.g. 200 gives true, 304 gives false and null gives false.
     */
    @Override
    protected boolean hasNewData(RestResult<Page<T>> orig, RestResult<Page<T>> newValue) {
        // 304 means not modified
        if (newValue != null && 304 != newValue.getStatus()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean getForceRefreshFlag() {
        return wallUtils.isNeedRefresh();
    }

    @Override
    protected RestResult<Page<T>> loadNextPageInBackground(RestResult<Page<T>> orig) {
        if (null != orig) {
            // The next page number from the last result is reduced by one before calling the
            // loader, matching loadData's request for page 0; a next page number of 3 calls
            // loadServiceList(2).
            RestResult<Page<T>> ret = loadServiceList(orig.getEntity().getNextPageNo() - 1);
            if (null != ret) {
                return ret;
            }
        }
        return null;
    }

    @Override
    protected boolean hasNextPage(RestResult<Page<T>> orig) {
        boolean ret = false;
        if (null != orig) {
            Integer total_pages = orig.getEntity().getTotalPages();
            // More pages remain while the current page number is below the total, e.g. page 2 of 5
            // gives true and page 5 of 5 gives false.
            ret = orig.getEntity().getPageNo() < total_pages;
        }

        return ret;
    }

    @Override
    protected void appendCollection(List<T> baseCollection, RestResult<Page<T>> nextPageResult) {
        // A failed result, or one without an entity or list, leaves the collection unchanged.
        if (nextPageResult.isSuccess()) {
            if (null != nextPageResult.getEntity() && null != nextPageResult.getEntity().getList()) {
                baseCollection.addAll(nextPageResult.getEntity().getList());
            }
        }
    }

    @Override
    protected String getServicesName() {
        // The adapter checks this name for "lnk" and "fms" to choose the row view type, and
        // onFinished checks for "fms" and "self_fms", so subclasses change both behaviours by
        // overriding it.
        return "wall";
    }

    @Override
    protected ArrayAdapter<T> createAdapter(List<T> collection) {
        return new ServiceListAdapter(getActivity(), collection);
    }

    @Override
    protected boolean onCreateFloatActions(PromotedActionsMenu actionsMenu) {

        //if there has a custom action button icon, use the bg instead.
        if (getFloatedActionDrawable() != -1){
            // -1 is the "no custom drawable" value of getFloatedActionDrawable, so the menu keeps
            // its default background.
            actionsMenu.setMainItemBackgroundResource(getFloatedActionDrawable());
        }

        actionsMenu.setMainItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs on the user's own shelf, when there is no group id, or when the
                // group is not locked. The empty-id check comes before the lock lookup, so the
                // lock state is only queried for a real id; otherwise the locked dialog is shown.
                if (isMyShelf() || StringUtil.isEmpty(getGroupTid()) || !paidLockUtil.isLockedStateByDid(getGroupTid())){
                    onFloatedActionClicked();
                }else{
                    paidLockUtil.showLockedDialog(getActivity());
                }
            }
        });

        return true;
    }

    /**
     * Resets the appBarLayout to expanded state, on the main thread: the lists call it from their
     * loadServiceList, which runs on the load task's thread.
     */
    protected void expendAppBar() {
        final View appBar = findViewById(R.id.appbar_service_list);
        if (appBar != null) {
            // The cast assumes the view with this id is an AppBarLayout.
            appBar.post(() -> ((AppBarLayout) appBar).setExpanded(true));
        }
    }

    public CacheFirstApiCallback<Page<T>> getGeneralApiCallBack() {
        // On success the result is cached, offered to changeEventListDateTitle for a title update,
        // then handed to onNewDataArrive; a result from onCacheFound is ignored here.
        return new CacheFirstApiCallback<Page<T>>(this) {
            @Override
            public void onSuccess(RestResult<Page<T>> result) {
                SkyOkHttpProxy.INSTANCE.putMemoryCache(result);
                changeEventListDateTitle(result);
                onNewDataArrive(result);
            }

            @Override
            public void onCacheFound(RestResult<Page<T>> result) {

            }

            @Override
            public void onFinished() {
                // The progress bar is hidden once the call finishes, whatever its outcome, and
                // only then do fms lists get their extra entry from addFakeObject2List.
                super.onFinished();
                toggleProcessBar(false);

                if ("fms".equals(getServicesName())
                        || "self_fms".equals(getServicesName())) {
                    addFakeObject2List();
                }
            }
        };
    }

    /**
     * No-op hook, called only for fms service names when a call finishes.
     */
    protected void addFakeObject2List() {
    }

    @SuppressWarnings("unused")
    public void changeEventListDateTitle(RestResult<Page<T>> result) {
    }

    protected int getFloatedActionDrawable(){
        // -1 means no custom main button background.
        return -1;
    };

    /**
     * Returns quietly, logging through CheckUtil, when the activity or its bar is missing, and
     * with no log when the view is null, e.g. when a callback finishes after the view was
     * destroyed.
     */
    protected void toggleProcessBar(boolean isShow){
        FragmentActivity activity = getActivity();
        if (CheckUtil.checkNull(activity, "activity is null", logger)){
            return;
        }

        if (null == getView()){
            return;
        }
        View svcProcessBar = getView().findViewById(getProgressBarID());
        if (CheckUtil.checkNull(svcProcessBar, "processBar is null", logger)){
            return;
        }

        svcProcessBar.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * The returned view must match the adapter's cast: LinkListItemView when the services name
     * contains "lnk", FmsListItemView for "fms", ServiceItemListView otherwise, or
     * ServiceItemCompactView with ServiceCompactListAdapter.
     */
    abstract protected View getSvcItemView();

    abstract protected void onSvcItemClicked(T item, int pos);

    abstract protected void onSvcItemRefreshed(View itemView, T item, int pos);

    abstract protected void onFloatedActionClicked();

    /**
     * Called from loadData with 0 and from loadNextPageInBackground for later pages.
     */
    abstract protected RestResult<Page<T>> loadServiceList(int pageNo);

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    @Override
    public void refresh() {
        // Calls recorded through addCallWrapper are cancelled and forgotten before the new load
        // begins.
        cancelInProgressCallBacks();
        super.refresh();
    }

    /*
    * Cancel the calls that are still in progress
     */
    private void cancelInProgressCallBacks() {
        ArrayList<CallWrapper> tmpList;
        synchronized (callWrappers) {
            // Copy and clear under the lock, then cancel outside it, so addCallWrapper is not
            // blocked while calls are cancelled; wrappers added after the copy stay until the next
            // refresh.
            tmpList = new ArrayList<>(callWrappers);
            callWrappers.clear();
        }
        for (CallWrapper callWrapper : tmpList) {
            if (null != callWrapper) {
                callWrapper.cancelCall();
            }
        }
    }

    @Override
    protected int getProgressBarID() {
        return R.id.extra_service_bar;
    }

    @Override
    protected int getLayoutID() {
        // Calendar mode only changes which layout resource is inflated.
        if (!enableCalendarMode()){
            return R.layout.service_list_fragment;
        }else{
            return R.layout.service_list_fragment_with_calendar;
        }

    }

    @Override
    protected boolean hasFilterBar() {
        return false;
    }

    /*
    * Default adapter created by createAdapter().*/
    public class ServiceListAdapter extends AmaListAdapter<T> implements View.OnClickListener {
        public ServiceListAdapter(Context context, List<T> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View rowView, ViewGroup parent) {
            // A row view is built only when none is recycled. "lnk" is tested before "fms", so a
            // name containing both gets a link row.
            if (rowView==null){
                if (getServicesName().contains("lnk")){
                    rowView = getSvcItemView();
                    LinkListItemView linkListItemView = (LinkListItemView)rowView;
                    linkListItemView.setOnClickListener(this);
                } else if (getServicesName().contains("fms")){
                    rowView = getSvcItemView();
                    FmsListItemView fmsListItemView = (FmsListItemView)rowView;
                    fmsListItemView.setOnClickListener(this);
                } else {
                    rowView = getSvcItemView();
                    final ServiceItemListView tmpView = (ServiceItemListView)rowView;
                    tmpView.setIsListPage(true);
                    tmpView.setOnClickListener(this);
                    tmpView.setIsMoment(isMoment());
                    tmpView.setCurrentLoginUserId(currentLoginUserId);
                }
            }
            // Every bind, recycled or not, refreshes the content and re-tags the row with its item
            // and position for onClick to read back.
            final T item = getItem(position);
            onSvcItemRefreshed(rowView, item, position);
            rowView.setTag(item);
            rowView.setTag(R.id.eboIndex4Tag, position);

            if (rowView instanceof ServiceItemListView) {
                final ServiceItemListView tmpView = (ServiceItemListView)rowView;
                // mark the item as read once its last content line is not ellipsized
                tmpView.post(new Runnable() {
                    @Override
                    public void run() {
                        final TextView contentTextView = tmpView.getContentTextView();
                        if (null != contentTextView) {
                            final Layout layout = contentTextView.getLayout();
                            if (null != layout) {
                                final int linesCount = layout.getLineCount();
                                if (linesCount > 0) {
                                    if (layout.getEllipsisCount(linesCount - 1) <= 0) {
                                        tmpView.readSvcItem();
                                    }
                                }
                            }
                        }
                    }
                });
            }

            return rowView;
        }

        @Override
        public void onClick(View view) {
            // The clicked row view is also stored on the list view's tag.
            mPdrListView.setTag(view);

            final T item = (T)view.getTag();
            if (null != item) {
                // The position comes from the tag set in getView and is unboxed here, so the row
                // must have been bound by this adapter.
                onSvcItemClicked(item, (int)view.getTag(R.id.eboIndex4Tag));
            }
        }
    }

    /**
     * Alternative adapter for compact rows; createAdapter here never returns it, so a subclass
     * must return it itself. Every row is cast to ServiceItemCompactView, and the click listener
     * is set again on each bind, not only on creation.
     */
    public class ServiceCompactListAdapter extends AmaListAdapter<T> implements View.OnClickListener {
        public ServiceCompactListAdapter(Context context, List<T> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View rowView, ViewGroup parent) {
            if (rowView == null) {
                rowView = getSvcItemView();            }

            final ServiceItemCompactView tmpView = (ServiceItemCompactView)rowView;
            final T item = getItem(position);

            //use the CompactView style.
            onSvcItemRefreshed(tmpView, item, position);
            tmpView.setOnClickListener(this);
            tmpView.setTag(item);
            tmpView.setTag(R.id.eboIndex4Tag, position);

            return rowView;
        }

        @Override
        public void onClick(View view) {
            mPdrListView.setTag(view);
            final T item = (T)view.getTag();
            if (null != item) {
                onSvcItemClicked(item, (int)view.getTag(R.id.eboIndex4Tag));
            }
        }
    }

}

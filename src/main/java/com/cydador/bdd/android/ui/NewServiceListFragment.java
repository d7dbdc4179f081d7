/*
 * Base fragment for wall-style service lists whose pages arrive as RestResult<SkyListWrapper<T>>.
 * Subclasses fetch the first page and later pages, and this class turns each result into list
 * rows, paging and refresh behaviour. Async calls registered through addCallWrapper are kept in a
 * shared list and cancelled whenever refresh starts, so stale responses are dropped. A broadcast
 * receiver, registered in onCreate and removed in onDestroy, redraws the list when profile, buddy
 * or tenant caches change. ServiceListAdapter builds rows from getSvcItemView, tags each row with
 * its item and position, and hands clicks to onSvcItemClicked.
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

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.AppWrapper;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.AmaListAdapter;
import com.ralvovo.ama.widget.AvoidRapidClickListener;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class NewServiceListFragment<T> extends WallStyleListFragment<RestResult<SkyListWrapper<T>>, T> {
    protected AppWrapper appWrapper;
    protected SkyMobileSetting mSettings;

    /**
     * Guarded by its own monitor because calls may be added from threads other than the one
     * running refresh; holds every call added since the last refresh.
     */
    private final List<CallWrapper> callWrappers = new ArrayList<CallWrapper>();

    /**
     * Any of the four cache actions can change what rows show, so the receiver redraws the current
     * data without reloading it.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyDataChanged();
        }
    };

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.wall_operation_guild;
    }

    protected void addCallWrapper(CallWrapper callWrapper) {
        synchronized (callWrappers) {
            callWrappers.add(callWrapper);
        }
    }

    @Override
    protected RestResult<SkyListWrapper<T>> loadData(boolean isFirstTime) {
        // The subclass load runs on every call, later ones included, so any side effect it has,
        // such as starting an async call, happens each time.
        RestResult<SkyListWrapper<T>> result = loadDataServiceList();

        /**
         * Only the first load hands back its result;
         * later loads return null.
         */
        if (isFirstTime && result != null) {
            return result;
        }

        return null;
    }

    @Override
    protected boolean hasNewData(RestResult<SkyListWrapper<T>> loadedData, RestResult<SkyListWrapper<T>> shouldBeNewData) {
        // Status 304 means the server reported no change, so it counts as no new data, as does
        // null; loadedData is not consulted.
        return (shouldBeNewData != null && shouldBeNewData.getStatus() != 304);
    }

    @Override
    protected boolean getForceRefreshFlag() {
        return wallUtils.isNeedRefresh();
    }

    @Override
    protected RestResult<SkyListWrapper<T>> loadNextPageInBackground(RestResult<SkyListWrapper<T>> currentLoaded) {
        if (null != currentLoaded) {
            RestResult<SkyListWrapper<T>> result = loadMoreServiceList(currentLoaded);
            if (null != result)
                return result;
        }

        return null;
    }

    @Override
    protected boolean hasNextPage(RestResult<SkyListWrapper<T>> currentLoaded) {
        if (null != currentLoaded) {
            // Assumes a loaded result carries an entity; its more-info flag alone decides whether
            // another page is requested.
            return currentLoaded.getEntity().getMoreInfo();
        }

        return false;
    }

    @Override
    protected void appendCollection(List<T> result, RestResult<SkyListWrapper<T>> nextPageQueryData) {
        // A null page leaves the list unchanged; otherwise its items go after the existing ones,
        // in page order.
        if (null != nextPageQueryData) {
            result.addAll(nextPageQueryData.getEntity().getList());
        }
    }

    @Override
    protected ArrayAdapter<T> createAdapter(List<T> items) {
        return new ServiceListAdapter(getActivity(), items);
    }

    @Override
    protected boolean onCreateFloatActions(final PromotedActionsMenu addMenu) {
        // Taps on the main button go through AvoidRapidClickListener with 1000, so a burst of
        // quick taps does not reach onFloatedActionClicked each time.
        addMenu.setMainItemClickListener(new AvoidRapidClickListener(1000) {
            @Override
            public void onAvoidRapidClick(View v) {
                onFloatedActionClicked();
            }
        });

        return true;
    }

    protected void setItemViewIsRead(View convertView, T item) {
        if (convertView instanceof ServiceItemListView) {
            final ServiceItemListView itemView = (ServiceItemListView) convertView;
            // Posted so the check runs after the row is laid out; until then getLayout returns
            // null and the row is skipped. An item is marked read only when its text shows in
            // full: with three lines and no ellipsis, getEllipsisCount(2) is 0 and both row and
            // item are marked; if the last line is cut, the count is positive and nothing changes.
            itemView.post(() -> {
                TextView textView = itemView.getContentTextView();
                if (textView != null) {
                    Layout layout = textView.getLayout();
                    if (layout == null) {
                        return;
                    }
                    int lines = layout.getLineCount();
                    if (lines > 0 && layout.getEllipsisCount(lines - 1) <= 0) {
                        itemView.readSvcItem();
                        if (item instanceof WallActivityIntf) {
                            ((WallActivityIntf) item).setIsRead(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Cached results are ignored; only a successful network result reaches onNewDataArrive.
     */
    public CacheFirstApiCallback<SkyListWrapper<T>> getGeneralApiCallBack() {
        return new CacheFirstApiCallback<SkyListWrapper<T>>(this) {
            @Override
            public void onCacheFound(RestResult<SkyListWrapper<T>> rtn) {
            }

            @Override
            public void onSuccess(RestResult<SkyListWrapper<T>> rtn) {
                onNewDataArrive(rtn);
            }
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateBuddy",
                "ACTION_updateTenantProfile"
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refresh() {
        // Pending calls are cancelled before the parent reloads, so their late answers cannot land
        // on top of the fresh list.
        cancelInProgressCallBacks();
        super.refresh();
    }

    private void cancelInProgressCallBacks() {
        ArrayList<CallWrapper> oldCallWrappers;
        synchronized (callWrappers) {
            // Copies and clears under the lock, then cancels outside it, so cancelCall never runs
            // while the lock is held and new calls can be added meanwhile.
            oldCallWrappers = new ArrayList(callWrappers);
            callWrappers.clear();
        }

        for (CallWrapper cw : oldCallWrappers) {
            if (null != cw)
                cw.cancelCall();
        }
    }

    /**
     * For subclass to override the progress bar
     *
     * @return the id of the progress bar
     */
    @Override
    protected int getProgressBarID() {
        return R.id.extra_service_bar;
    }

    @Override
    protected int getLayoutID() {
        // Calendar mode switches to the layout that also holds a calendar; otherwise the plain
        // list layout is used.
        if (!enableCalendarMode()) {
            return R.layout.service_list_fragment;
        }
        return R.layout.service_list_fragment_with_calendar;
    }

    protected int getFloatedActionDrawable() {
        return -1;
    }

    /**
     * Process the service item click
     *
     * @param item the raw svc item from ServiceListAdapter
     * @param pos  position in the bigger API list
     */
    protected abstract void onSvcItemClicked(T item, int pos);

    /**
     * Perform the service item refresh
     * child class can utilize ServiceItemListView to refresh
     *
     * @param convertView the item view to refresh
     * @param item        the raw svc data
     */
    protected abstract void onSvcItemRefreshed(View convertView, T item);

    /**
     * The action is clicked on the float action button
     */
    protected abstract void onFloatedActionClicked();

    /**
     * child app returns the data list
     * child method populate data by calling API
     */
    protected abstract RestResult<SkyListWrapper<T>> loadDataServiceList();

    protected abstract RestResult<SkyListWrapper<T>> loadMoreServiceList(RestResult<SkyListWrapper<T>> currentLoaded);

    protected abstract View getSvcItemView();


    /**
     * Every row shares this adapter as its click listener.
     */
    protected class ServiceListAdapter extends AmaListAdapter<T> implements View.OnClickListener {
        public ServiceListAdapter(Context context, List<T> dataset) {
            super(context, dataset);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a newly made view is configured; recycled views keep the listener and flags set
            // when they were first made. getSvcItemView must return a ServiceItemListView or the
            // cast fails.
            if (null == convertView) {
                ServiceItemListView svcItemView = (ServiceItemListView) getSvcItemView();
                convertView = svcItemView;
                svcItemView.setOnClickListener(this);
                svcItemView.setIsListPage(true);
                svcItemView.setIsMoment(isMoment());
                svcItemView.setCurrentLoginUserId(currentLoginUserId);
            }

            T data = this.getItem(position);
            onSvcItemRefreshed(convertView, data);
            // The item and position are stored on the view so onClick can recover them; both are
            // rewritten on every bind because recycled views move between positions.
            convertView.setTag(data);
            convertView.setTag(R.id.eboIndex4Tag, position);

            setItemViewIsRead(convertView, data);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Records the clicked row view on the list view before dispatching.
            mPdrListView.setTag(v);
            T item = (T) v.getTag();
            if (null != item) {
                // The position tag is always present here, since getView sets it on every row it
                // binds.
                onSvcItemClicked(item, (int) v.getTag(R.id.eboIndex4Tag));
            }
        }
    }
}

/*
 * Loads the user's daily items in one background request and shows them in a pull-to-refresh list.
 * loadData starts a DailyListTask unless one is already running; the task fetches today's or
 * upcoming items according to isToday, and buildItems wraps them, sorting by day and adding date
 * rows in the upcoming case. onLoaded then clears the running-task guard, swaps the rows into
 * dataList only on success, and switches the reload view between content and the empty message.
 * The broadcast receiver and pull to refresh reload through the same guard, and tapping an item
 * opens the detail screen for its kind.
 */
package com.cydador.bdd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalia.bdc.android.data.MyDailyData;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserExtListMyDailyArgData;
import com.belvalia.bdd.api.android.data.UserExtListMyUpcomingArgData;
import com.belvalia.bdd.api.android.resource.BDD782MRsc;
import com.belvalia.bdt.android.data.TaskEbo;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.social.DomainDate;
import com.cydador.bdd.android.ui.social.MyDailyListItem;
import com.cydador.bdd.android.util.DisplayMyDailyData;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.evt.android.data.EventEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.PDRListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 863M My Today: the user's tasks, events and polls of today, or of the next seven days with a
 * date row before each day. Detail pages that change an item announce it with
 * DataBroadcastUtil.notifyDataChanged(context, BDD863MTodayFragment.class), which reloads the list.
 */
public class BDD863MTodayFragment extends AmaFragment<AmaActivity> implements PDRListView.IPDRListViewListener {

    /**
     * Used only to log a reload that was skipped because a load was still running.
     */
    private static final Logger logger = LoggerFactory.getLogger(BDD863MTodayFragment.class);

    /**
     * Read both when loading and when binding rows: true uses the daily request and a flat list,
     * while false uses the upcoming request, adds date rows and highlights every item.
     */
    protected boolean isToday = true;

    protected PDRListView listView;
    protected AmaReloadHintView reloadView;

    /**
     * Backing list of the adapter; it is replaced only when a load returns items, so a failed load
     * keeps the rows already shown.
     */
    private final List<MyDailyListItem> dataList = new ArrayList<MyDailyListItem>();
    private DailyAdapter adapter;
    /**
     * Non-null while a load runs; loadData uses it as a guard, and onLoaded clears it.
     */
    private DailyListTask dailyListTask;

    private final BroadcastReceiver dataChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the fragment is detached or before the views are bound
            // are ignored, because loadData needs listView.
            if (UiUtils.isFragmentAttached(BDD863MTodayFragment.this) && listView != null) {
                loadData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than its view's lifetime, which is
        // why the receiver checks listView.
        DataBroadcastUtil.register(getActivity(), BDD863MTodayFragment.class, dataChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataBroadcastUtil.unregister(getActivity(), dataChangedReceiver);
    }

    protected void afterViews() {
        adapter = new DailyAdapter();
        listView.setAdapter(adapter);
        listView.setPDRListViewListener(this);
        // The whole list arrives in one request, so paging is off.
        listView.setEnableLoadMore(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Date rows are DomainDate, not DisplayMyDailyData, so they fail the instanceof
                // check and open nothing.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof DisplayMyDailyData) {
                    openItem((DisplayMyDailyData) item);
                }
            }
        });
        loadData();
    }

    private void loadData() {
        // Only one load runs at a time; a pull during a load just ends the refresh indicator, and
        // the running load's result is what gets shown.
        if (dailyListTask != null) {
            listView.stopRefresh();
            logger.debug("DailyListTask is still running");
            return;
        }
        dailyListTask = new DailyListTask(getActivity());
        dailyListTask.execute();
        manageAsyncTask(dailyListTask);
    }

    /** Pull to refresh */
    @Override
    public void onRefresh() {
        loadData();
    }

    /** The whole list comes in one request, so there is nothing more to load. */
    @Override
    public void onLoadMore() {
        listView.stopLoadMore();
    }

    private class DailyListTask extends AccAsyncTask<Void, Void, List<MyDailyListItem>> {

        DailyListTask(Context context) {
            super(context);
            // No progress dialog is shown; onPreExecute shows the reload view's progress only when
            // the list is empty, so a refresh keeps the existing rows visible.
            this.setShowProgress(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dataList.isEmpty()) {
                reloadView.showProgress();
            }
        }

        @Override
        protected List<MyDailyListItem> doInBackground(Void... params) {
            try {
                BDD782MRsc rsc = RestRscHolder.getObjectMap(BDD782MRsc.class);
                RestResult<SkyListWrapper<MyDailyData>> result = isToday
                        ? rsc.listMyDailySync(new UserExtListMyDailyArgData(), null)
                        : rsc.listMyUpcomingSync(new UserExtListMyUpcomingArgData(), null);
                // A null return leads to onLoaded(null), which keeps the current rows.
                if (result == null || !result.isSuccess() || result.getEntity() == null) {
                    return null;
                }
                // buildItems, including its domain database lookups, runs on the background
                // thread.
                return buildItems(result.getEntity().getList());
            } catch (RestException e) {
                cancelOnException(e);
                // Returning null means no items replace the current list.
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<MyDailyListItem> items) {
            super.onPostExecute(items);
            onLoaded(items);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Passing null through onLoaded still clears dailyListTask; without this, the guard
            // would block every later load.
            onLoaded(null);
        }
    }

    /**
     * Wraps each item for display; for the next seven days the items are ordered by day, keeping
     * the server's order within a day, and a date row goes before each day.
     */
    private List<MyDailyListItem> buildItems(List<MyDailyData> list) {
        List<MyDailyListItem> items = new ArrayList<MyDailyListItem>();
        if (list == null) {
            return items;
        }
        Map<String, String> domainNames = new HashMap<String, String>();
        List<DisplayMyDailyData> displayList = new ArrayList<DisplayMyDailyData>();
        for (MyDailyData data : list) {
            // Items with no appCode are dropped and get no row.
            if (data == null || data.appCode == null) {
                continue;
            }
            // Queries each did only once per load; a missing domain is cached as "" so it is not
            // looked up again. For example, three items of one did cause one query.
            if (!domainNames.containsKey(data.did)) {
                Domain domain = DomainDao.INSTANCE.queryDomainByDid(data.did);
                domainNames.put(data.did, domain != null ? domain.name : "");
            }
            // Boolean.TRUE.equals treats a null result as false.
            boolean isMySelf = Boolean.TRUE.equals(TenantTypeUtil.isSelf(data.itemId));
            displayList.add(new DisplayMyDailyData(data, domainNames.get(data.did), isMySelf, isOverDue(data)));
        }
        if (isToday) {
            items.addAll(displayList);
            return items;
        }

        // Collections.sort is stable, so items on the same day keep the server's order, and items
        // with no day sort last. For example, days Tue, none, Mon become Mon, Tue, none.
        Collections.sort(displayList, new Comparator<DisplayMyDailyData>() {
            @Override
            public int compare(DisplayMyDailyData o1, DisplayMyDailyData o2) {
                CalDate d1 = getItemDay(o1);
                CalDate d2 = getItemDay(o2);
                if (d1 == null || d2 == null) {
                    // If d1 is null and d2 is not, the result is 1 and o1 goes after o2; if d2 is
                    // null and d1 is not, the result is -1; if both are null, the result is 0.
                    return d1 == null ? (d2 == null ? 0 : 1) : -1;
                }
                return d1.compareTo(d2);
            }
        });
        CalDate lastDay = null;
        for (DisplayMyDailyData data : displayList) {
            CalDate day = getItemDay(data);
            // A date row is added only when the day changes. Undated items get no row of their
            // own, so they follow the last dated group.
            if (day != null && !day.equals(lastDay)) {
                DomainDate domainDate = new DomainDate();
                domainDate.setDate(day);
                items.add(domainDate);
                lastDay = day;
            }
            items.add(data);
        }
        return items;
    }

    /** The day an item falls on: a task's due time or due date, otherwise the start time. */
    private CalDate getItemDay(MyDailyData data) {
        // For tasks, dueTime takes precedence over dueDate; other kinds use startTime, and null
        // means the item has no day.
        if ("bdt".equals(data.appCode)) {
            if (data.dueTime != null) {
                return new CalDate(data.dueTime);
            }
            return data.dueDate != null ? new CalDate(data.dueDate) : null;
        }
        return data.startTime != null ? new CalDate(data.startTime) : null;
    }

    /** Only tasks run late: a due time already past, or a due date before today. */
    private boolean isOverDue(MyDailyData data) {
        if (!"bdt".equals(data.appCode)) {
            return false;
        }
        if (data.dueTime != null) {
            // A task with a due time is overdue from that exact instant.
            return data.dueTime.before(new Date());
        }
        // A task with only a due date is compared by whole days: one due today is not overdue,
        // while one due yesterday is.
        return data.dueDate != null && new CalDate(data.dueDate).before(new CalDate());
    }

    private void onLoaded(List<MyDailyListItem> items) {
        // The guard is cleared before the attach check, so a result that arrives after detaching
        // still lets later loads run.
        dailyListTask = null;
        if (UiUtils.isFragmentNotAttached(this) || listView == null) {
            return;
        }
        listView.stopRefresh();
        if (items != null) {
            dataList.clear();
            dataList.addAll(items);
            adapter.notifyDataSetChanged();
        }
        // The empty message also shows when a first load fails and there are no earlier rows; its
        // text depends on isToday.
        if (dataList.isEmpty()) {
            reloadView.showNoContent(getString(isToday
                    ? R.string.bdd_863m_1_empPageContent_today : R.string.bdd_863m_1_empPageContent_nextSevenDays));
        } else {
            reloadView.hideAll();
        }
    }

    private void openItem(DisplayMyDailyData data) {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        // Only these three appCodes open a detail screen; any other code does nothing.
        if ("bdt".equals(data.appCode)) {
            TaskEbo taskEbo = new TaskEbo();
            taskEbo.tid = data.tid;
            taskEbo.itemId = data.itemId;
            Starter.startBDD650MDetail(context, taskEbo, data.tid, false, false);
        } else if ("evt".equals(data.appCode)) {
            EventEbo eventEbo = new EventEbo();
            eventEbo.tid = data.tid;
            eventEbo.itemId = data.itemId;
            Starter.startBDDCustom500M3(context, eventEbo, data.tid, false);
        } else if ("bdp".equals(data.appCode)) {
            PollEbo pollEbo = new PollEbo();
            pollEbo.tid = data.tid;
            pollEbo.itemId = data.itemId;
            Starter.startBDDCustom600M3(context, pollEbo, data.tid, false);
        }
    }

    private class DailyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public MyDailyListItem getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // There is one view type per Type value, so a recycled convertView always matches the
            // row's kind, which keeps the casts in getView valid.
            return MyDailyListItem.Type.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).getItemType().ordinal();
        }

        @Override
        public boolean isEnabled(int position) {
            // Date rows cannot be clicked or selected.
            return getItem(position).getItemType() == MyDailyListItem.Type.DAILY_ITEM;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyDailyListItem item = getItem(position);
            if (item instanceof DomainDate) {
                TextView dateView = (TextView) convertView;
                if (dateView == null) {
                    dateView = (TextView) View.inflate(getActivity(), R.layout.bdd_863m_date_separator, null);
                }
                // Formats the date row's day with the 12-hour time format constant.
                dateView.setText(DateUtil.getFormatedTime(getActivity(), ((DomainDate) item).calDate, DateUtil.TIME_FORMAT_12));
                return dateView;
            }
            Bdd863ItemView itemView = (Bdd863ItemView) convertView;
            if (itemView == null) {
                itemView = Bdd863ItemView_.build(getActivity());
            }
            DisplayMyDailyData data = (DisplayMyDailyData) item;
            // The second argument is true for every upcoming item, but in today's list only for
            // overdue ones.
            itemView.bindDataToUI(data, !isToday || data.isOverDue);
            return itemView;
        }
    }
}

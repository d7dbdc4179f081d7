/*
 * Shows the user's calendar items for the month around the selected day and lists those of that
 * day. loadMonth cancels any running CalendarTask and starts a new one for the window. Its items
 * go through onMonthLoaded into monthData, which sets the day marks. showSelectedDay filters
 * monthData into dayData, the list that CalendarAdapter serves. Picking a day only filters again,
 * while a month change, pull to refresh or a return from a detail page loads again. calendarTask
 * holds the latest load, so results from a superseded task do not clear it.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CalItemData;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserExtListCalendar2ArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.belvalia.bdt.android.data.TaskEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.ui.SvcCalenderUtils;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The user's calendar opened from the dashboard: the month view marks the days that have tasks,
 * events, polls or leave, grey when all of that day's items are done, and the list below shows
 * the items of the selected day.
 */
public class BDDCalendarViewFragment extends AmaFragment<AmaActivity> implements CalendarViewer.OnDateSelectedListener,
        CalendarViewer.OnMonthChangeListener, PDRListView.IPDRListViewListener {

    private static final Logger logger = LoggerFactory.getLogger(BDDCalendarViewFragment.class);

    /**
     * onActivityResult reloads the month only for this request code.
     */
    private static final int REQUEST_ITEM_DETAIL = 306;

    protected String did;
    protected boolean isMyShelf;

    protected SvcCalenderUtils svcCalenderUtils;

    protected CalendarViewer calendarView;

    private PDRListView listView;
    /**
     * Every item of the last successful load; a failed load leaves it as it was.
     */
    private final List<CalItemData> monthData = new ArrayList<CalItemData>();
    /**
     * The selected day's subset of monthData, and the adapter's backing list.
     */
    private final List<CalItemData> dayData = new ArrayList<CalItemData>();
    private CalendarAdapter adapter;
    /**
     * The latest load, or null once it has finished or been cancelled.
     */
    private CalendarTask calendarTask;

    protected void afterViews() {
        initActionBar();

        // The list lives inside the calendar's content view, not in the fragment's own layout.
        listView = calendarView.getContentView().getPdrListView();
        adapter = new CalendarAdapter();
        listView.setAdapter(adapter);
        listView.setPDRListViewListener(this);
        listView.setEnableLoadMore(false);
        listView.setIsNeedNested(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Positions that hold no CalItemData are ignored.
                if (item instanceof CalItemData) {
                    openItem((CalItemData) item);
                }
            }
        });

        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnMonthChangeListener(this);
        // Shown once the view has been laid out.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs later on the view's queue, so the field is checked again then.
                if (calendarView != null) {
                    calendarView.showCalendar(true);
                }
            }
        });
    }

    private void initActionBar() {
        ActionBar actionBar = getActivity() == null ? null : getActivity().getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(R.string.bdd_779m_1_listItem_dashboardCalendar);
        if (isMyShelf) {
            actionBar.setSubtitle(R.string.bdd_system_common_txt_myShelf);
        } else {
            DoBarHelper.setDefaultSubtitle(this, did);
        }
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar c, boolean isClick) {
        // Sends no request; it only filters the items already in monthData.
        showSelectedDay();
    }

    @Override
    public void onMonthChange(int year, int month) {
        loadMonth();
    }

    /** Pull to refresh */
    @Override
    public void onRefresh() {
        loadMonth();
    }

    /** A month comes in one request, so there is nothing more to load. */
    @Override
    public void onLoadMore() {
        listView.stopLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail page may have changed or removed the item.
        if (requestCode == REQUEST_ITEM_DETAIL && calendarView != null) {
            loadMonth();
        }
    }

    /**
     * Loads the month of the selected day together with six days on each side, which the month
     * view also shows.
     */
    private void loadMonth() {
        // Only the newest window should be applied; once calendarTask points to the new task, the
        // cancelled one's onCancelled finds it is no longer current and does nothing.
        if (calendarTask != null) {
            calendarTask.cancel(true);
        }
        Calendar begin = calendarView.getSelectedCalendar();
        begin.set(Calendar.DAY_OF_MONTH, 1);
        // Worked example: with a day of June selected, begin is June 1 moved back six days, which
        // is May 26.
        begin.add(Calendar.DAY_OF_MONTH, -6);
        Calendar end = calendarView.getSelectedCalendar();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        // For June, end is June 30 plus seven days, which is July 7.
        end.add(Calendar.DAY_OF_MONTH, 7);

        UserExtListCalendar2ArgData argData = new UserExtListCalendar2ArgData();
        argData.begTime = new CalDate(begin.getTime()).getTime();
        // Up to the start of the day after the last one shown.
        argData.endTime = new CalDate(end.getTime()).getTime();
        // Sends the device's time zone with the range.
        argData.timeZone = DateUtil.getSystemTimezone();

        calendarTask = new CalendarTask(getActivity(), argData);
        calendarTask.execute();
        manageAsyncTask(calendarTask);
    }

    private class CalendarTask extends AccAsyncTask<Void, Void, List<CalItemData>> {
        private final UserExtListCalendar2ArgData argData;

        CalendarTask(Context context, UserExtListCalendar2ArgData argData) {
            super(context);
            this.argData = argData;
            // No progress dialog; onPreExecute starts the content view's loading effect instead.
            this.setShowProgress(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            calendarView.getContentView().startLoadingEffect();
        }

        @Override
        protected List<CalItemData> doInBackground(Void... params) {
            try {
                RestResult<SkyListWrapper<CalItemData>> result = RestRscHolder.getObjectMap(BDD701MRsc.class)
                        .listMyCalendar2Sync(argData, new Ids().did(did));
                // Null means the load failed; onMonthLoaded then keeps the previous items.
                if (result == null || !result.isSuccess() || result.getEntity() == null) {
                    return null;
                }
                List<CalItemData> items = new ArrayList<CalItemData>();
                // Each item is checked on its own, so a null or untyped entry drops only that
                // entry.
                for (CalItemData item : result.getEntity().getList()) {
                    // Items with no type can be neither marked nor shown.
                    if (item != null && item.appCodeType != null) {
                        items.add(item);
                    }
                }
                return items;
            } catch (RestException e) {
                cancelOnException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<CalItemData> items) {
            super.onPostExecute(items);
            // A newer load may already be in the field; clearing it only when it still points to
            // this task keeps the newer load tracked.
            if (calendarTask == this) {
                calendarTask = null;
            }
            onMonthLoaded(items);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Only the current task ends the loading effect on cancel; a task superseded by
            // loadMonth leaves it running for the newer load.
            if (calendarTask == this) {
                calendarTask = null;
                onMonthLoaded(null);
            }
        }
    }

    private void onMonthLoaded(List<CalItemData> items) {
        // A result can arrive after the fragment has been detached or its view destroyed.
        if (UiUtils.isFragmentNotAttached(this) || calendarView == null) {
            return;
        }
        calendarView.getContentView().stopLoadingEffect();
        // On null the old marks and items stay, but the day list below is still refreshed and the
        // loading effect stops.
        if (items != null) {
            monthData.clear();
            monthData.addAll(items);
            // Marked dates come from svcCalenderUtils first, and their colours are then worked out
            // from the same items.
            List<Date> marks = svcCalenderUtils.getCalendarMarkList(monthData);
            calendarView.setCustomMarkPoints(svcCalenderUtils.getCalendarMarkColor(monthData, marks, getActivity()));
        }
        showSelectedDay();
    }

    private void showSelectedDay() {
        if (calendarView == null) {
            return;
        }
        dayData.clear();
        // Filters the month's items down to the selected day through svcCalenderUtils, so a day
        // outside the loaded window shows as empty.
        dayData.addAll(svcCalenderUtils.calendarFilterDate(monthData, calendarView.getSelectedCalendar().getTime()));
        adapter.notifyDataSetChanged();
        if (dayData.isEmpty()) {
            // The hint text is set before showEmpty makes the empty view visible.
            calendarView.getContentView().addTextEmptyView(getString(R.string.bdd_779m_1_empPageContent_dashboardCalendar));
        }
        calendarView.getContentView().showEmpty(dayData.isEmpty());
    }

    private void openItem(CalItemData item) {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        // Each known type gets an object filled with only tid and itemId, and the detail page is
        // opened with this fragment as the caller.
        if (AppCodeTypeEnum.Todo.equals(item.appCodeType)) {
            TaskEbo taskEbo = new TaskEbo();
            taskEbo.tid = item.tid;
            taskEbo.itemId = item.itemId;
            Starter.startBDD650MDetail(context, this, taskEbo, item.tid, false, false, -1, -1, false, true);
        } else if (AppCodeTypeEnum.Event.equals(item.appCodeType)) {
            EventEbo eventEbo = new EventEbo();
            eventEbo.tid = item.tid;
            eventEbo.itemId = item.itemId;
            Starter.startBDDCustom500M3(context, this, eventEbo, item.tid, false, -1, false, true);
        } else if (AppCodeTypeEnum.Poll.equals(item.appCodeType)) {
            PollEbo pollEbo = new PollEbo();
            pollEbo.tid = item.tid;
            pollEbo.itemId = item.itemId;
            Starter.startBDDCustom600M3(context, this, pollEbo, item.tid, false, -1, false, true);
        } else {
            // Leave and other human-resource entries have no detail page here.
            logger.debug("no detail page for " + item.appCodeType);
        }
    }

    private class CalendarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dayData.size();
        }

        @Override
        public CalItemData getItem(int position) {
            return dayData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because this adapter only ever creates BDDCalendarItemView rows.
            BDDCalendarItemView itemView = (BDDCalendarItemView) convertView;
            if (itemView == null) {
                itemView = BDDCalendarItemView_.build(getActivity());
            }
            // The selected day is passed along with the item, so the row is laid out for the day
            // being shown.
            itemView.bind(getItem(position), calendarView.getSelectedCalendar().getTime(), getActivity());
            return itemView;
        }
    }
}

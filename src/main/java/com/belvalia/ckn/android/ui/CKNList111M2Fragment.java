/*
 * Shows check-in records either as a month calendar with a per-day list or as a normal searchable
 * list, and switches between the two from the calendar icon in the search bar. In calendar mode
 * every reload or page load replaces the query with one built from current_date. onReloadSuccess
 * keeps the whole returned page and marks each record's inTime on the calendar, then loadData
 * filters that page down to the day in date_sel and hands the result to the superclass to display.
 * Picking a day only refilters the page already loaded, while changing month queries again. In
 * search mode results go straight to the superclass.
 */
package com.belvalia.ckn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.codegen.fragment.CgListFragment;
import com.haibin.calendarview.Calendar;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CKNList111M2Fragment extends CKNList111M2CoreFragment implements
		CalendarViewer.OnDateSelectedListener,
		CalendarViewer.OnMonthChangeListener {
	protected CalendarViewer layout_calendar;
	
	/**
	 * Every record returned by the latest calendar-mode query; it is replaced on each such reload
	 * and is the source for day filtering.
	 */
	private List<CheckInEbo> list = new ArrayList<CheckInEbo>();
	/**
	 * Records from list whose inTime formats to date_sel; each loadData call clears and refills
	 * it.
	 */
	private List<CheckInEbo> list_sel = new ArrayList<CheckInEbo>();

	/**
	 * Selected day as text, compared with each record's inTime formatted by
	 * DateUtil.TIME_FORMAT_4; it starts as today's CalDate.
	 */
	protected String date_sel;
	/**
	 * A date inside the month the calendar shows; the calendar-mode query bean is built from it.
	 */
	protected Date current_date;

	/**
	 * Lets loadData pick the calendar's shrink or expand state only on the first filter after
	 * afterViews.
	 */
	private boolean isFirstIn = true;
	private boolean isCalendarMode = true;

	@Override
	protected void afterViews() {
		// Both flags are set before super.afterViews, so anything the superclass sets up there
		// already sees calendar mode.
		enableCalendarMode = true;
		isCalendarMode = true;
		super.afterViews();
		isFirstIn = true;
		layout_calendar.setOnDateSelectedListener(this);
		layout_calendar.setOnMonthChangeListener(this);
		date_sel = new CalDate().toString();
		current_date = new Date();
		layout_calendar.hideTopLine();// 隐藏日历上方的横杠
	}

	@Override
	protected boolean IsNeedPaddingTop() {
		return false;
	}

	@Override
	protected ArrayAdapter<CheckInEbo> onCreateNewAdapter(
			final Page<CheckInEbo> data) {
		// Rows are CKNList103M2ItemView instances rather than the superclass's rows; the layout id
		// 0 is never used because getView does not inflate.
		return new ArrayAdapter<CheckInEbo>(getActivity(), 0, data.getList()) {
			@Override
			public View getView(int position, View contentView, ViewGroup arg2) {
				final CheckInEbo data = getItem(position);

				// A recycled row is reused, and a new one is built only when the list has none to
				// give.
				CKNList103M2ItemView itemView = (CKNList103M2ItemView_) contentView;
				if (itemView == null) {
					itemView = CKNList103M2ItemView_.build(getActivity());
				}

				// The listener is replaced on every bind, so a recycled row opens the record it
				// shows now, not the one it was first built for.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onListItemSelect(data);
					}
				});

				itemView.initViews(CKNList111M2Fragment.this, data, getCgContext().getTenantId(), true);

				return itemView;
			}
		};
	}

	@Override
	protected boolean isSetItemBackground() {
		return false;
	}

	@Override
	protected int setEmptyViewTextInTools() {
		// An empty day in calendar mode gets a no-record text, and an empty search result gets a
		// generic no-data text.
		if (isCalendarMode) {
			return R.string.ckn_system_common_txt_noRecord;
		} else {
			return R.string.abs_system_common_empPageContent_noData;
		}
	}
	
	@Override
	protected boolean isBothSearchModeAndCalendarMode() {
		return true;
	}

	@Override
	protected void initQueryControl() {
		super.initQueryControl();
		// Applies the starting mode to the progress bar, calendar and icon before the toggle
		// handler is attached.
		setViewWhenChangeCalendarMode();
		queryControlBlock.setVisibility(View.VISIBLE);
		this.getAdvSearchControl().getImageCalendar()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Leaving calendar mode drops the month query, so the search starts from
						// an empty CheckInQueryBean. Entering it turns off load-more on the list.
						isCalendarMode = !isCalendarMode;
						if (!isCalendarMode) {
							emptyViewFrame.setVisibility(View.GONE);
							((CgListFragment.State)getState()).queryBean = new CheckInQueryBean();
						} else {
							pdrListView.setEnableLoadMore(false);
						}
						setViewWhenChangeCalendarMode();
						// Showing the calendar is queued on the view; the null check covers the
						// view being destroyed before the task runs.
						layout_calendar.post(new Runnable() {
							@Override
							public void run() {
								if(layout_calendar != null){
									layout_calendar.showCalendar(isCalendarMode);
								}
							}
						});

						// Clearing the adapter first keeps rows from the old mode off screen while
						// reload runs.
						if (getListAdapter() != null) {
							getListAdapter().clear();
						}

						reload();
					}
				});
	}

	private void setViewWhenChangeCalendarMode() {
		// The progress bar is shown only in calendar mode, and the empty-view image only in search
		// mode.
		setShowProgressBar(isCalendarMode);
		getAdvSearchControl().showCalendar(isCalendarMode);
		setEmptyViewNeedShowImage(!isCalendarMode);
		if (isCalendarMode) {
			getAdvSearchControl().getImageCalendar().setImageResource(
					R.drawable.ic_listview_dark_20);
		} else {
			getAdvSearchControl().getImageCalendar().setImageResource(
					R.drawable.ic_calendarview_dark_20);
		}
	}

	@Override
	public void onDateSelected(Calendar calendar, boolean isClick) {
		// No request is made: the new day is filtered out of the records already loaded for the
		// month.
		date_sel = CKNListCalendarUtils.getDateSel(calendar);
		loadData();
	}

	@Override
	public void onMonthChange(int year, int month) {
		// A different month needs a new query, so this reloads instead of refiltering.
		current_date = CKNListCalendarUtils.getCurrent_date(year, month);
		reload();
	}

	@Override
	protected void reload() {
		// In calendar mode the query is always rebuilt from current_date, replacing whatever the
		// search form held.
		if(isCalendarMode){
			((CgListFragment.State)getState()).queryBean = CKNListCalendarUtils.getCurrentQueryBean(current_date); 
		}
		
		super.reload();
	}

	@Override
	protected void loadNextPage() {
		if(isCalendarMode){
			((CgListFragment.State)getState()).queryBean = CKNListCalendarUtils.getCurrentQueryBean(current_date); 
		}
		
		super.loadNextPage();
	}

	@Override
	protected void onReloadSuccess(Page<CheckInEbo> data) {
		// A result that arrives after the fragment has left its activity is dropped, since
		// loadData needs getActivity to format dates.
		if (getActivity() == null) {
			// it could be some error
			return;
		}

		if (isCalendarMode) {
			this.list = data.getList();
			// Only each record's inTime goes to the calendar, one entry per record, duplicates
			// included.
			List<Date> simpleList = new ArrayList<Date>();
			for (int i = 0, len = this.list.size(); i < len; i++) {
				simpleList.add(this.list.get(i).inTime);
			}
			layout_calendar.setSimpleMarkPoints(simpleList);
			loadData();
		} else {
			super.onReloadSuccess(data);
		}
	}

	private void loadData() {
		if(list_sel != null && list_sel.size()>0){
			list_sel.clear();
		}
		for (int i = 0, len = list.size(); i < len; i++) {
			// Matching is by formatted text, so a record is kept only when its TIME_FORMAT_4
			// string equals date_sel exactly.
			if (DateUtil.getFormatedTime(getActivity(), list.get(i).inTime,
					DateUtil.TIME_FORMAT_4).equals(date_sel)) {
				list_sel.add(list.get(i));
			}
		}

		logger.debug("list_sel.size ="+list_sel.size());

		// On the first filter only, the calendar shrinks when the selected day has records and
		// expands when it has none.
		if (isFirstIn) {
			isFirstIn = false;
			if (layout_calendar != null) {
				if (list_sel.size() > 0) {
					layout_calendar.shrink();
				} else {
					layout_calendar.expand();
				}
			}
		}

		// The day's records are wrapped in a page and passed to the superclass's onReloadSuccess,
		// which shows them like any query result.
		Page<CheckInEbo> data = new Page<CheckInEbo>();
		data.setList(list_sel);
		refreshListByData(data);
	}

	private void refreshListByData(Page<CheckInEbo> data) {
		if (data != null) {
			super.onReloadSuccess(data);
		}
	}
}

/*
 * Lists check-in records in either a calendar mode or a search mode, switched by the calendar icon
 * in the search control. In calendar mode, reload queries with a bean built from current_date and
 * marks each record's inTime on the calendar. loadData then keeps the records whose formatted
 * inTime equals date_sel and shows only those. Tapping a day only changes date_sel and filters
 * again locally, while a month change resets current_date and reloads. In search mode, reload and
 * loadNextPage send a bean with the time criteria cleared, and the base class handles the results
 * and paging.
 */
package com.belvalia.ckn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.haibin.calendarview.Calendar;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CKNList103M2Fragment extends CKNList103M2CoreFragment implements CalendarViewer.OnDateSelectedListener, CalendarViewer.OnMonthChangeListener{

	/**
	 * Compared as text with each record's inTime formatted by DateUtil.TIME_FORMAT_4; it starts as
	 * a new CalDate's string form.
	 */
	protected String date_sel;
	protected Date current_date;
	/**
	 * list holds every record from the last calendar-mode reload; list_sel holds the subset for
	 * date_sel that is shown.
	 */
	private List<com.belvalia.ckn.android.data.CheckInEbo> list = new ArrayList<>();
	private List<com.belvalia.ckn.android.data.CheckInEbo> list_sel = new ArrayList<>();
	/**
	 * Lets loadData pick shrink or expand only once after afterViews.
	 */
	private boolean isFirstIn = true;
	protected CalendarViewer layout_calendar;
	/**
	 * Starts true, but afterViews sets it to false before the base setup, so the fragment opens in
	 * search mode.
	 */
	private boolean isCalendarMode = true;

	@Override
	protected boolean IsNeedPaddingTop() {
		return false;
	}

	@Override
	protected void afterViews() {
		enableCalendarMode = true;
		isCalendarMode = false;
		super.afterViews();

		isFirstIn = true;
		layout_calendar.setOnDateSelectedListener(this);
		layout_calendar.setOnMonthChangeListener(this);
		CalDate calDate = new CalDate();
		date_sel = calDate.toString();
		current_date = new Date();
		layout_calendar.hideTopLine();
		list.clear();
		list_sel.clear();
		// The 50 ms delay defers showing the calendar; the null check covers the view being
		// destroyed first, since CKNList103M2Fragment_.onDestroyView nulls layout_calendar.
		layout_calendar.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (layout_calendar != null)
					layout_calendar.showCalendar(isCalendarMode);
			}
		}, 50);
	}

    @Override
	protected ArrayAdapter<com.belvalia.ckn.android.data.CheckInEbo> onCreateNewAdapter(Page<com.belvalia.ckn.android.data.CheckInEbo> data) {
		return new ArrayAdapter<com.belvalia.ckn.android.data.CheckInEbo>(
				getActivity(),
				0,
				data.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final com.belvalia.ckn.android.data.CheckInEbo checkInEbo = getItem(position);
				// The click listener is set again on each call, so a reused row opens its current
				// record, not the one it was built for.
				CKNList103M2ItemView _innerView = (CKNList103M2ItemView_)convertView;
				if(_innerView == null) {
					_innerView = CKNList103M2ItemView_.build(getActivity());
				}

				_innerView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CKNList103M2Fragment.this.onListItemSelect(checkInEbo);
					}
				});

				_innerView.initViews(CKNList103M2Fragment.this, checkInEbo, getCgContext().getTenantId(), false);
				return _innerView;
			}
		};
	}

	@Override
	protected boolean isSetItemBackground() {
		return false;
	}

	@Override
	protected int setEmptyViewTextInTools() {
		// The empty-list text depends on the mode.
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
		setViewWhenChangeCalendarMode();

		queryControlBlock.setVisibility(View.VISIBLE);

		getAdvSearchControl().getImageCalendar().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Leaving calendar mode hides the empty frame and resets the query bean; entering
				// it turns off load-more, since calendar mode shows one fetched set filtered
				// locally.
				isCalendarMode = !isCalendarMode;

				if (!isCalendarMode) {
					emptyViewFrame.setVisibility(View.GONE);
					((State)getState()).queryBean = new CheckInQueryBean();
				} else {
					pdrListView.setEnableLoadMore(false);
				}

				setViewWhenChangeCalendarMode();

				// Shows or hides the calendar in a later message on the view's queue, guarded
				// against the view being cleared first.
				layout_calendar.post(new Runnable() {
					@Override
					public void run() {
						if (layout_calendar != null)
							layout_calendar.showCalendar(isCalendarMode);
					}
				});

				// Clears the old mode's rows so they aren't shown while the reload runs.
				if (getListAdapter() != null) {
					getListAdapter().clear();
				}

				reload();
			}
		});
	}

	private void setViewWhenChangeCalendarMode() {
		setShowProgressBar(isCalendarMode);
		getAdvSearchControl().showCalendar(isCalendarMode);
		setEmptyViewNeedShowImage(!isCalendarMode);

		if (isCalendarMode) {
			getAdvSearchControl().getImageCalendar().setImageResource(R.drawable.ic_listview_dark_20);
		} else {
			getAdvSearchControl().getImageCalendar().setImageResource(R.drawable.ic_calendarview_dark_20);
		}
	}

	@Override
	public void onDateSelected(Calendar i_calendar, boolean b_clicked) {
		date_sel = CKNListCalendarUtils.getDateSel(i_calendar);
		loadData();
	}

	@Override
	public void onMonthChange(int i_year, int i_month) {
		current_date = CKNListCalendarUtils.getCurrent_date(i_year, i_month);

		reload();
	}

	@Override
	protected void reload() {
		// The query bean is rebuilt on every call, so any criteria already in the state are
		// replaced; loadNextPage does the same.
		if (isCalendarMode)
		{
			((State)getState()).queryBean = CKNListCalendarUtils.getCurrentQueryBean(current_date);
		} else {
			CheckInQueryBean row = new CheckInQueryBean();
			row.inTimeFrom = null;
			row.inTimeTo = null;
			row.inTimeOper = null;
			((State)getState()).queryBean = row;
		}

		super.reload();
	}

	@Override
	protected void loadNextPage() {
		if (isCalendarMode)
		{
			((State)getState()).queryBean = CKNListCalendarUtils.getCurrentQueryBean(current_date);
		} else {
			CheckInQueryBean row = new CheckInQueryBean();
			row.inTimeFrom = null;
			row.inTimeTo = null;
			row.inTimeOper = null;
			((State)getState()).queryBean = row;
		}

		super.loadNextPage();
	}

	@Override
	protected void onReloadSuccess(Page<com.belvalia.ckn.android.data.CheckInEbo> data) {
		// A result that arrives after the fragment is detached is dropped; loadData needs the
		// activity to format dates.
		if (getActivity() == null) {
			return;
		}

		if (isCalendarMode) {
			// For example, three records dated on two days give three calendar marks, but only the
			// day matching date_sel is listed.
			list = data.getList();

			List<Date> date_list = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				date_list.add(list.get(i).inTime);
			}
			if (layout_calendar != null)
				layout_calendar.setSimpleMarkPoints(date_list);
			loadData();
		} else {
			super.onReloadSuccess(data);
		}
	}

	private void loadData() {

		// Example: with list_sel holding two records and a date_sel matched by one, the scan
		// leaves one; on first entry that shrinks the calendar, and zero matches would expand it.
		if (list_sel != null && list_sel.size() > 0)
			list_sel.clear();
		for (int i = 0; i < list.size(); i++) {
			String date = DateUtil.getFormatedTime(getActivity(), list.get(i).inTime, DateUtil.TIME_FORMAT_4);
			if (date.equals(date_sel)) {
				list_sel.add(list.get(i));
			}
		}
		logger.debug("list_sel.size =" + list_sel.size());

		if (isFirstIn) {
			isFirstIn = false;
			// On first entry, collapse the calendar when the selected day has records
			if (layout_calendar != null)
				if (list_sel.size() > 0)
					layout_calendar.shrink();

				else
					layout_calendar.expand();
		}

		// The matches are wrapped in a fresh Page and sent straight to the base onReloadSuccess,
		// which keeps this class's override from running its calendar branch again.
		Page<com.belvalia.ckn.android.data.CheckInEbo> page = new Page<>();
		page.setList(list_sel);
		refreshListByData(page);
	}

	private void refreshListByData(Page<CheckInEbo> data) {
		if (data != null) {
			super.onReloadSuccess(data);
		}
	}

}

/*
 * A calendar list for "731M" that reorders the loaded rows into two groups, each led by a marker
 * row. Every page of rows that arrives is added to dataContainer, and filterData rebuilds the
 * whole list from it: Active rows after a TYPE_ROLE marker, then Inactive rows after a
 * TYPE_SUBSCRIBE_RESOURCE marker. onListItemSelect ignores marker rows, and rows are drawn with
 * HRS731M1CalendarsListItemView.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.StateEnum;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EFragment;

/**
 * Desp: For 731M1
 * 
 */
@EFragment
public class HRSList731M1Fragment extends HRSList731M1CoreFragment {
	/**
	 * Marker ids put in calListOid of the header rows made by filterData; onListItemSelect uses
	 * them to tell a marker row from a data row.
	 */
	protected static final int TYPE_ROLE = -1;
	protected static final int TYPE_SUBSCRIBE_RESOURCE = -2;
	
	/**
	 * Every row loaded so far, in arrival order; a reload replaces it and each next page adds to
	 * it.
	 */
	private List<CalendarListEbo> dataContainer = new ArrayList<CalendarListEbo>();

	@Override
	protected void setListDivider() {
		// The divider is removed only once the list view exists.
		if (pdrListView != null) {
			pdrListView.setDivider(null);
		}
	}

	@Override
	protected ArrayAdapter<CalendarListEbo> onCreateNewAdapter(
			Page<CalendarListEbo> entity) {
		return new ArrayAdapter<CalendarListEbo>(getActivity(), 0,
				entity.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				CalendarListEbo item = getItem(position);

				// Reuses the recycled row view when there is one, and builds a new one through the
				// _ subclass otherwise.
				HRS731M1CalendarsListItemView listItemView = (HRS731M1CalendarsListItemView) convertView;
				if (listItemView == null) {
					listItemView = HRS731M1CalendarsListItemView_.build(getActivity());
				}
				listItemView.bindDataToUI(item);

				return listItemView;
			}
		};
	}
	
	@Override
	protected void onListItemSelect(CalendarListEbo entity) {
		// Marker rows are not passed to the superclass, so tapping a group header does nothing.
		if (entity != null && (entity.calListOid == TYPE_ROLE || entity.calListOid == TYPE_SUBSCRIBE_RESOURCE)) {
			return;
		}
		
		super.onListItemSelect(entity);
	}

	@Override
	protected void onReloadSuccess(Page<CalendarListEbo> newPage) {
		// A reload with no page or no list keeps the earlier rows, which filterData then regroups.
		if (newPage != null && newPage.getList() != null) {
			dataContainer.clear();
			dataContainer.addAll(newPage.getList());
		}
		super.onReloadSuccess(filterData(newPage));
	}

	@Override
	protected void onNextPageLoadingSuccess(Page<CalendarListEbo> newPage) {
		// The page passed on carries every row loaded so far, not just the new ones, so the rows
		// already shown are cleared first.
		getListAdapter().clear();
		if (newPage != null && newPage.getList() != null) {
			dataContainer.addAll(newPage.getList());
		}
		super.onNextPageLoadingSuccess(filterData(newPage));
	}
	
	/**
	 * Overwrites the list of the page passed in, in place, with the regrouped rows and returns
	 * that same page. Example: loaded rows A Active, B Inactive, C Active, D with null state give
	 * [TYPE_ROLE marker, A, C, TYPE_SUBSCRIBE_RESOURCE marker, B]; D is dropped.
	 */
	private Page<CalendarListEbo> filterData(Page<CalendarListEbo> page) {
		if (page == null) {
			return null;
		}
		List<CalendarListEbo> newList = new ArrayList<CalendarListEbo>();

		if (dataContainer != null) {
			List<CalendarListEbo> roleCals = new ArrayList<CalendarListEbo>();
			List<CalendarListEbo> subResourceCals = new ArrayList<CalendarListEbo>();
			
			CalendarListEbo cal = null;
			for(Iterator<CalendarListEbo> iter = dataContainer.iterator(); iter.hasNext();) {
				cal = iter.next();
				// Rows that are null, have a null state, or have any state other than Active or
				// Inactive are left out of the result.
				if (cal != null && cal.state != null) {
					if (StateEnum.Active.equals(cal.state)) {
						roleCals.add(cal);
					} else if (StateEnum.Inactive.equals(cal.state)) {
						subResourceCals.add(cal);
					}
				}
			}
			
			// A group with no rows gets no marker, so an empty load gives an empty list and no
			// headers.
			if (roleCals.size() > 0) {
				cal = new CalendarListEbo();
				cal.calListOid = TYPE_ROLE;
				newList.add(cal);
				newList.addAll(roleCals);
			}
			
			if (subResourceCals.size() > 0) {
				cal = new CalendarListEbo();
				cal.calListOid = TYPE_SUBSCRIBE_RESOURCE;
				newList.add(cal);
				newList.addAll(subResourceCals);
			}
		}
		// A null page returned null above; otherwise the page keeps its other fields and gets only
		// the new list.
		page.setList(newList);

		return page;
	}
}

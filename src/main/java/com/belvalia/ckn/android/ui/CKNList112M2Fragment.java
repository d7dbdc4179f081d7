/*
 * Shows check-in records either as a month calendar with a list for the chosen day or as a paged
 * search list, and the calendar icon switches between the two. In calendar mode, reload and
 * loadNextPage replace the state's query bean with a range query around current_date's month.
 * onReloadSuccess then keeps the whole result in list, marks each record's inTime on the calendar,
 * and calls loadData. loadData filters list down to date_sel and passes it as a single page to the
 * base list display. Picking a day only re-filters the fetched records, while changing month
 * fetches again; in list mode, results go straight to the base class.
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

public class CKNList112M2Fragment extends CKNList112M2CoreFragment implements CalendarViewer.OnDateSelectedListener,
        CalendarViewer.OnMonthChangeListener {

    protected CalendarViewer layout_calendar;
    /**
     * Compared as text against each record's inTime formatted with DateUtil.TIME_FORMAT_4, so both
     * must produce the same date form.
     */
    protected String date_sel;// selected date string，default is CalDate()
    /**
     * Any date inside the displayed month; only its month matters when building the calendar
     * query.
     */
    protected Date current_date;// selected calendar，default is new Date()
    /**
     * Every record fetched for the current month range; loadData filters from this, not from the
     * adapter.
     */
    private List<CheckInEbo> list = new ArrayList<CheckInEbo>();
    /**
     * Reused buffer holding the records of date_sel; it is cleared and refilled on each loadData
     * call.
     */
    private List<CheckInEbo> list_sel = new ArrayList<CheckInEbo>();
    /**
     * Makes the calendar shrink or expand only after the first filtered result, so later day picks
     * keep whatever size the user chose.
     */
    private boolean isFirstIn = true;
    private boolean isCalendarMode = true;
    
    @Override
    protected void afterViews() {
        // Both flags are set before super.afterViews so the base setup, including
        // initQueryControl, already sees calendar mode.
        enableCalendarMode = true;
        isCalendarMode = true;
        super.afterViews();
        // The listeners and defaults are set after the base setup; the calendar view field is
        // bound by the generated subclass before afterViews runs.
        isFirstIn = true;
        layout_calendar.setOnDateSelectedListener(this);
        layout_calendar.setOnMonthChangeListener(this);
        date_sel = new CalDate().toString();
        current_date = new Date();
        
        layout_calendar.hideTopLine();
        
    }
    
    @Override
    protected boolean isSetItemBackground() {
        return false;
    }
    
    @Override
    protected boolean IsNeedPaddingTop() {
        return false;
    }
    
    @Override
    protected ArrayAdapter<CheckInEbo> onCreateNewAdapter(final Page<CheckInEbo> page) {
        return new ArrayAdapter<CheckInEbo> (getActivity(), 0, page.getList()) {
            
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final CheckInEbo checkInEbo = this.getItem(position);

                // A recycled row is reused when present; a null convertView casts to null and
                // leads to a new row being built.
                CKNList103M2ItemView itemView = (CKNList103M2ItemView_)convertView;
                if (itemView == null) {
                    itemView = CKNList103M2ItemView_.build(getActivity());
                }
                
                // The listener is set again on every bind, so a reused row opens the record it now
                // shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onListItemSelect(checkInEbo);
                    }
                });
                
                itemView.initViews(CKNList112M2Fragment.this, checkInEbo, getCgContext().getTenantId(), true);
                return itemView;
            }
        };
    }
    
    @Override
    protected int setEmptyViewTextInTools(){
        if(isCalendarMode){
            return R.string.ckn_system_common_txt_noRecord;
        }else{
            return R.string.abs_system_common_empPageContent_noData;
        }
    }
    
    @Override
    protected boolean isBothSearchModeAndCalendarMode(){
        return true;
    }
    
    @Override
    protected void initQueryControl() {
        super.initQueryControl();
        
        setViewWhenChangeCalendarMode();
        queryControlBlock.setVisibility(View.VISIBLE);
        // Each click flips the mode, resets the view, clears the adapter and reloads, so rows from
        // the old mode never mix with the new query.
        getAdvSearchControl().getImageCalendar().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                isCalendarMode = !isCalendarMode;
                if(!isCalendarMode){
                    
                    // Leaving calendar mode hides the empty view and drops the date range that
                    // reload put into the query bean, so the list search starts unfiltered.
                    emptyViewFrame.setVisibility(View.GONE);
                    //have to clear checkin date which set when calendar mode is on
                    ((CgListFragment.State) getState()).queryBean = new CheckInQueryBean();
                } else {
                    // The calendar query fetches one page of up to 1000 records, so paging is
                    // switched off in calendar mode.
                    pdrListView.setEnableLoadMore(false);
                }
                setViewWhenChangeCalendarMode();
                // Posted to the calendar's message queue so the show or hide runs after the
                // mode-change view updates; the null check covers a view already destroyed.
                layout_calendar.post(new Runnable() {
                    @Override
                    public void run() {
                        if (layout_calendar != null) {
                            layout_calendar.showCalendar(isCalendarMode);
                        }
                    }
                });
                
                if(getListAdapter() != null){
                    getListAdapter().clear();
                }
                
                reload();
            }
        });
    }
    
    private void setViewWhenChangeCalendarMode(){
        
        // Calendar mode shows a progress bar, hides the empty-view image and swaps the icon so it
        // points at the other mode.
        setShowProgressBar(isCalendarMode);
        getAdvSearchControl().showCalendar(isCalendarMode);
        
        //no empty view image in calendar mode
        setEmptyViewNeedShowImage(!isCalendarMode);

        if(isCalendarMode){
            getAdvSearchControl().getImageCalendar().setImageResource(R.drawable.ic_listview_dark_20);
        }else{
            getAdvSearchControl().getImageCalendar().setImageResource(R.drawable.ic_calendarview_dark_20);
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Only re-filters records already fetched; no query is sent.
        date_sel = CKNListCalendarUtils.getDateSel(calendar);
        loadData();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // A month change asks for a new month range, so reload runs rather than loadData.
        current_date = CKNListCalendarUtils.getCurrent_date(year, month);
        reload();
    }

    @Override
    protected void reload(){
        // Calendar mode overwrites any search criteria with the month range each time, so the
        // range always follows current_date.
        if(isCalendarMode){
            CgListFragment.State cgState = (CgListFragment.State) getState();
            cgState.queryBean = CKNListCalendarUtils.getCurrentQueryBean(current_date);
        }
        super.reload();
    }
    
    @Override
    protected void loadNextPage(){
        if(isCalendarMode){
            CgListFragment.State cgState = (CgListFragment.State) getState();
            cgState.queryBean = CKNListCalendarUtils.getCurrentQueryBean(current_date);
        }
        
        super.loadNextPage();
    }
    
    @Override
    protected void onReloadSuccess(Page<CheckInEbo> results) {
        // A result arriving after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        if(isCalendarMode){
            list = results.getList();
            List<Date> l = new ArrayList<Date>();
            for (int i = 0; i < list.size(); i++) {
                l.add(list.get(i).inTime);
            }
            // Each fetched record marks its inTime on the calendar, whatever day is currently
            // selected.
            layout_calendar.setSimpleMarkPoints(l);
            loadData();
        }else{
            super.onReloadSuccess(results);
        }
    }
    
    private void loadData() {
        if (list_sel != null && list_sel.size() > 0) {
            list_sel.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            String d = DateUtil.getFormatedTime(getActivity(), list.get(i).inTime, DateUtil.TIME_FORMAT_4);
            // Records whose day does not match date_sel exactly are left out; with no match the
            // page is empty and the empty-view text applies.
            if (d.equals(date_sel)) {
                list_sel.add(list.get(i));
            }
        }
        logger.debug("list_sel.size =" + list_sel.size());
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
        Page<CheckInEbo> page = new Page<>();
        page.setList(list_sel);
        refreshListByData(page);
    }

    private void refreshListByData(Page<CheckInEbo> results) {
        if (results != null) {
            // Calls the base handler directly, because this class's own onReloadSuccess would
            // filter the data a second time.
            super.onReloadSuccess(results);
        }
    }
}

/*
 * Shows an employee's monthly attendance in one of two modes, switched by a checkbox and
 * remembered in a preference. In calendar mode, a calendar marks the late, early and missing days
 * and lists the punch records of the selected day below it. In list mode, a plain list of the
 * month's summary entries opens a detail page when tapped. Every reload turns the month of
 * currentDate into a year and a 1-based month for getListTask, whose result loadData splits into
 * calendarDataContainer and dataContainer. The adapter reads rows only from dataContainer, so
 * every change is made there and then followed by notifyDataSetChanged, while punch rows also need
 * clockCfg, read from the local store or fetched in the background.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.EmployeeMonthlyPunchData;
import com.belvalia.ccn.android.data.HrsEmployeeGetMyMonthlyPunchArgData;
import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.ccn.android.resource.CCN113MRsc;
import com.belvalia.ccn.android.ui.list113m2.CCN113M2CCNItemView;
import com.belvalia.ccn.android.ui.list113m2.CCN113M2ItemView;
import com.belvalia.ccn.android.ui.list113m2.CCN113M2ItemView_;
import com.belvalia.ccn.android.ui.list113m2.CCN113M2ShiftItemView;
import com.belvalia.ccn.android.ui.list113m2.CCNList113M2Util;
import com.belvalia.codegen.context.CgContext;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.LongTermTask;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.calendar.CalendarViewer;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 有Calendar的模式，以及月度的考勤列表
 */

public class CCNList113M2Fragment extends AmaFragment implements AdapterView.OnItemClickListener, PDRListView.IPDRListViewListener, CalendarViewer.OnMonthChangeListener, CalendarViewer.OnDateSelectedListener {
    private static final Logger logger = LoggerFactory.getLogger(CCNList113M2Fragment.class);

    /**
     * The key that is stored in preference
     */
    private static final String CCN_Calendar_Mode = "CCN_CALENDAR_MODE";
    /**
     * The tenantId
     */
    String tid;

    /**
     * The domainId
     */
    String did;

    /**
     * Replaced in AfterViews by the list inside the calendar's content view, as are empty_view and
     * progress_bar.
     */
    protected PDRListView mPDRListView;

    protected CalendarViewer newCalendar;

    protected NewPullDownRefreshView empty_view;

    protected ProgressBar progress_bar;

    protected TextView tv_today;

    protected TextView tv_date;

    protected CheckBox calendarIcon;

    /**
     * The adapter that manage the PDRListView
     */
    private ListAdapter listAdapter;

    /**
     * Rows the adapter shows: in calendar mode the selected day's punch records, in list mode the
     * month's summary entries.
     */
    private List<AmaEbo> dataContainer = new ArrayList<>();

    /**
     * Every punch record of the loaded month, kept so that picking another day can refilter
     * without a new request; filled only in calendar mode.
     */
    private List<AmaEbo> calendarDataContainer = new ArrayList<>();

    protected CoreApplication app;

    /**
     * For manage the calendar
     */
    private Calendar currentCalendar;

    /**
     * The datepicker's date
     */
    private Date currentDate = new Date();

    /**
     * The SkyMobileSetting
     */
    SkyMobileSetting setting;

    /**
     * For obtaining clockCfg
     */
    ClockCfg clockCfg;

    /**
     * for obatining ClockCfg
     */
    protected ClockCfgDao clockCfgDao;

    /**
     * The visual mode mark
     */
    private boolean isCalendarMode = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calendar mode is the default when nothing is stored; the toggle listener in AfterViews
        // writes the value back under the same key.
        isCalendarMode = CurrentStatePreference.getCurrentStatePreference().getBoolean(CCN_Calendar_Mode, true);
    }

    /**
     * Wires up the calendar, list, mode toggle and date picker, starts the first load, then makes
     * sure clockCfg is available. setting, clockCfgDao, the calendar and the text views must
     * already be set, and the hosting activity must be a CgContext or the cast throws. reloadData
     * depends on the adapter and calendar created here.
     */
    protected void AfterViews() {
        did = setting.getCurrentDomainId();
        tid = ((CgContext) getActivity()).getTenantId();
        // Holds now at this point; afterwards it serves as a scratch calendar overwritten by
        // reloadData and the month picker.
        currentCalendar = Calendar.getInstance();


        //初始化控件
        newCalendar.setModeOnlyMonthView();
        newCalendar.setBeforeRange(currentCalendar);
        // The list, empty view and progress bar used from here on are those inside the calendar's
        // content view.
        mPDRListView = newCalendar.getContentView().getPdrListView();

        empty_view = newCalendar.getContentView().getEmptyViewFrame();
        progress_bar = newCalendar.getContentView().getProgressBar();
        newCalendar.getContentView().setEmptyText(getString(com.belvalia.bdd.R.string.ccn_system_empPageContent_calendar));

        newCalendar.hideCalendarHeader();
        // Showing or hiding the calendar is queued on the view instead of done immediately; the
        // null check guards the field when the runnable finally runs.
        newCalendar.post(new Runnable() {
            @Override
            public void run() {
                if (newCalendar != null) {
                    newCalendar.showCalendar(isCalendarMode);
                }
            }
        });

        // tv_today is visible only in calendar mode, matching what the toggle listener does on
        // each change.
        if (isCalendarMode) {
            tv_today.setVisibility(View.VISIBLE);
        } else {
            tv_today.setVisibility(View.GONE);
        }
        calendarIcon.setChecked(isCalendarMode);
        calendarIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The mode is saved at once so it is restored next time, and a reload follows
                // because loadData keeps only the part of the result that the current mode
                // displays.
                isCalendarMode = isChecked;
                CurrentStatePreference.getCurrentStatePreference().put(CCN_Calendar_Mode, isCalendarMode);
                if (isChecked) {
                    newCalendar.showCalendar(true);
                    tv_today.setVisibility(View.VISIBLE);
                } else {
                    // reloadData shows the progress bar only in calendar mode, so it is hidden on
                    // leaving that mode.
                    progress_bar.setVisibility(View.GONE);
                    newCalendar.showCalendar(false);
                    tv_today.setVisibility(View.GONE);
                }
                reloadData();
            }
        });

        newCalendar.setOnDateSelectedListener(this);
        newCalendar.setOnMonthChangeListener(this);
        tv_date.setOnClickListener(dateDialogListener);
        // The label starts at today and currentDate also starts at now, so the first reload
        // fetches the current month.
        tv_date.setText(DateUtil.getFormatedTime(getActivity(), new Date(), DateUtil.TIME_FORMAT_11));
        initList();
        reloadData();

        // The local store is tried first; on SQLException the trace is printed and clockCfg stays
        // null, which leads to the background fetch below.
        try {
            clockCfg = clockCfgDao.queryClockCfgByDidAndTid(did, tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (clockCfg == null) {
            // Until this task delivers a config, punch rows render as blank views; the
            // notifyDataSetChanged on success redraws them. A null result leaves them blank.
            new LongTermTask<ClockCfg>(this) {

                @Override
                public ClockCfg doTask() throws Throwable {
                    return CCNUtils.INSTANCE.obtainClockCfg(0L, did, tid);
                }

                @Override
                public void onResult(final ClockCfg clockCfg) {
                    super.onResult(clockCfg);
                    if (clockCfg != null) {
                        CCNList113M2Fragment.this.clockCfg = clockCfg;
                        listAdapter.notifyDataSetChanged();
                    }
                }


            }.start();
        }
    }

    /**
     * Opens a month picker with the day hidden, starting at currentDate and limited to no later
     * than now.
     */
    private View.OnClickListener dateDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            new DatePickUtil.Builder(getActivity())
                    .setCallback(new DatePickUtil.DatePickerCallback() {

                        @Override
                        public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                            currentCalendar.set(Calendar.YEAR, datePicker.getYear());
                            currentCalendar.set(Calendar.MONTH, datePicker.getMonth());
                            // The day is set to 1 before the time is read so a month shorter than
                            // the current day cannot roll over. If the picked month is the current
                            // one, the day becomes today's: on the 17th, picking this month gives
                            // the 17th, and any earlier month gives the 1st.
                            currentCalendar.set(Calendar.DATE, 1);
                            currentDate = new CalDate(currentCalendar.getTime());
                            Date today = new Date();
                            if (currentDate.getYear() == today.getYear() && currentDate.getMonth() == today.getMonth()) {
                                currentDate.setDate(today.getDate());
                            }
                            String str = DateUtil.getFormatedTime(getActivity(),
                                    currentDate,
                                    DateUtil.TIME_FORMAT_11);
                            // An empty formatted string stops here, leaving the label, calendar
                            // and data on the previous month even though currentDate has already
                            // changed.
                            if (StringUtil.isEmpty(str)) return;
                            tv_date.setText(str);
                            newCalendar.scrollToCalendar(currentDate);
                            reloadData();
                        }

                        @Override
                        public void clear() {

                        }
                    })
                    .setDefaultDate(currentDate)
                    .setMaxDate(new java.util.Date())
                    .hideDay(true)
                    .show();
        }
    };

    /**
     * Refilters the already loaded month for the newly selected day; no request is made, so the
     * rows come only from what calendarDataContainer holds.
     */
    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        dataContainer.clear();
        dataContainer.addAll(setDataContainer());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Removing the empty view keeps its message hidden while the new month loads; loadData or
        // a failed result puts it back.
        mPDRListView.setEmptyView(null);

        logger.debug("change month " + "  year=" + year + " month=" + month);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.DATE, 1);
        mCalendar.set(Calendar.YEAR, year);
        // CalendarViewer reports month as 1 to 12 while Calendar.MONTH is 0 based, so March
        // arrives as 3 and is stored as 2. The day of month is set to 1 first so a shorter month
        // cannot roll it over, e.g. the 31st set into April would otherwise become May 1st.
        mCalendar.set(Calendar.MONTH, month - 1);
        currentDate = mCalendar.getTime();
        tv_date.setText(DateUtil.getFormatedTime(getActivity(), currentDate, DateUtil.TIME_FORMAT_11));
        reloadData();
    }


    /**
     * Load-more is off because a whole month arrives in one request; pull-to-refresh on either the
     * list or the empty view reloads the same month. The adapter's own list stays empty since rows
     * come from dataContainer.
     */
    private void initList() {

        mPDRListView.setEmptyView(empty_view);
        mPDRListView.setEnableLoadMore(false);

        mPDRListView.setOnItemClickListener(this);
        mPDRListView.setPDRListViewListener(this);
        mPDRListView.setCustomProgressBar(new LoadingEffectBridge(this));

        listAdapter = new ListAdapter(getActivity(), new ArrayList<AmaEbo>());
        mPDRListView.setAdapter(listAdapter);
        setListDivider();
        empty_view.setCustomProgressBar(new LoadingEffectBridge(this));
        empty_view.setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        listAdapter.clear();
        if (isCalendarMode) {
            progress_bar.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }

        // The list and empty view stay hidden until getListTask's onPostExecute makes the list
        // visible again.
        mPDRListView.showRefresh();
        mPDRListView.setVisibility(View.GONE);
        empty_view.setVisibility(View.GONE);
        getListTask getListTask = new getListTask(getActivity());
        // currentDate is copied into currentCalendar to read its fields; Calendar.MONTH is
        // 0-based, so a March date gives 2 + 1 = 3 for the request.
        currentCalendar.setTime(currentDate);
        getListTask.year = currentCalendar.get(Calendar.YEAR);
        getListTask.month = (currentCalendar.get(Calendar.MONTH)) + 1;
        getListTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the current month, so returning from the detail page shows fresh
        // data.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        reloadData();
    }

    @Override
    public void onLoadMore() {
        //do nothing
    }

    /**
     * go to the View113M3 page (list mode only)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Calendar-mode rows are punch records, not summaries, so the cast below would not hold;
        // taps are ignored there.
        if(isCalendarMode) return;
        Intent it = new Intent();
        // The item must be a PersonalSummaryEbo, which list mode ensures because loadData then
        // fills dataContainer only with summaries.
        it.putExtra("ARG_KEY_EBO", (PersonalSummaryEbo) mPDRListView.getAdapter().getItem(position));
        ((CgContext) getActivity()).goToNextPage(this, "ccn", "View113M3", it, 0);
    }

    /**
     * go to today
     */
    protected void goToToday() {
        newCalendar.scrollToCalendar(new Date());
    }

    /**
     * load list data and calendar marks
     */
    private void loadData(EmployeeMonthlyPunchData data) {
        // Ends the pull-to-refresh state and restores the empty view that onMonthChange removed
        // before refilling both containers.
        mPDRListView.stopRefresh();
        mPDRListView.setEmptyView(empty_view);
        dataContainer.clear();
        calendarDataContainer.clear();
        // In calendar mode the marks come from the summaries while the rows are the selected day's
        // punch records; a missing punch list leaves both containers empty.
        if (isCalendarMode) {// calendar mode
            newCalendar.setSimpleMarkPoints(setCalendarViewMark(data));

            if (data.clockPunchReqList != null && data.clockPunchReqList.getList() != null) {// punch ebo
                calendarDataContainer.addAll(data.clockPunchReqList.getList());
                dataContainer.addAll(setDataContainer());
            }
        } else {//list mode
            if (data.personalSummaryList != null && data.personalSummaryList.getList() != null) {// summary ebo
                dataContainer.addAll(data.personalSummaryList.getList());
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * @param data summaryList
     * @return points
     */
    private List<java.util.Date> setCalendarViewMark(EmployeeMonthlyPunchData data) {
        // Only Late, Early and Missing summaries produce marks, one per string in punchDateList,
        // parsed as yyyy-MM-dd; a date named by two summaries is added twice. Null entries are
        // skipped and an absent summary list gives no marks.
        List<java.util.Date> list = new ArrayList<>();
        if (data.personalSummaryList != null && data.personalSummaryList.getList() != null) {
            for (PersonalSummaryEbo ebo : data.personalSummaryList.getList()) {
                if (ebo == null) continue;
                if (PersonalSummaryTypeEnum.Late == ebo.type
                        || PersonalSummaryTypeEnum.Early == ebo.type
                        || PersonalSummaryTypeEnum.Missing == ebo.type) {
                    for (String str : ebo.punchDateList) {
                        list.add(DateUtil.parseDateWithZoneFromString(str, "yyyy-MM-dd"));
                    }
                }
            }
        }

        return list;

    }


    /**
     * Two dates match when CalDate renders them to the same string, so CalDate's toString decides
     * what counts as the same day; null never matches.
     */
    private boolean compareToSelectedDate(java.util.Date date) {
        if (date == null) return false;
        CalDate caldate1, caldate2;
        caldate1 = new CalDate(date);
        caldate2 = new CalDate(newCalendar.getSelectedCalendar().getTime());
        logger.debug("caldate1=" + caldate1 + "caldate2=" + caldate2);
        if (caldate1.toString().equals(caldate2.toString())) return true;
        return false;
    }

    /**
     * @return the punch record of the selected date in Calendar
     */
    private List<AmaEbo> setDataContainer() {

        // Filtering is done by CCNList113M2Util against the calendar's currently selected day, so
        // it must be called after the selection is final.
        List<AmaEbo> list = CCNList113M2Util.filterCalendarMonthlyData(calendarDataContainer, newCalendar.getSelectedCalendar().getTime());
        return list;
    }

    /**
     * Retrieve the data and bind them to the UI Components
     */
    class getListTask extends AccAsyncTask<Void, Void, RestResult<EmployeeMonthlyPunchData>> {

        /**
         * Month is 1 to 12, as reloadData sets it; both fields must be set before execute.
         */
        public Integer month;

        public Integer year;

        public getListTask(Context context) {
            super(context);

            // No dialog from the task; the fragment's own progress bar and pull-to-refresh show
            // loading instead.
            setShowProgress(false);
        }

        @Override
        protected RestResult<EmployeeMonthlyPunchData> doInBackground(Void... arg0) {
            // The activity is read on the background thread, so it can already be gone; null
            // results are ignored by onPostExecute.
            FragmentActivity activity = CCNList113M2Fragment.this.getActivity();
            if (activity == null) {
                return null;
            }
            String tenantId = ((CgContext) activity).getTenantId();

            if (StringUtil.isEmpty(tenantId)) {
                return null;
            }

            Ids ids = new Ids().tid(tenantId);

            HrsEmployeeGetMyMonthlyPunchArgData arg = new HrsEmployeeGetMyMonthlyPunchArgData();
            arg.year = year;
            arg.month = month;

            //出缺勤日報

            CCN113MRsc rsc = RestRscHolder.getObjectMap(CCN113MRsc.class);
            // The request runs synchronously here, off the main thread.
            return rsc.getMyMonthlyPunchSync(arg, ids);
        }

        @Override
        protected void onPostExecute(RestResult<EmployeeMonthlyPunchData> result) {
            super.onPostExecute(result);

            // A null result, from a detached fragment or an empty tenant id, leaves the progress
            // bar and the hidden list as they are. A failed result reveals the list and clears the
            // previous contents.
            if (result != null) {
                // The fragment may have been detached while the request ran, in which case no view
                // is touched.
                if (CCNList113M2Fragment.this.getActivity() != null) {
                    progress_bar.setVisibility(View.GONE);
                    mPDRListView.setVisibility(View.VISIBLE);
                    if (result.isSuccess()) {
                        loadData(result.getEntity());
                    } else {
                        mPDRListView.stopRefresh();
                        mPDRListView.setEmptyView(empty_view);
                        dataContainer.clear();
                        calendarDataContainer.clear();
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * the adapter extends Arrayadapter
     */
    private class ListAdapter extends ArrayAdapter {

        /**
         * The list passed in is the ArrayAdapter's own storage, but getCount and getItem below
         * read dataContainer, so that list never supplies rows.
         */
        public ListAdapter(Context context, List<AmaEbo> objects) {
            super(context, 0, objects);
        }

        @Override
        public int getCount() {
            return dataContainer.size();
        }

        @Override
        public Object getItem(int position) {
            return dataContainer.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AmaEbo item = (AmaEbo) getItem(position);
            // Punch records choose a shift-style or a regular row by type; a recycled view is
            // reused only when it has the same class, otherwise a new one is built.
            if (item instanceof ClockPunchReqEbo) {
                final ClockPunchReqEbo ebo = (ClockPunchReqEbo) item;
                if (CCNList113M2Util.isShiftType(ebo.type)) {
                    CCN113M2ShiftItemView view;
                    if (convertView instanceof CCN113M2ShiftItemView) {// get the ui
                        view = (CCN113M2ShiftItemView) convertView;
                    } else {
                        view = new CCN113M2ShiftItemView(requireActivity());
                    }
                    // Without clockCfg a blank placeholder is returned and the view just obtained
                    // is dropped; the row is redrawn once the background fetch calls
                    // notifyDataSetChanged.
                    if (clockCfg == null) return new View(getContext());

                    view.bindDataToUI(CCNList113M2Fragment.this, ebo, clockCfg, false);
                    return view;
                } else {
                    CCN113M2CCNItemView ccnItemView;
                    if (convertView instanceof CCN113M2CCNItemView) {// get the ui
                        ccnItemView = (CCN113M2CCNItemView) convertView;
                    } else {
                        ccnItemView = new CCN113M2CCNItemView(requireActivity());
                    }
                    if (clockCfg == null) return new View(getContext());

                    ccnItemView.bindDataToUI(CCNList113M2Fragment.this, ebo, clockCfg, false);
                    return ccnItemView;
                }
            } else if (item instanceof PersonalSummaryEbo) {
                CCN113M2ItemView view = null;
                if (convertView instanceof CCN113M2ItemView) {
                    view = (CCN113M2ItemView) convertView;
                } else {
                    // CCN113M2ItemView_.build creates the row, and convertView is pointed at it so
                    // the shared return below hands it back.
                    view = CCN113M2ItemView_.build(getActivity());
                    convertView = view;
                }
                view.bindDataToUI((PersonalSummaryEbo) item);
            }
            return convertView;
        }
    }

    /**
     * set listdivider
     */
    private void setListDivider() {
        if (mPDRListView != null) {
            float space = 5;
            // 5 dp converted to pixels and truncated: density 2.0 gives 10 px, density 2.75 gives
            // 13 px (13.75 cut down).
            int dividerHeight = (int) (getResources().getDisplayMetrics().density * space);
            // The divider is transparent, so it only adds spacing between rows.
            mPDRListView.setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            mPDRListView.setDividerHeight(dividerHeight);
        }
    }
}

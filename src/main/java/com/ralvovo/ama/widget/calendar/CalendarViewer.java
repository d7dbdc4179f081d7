/*
 * A compound calendar view with a header row (date text, a "today" button and an expand/shrink
 * arrow) above a library CalendarLayout and CalendarView. It registers itself as the
 * CalendarView's select, month-change and view-change listener, keeps its own selectedDay,
 * rewrites the header text from it, and relays selection and month changes to optional outside
 * listeners. Marking, scrolling and range queries go through the CalendarUtils singleton. The view
 * fields and calendarUtils are only set once afterViews has run, so the public methods need the
 * layout bound before they are called.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.util.DateUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup(com.belvalia.coreui.R.layout.calendar_view)
public class CalendarViewer extends LinearLayout implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnViewChangeListener{

    protected Logger logger = LoggerFactory.getLogger(CalendarViewer.class);

    @ViewById(R.id.tv_today)
    TextView todayTv;

    @ViewById(R.id.tv_date)
    TextView dateTv;

    @ViewById(R.id.iv_arrow)
    ImageView arrowIv;

    @ViewById(R.id.calendar_header)
    RelativeLayout calendarHeader;

    @ViewById(R.id.content_view)
    CalendarListView contentView;

    @ViewById(R.id.calendar_view)
    CalendarView calendarView;

    @ViewById(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @ViewById(R.id.top_line)
    View top_line;

    private CalendarUtils   calendarUtils;
    /**
     * onCalendarSelect changes this object in place, but onMonthChange replaces it with a new
     * instance, so a reference taken from getSelectedDay stops following the view after a month
     * change.
     */
    private Calendar        selectedDay             = Calendar.getInstance();

    private OnDateSelectedListener  onDateSelectedListener;
    private OnMonthChangeListener   onMonthChangeListener;

    /**
     * Once hideCalendarHeader clears this, showCalendar(true) no longer brings the header back.
     */
    private boolean         isShowHeader            = true;

    public CalendarViewer(Context context) {
        this(context, null);
    }

    public CalendarViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    protected void afterViews() {
        isShowHeader = true;
        // Everything that delegates to calendarUtils depends on this assignment, so those methods
        // fail if called before the views are bound.
        calendarUtils = CalendarUtils.getInstance(getContext());
        calendarView.setFixMode();
        setDateTv(new Date());
        setListeners();
    }
    public void hideTopLine(){
        top_line.setVisibility(View.GONE);
    }
    public void hideCalendarHeader(){
        isShowHeader = false;
        calendarHeader.setVisibility(View.GONE);
    }

    private void setListeners(){
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnViewChangeListener(this);
    }

    private void setDateTv(Date date){
        dateTv.setText(DateUtil.getFormatedTime(getContext(), date, DateUtil.TIME_FORMAT_11));
    }


    /**
     * The today button scrolls the library view back to the current date, while the arrow toggles
     * between expanded and shrunk by checking the layout's current state.
     */
    @Click({R.id.tv_today, R.id.iv_arrow})
    protected void handleClickEvent(View view){
        if (view.getId() == R.id.tv_today) {
            calendarView.scrollToCurrent();
        }else if (view.getId() == R.id.iv_arrow) {
            if (calendarLayout.isExpand()) {
                shrink();
            }else {
                expand();
            }
        }
    }

    /**
     * The header shows only when both the argument and isShowHeader are true, and resetEmptyView
     * runs only when the calendar is shown.
     */
    public void showCalendar(boolean isShow){
        calendarHeader.setVisibility(isShow && isShowHeader ? VISIBLE : GONE);
        if(isShow){
            calendarLayout.showCalendarView();
            calendarLayout.resetEmptyView();
        }else{
            calendarLayout.hideCalendarView();
        }
    }

    private void setArrowDirect(boolean isExpand){
        arrowIv.setImageResource(isExpand ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The library's month is 1-based and java.util.Calendar's is 0-based; library month 3
        // becomes MONTH 2.
        selectedDay.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(calendar, isClick);
        }
        // While expanded, the header keeps the text set by onMonthChange, so a selection updates
        // it only in the shrunk layout.
        if (!calendarLayout.isExpand()) {
            setDateTv(selectedDay.getTime());
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // In the current year and month, selectedDay becomes now; otherwise it becomes the first
        // of the new month. For example, year and month differing from today with month 5 set
        // MONTH 4, day 1.
        Calendar c = Calendar.getInstance();
        if (c.get(Calendar.YEAR) != year
                || c.get(Calendar.MONTH) != month - 1) {
            c.set(year, month - 1, 1);
        }

        this.selectedDay = c;
        setDateTv(c.getTime());

        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }

    }

    @Override
    public void onViewChange(boolean isMonthView) {
        // The argument is true in month view, which gives the up arrow.
        setArrowDirect(isMonthView);
    }

    /**
     * shrink and expand both rewrite the header from selectedDay, so it matches the selected day
     * again after the layout changes.
     */
    public void shrink(){
        calendarLayout.shrink();
        setArrowDirect(false);
        setDateTv(selectedDay.getTime());
    }

    public void expand(){
        calendarLayout.expand();
        setArrowDirect(true);
        setDateTv(selectedDay.getTime());
    }

    public CalendarListView getContentView(){
        return contentView;
    }

    public Y6dRg getMonthViewRange() {
        return calendarUtils.getMonthViewRange(calendarView);
    }

    public void scrollToCalendar(int year, int month, int day){
        calendarUtils.scrollToCalendar(calendarView, year, month, day);
    }

    /**
     * A null date is ignored.
     */
    public void scrollToCalendar(Date date){
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            calendarUtils.scrollToCalendar(calendarView, cal);
        }
    }

    public void setModeOnlyMonthView(){
        calendarLayout.setModeOnlyMonthView();
    }

    /**
     * The library takes a 1-based month, so MONTH is raised by one. The upper bound is fixed in
     * the code, and the view then scrolls to today.
     */
    public void setAfterRange(Calendar after){
        if (calendarView != null && after != null) {
            calendarView.setRange(after.get(Calendar.YEAR), after.get(Calendar.MONTH) + 1, after.get(Calendar.DAY_OF_MONTH),
                    2055, 12, 31);
            scrollToCalendar(new Date());
        }
    }

    public void setBeforeRange(Calendar before){
        if (calendarView != null && before != null) {
            // The lower bound is fixed in the code, and only the end comes from the argument.
            calendarView.setRange(1970, 1, 1, before.get(Calendar.YEAR), before.get(Calendar.MONTH) + 1, before.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * This reads the library's own selection instead of selectedDay. The result keeps the current
     * time of day because only year, month and day are set.
     */
    public Calendar getSelectedCalendar(){
        Calendar cal = Calendar.getInstance();
        cal.set(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth() - 1, calendarView.getSelectedCalendar().getDay());
        return cal;
    }

    public Calendar getSelectedDay() {
        return selectedDay;
    }

    public void setSimpleMarkPoints(List<Date> points){
        calendarUtils.setSimpleMarkPoints(calendarView, points);
    }

    public void setCustomMarkPoints(Map<CalDate, List<Integer>> points){
        calendarUtils.setCustomMarkPoints(calendarView, points);
    }

    /**
     * Set custom mark points
     * @param points colors of the mark points per date
     * @param range passed on to {@link CalendarUtils}
     */
    public void setCustomMarkPoints(Map<CalDate, List<Integer>> points, boolean range){
        calendarUtils.setCustomMarkPoints(calendarView, points, range);
    }


    /**
     * This clears the scheme marks that the setSimpleMarkPoints and setCustomMarkPoints calls put
     * on the calendar.
     */
    public void clearSchemeDate(){
        calendarView.clearSchemeDate();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public interface OnDateSelectedListener{
        public void onDateSelected(com.haibin.calendarview.Calendar c, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}

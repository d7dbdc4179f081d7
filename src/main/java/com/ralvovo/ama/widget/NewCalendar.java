/*
 * Wraps a ScheduleLayout month/week calendar with a title row showing the selected date, a today
 * button and an arrow that toggles between month and week views. The calendar field holds the
 * current selection. Taps and page changes from ScheduleLayout update it, refresh the title and
 * notify the OnCalendarListenner. isShowMonth tracks the view the arrow reflects, while
 * ScheduleLayout's OPEN/CLOSE state decides whether a toggle actually runs. Callers can call
 * initBeforeLoad before loading data, then resetAfterFirstLoad with the item count to pick the
 * initial view.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.ralrazo.CalendarUtils;
import com.ralrazo.OnCalendarClickListener;
import com.ralrazo.schedule.ScheduleLayout;
import com.ralrazo.schedule.ScheduleState;
import com.ralvovo.ama.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewCalendar extends RelativeLayout {
	private static final Logger logger = LoggerFactory.getLogger(NewCalendar.class);

	private ScheduleLayout layout_schedule;
	private TextView tv_today;
	private TextView tv_date;
	private ImageView img_upDown;
	private Context context;
	private Calendar calendar;
	private LinearLayout layout_title;
	private OnCalendarListenner onCalendarListenner;
	/**
	 * True while the month view is shown; it selects which transition an arrow click runs.
	 */
	private boolean isShowMonth;

	/**
	 * 1.當手機計算出新增欄有幾筆事件資料 如果0筆->則顯示月曆但暫時不show (程式先運算)
	 * 2.當處理第1筆計算結果後結必須restore正常顯示
	 */
	private boolean isFirstLoad = false;

	public NewCalendar(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public NewCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public NewCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	/**
	 * Each constructor stores context before calling this, because inflation needs it. It starts
	 * in month mode with today's date in the title.
	 */
	private void initView() {
		calendar = Calendar.getInstance();
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.new_calendar_view, this, true);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_today = (TextView) findViewById(R.id.tv_today);
		img_upDown = (ImageView) findViewById(R.id.img_up_down);
		layout_schedule = (ScheduleLayout) findViewById(R.id.slSchedule);
		layout_title = (LinearLayout) findViewById(R.id.layout_title);

		tv_today.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				scrollTodayDate();
			}
		});

		isShowMonth = true;
		initMonth();
		setDateFromCalendar(new Date());

		layout_schedule
				.setOnCalendarClickListener(new OnCalendarClickListener() {

					@Override
					public void onClickDate(int year, int month, int day) {
						// The month arrives unchanged and goes to Calendar.set, which counts
						// months from zero.
						calendar.set(year, month, day);
						Date date = calendar.getTime();
						logger.debug("onClickDate =" + year + month + day	+ " date=" + date);
						setDateFromCalendar(date);
						if (onCalendarListenner != null) {
							// Taps report isScroll as false; page swipes go to dateChange instead.
							onCalendarListenner.clickDay(date, false);
						}
					}

					@Override
					public void onPageChange(int year, int month, int day) {
						logger.debug("onPageChange");
                        calendar.set(year, month, day);
						Date date = calendar.getTime();
						logger.debug("onClickDate =" + year + month + day	+ " date=" + date);
                        setDateFromCalendar(date);
                        // Marks are cleared on every page change, so the new page's marks must be
                        // added again, for example through setMarkList.
                        layout_schedule.removeAllTaskHint();
                        if (onCalendarListenner != null) {
                            onCalendarListenner.dateChange(date);
                        }
					}
				});

		img_upDown.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isShowMonth) {
					MonthToWeek();
				} else {
					WeekToMonth();
				}
			}
		});

		// These write static fields in CalendarUtils, so the value is shared by every calendar
		// using that class.
		setShowAfterToday(true);
		setShowBeforeToday(true);
	}

    public void initBeforeLoad() {
        isFirstLoad = true;
    }

    /**
     * Only the first call after initBeforeLoad acts, because the flag is cleared here. A count of
     * 3 gives the week view, and 0 opens the month view.
     */
    public void resetAfterFirstLoad(int dataSize) {
        if (isFirstLoad) {
            isFirstLoad = false;
            if (dataSize > 0) {
                setDefaultWeek();
            } else {
                WeekToMonth();
            }

            // The calendar is shown even if a caller hid it while the first load ran.
            setVisibility(VISIBLE);

        }
    }

    //default month show up, down arrow
    private void initMonth() {
		img_upDown.setImageResource(R.drawable.ic_arrow_up);
	}

	/**
	 * Unlike MonthToWeek, this does not check the current schedule state before switching and
	 * rebinding the month and week calendars.
	 */
	public void setDefaultWeek() {
		layout_schedule.setmDefaultView(1);
		layout_schedule.bindingMonthAndWeekCalendar();
		isShowMonth = false;
		img_upDown.setImageResource(R.drawable.ic_arrow_down);
	}

	/**
	 * Acts only when the schedule is CLOSE, so calling it in month view does not call changeState
	 * again.
	 */
	private void WeekToMonth() {
		if (layout_schedule.getScheduleState() == ScheduleState.CLOSE) {
			layout_schedule.changeState();
			isShowMonth = true;
			img_upDown.setImageResource(R.drawable.ic_arrow_up);
		}
	}

	/**
	 * Acts only when the schedule is OPEN, mirroring WeekToMonth.
	 */
	private void MonthToWeek() {
		if (layout_schedule.getScheduleState() == ScheduleState.OPEN) {
			isShowMonth = false;
			layout_schedule.changeState();
			img_upDown.setImageResource(R.drawable.ic_arrow_down);
		}
	}

	public boolean isFirstLoad() {
		return isFirstLoad;
	}

	public void setFirstLoad(boolean firstLoad) {
		isFirstLoad = firstLoad;
	}

	private void setDateFromCalendar(Date date) {
		tv_date.setText(DateUtil.getFormatedTime(context, date,
				11));
	}

    public void setOnCalendarListenner(OnCalendarListenner l) {
		onCalendarListenner = l;
	}

	/**
	 * Re-initialises ScheduleLayout on the date's year, zero-based month and day, and updates the
	 * title; no listener is notified.
	 */
	public void setDate(Date date) {
		calendar.setTime(date);
		layout_schedule.initData(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		setDateFromCalendar(date);
	}

	/**
	 * The previously selected date is read and passed to scrollToday before calendar is reset to
	 * now. Swapping the two steps would pass today's date instead.
	 */
	public void scrollTodayDate() {
		layout_schedule.scrollToday(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		calendar.setTime(new Date());
		setDateFromCalendar(new Date());
	}

	/**
	 * A null list is ignored and keeps the current marks; otherwise the marks are replaced, not
	 * merged.
	 */
	public void setMarkList(List<Date> list) {
		if (list != null) {
			layout_schedule.removeAllTaskHint();
			layout_schedule.addTaskHint(list);
		}
	}

	public void setMarkListWithColor(List<Date> list, List<String> list_color) {
		if (list != null) {
			layout_schedule.removeAllTaskHint();
			layout_schedule.addTaskHint(list, list_color);
		}
	}

	public void setNoTitle() {
		layout_title.setVisibility(GONE);
	}

	public void setMark(Date date) {
		layout_schedule.addTaskHint(date);
	}

	public void removeMark(Date date) {
		layout_schedule.removeTaskHint(date);
	}

	public void removeAllMark() {
		layout_schedule.removeAllTaskHint();
	}

	/**
	 * Returns a new Calendar with the selected year, month and day but the current time of day, so
	 * callers can change it without touching this view.
	 */
	public Calendar getCurrentSelectCalendar() {
		Calendar selectCalendar = Calendar.getInstance();
		selectCalendar.set(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		return selectCalendar;
	}

    public interface OnCalendarListenner {
		void clickDay(Date date, boolean isScroll);
        void dateChange(Date date);
	}

	/**
	 * The touch listener uses this together with isActionDown to track where the current gesture
	 * started.
	 */
	float downY = 0;
	boolean isActionDown = false;

	/**
	 * 1.當List 下滑 -> 關閉月曆
	 *
	 * @param list
	 */
	public void addListScrollListener(ListView list) {
		list.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isActionDown = true;
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        isActionDown = false;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // A MOVE that arrives with no DOWN recorded starts the gesture here
                        // instead.
                        if (!isActionDown) {
                            isActionDown = true;
                            downY = event.getY();
                        } else {
                            float y = event.getY();
                            // A finger moving up more than 50 px collapses an open month to week:
                            // DOWN at 300 and MOVE at 240 gives -60.
                            if ((y - downY) < -50) {
                                if (layout_schedule.getScheduleState() == ScheduleState.OPEN) {
                                    MonthToWeek();
                                }
                            }
                        }
                        break;

                }
                // Returning false lets the ListView still handle the touch and scroll.
                return false;
            }
		});
	}

	/**
	 * 設置不能選擇今天之前的日期
	 *
	 * @param isShowBeforeDay
	 */
	public void setShowBeforeToday(boolean isShowBeforeDay) {
		CalendarUtils.misShowBeforeDay = isShowBeforeDay;
	}

	/**
	 * 設置不能選擇今天之後的日期
	 *
	 * @param isShowAfterDay
	 */
	public void setShowAfterToday(boolean isShowAfterDay) {
		CalendarUtils.misShowAfterToday = isShowAfterDay;
	}
}

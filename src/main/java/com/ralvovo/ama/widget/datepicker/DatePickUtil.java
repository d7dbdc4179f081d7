/*
 * Shows a dialog that holds a DatePicker and a CustomIntervalTimePicker, configured from options
 * gathered by Builder. Builder.show passes every option to showDatePicker. That method inflates
 * the layout, applies bounds and defaults, and wires change listeners that pull the time back up
 * to the minimum date or time and keep the title in step. The dialog is reached through a
 * one-element array, because the listeners are created before the dialog exists. The confirm
 * button hands both pickers to the callback and the negative button calls clear. The title text is
 * formatted by DateUtil with a different format for month, date and time.
 */
package com.ralvovo.ama.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.belvalia.coreui.R;
import com.ralvovo.ama.util.DateUtil;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

/**
 * Builds and shows a date and/or time picking dialog. Each dialog's title is updated from its own
 * change listeners.
 */
public class DatePickUtil {

    /**
     * A null context returns without showing anything or calling the callback.
     */
    private static void showDatePicker(final Context context,
                                       final DatePickerCallback cb,
                                       Date defaultDate,
                                       final Date maxDate,
                                       final Date minDate,
                                       final boolean enableShowDatePicker,
                                       final boolean enableShowTimePicker,
                                       final boolean hideDay,
                                       final boolean enableClear,
                                       int minuteInterval,
                                       Timepoint defaultTime,
                                       Timepoint maxTime,
                                       Timepoint minTime) {
        if(context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The layout must contain date_picker and time_picker, and the latter must be a
        // CustomIntervalTimePicker, or the assignment below fails with a cast error.
        View v = View.inflate(context, R.layout.date_pick_dialog, null);
        final DatePicker datePicker = v.findViewById(R.id.date_picker);
        final CustomIntervalTimePicker timePicker = v.findViewById(R.id.time_picker);
        datePicker.setCalendarViewShown(false);
        datePicker.getCalendarView().setShowWeekNumber(true);

        if(hideDay)
            hideDay(datePicker);

        if(!enableShowDatePicker) {
            datePicker.setVisibility(View.GONE);
        }

        if(maxDate != null) {
            datePicker.setMaxDate(maxDate.getTime());
        }

        if(minDate != null) {
            // With the time picker shown, the lower date bound is set 5000 ms (5 s) before
            // minDate. The time-of-day limit is then applied by initDate in the listeners.
            if(enableShowTimePicker)
                datePicker.setMinDate(minDate.getTime()-5000);
            else
                datePicker.setMinDate(minDate.getTime());
        }

        final Calendar calendar = Calendar.getInstance();
        // Holder for the dialog: the anonymous listeners need a final reference, and the dialog is
        // only created at the end of this method.
        final AlertDialog[] current = new AlertDialog[1];
        if (defaultDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(defaultDate);
        }

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), dayOfMonth,
                        new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // On a date change, the chosen date plus time is checked against minDate, and the
                // time may be reset by initDate before the title is rebuilt.
                if(enableShowTimePicker) {
                    if(minDate!=null)
                        initDate(datePicker, timePicker, minDate);
                }
                if (!hideDay) {
                    String date = getDateString(datePicker, context);
                    // Uses this call's dialog; this listener fires only after the dialog has been
                    // created below.
                    current[0].setTitle(date);
                }
                else {
                    String date = getMonthString(datePicker, context);
                    current[0].setTitle(date);
                }
            }
        });

        if(enableShowTimePicker) {
            timePicker.setVisibility(View.VISIBLE);
            // set minute interval
            timePicker.setTimeInterval(minuteInterval);
            timePicker.setIs24HourView(true);
            if(defaultTime == null) {
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            } else {
                timePicker.setCurrentHour(defaultTime.getHour());
                timePicker.setCurrentMinute(defaultTime.getMinute());
            }
            // set max/min
            if(maxTime != null) {
                timePicker.setMaxTime(maxTime);
            }
            if(minTime != null) {
                timePicker.setMinTime(minTime);
            }
            // Registered after the initial hour and minute are set, so those calls do not reach
            // this listener.
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hour, int minute) {
                    if(minDate != null) {
                        // The minDate check runs first and the minTime check second, so when both
                        // apply, the minTime adjustment is the last one made.
                        initDate(datePicker, timePicker, minDate);
                    }
                    if(minTime != null) {
                        initDate(timePicker, minTime);
                    }
                    // The title follows the time only when the date picker is hidden; otherwise it
                    // keeps showing the date.
                    if (!enableShowDatePicker) {
                        String date = getDateString(timePicker, context);
                        current[0].setTitle(date);
                    }
                }
            });
        }

        builder.setView(v);
        // The initial title uses the same choice as the listeners: date or month when the date
        // picker is shown, otherwise the time.
        if(enableShowDatePicker) {
            String dateTitle = null;
            if (!hideDay)
                dateTitle = getDateString(datePicker, context);
            else {
                dateTitle = getMonthString(datePicker, context);
            }
            builder.setTitle(dateTitle);
        } else {
            builder.setTitle(getDateString(timePicker, context));
        }

        builder.setPositiveButton(context.getString(R.string.abs_system_button_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cb != null) {
                    // The callback receives the pickers themselves. getCurrentMinute on the time
                    // picker dispatches to the override and yields real minutes, not the step
                    // index.
                    cb.pickDone(datePicker, timePicker);
                }
                dialog.cancel();
            }
        });
        // Only the label depends on enableClear; both labels lead to cb.clear().
        builder.setNegativeButton(context.getString(enableClear ? R.string.abs_system_datePicker_clear : R.string.abs_system_button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cb != null) {
                    cb.clear();
                }
                dialog.cancel();
            }
        });

        // Assigned before show, so current[0] is set by the time any listener can run.
        current[0] = builder.create();
        current[0].show();
    }

    private static void hideDay(DatePicker datePicker) {
        // From Lollipop on, the day spinner is found by the system id "day"; getIdentifier returns
        // 0 when no such id exists. Older versions search the DatePicker's declared fields by name
        // and hide the matching view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int day = Resources.getSystem().getIdentifier("day", "id", "android");
            if (day != 0) {
                View dayPicker = datePicker.findViewById(day);
                if (dayPicker != null) {
                    dayPicker.setVisibility(View.GONE);
                }
            }
        } else {
            Field[] datePickerFields = datePicker.getClass().getDeclaredFields();
            for (Field datePickerField : datePickerFields) {
                if ("mDaySpinner".equals(datePickerField.getName()) ||
                    "mDayPicker".equals(datePickerField.getName())) {
                    datePickerField.setAccessible(true);
                    Object dayPicker = new Object();
                    try {
                        dayPicker = datePickerField.get(datePicker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    ((View) dayPicker).setVisibility(View.GONE);
                }
            }
        }
    }

    private static String getMonthString(DatePicker datePicker, Context context) {
        Calendar cal = Calendar.getInstance();
        // avoid rolling into the next month when today's day does not exist in the picked month
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.YEAR, datePicker.getYear());
        cal.set(Calendar.MONTH, datePicker.getMonth());
        Date date = cal.getTime();
        return DateUtil.getFormatedTime(context, date, DateUtil.TIME_FORMAT_11);
    }

    private static String getDateString(DatePicker datePicker, Context context) {
        // Year, month and day come from the picker; the time of day remains the current time. The
        // result is formatted with TIME_FORMAT_3.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, datePicker.getYear());
        cal.set(Calendar.MONTH, datePicker.getMonth());
        cal.set(Calendar.DATE, datePicker.getDayOfMonth());
        Date date = cal.getTime();
        return DateUtil.getFormatedTime(context, date, DateUtil.TIME_FORMAT_3);
    }

    private static String getDateString(TimePicker timePicker, Context context) {
        // Hour and minute come from the picker, with real minutes through the override; the date
        // remains today. The result is formatted with TIME_FORMAT_6.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        cal.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        Date date = cal.getTime();
        return DateUtil.getFormatedTime(context, date, DateUtil.TIME_FORMAT_6);
    }

    /**
     * Combines the date picker's date with the time picker's time. If that moment is earlier than
     * initDate, the time is reset to the current clock time, and setCurrentMinute rounds it up to
     * the interval. Example: interval 5 at 10:07 sets 10:10.
     */
    private static void initDate(DatePicker datePicker, TimePicker timePicker, Date initDate) {
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.YEAR, datePicker.getYear());
        cal1.set(Calendar.MONTH, datePicker.getMonth());
        cal1.set(Calendar.DATE, datePicker.getDayOfMonth());
        cal1.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        cal1.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        Date date1 = cal1.getTime();
        if (date1.before(initDate)) {
            timePicker.setCurrentHour(java.util.Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(java.util.Calendar.getInstance().get(Calendar.MINUTE));
        }
    }

    /**
     * Compares both times on today's date. When the picker's time is earlier than the Timepoint,
     * it moves to the Timepoint's hour and minute. Example: picker 08:00 and minimum 09:30 gives
     * 09:30.
     */
    private static void initDate(TimePicker timePicker, Timepoint initDate) {
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        cal1.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        Date date1 = cal1.getTime();

        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, initDate.getHour());
        cal2.set(Calendar.MINUTE, initDate.getMinute());
        Date date2 = cal2.getTime();

        if (date1.before(date2)) {
            timePicker.setCurrentHour(cal2.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(cal2.get(Calendar.MINUTE));
        }
    }


    /**
     * pickDone is called by the confirm button and clear by the negative button, whichever label
     * that button shows.
     */
    public interface DatePickerCallback {
        void pickDone(DatePicker datePicker, TimePicker timePicker);

        void clear();
    }

    /**
     * Defaults: date picker shown, time picker hidden, interval 5, every flag false and every
     * bound null. Each setter returns this for chaining. Each call to show builds and shows a new
     * dialog from the current values.
     */
    public static class Builder {

        private Context context;
        private DatePickerCallback callback;
        private Date defaultDate;
        private Date maxDate;
        private Date minDate;
        private boolean enableShowDatePicker = true;
        private boolean enableShowTimePicker;
        private boolean hideDay;
        private boolean enableClear;
        /**
         * Values outside 1..59 are replaced by 5 in CustomIntervalTimePicker.setTimeInterval.
         */
        private int minuteInterval = 5;
        private Timepoint defaultTime;
        private Timepoint maxTime;
        private Timepoint minTime;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(DatePickerCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDefaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder enableDatePicker(boolean enableDatePicker) {
            this.enableShowDatePicker = enableDatePicker;
            return this;
        }

        public Builder enableTimePicker(boolean enableTimePicker) {
            this.enableShowTimePicker = enableTimePicker;
            return this;
        }

        public Builder hideDay(boolean hideDay) {
            this.hideDay = hideDay;
            return this;
        }

        public Builder enableClear(boolean enableClear) {
            this.enableClear = enableClear;
            return this;
        }

        public Builder setMinuteInterval(int minuteInterval) {
            this.minuteInterval = minuteInterval;
            return this;
        }

        public Builder setDefaultTime(Timepoint defaultTime) {
            this.defaultTime = defaultTime;
            return this;
        }

        public Builder setMaxTime(Timepoint maxTime) {
            this.maxTime = maxTime;
            return this;
        }

        public Builder setMinTime(Timepoint minTime) {
            this.minTime = minTime;
            return this;
        }

        public void show() {
            showDatePicker(context, callback, defaultDate, maxDate, minDate, enableShowDatePicker,
                           enableShowTimePicker, hideDay, enableClear, minuteInterval,
                           defaultTime, maxTime, minTime);
        }

    }

}

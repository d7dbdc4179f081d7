/*
 * Builds modal AlertDialogs from one shared layout holding a DatePicker and a
 * CustomIntervalTimePicker, for picking a date, a date with a time, a time alone, or a year and
 * month, and hands the live pickers back through DatePickCallback. Each show method inflates the
 * layout and seeds the pickers from the given Date or from now. It then applies optional bounds
 * and installs change listeners that retitle the dialog with the formatted choice. Whenever the
 * time picker is in play, initDate resets it to the current hour and minute if the picked date and
 * time lie before now. The listeners reach the dialog through the static dialog field, which each
 * show method assigns only after building its listeners.
 */
package com.cydador.bdd.android.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.belvalia.bdd.R;
import com.cydador.common.android.widget.CustomIntervalTimePicker;
import com.ralvovo.ama.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only static members; each show method builds a fresh view and dialog on every call.
 */
public abstract class DatePickDialogUtil {

    /**Handler from parent*/
    public interface DatePickCallback {
        /**
         * Called from the positive button before the dialog closes, with the live pickers, so the
         * caller reads the values itself. The year-and-month dialog passes null for timePicker,
         * and the date-only dialogs pass a time picker that may be hidden.
         */
        void Done(DatePicker datePicker, TimePicker timePicker);
        /**
         * Called from the negative button of every dialog, whatever label that button shows.
         */
        void Remove();
    }
    /**
     * 显示日期选择Dialog并返回所选日期
     * context 上下文
     * callback 点击按钮回调
     * @param isShowTime 是否显示时间拾取
     * @param noFutureDay 不允许选未来日
     * @param datetime  显示时间
     */
    public static void showDialog(final Context context,
                                           final DatePickCallback callback,
                                           final Date datetime,
                                           final boolean noFutureDay,
                                           final boolean isShowTime,
                                           boolean isCleanDate) {
        // A null context shows nothing and invokes no callback.
        if (context != null) {
            AlertDialog.Builder objBuilder = new AlertDialog.Builder(context);
            View view = View.inflate(context, R.layout.date_pick_dialog, null);
            final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
            final CustomIntervalTimePicker timePicker = (CustomIntervalTimePicker) view
                    .findViewById(R.id.time_picker);
            // Hides the calendar view so only the spinners show; week numbers are still switched
            // on for it below.
            datePicker.setCalendarViewShown(false);
            if(noFutureDay){
                // With noFutureDay the upper bound is the current instant, so no day after today
                // can be scrolled to.
                datePicker.setMaxDate(System.currentTimeMillis());
            }
            Calendar calendar = Calendar.getInstance();
            // A null datetime seeds the pickers with the current moment, both date and time.
            if (datetime == null){
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(datetime);
            }
            datePicker.getCalendarView().setShowWeekNumber(true);
            int day = calendar.get(Calendar.DATE);
            // Calendar.MONTH is zero-based, as DatePicker.init expects, so the value passes
            // straight through; for example, a date in March gives 2.
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            // Retitles whichever dialog the static field holds when the change arrives, using the
            // date-only format.
            datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The time reset runs only when the time picker is visible, so a date-only
                    // dialog leaves the hidden time untouched.
                    if (isShowTime) {
                        initDate(datePicker, timePicker);
                    }
                    String seldate = getDateString(datePicker, context);
                    dialog.setTitle(seldate);
                }
            });


            // Shows the time picker in 24-hour mode, seeded with the hour and minute of the same
            // Calendar used for the date.
            if (isShowTime) {
                timePicker.setVisibility(View.VISIBLE);
                timePicker.setIs24HourView(true);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

                // Each time change runs the reset, but unlike the date listener it does not
                // refresh the title, which shows only the date.
                timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        initDate(datePicker, timePicker);
                    }
                });
            }
            objBuilder.setView(view);
            // The first title is the seeded date, formatted the same way the date listener formats
            // later changes.
            objBuilder.setTitle(getDateString(datePicker, context));
            Log.e("title=",""+getDateString(datePicker, context));

            objBuilder.setPositiveButton(context.getString(R.string.bdd_system_common_btn_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (callback != null) {
                                // Done runs before cancel, so the callback reads the pickers while
                                // the dialog is still on screen.
                                callback.Done(datePicker, timePicker);
                            }
                            dialog.cancel();
                        }
                    });

            objBuilder.setNegativeButton(context.getString(R.string.bdd_system_common_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (callback != null) {
                                callback.Remove();
                            }
                            dialog.cancel();
                        }
                    });

            // The static field is assigned only here, after the listeners above exist; they look
            // it up each time they fire, so they act on the dialog created last by any show
            // method.
            dialog = objBuilder.create();
            dialog.show();
        }
    }
    /**
     * 显示日期选择Dialog并返回所选日期
     * context 上下文
     * callback 点击按钮回调
     * @param isShowTime 是否显示时间拾取
     * @param isSetEndYear 是否设置最大年份
     * @param isCleanDate 是否显示清除日期按钮
     * @param dateTime  显示时间
     */
    public static void showDialog(final Context context,
                                  final DatePickCallback callback,
                                  final boolean isShowTime,
                                  final boolean isSetEndYear,
                                  boolean isCleanDate,
                                  Date dateTime) {
        // Builds the same dialog as the date-and-time overload, except for the bounds and the
        // negative button label chosen below.
        if (context != null) {
            AlertDialog.Builder objBuilder = new AlertDialog.Builder(context);
            View view = View.inflate(context, R.layout.date_pick_dialog, null);
            final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
            final CustomIntervalTimePicker timePicker = (CustomIntervalTimePicker) view
                    .findViewById(R.id.time_picker);
            datePicker.setCalendarViewShown(false);
            // An IllegalArgumentException from either bound setter is dropped, so the dialog still
            // opens.
            try {
                // isSetEndYear caps the picker at the current instant; otherwise the floor is set
                // five seconds before now, which rules out any day before today.
                if (isSetEndYear) {
                    datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
                } else {
                    datePicker.setMinDate(Calendar.getInstance().getTimeInMillis() - 5000);
                }
            } catch (IllegalArgumentException e) {
            }

            Calendar calendar = Calendar.getInstance();
            if (dateTime == null){
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(dateTime);
            }
            datePicker.getCalendarView().setShowWeekNumber(true);
            int day = calendar.get(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    if (isShowTime) {
                        initDate(datePicker, timePicker);
                    }
                    String seldate = getDateString(datePicker, context);
                    dialog.setTitle(seldate);
                }
            });


            if (isShowTime) {
                timePicker.setVisibility(View.VISIBLE);
                timePicker.setIs24HourView(true);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

                timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        initDate(datePicker, timePicker);
                    }
                });
            }
            objBuilder.setView(view);
            objBuilder.setTitle(getDateString(datePicker, context));
            Log.e("title=",""+getDateString(datePicker, context));

            objBuilder.setPositiveButton(context.getString(R.string.bdd_system_common_btn_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (callback != null) {
                                callback.Done(datePicker, timePicker);
                            }
                            dialog.cancel();
                        }
                    });

            // The label follows isCleanDate: true shows the cancel string, false shows the
            // clear-date string. Either way the button calls Remove.
            objBuilder.setNegativeButton((isCleanDate ?context.getString(R.string.bdd_system_common_btn_cancel):context.getString(R.string.bdd_system_common_btn_cleanDate)),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            if (callback != null) {
                                callback.Remove();
                            }
                            dialog.cancel();
                        }
                    });

            dialog = objBuilder.create();
            dialog.show();
        }
    }

    /**
     * Takes explicit bounds as Dates instead of flags. Its positive button uses the save label
     * rather than the confirm label.
     */
    public static void showDialog(final Context context,
                                  final DatePickCallback callback,
                                  final boolean isShowTime,
                                  Date maxDate,
                                  Date minDate,
                                  boolean isCleanDate,
                                  Date dateTime) {
        if (context != null) {
            AlertDialog.Builder objBuilder = new AlertDialog.Builder(context);
            View view = View.inflate(context, R.layout.date_pick_dialog, null);
            final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
            final CustomIntervalTimePicker timePicker = (CustomIntervalTimePicker) view
                    .findViewById(R.id.time_picker);

            datePicker.setCalendarViewShown(false);

            // Each non-null bound is applied.
            if (maxDate != null){
                datePicker.setMaxDate(maxDate.getTime());
            }
            if (minDate != null){
                datePicker.setMinDate(minDate.getTime());
            }

            Calendar calendar = Calendar.getInstance();
            if (dateTime == null){
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(dateTime);
            }
            datePicker.getCalendarView().setShowWeekNumber(true);
            int day = calendar.get(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    if (isShowTime) {
                        initDate(datePicker, timePicker);
                    }
                    String seldate = getDateString(datePicker, context);
                    dialog.setTitle(seldate);
                }
            });


            if (isShowTime) {
                timePicker.setVisibility(View.VISIBLE);
                timePicker.setIs24HourView(true);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

                timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        initDate(datePicker, timePicker);
                    }
                });
            }

            objBuilder.setView(view);
            objBuilder.setTitle(getDateString(datePicker, context));
            Log.e("title=",""+getDateString(datePicker, context));

            // Only this overload labels the positive button with the save string; it still calls
            // Done with both pickers.
            objBuilder.setPositiveButton(context.getString(R.string.bdd_system_common_btn_save),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (callback != null) {
                                callback.Done(datePicker, timePicker);
                            }
                            dialog.cancel();
                        }
                    });

            // Same label rule as the flag-based overload: true gives the cancel string, false the
            // clear-date string.
            objBuilder.setNegativeButton((isCleanDate ?context.getString(R.string.bdd_system_common_btn_cancel):context.getString(R.string.bdd_system_common_btn_cleanDate)),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            if (callback != null) {
                                callback.Remove();
                            }
                            dialog.cancel();
                        }
                    });

            dialog = objBuilder.create();
            dialog.show();
        }
    }

    /**
     * 显示时间选择
     */
    public static void showTimeDialog(final Context context,
                                  final DatePickCallback callback,
                                  Date dateTime) {
        if (context != null) {
            AlertDialog.Builder objBuilder = new AlertDialog.Builder(context);
            View view = View.inflate(context, R.layout.date_pick_dialog, null);
            final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
            final CustomIntervalTimePicker timePicker = (CustomIntervalTimePicker) view
                    .findViewById(R.id.time_picker);
            datePicker.setVisibility(View.GONE); //隐藏日期选择
            datePicker.setCalendarViewShown(false);
            // The hidden date picker still holds a date, floored at five seconds before now, so
            // initDate compares a full date and time even though only the time is visible.
            datePicker.setMinDate(Calendar.getInstance().getTimeInMillis() - 5000);

            Calendar calendar = Calendar.getInstance();
            if (dateTime == null){
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(dateTime);
            }
            datePicker.getCalendarView().setShowWeekNumber(true);
            int day = calendar.get(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker is gone from view, so no user edits reach this listener; when it
                    // fires, it still applies the time reset.
                    initDate(datePicker, timePicker);
                }
            });


            // The time picker is always shown here, in 24-hour mode, seeded from dateTime or from
            // now.
            timePicker.setVisibility(View.VISIBLE);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

            // Each time change resets first and then retitles, so the title shows the time that
            // remains after the reset. For example, with today's date and now at 14:20, scrolling
            // the hour to 13 resets the picker to 14:20 and the title shows 14:20.
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    initDate(datePicker, timePicker);
                    dialog.setTitle(getDateString(timePicker, context));
                }
            });

            objBuilder.setView(view);
            // The title carries only the time, formatted by the TimePicker variant of
            // getDateString.
            objBuilder.setTitle(getDateString(timePicker, context));

            objBuilder.setPositiveButton(context.getString(R.string.bdd_system_common_btn_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (callback != null) {
                                callback.Done(datePicker, timePicker);
                            }
                            dialog.cancel();
                        }
                    });

            // The negative button always shows the clear-date label here and calls Remove.
            objBuilder.setNegativeButton(context.getString(R.string.bdd_system_common_btn_cleanDate),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            if (callback != null) {
                                callback.Remove();
                            }
                            dialog.cancel();
                        }
                    });
            dialog = objBuilder.create();
            dialog.show();


        }
    }

    /**
     * Shared by every show method and by all their listeners. It holds the dialog created most
     * recently, so a listener in an earlier dialog that is still open acts on the later one.
     */
    static AlertDialog dialog;

    @SuppressLint("NewApi")
    public static void showDialogOnlyYearAndMonth(final Context context,
                                           final DatePickCallback callback,
                                           final Date datetime, final boolean noFutureDay) {
        if (context != null) {

            AlertDialog.Builder objBuilder = new AlertDialog.Builder(context);
            View view = View.inflate(context, R.layout.date_pick_dialog, null);
            final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);

            // hide the day spinner; its position depends on the locale's field order
            if (isEn()){
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(0)
                        .setVisibility(View.GONE);
            } else
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2)
                        .setVisibility(View.GONE);
            datePicker.setCalendarViewShown(false);
            // noFutureDay caps the picker at the current instant, so no month after the current
            // one can be reached.
            if(noFutureDay){
                datePicker.setMaxDate(System.currentTimeMillis());
            }
            Calendar calendar = Calendar.getInstance();
            if (datetime == null){
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(datetime);
            }
            datePicker.getCalendarView().setShowWeekNumber(true);
            int day = calendar.get(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            // Only retitles with the year and month; the time reset never runs in this dialog.
            datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String seldate = getMonthString(datePicker, context);
                    dialog.setTitle(seldate);
                }
            });


            objBuilder.setView(view);
            objBuilder.setTitle(getMonthString(datePicker, context));

            objBuilder.setPositiveButton(context.getString(R.string.bdd_system_common_btn_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (callback != null) {
                                // Done receives null for the time picker here, so a callback must
                                // check it before reading a time.
                                callback.Done(datePicker, null);
                            }
                            dialog.cancel();
                        }
                    });

            objBuilder.setNegativeButton(context.getString(R.string.bdd_system_common_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (callback != null) {
                                callback.Remove();
                            }
                            dialog.cancel();
                        }
                    });

            dialog = objBuilder.create();
            dialog.show();
        }
    }

    /**
     * The day field is set to the first; only year and month are taken from the picker. Format
     * code 11 is passed to DateUtil as is.
     */
    private static String getMonthString(DatePicker datePicker, Context context) {
        Calendar calendar = Calendar.getInstance();
        // The day is pinned to 1 so the month cannot roll over. On the 31st of a month, picking
        // February with the day left at 31 would resolve to early March.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        String date = DateUtil.getFormatedTime(context, calendar.getTime(), DateUtil.TIME_FORMAT_11);
        return date;
    }

    private static String getDateString(DatePicker datePicker, Context context) {
        // Only year, month and day come from the picker; the time fields keep the current moment's
        // values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DATE, datePicker.getDayOfMonth());
        String date = DateUtil.getFormatedTime(context, calendar.getTime(), DateUtil.TIME_FORMAT_3);
        return date;
    }

    private static String getDateString(TimePicker timePicker, Context context) {
        // Only hour and minute come from the picker; the date is today's and the string uses
        // format code 6.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        String date = DateUtil.getFormatedTime(context, calendar.getTime(), DateUtil.TIME_FORMAT_6);
        return date;
    }

    /**
     * Only the time picker is changed. When the picked date and time lie before now, it is reset
     * to the current hour and minute and the date stays as picked. For example, today at 09:00
     * with now at 10:30 becomes today at 10:30, while yesterday at 12:00 becomes yesterday at
     * 10:30, still in the past.
     */
    private static void initDate(DatePicker datePicker, TimePicker timePicker) {
        Calendar tempCal = Calendar.getInstance();
        tempCal.set(Calendar.YEAR, datePicker.getYear());
        tempCal.set(Calendar.MONTH, datePicker.getMonth());
        tempCal.set(Calendar.DATE, datePicker.getDayOfMonth());
        tempCal.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        // Seconds and milliseconds are not set; they keep the values from the moment tempCal was
        // created.
        tempCal.set(Calendar.MINUTE, timePicker.getCurrentMinute());

        if(tempCal.getTime().before(new Date(System.currentTimeMillis()))){
            timePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
        }
    }

    private static boolean isEn() {
        // True for any default language code containing "en"; every other language takes the
        // day-spinner index for the non-English field order.
        return Locale.getDefault().getLanguage().contains("en");
    }

}

/*
 * Shows a date, date-and-time or hour-and-minute picker dialog when the field is tapped, and
 * writes the picked result back as the field's value. The mode set in onStyleView or setMode
 * decides two things: which pickers showPicker enables, and how the callback's pickDone turns
 * their state into a CalDate, a Date, or an Hhmm or its string form. setValue formats each value
 * into the text view and, through the fixCalendar overloads, mirrors it into the shared Calendar
 * cal, which MODE_TIME results are built on. The setters store min/max dates, min/max times and
 * the minute step, and these are handed to the builder each time the dialog opens.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;
import com.ralvovo.ama.widget.datepicker.Timepoint;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CgDateTimePicker extends CgTextView
{
  public static final int MODE_Y6DDATE = 0;
  public static final int MODE_TIME = 1;
  public static final int MODE_HHmm = 2;

  /**
   * Holds one of the MODE_ constants; with any other value, showPicker opens nothing and pickDone
   * ignores results.
   */
  private int mode;
  private int minuteInterval;
  private Calendar minDate;
  private Calendar maxDate;
  private Timepoint minTime;
  private Timepoint maxTime;

  private OnClickListener textViewClickListener;
  /**
   * Shared between setValue and the callback: the fixCalendar overloads overwrite parts of it from
   * each new value, and MODE_TIME results are read back from it.
   */
  private Calendar cal = Calendar.getInstance();
  private int hourInterval = 1;

  /* add a new picker mode needs to process result in the corresponding case in the callback
   * */
  private DatePickUtil.DatePickerCallback callback = new DatePickUtil.DatePickerCallback()
  {

    @Override
    public void pickDone(DatePicker datePicker, TimePicker timePicker)
    {
      switch (mode)
      {
        case MODE_Y6DDATE:
        {
          // DatePicker months are zero-based like GregorianCalendar's, so the picked values pass
          // straight through; the Date is at midnight of the picked day in the default time zone.
          Date ste = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()).getTime();

          setValue(new CalDate(ste));
          if (enable) setValueChange();
          break;
        }
        case MODE_TIME:
          // Builds on cal, so only year, month, day, hour and minute are replaced and fields such
          // as seconds carry over from the previous value.
          cal.set(Calendar.YEAR,      datePicker.getYear());
          cal.set(Calendar.MONTH,     datePicker.getMonth());
          cal.set(Calendar.DATE,      datePicker.getDayOfMonth());

          cal.set(Calendar.HOUR_OF_DAY,   timePicker.getCurrentHour());
          cal.set(Calendar.MINUTE,        timePicker.getCurrentMinute());

          setValue(cal.getTime());
          if (enable) setValueChange();
          break;
        case MODE_HHmm:
        {
          // hhmm can be set by string or Hhmm, should keep the used type
          Hhmm time = new Hhmm();
          time.setHour(timePicker.getCurrentHour());
          time.setMinute(timePicker.getCurrentMinute());
          // Checked before setValue replaces the value, so a string value stays a string, while an
          // Hhmm or empty value gets an Hhmm.
          if (useStringTypeHhmm())
            setValue(time.toString());
          else
            setValue(time);

          if (enable) setValueChange();
          break;
        }
        default:
          break;
      }

    }

    @Override
    public void clear()
    {

    }
  };

  public CgDateTimePicker(Context context)
  {
    super(context);
  }

  public CgDateTimePicker(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CgDateTimePicker(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onStyleView(Context context, AttributeSet attrs)
  {
    super.onStyleView(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CgDateTimePicker);
    // Without the attributes, mode defaults to date only and the minute step to 5.
    setMode(ta.getInt(R.styleable.CgDateTimePicker_mode, MODE_Y6DDATE));
    setMinuteInterval(ta.getInt(R.styleable.CgDateTimePicker_minuteInterval, 5));

    ta.recycle();

    textViewClickListener = new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Rechecked on each tap, so a field made read-only after styling no longer opens the
        // dialog.
        if (!isReadOnly())
        {
          showPicker();
        }
      }
    };

    // A field that is read-only at styling time gets no popup icon, no click listener and no
    // choose hint.
    if (isReadOnly())
    {
      setDisplayPopupIcon(false);
    }
    else
    {
      setDisplayPopupIcon(true);
      setOnClickListener(textViewClickListener);
      setInputHint(getResources().getString(R.string.abs_system_common_hint_choose) + getLabel());
    }


  }


  private void showPicker() {
    switch (mode)
    {
      case MODE_Y6DDATE:
      {
        // Arguments are enableDate then enableTime: date mode shows only the date picker,
        // MODE_TIME shows both.
        showDateTimePicker(true, false);
        break;
      }
      case MODE_TIME:
      {
        showDateTimePicker(true, true);
        break;
      }
      case MODE_HHmm:
      {
        // no date selection
        showDateTimePicker(false, true);
        break;
      }
      default:
        break;
    }
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  private void showDateTimePicker(final boolean enableDate, final boolean enableTime) {
    DatePickUtil.Builder builder = new DatePickUtil.Builder(getContext());
    // Limits are read on every opening, so setter changes apply the next time the dialog shows; an
    // unset date limit is passed as null.
    builder.setCallback(callback)
        .setMaxDate(maxDate != null ? maxDate.getTime() : null)
        .setMinDate(minDate != null ? minDate.getTime() : null)
        .setMaxTime(maxTime)
        .setMinTime(minTime)
        .enableDatePicker(enableDate)
        .enableTimePicker(enableTime)
        .setMinuteInterval(this.minuteInterval);

    // if user has set default date time, set it into datepickuitl
    if (getValue() != null)
    {
      // The current value seeds the dialog: CalDate and Date give both date and time, Hhmm and a
      // MODE_HHmm string give only the time, and any other value leaves the builder's defaults.
      if (getValue() instanceof CalDate)
      {
        CalDate calDate = (CalDate) getValue();
        builder.setDefaultDate(calDate)
          .setDefaultTime(new Timepoint(calDate.getHours(), calDate.getMinutes()));
      }
      else if (getValue() instanceof Date)
      {
        Date date = (Date) getValue();
        builder.setDefaultDate(date)
          .setDefaultTime(new Timepoint(date.getHours(), date.getMinutes()));
      }
      else if (getValue() instanceof Hhmm)
      {
        Hhmm time = (Hhmm) getValue();
        builder.setDefaultTime(new Timepoint(time.getHourDigit(), time.getMinuteDigit()));
      }
      else if (getValue() instanceof String && mode == MODE_HHmm)
      {
        Hhmm temp = new Hhmm((String)getValue());
        // with a 30-minute interval, snap :59 back to :30
        if (temp.getMinuteDigit() == 59 && this.minuteInterval == 30)
        {
          temp.setMinute(30);
        }
        builder.setDefaultTime(new Timepoint(temp.getHourDigit(), temp.getMinuteDigit()));
      }
    }

    builder.show();
  }

  @Override
  public void setValue(Object value)
  {
    // enable stays false while the value is applied and returns to true at the end, except when
    // the call throws.
    enable = false;
    if (value instanceof CalDate)
    {
      // A CalDate is shown with TIME_FORMAT_4 in every mode, and only its date is copied into cal.
      CalDate c = (CalDate) value;
      Date d = new Date(c.getTime());
      getTextView().setText(DateUtil.getFormatedTime(getContext(), d, DateUtil.TIME_FORMAT_4));
      setValueSilently(value);
      fixCalendar(c);
    }
    else if (value instanceof Date)
    {
      // A Date is shown with TIME_FORMAT_4 in date mode and TIME_FORMAT_2 otherwise; in both cases
      // it replaces cal completely.
      if (mode == MODE_Y6DDATE)
      {
        getTextView().setText(DateUtil.getFormatedTime(getContext(), (Date) value, DateUtil.TIME_FORMAT_4));
        setValueSilently(value);
        fixCalendar((Date) value);
      }
      else
      {
        getTextView().setText(DateUtil.getFormatedTime(getContext(), (Date) value, DateUtil.TIME_FORMAT_2));
        setValueSilently(value);
        fixCalendar((Date) value);
      }
    }
    else if (value instanceof String && mode == MODE_HHmm)
    {
      // Strings are accepted only in MODE_HHmm; in other modes they fall through to the exception
      // below.
      super.setValue(value);
      fixCalendar((String) value);
    }
    else if (value instanceof Hhmm)
    {
      super.setValue(value);
      fixCalendar((Hhmm) value);
    }
    else if (value == null)
      super.setValue(value);
    else
    {
      // Rejects any other type, including strings outside MODE_HHmm, and leaves enable false.
      throw new IllegalArgumentException("value = "
          + value
          + ", type = "
          + value.getClass()
          + ", acceptable object are "
          +"CalDate, Date, or Hhmm");
    }
    enable = true;
  }

  /**
   * Copies only year, month and day, so cal keeps the hour and minute it already held.
   */
  private void fixCalendar(CalDate c)
  {
    Calendar calDate = Calendar.getInstance();
    calDate.setTimeInMillis(c.getTime());
    cal.set(Calendar.YEAR,      calDate.get(Calendar.YEAR));
    cal.set(Calendar.MONTH,     calDate.get(Calendar.MONTH));
    cal.set(Calendar.DATE,      calDate.get(Calendar.DATE));
  }

  private void fixCalendar(Date d) {
    cal.setTime(d);
  }

  private void fixCalendar(String hhmm) {
    fixCalendar(new Hhmm(hhmm));
  }

  /**
   * Sets only hour and minute and leaves cal's date alone; the string overload parses into an Hhmm
   * first.
   */
  private void fixCalendar(Hhmm hhmm)
  {
    cal.set(Calendar.HOUR_OF_DAY, hhmm.getHourDigit());
    cal.set(Calendar.MINUTE, hhmm.getMinuteDigit());
  }

  private boolean useStringTypeHhmm() {
    return getValue() instanceof String && mode == MODE_HHmm;
  }

  @Override
  protected boolean isInputWidget()
  {
    return true;
  }

  public void setMinuteInterval(int minuteInterval) {
    this.minuteInterval = minuteInterval;
  }

  public void setMinDate(Calendar minDate) {
    this.minDate = minDate;
  }

  public void setMaxDate(Calendar maxDate) {
    this.maxDate = maxDate;
  }

  public void setMinTime(int hourOfDay, int minute)
  {
    // Seconds are fixed at 0, so time limits have minute precision.
    this.minTime = new Timepoint(hourOfDay, minute, 0);
  }

  public void setMaxTime(int hourOfDay, int minute)
  {
    this.maxTime = new Timepoint(hourOfDay, minute, 0);
  }

  public void setInputHint(String hint) {
    super.getTextView().setHint(hint);
  }
}

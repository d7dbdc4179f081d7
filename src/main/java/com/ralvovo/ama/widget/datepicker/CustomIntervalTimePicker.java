/*
 * Restricts a TimePicker's minute spinner to steps of a fixed interval and converts between step
 * indexes and real minutes. The spinner holds indexes 0..n labelled "00", "05" and so on.
 * getCurrentMinute multiplies the index by the interval, setCurrentMinute divides and rounds up,
 * and the internal listener forwards real minutes to the caller's listener. The interval must be
 * set before minutes are written, because both conversions read it.
 */
package com.ralvovo.ama.widget.datepicker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.belvalia.coreui.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomIntervalTimePicker extends TimePicker {

    /**
     * Minutes per spinner step. setTimeInterval keeps it in 1..59, and every index/minute
     * conversion reads it.
     */
    private int                 TIME_PICKER_MINUTE_INTERVAL = 5; // default interval
    private final String        TAG = getClass().getSimpleName();
    private OnTimeChangedListener timeChangedListener;
    /**
     * Registered with the framework in place of the caller's listener. The framework passes the
     * raw spinner index as the minute, so the scaled getCurrentMinute is sent instead.
     */
    private OnTimeChangedListener internalTimeChangedListener = new OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // call out other listener with the real minute value
            timeChangedListener.onTimeChanged(view, getCurrentHour(), getCurrentMinute());
        }
    };

    /**
     * Last step index of the minute spinner, e.g. interval 5 gives (60-1)/5 = 11 (minute 55).
     */
    private int maxMinuteIndex() {
        return (60-1)/TIME_PICKER_MINUTE_INTERVAL;
    }

    public CustomIntervalTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the minuteInterval attribute (5 when absent), applies it at once, then recycles
        // the TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomIntervalTimePicker);
        setTimeInterval(a.getInt(R.styleable.CustomIntervalTimePicker_minuteInterval, 5));
        a.recycle();
    }

    public void setTimeInterval(int minuteInterval) {
        if(minuteInterval > 0 && minuteInterval < 60) {
            TIME_PICKER_MINUTE_INTERVAL = minuteInterval;
        } else {
            TIME_PICKER_MINUTE_INTERVAL = 5; // default interval
        }

        try {
            // get TimePicker android.internal.R object
            Class<?> classForid = Class.forName("com.android.internal.R$id");
            // get minute field from TimePicker android.internal.R object
            Field field = classForid.getField("minute");

            // Finds the minute spinner through the framework's internal id, using reflection. Any
            // failure is logged at debug level and swallowed, and the spinner is left unchanged.
            NumberPicker minutePicker = (NumberPicker) findViewById(field.getInt(null));
            // Clears the old labels first, so they never have to fit the range that is changed
            // below.
            minutePicker.setDisplayedValues(null);

            // build the displayed minute values for the interval
            List<String> displayedMinuteList = new ArrayList<String>();
            // Example: interval 15 gives "00","15","30","45", so the max index is 3. Interval 7
            // gives 0..56 in 9 entries, max index 8, which equals maxMinuteIndex.
            for(int i=0; i<60; i+=TIME_PICKER_MINUTE_INTERVAL) {
                displayedMinuteList.add(String.format("%02d", i));
            }
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(displayedMinuteList.size()-1);

            // finalise Minute
            minutePicker.setDisplayedValues((String[]) displayedMinuteList.toArray(new String[displayedMinuteList.size()]));
        } catch (Exception e) {
            Log.d(TAG, "setTimeInterval: "+e.getMessage());
        }
    }

    public void setMinTime(Timepoint timepoint) {
        // Bounds only the hour spinner, found by the system id "hour"; the Timepoint's minute is
        // not used.
        NumberPicker hourPicker = (NumberPicker) findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
        hourPicker.setMinValue(timepoint.getHour());
    }

    public void setMaxTime(Timepoint timepoint) {
        NumberPicker hourPicker = (NumberPicker) findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
        hourPicker.setMaxValue(timepoint.getHour());
    }

    @Override
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        super.setOnTimeChangedListener(internalTimeChangedListener);
        this.timeChangedListener = onTimeChangedListener;
    }

    @Override
    public Integer getCurrentMinute() {
        return super.getCurrentMinute() * TIME_PICKER_MINUTE_INTERVAL;
    }

    @Override
    public void setCurrentMinute(Integer currentMinute) {
        if(TIME_PICKER_MINUTE_INTERVAL == 0) {
            TIME_PICKER_MINUTE_INTERVAL = 5; // default interval
        }
        // Example with interval 5: 13 gives index 2 with remainder 3, so index 3 (minute 15). 57
        // gives index 11 with a remainder, and 11 is the last step, so the hour goes up by one and
        // the index becomes 0.
        int realMinute = currentMinute / TIME_PICKER_MINUTE_INTERVAL;
        // round up when the minute does not fall on an interval step
        if(currentMinute % TIME_PICKER_MINUTE_INTERVAL > 0) {
            if(realMinute == maxMinuteIndex()) {
                setCurrentHour(getCurrentHour() + 1);
                realMinute = 0;
            } else {
                realMinute += 1;
            }
        }
        super.setCurrentMinute(realMinute);
    }
}

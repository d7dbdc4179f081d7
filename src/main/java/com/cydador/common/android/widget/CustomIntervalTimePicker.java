/*
 * Reprograms the platform's internal minute spinner to show step indexes instead of minutes.
 * getCurrentMinute, setCurrentMinute and the wrapped change listener multiply or divide by
 * MINUTE_INTERVAL wherever a value crosses between the index and clock minutes.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * A spinner-mode time picker whose minutes move in steps of {@link #MINUTE_INTERVAL}. The hour and
 * minute it reports are real clock values; a minute set between two steps goes down to the step
 * before it. Without the minute spinner (other picker modes) it behaves as a plain time picker.
 */
public class CustomIntervalTimePicker extends TimePicker {

    public static final int MINUTE_INTERVAL = 5;

    private NumberPicker minutePicker;

    public CustomIntervalTimePicker(Context context) {
        super(context);
        setupMinutePicker();
    }

    public CustomIntervalTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMinutePicker();
    }

    public CustomIntervalTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupMinutePicker();
    }

    private void setupMinutePicker() {
        // The id is looked up by name among the framework's ids, and 0 means it was not found.
        // When nothing is found, minutePicker stays null and every override passes values through
        // unchanged.
        int id = Resources.getSystem().getIdentifier("minute", "id", "android");
        View view = id == 0 ? null : findViewById(id);
        if (!(view instanceof NumberPicker)) {
            return;
        }
        minutePicker = (NumberPicker) view;

        // MINUTE_INTERVAL must divide 60 for the steps to end at :55. With 5 there are 12 steps
        // labelled 00, 05 through 55. With 7 there would be 8 steps, and minutes after 49 could
        // not be reached.
        int steps = 60 / MINUTE_INTERVAL;
        String[] values = new String[steps];
        for (int i = 0; i < steps; i++) {
            values[i] = String.format(Locale.US, "%02d", i * MINUTE_INTERVAL);
        }
        // The range is narrowed before the labels are set, because setDisplayedValues rejects an
        // array shorter than the current range. If the range were still 0 to 59, the 12 labels
        // would be refused.
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(steps - 1);
        minutePicker.setDisplayedValues(values);
    }

    @Override
    public Integer getCurrentMinute() {
        // The spinner holds an index, for example 7, which is reported as minute 35.
        Integer minute = super.getCurrentMinute();
        return minutePicker == null ? minute : minute * MINUTE_INTERVAL;
    }

    @Override
    public void setCurrentMinute(Integer currentMinute) {
        if (minutePicker == null || currentMinute == null) {
            super.setCurrentMinute(currentMinute);
        } else {
            // Integer division rounds down to a step, for example 37 / 5 = 7, which shows and
            // later reports 35.
            super.setCurrentMinute(currentMinute / MINUTE_INTERVAL);
        }
    }

    @Override
    public void setOnTimeChangedListener(final OnTimeChangedListener onTimeChangedListener) {
        if (minutePicker == null || onTimeChangedListener == null) {
            super.setOnTimeChangedListener(onTimeChangedListener);
            return;
        }
        super.setOnTimeChangedListener(new OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // The spinner reports an index, so the caller's listener gets clock minutes, for
                // example index 11 becomes 55.
                onTimeChangedListener.onTimeChanged(view, hourOfDay, minute * MINUTE_INTERVAL);
            }
        });
    }
}

package com.ralvovo.ama.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * TimePicker whose hour and minute reads include a value the user is still typing into a spinner:
 * the spinner only takes typed text when it loses focus, so focus is cleared before each read.
 */
public class FixedTimePicker extends TimePicker {

    public FixedTimePicker(Context context) {
        super(context);
    }

    public FixedTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Integer getCurrentHour() {
        clearFocus();
        return super.getCurrentHour();
    }

    @Override
    public Integer getCurrentMinute() {
        clearFocus();
        return super.getCurrentMinute();
    }
}

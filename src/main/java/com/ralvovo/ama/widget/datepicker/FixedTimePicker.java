package com.ralvovo.ama.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TimePicker;

/**
 * TimePicker whose hour and minute reads include a value the user is still typing into a spinner:
 * the spinner only takes typed text when it loses focus, so focus is cleared before each read
 * while a text box has it (the clock's header fields take each digit as typed, and one that loses
 * focus untyped sets its hour back).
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
        if (findFocus() instanceof EditText) {
            clearFocus();
        }
        return super.getCurrentHour();
    }

    @Override
    public Integer getCurrentMinute() {
        if (findFocus() instanceof EditText) {
            clearFocus();
        }
        return super.getCurrentMinute();
    }
}

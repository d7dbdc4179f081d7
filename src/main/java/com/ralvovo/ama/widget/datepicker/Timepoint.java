package com.ralvovo.ama.widget.datepicker;

/**
 * A time of day (hour 0-23, minute, second) used to bound and preset the date-time pickers: the
 * served picker library's Timepoint under the framework's name.
 */
public class Timepoint extends com.wdullaer.materialdatetimepicker.time.Timepoint {

    public Timepoint(int hour, int minute) {
        super(hour, minute);
    }

    public Timepoint(int hour, int minute, int second) {
        super(hour, minute, second);
    }
}

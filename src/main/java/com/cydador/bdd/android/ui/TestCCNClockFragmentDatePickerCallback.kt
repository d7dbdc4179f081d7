/*
 * Adapts the date-picker callback to a function that receives the picked day as a Calendar; clear
 * does nothing.
 */
package com.cydador.bdd.android.ui

import android.widget.DatePicker
import android.widget.TimePicker

import com.ralvovo.ama.widget.datepicker.DatePickUtil

import java.util.Calendar

class TestCCNClockFragmentDatePickerCallback internal constructor(private val callback: (Calendar) -> Unit): DatePickUtil.DatePickerCallback {
    override fun pickDone(dp: DatePicker, tp: TimePicker?) {
        val date = Calendar.getInstance()
        // Only year, month and day are set, so the time fields keep the current time of day and
        // the time picker is ignored.
        date[dp.year, dp.month] = dp.dayOfMonth
        callback(date)
    }

    override fun clear() {
    }
}

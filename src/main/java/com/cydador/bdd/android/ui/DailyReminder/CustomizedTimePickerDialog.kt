/*
 * Wraps a time picker in a two-button dialog: the constructor loads the starting hour, minute and
 * 12/24-hour mode into the picker and wires both buttons, after which callers only show or dismiss
 * it.
 */
package com.cydador.bdd.android.ui.DailyReminder

import android.content.Context
import android.view.View

import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.widget.datepicker.FixedTimePicker

class CustomizedTimePickerDialog(
        context: Context,
        hour: Int,
        minute: Int,
        is24HourFormat: Boolean,
        onTimeSetListener: (hour: Int, minute: Int) -> Unit
        ) {

    val timePicker = FixedTimePicker(context)

    val dialog = DialogHelper<FixedTimePicker>(context, DialogTypeEnum.DialogType.Two_Button_Horizontal, timePicker)

    init {
        timePicker.currentHour = hour
        timePicker.currentMinute = minute
        timePicker.setIs24HourView(is24HourFormat)

        // The first listener only closes the dialog; the second reads the picker at click time
        // (its locals hide the starting hour and minute), passes them to onTimeSetListener, then
        // closes.
        dialog.setButtonListeners(
                View.OnClickListener {
                    dismiss()
                }, View.OnClickListener {
            val hour = timePicker.currentHour
            val minute = timePicker.currentMinute
            onTimeSetListener(hour, minute)
            dismiss()
        }
        )
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}

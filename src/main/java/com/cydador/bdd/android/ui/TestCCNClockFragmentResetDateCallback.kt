/*
 * Logs the picked date and then resets the current employee's clock to that Calendar's time in
 * milliseconds.
 */
package com.cydador.bdd.android.ui

import java.util.Calendar

internal class TestCCNClockFragmentResetDateCallback(private val fragment: TestCCNClockFragment): (Calendar) -> Unit {
    override fun invoke(date: Calendar) {
        // Calendar months start at 0, so adding 1 logs January as 1.
        fragment.logger.debug("on reset date selected: ${date.get(Calendar.YEAR)}-${date.get(Calendar.MONTH) + 1}-${date.get(Calendar.DAY_OF_MONTH)}")
        fragment.doResetClock(fragment.currentEmpOid, date.timeInMillis)
    }
}

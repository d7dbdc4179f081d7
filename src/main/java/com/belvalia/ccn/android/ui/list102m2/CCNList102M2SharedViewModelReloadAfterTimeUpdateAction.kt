/*
 * Used by the clocking time update task as the CCN dialog callback; it calls reloadDaily.
 */
package com.belvalia.ccn.android.ui.list102m2

/** 更新打卡時間（班表）後資料重整方法。 */
internal class CCNList102M2SharedViewModelReloadAfterTimeUpdateAction (
        private val model: CCNList102M2SharedViewModel) : () -> Unit {
    override fun invoke() {
        model.reloadDaily()
    }
}

/*
 * Wraps the shared view model's reloadDaily in a function object that can be handed over as a
 * callback.
 */
package com.belvalia.ccn.android.ui.list102m2

/** 成功打卡（班表）後資料重整方法。 */
internal class CCNList102M2SharedViewModelReloadAfterClockInAction (
        private val model: CCNList102M2SharedViewModel) : () -> Unit {
    override fun invoke() {
        model.reloadDaily()
    }
}

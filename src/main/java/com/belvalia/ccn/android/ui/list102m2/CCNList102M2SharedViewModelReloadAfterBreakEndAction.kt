/*
 * Exposes the shared view model's reloadDaily as a no-argument function that can be passed as a
 * callback.
 */
package com.belvalia.ccn.android.ui.list102m2

/** 成功結束休息（班表）後資料重整方法。 */
internal class CCNList102M2SharedViewModelReloadAfterBreakEndAction (
        private val model: CCNList102M2SharedViewModel) : () -> Unit {
    override fun invoke() {
        model.reloadDaily()
    }
}

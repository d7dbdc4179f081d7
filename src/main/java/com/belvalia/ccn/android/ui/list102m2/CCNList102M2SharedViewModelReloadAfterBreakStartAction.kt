/*
 * Calls reloadDaily on the held shared view model each time it is invoked, as a plain function
 * object.
 */
package com.belvalia.ccn.android.ui.list102m2

/** 成功開始休息（班表）後資料重整方法。 */
internal class CCNList102M2SharedViewModelReloadAfterBreakStartAction (
        private val model: CCNList102M2SharedViewModel) : () -> Unit {
    override fun invoke() {
        model.reloadDaily()
    }
}

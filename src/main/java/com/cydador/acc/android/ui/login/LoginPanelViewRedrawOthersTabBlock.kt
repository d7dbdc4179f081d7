/*
 * Suspend block that shows the Others tab again when it is the login panel's current tab; any
 * other current tab is left as it is.
 */
package com.cydador.acc.android.ui.login

import kotlinx.coroutines.CoroutineScope

internal class LoginPanelViewRedrawOthersTabBlock(
    private val view: LoginPanelView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        //Auto select 'Email/Other' tab
        if (view.currentTab == LoginPanelView.TabType.Others) {
            view.displayTab(LoginPanelView.TabType.Others)
        }
    }
}

package com.cydador.bdd.android.ui.userInfoView

internal class BDD855MemberViewActionHandlerDoAddGroupMemberOnSuccessClosure1x2(
    private val handler: BDD855MemberViewActionHandler
): (Unit) -> Unit {

    /**
     * This runs after the success step and redraws the whole dialog.
     */
    override fun invoke(p1: Unit) {
        handler.reloadUI()
    }
}

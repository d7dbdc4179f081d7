/*
 * Once a group invite finishes, redraws the member view through the handler.
 */
package com.cydador.bdd.android.ui.userInfoView

internal class BDD855MemberViewActionHandlerGroupInviteReloadCallback(
    private val handler: BDD855MemberViewActionHandler
): (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        handler.reloadUI()
    }
}

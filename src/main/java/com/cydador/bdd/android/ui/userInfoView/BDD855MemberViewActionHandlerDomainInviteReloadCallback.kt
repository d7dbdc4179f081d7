/*
 * Once a domain invite finishes, redraws the member view through the handler.
 */
package com.cydador.bdd.android.ui.userInfoView

internal class BDD855MemberViewActionHandlerDomainInviteReloadCallback(
    private val handler: BDD855MemberViewActionHandler
): (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        handler.reloadUI()
    }
}

/*
 * Lets a coroutine launch redraw the member view; the scope argument is not used.
 */
package com.cydador.bdd.android.ui.userInfoView

import kotlinx.coroutines.CoroutineScope

internal class BDD855MemberViewActionHandlerReloadUiBlock(private val handler: BDD855MemberViewActionHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        handler.reloadUI()
    }
}

/*
 * Resolves a user uid to its oid with the room's did and asks the loader to refresh that user's
 * display name; a uid that does not resolve does nothing.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.service.CMUtils

internal class MessageLoaderRefreshDisplayNameByUidTask(private val userUid: String, private val loader: MessageLoader): () -> Unit {
    override fun invoke() {
        val userOid: Long = CMUtils.getUserOidFromUid(userUid, loader.room.did) ?: return
        loader.refreshUserDisplayNameAsync(userOid)
    }
}

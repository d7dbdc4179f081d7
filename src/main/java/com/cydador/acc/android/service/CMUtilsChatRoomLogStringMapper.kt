/*
 * Formats a chat room for logs as its did, tid and name inside braces.
 */
package com.cydador.acc.android.service

internal object CMUtilsChatRoomLogStringMapper : (ChatRoom) -> CharSequence {
    override fun invoke(it: ChatRoom): CharSequence =
        "{did: ${it.domainId}, tid: ${it.tid}, name: ${it.data.name}}"
}

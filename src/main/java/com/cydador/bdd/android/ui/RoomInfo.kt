/*
 * Holds one chat room's list-row data whose names arrive as keys; initWithNameMap resolves them
 * from a batched map, then derives notification and message text, so the mutable fields stay empty
 * or null until called.
 */
package com.cydador.bdd.android.ui

import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.service.CMUtils
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.ralvovo.ama.data.NotifyData

data class RoomInfo(
    val room: Room,
    val roomNameKey: String,
    val photoModel: IImageSource?,
    val memberCount: Int,
    val starred: Boolean,
    val unreadCount: Int,
    val conferenceStarting: Boolean,
    val senderNameKey: String,
    val notifyData: NotifyData?,
    val eventId: Int?,
    val time: Long,
    val timeString: String
) {
    var roomName: String = ""
    var senderName: String = ""
    var notifyMsg: String? = null
    var messageText: String? = null

    fun initWithNameMap(batchedNameMap: Map<String, String>) {
        // A key absent from the map yields an empty name, not null.
        roomName = batchedNameMap[roomNameKey] ?: ""
        senderName = batchedNameMap[senderNameKey] ?: ""
        // Only room-notification messages get the resolved room name; other types pass null.
        notifyMsg = if (notifyData == null) null
        else if (room.lastMessage.type === ChatMessageType.NotifChatRoom) CMUtils.genDisplayContentWithoutCache(
            notifyData,
            senderName,
            roomName,
            "A1098"
        )
        else CMUtils.genDisplayContentWithoutCache(notifyData, senderName, null, "A1099")
        // Must follow notifyMsg; a null or deleted last message leaves the text null.
        messageText = if (room.lastMessage?.delete == false)
            CMUtils.genMessageText(senderName, room.lastMessage, eventId, notifyMsg) else null
    }
}

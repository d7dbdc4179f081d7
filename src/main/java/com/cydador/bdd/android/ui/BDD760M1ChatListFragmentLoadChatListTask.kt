/*
 * Rebuilds the chat list for the current domain when invoked. It starts the loading effect, then,
 * inside a bgSilent block, reads the domain's rooms and batch-fetches the group and buddy records
 * for their tids. Each room whose last message has a sender becomes a RoomInfo carrying member
 * count, favourite flag, unread count, call state, newest timestamp, photo source and name keys.
 * The RoomInfos are sorted, all collected name keys are resolved in two batch lookups, and the
 * result goes to the show-loaded action through threadUISafe; a Throwable in that stage goes to
 * the load-failed action instead.
 */
package com.cydador.bdd.android.ui

import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.chat.RoomType
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.SizableImageSource
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.error
import com.ralvovo.ama.util.threadUISafe
import java.util.Date

internal class BDD760M1ChatListFragmentLoadChatListTask(private val fragment: BDD760M1ChatListFragment): ()->Unit {

    override fun invoke() {
        // did is read once here and used for every query and photo source below, even if the
        // current domain changes while loading.
        val did = fragment.settings.currentDomainId
        fragment.logger.debug("Start loading chat list for did: $did")
        fragment.startLoadingEffect()
        bgSilent {
            // s times the whole preparation, which is logged at the end whether it succeeded or
            // failed; t1 and t2 time only the history query.
            val s = System.currentTimeMillis()
            val rooms = java.util.ArrayList<Room>()
            val t1 = System.currentTimeMillis()
            rooms.addAll(fragment.roomDao.queryChatHistory(did, null))
            val t2 = System.currentTimeMillis()
            fragment.logger.debug("Query chat history spent ${t2 - t1}ms")

            // Group and buddy tids are split by belongsToGroup and collected into sets, so each
            // tid is queried once. Both maps are later looked up by room.tid.
            val gidMap = fragment.groupDao.queryGroupForChatList(rooms.asSequence()
                    .filter(BDD760M1ChatListFragmentGroupRoomFilter)
                    .map(BDD760M1ChatListFragmentGroupRoomTidMapper).toSet())
            val uidMap = fragment.buddyDao.queryBuddyForChatList(rooms.asSequence()
                    .filter(BDD760M1ChatListFragmentBuddyRoomFilter)
                    .map(BDD760M1ChatListFragmentBuddyRoomTidMapper).toSet())
            // May be null, in which case isCallOn below is false for every room.
            val messagingManager = SkyMessagingManager.getInstance()

            try {
                // requestSet gathers the name keys of all rooms, so names are fetched in two batch
                // calls instead of one per room.
                val requestSet = mutableSetOf<String>()
                val poolMap = mutableMapOf<String, String>()
                val roomInfos = ArrayList<RoomInfo>()
                for (room in rooms) {
                    val key = room.tid
                    // Group-like types key their name by tid, and person-to-person types by the
                    // other user's oid; any other type gets an empty key.
                    var needQueryNameKey = when (room.type) {
                        RoomType.BizMember, RoomType.Group, RoomType.BizGroup, RoomType.TempChat -> DisplayNameRetriever.genBatchObtainGroupNameKey(key)
                        RoomType.GroupMemberP2P, RoomType.BuddyP2P, RoomType.BizAdmin -> DisplayNameRetriever.genBatchObtainUserDisplayNameByUserOidKey(room.toUserOid)
                        else -> ""
                    }
                    // gidMap holds group tids only, so buddy rooms and groups without a record
                    // count 0 members.
                    val numOfMembers = gidMap[key]?.numOfMembers ?: 0
                    val isFavorite = if (room.belongsToGroup()) {
                        gidMap[key]?.starred ?: false
                    } else {
                        uidMap[key]?.starred ?: false
                    }
                    val unreadCount = room.unreadCount
                    val isCallOn = messagingManager?.isConferenceStarted(key) ?: false
                    val lastMessage = room.lastMessage
                    // For example, timestamp 0 with sendingTimestamp 1700 gives 1700; a room with
                    // no last message gives 0.
                    val lastChatTime = if (lastMessage == null) {
                        0L
                    } else {
                        if (lastMessage.timestamp > 0) {
                            lastMessage.timestamp
                        } else {
                            lastMessage.sendingTimestamp
                        }
                    }
                    // Holds a timestamp, not text: draftTimestamp when the draft is not blank,
                    // else 0, and also 0 when draftTimestamp is null. With the last message at
                    // 1000 and a draft at 1500, finalTimestamp is 1500.
                    val draftText = if (room.draftMessage.isNullOrBlank()) {
                        null
                    } else {
                        room.draftTimestamp
                    } ?: 0L
                    val finalTimestamp = Math.max(lastChatTime, draftText)
                    val displayTime = DateUtil.getFormatedTime(fragment.app, Date(finalTimestamp), DateUtil.TIME_FORMAT_9)

                    // A Tiny photo of the group by tid, or of the other user within did; other
                    // room types get no source.
                    val source: SizableImageSource? = when (room.type) {
                        RoomType.BizMember, RoomType.Group, RoomType.BizGroup, RoomType.TempChat -> GroupPhotoSource(key, ImageSizeEnum.Tiny)
                        RoomType.GroupMemberP2P, RoomType.BuddyP2P, RoomType.BizAdmin -> UserOidPhotoSource(room.toUserOid, did, ImageSizeEnum.Tiny)
                        else -> null
                    }
                    //cache last message in room info
                    val last = lastMessage?.from?.let {
                        // The let runs only when the last message and its sender are present.
                        // Rooms lacking either produce null and are not added below.
                        var lastMessageUserNameKey = computeUserNameKey(room, fragment, needQueryNameKey, it)
                        val notifyData: NotifyData?
                        val eventId: Int?
                        if (lastMessage.type == ChatMessageType.NotifChatRoom ||
                                lastMessage.type == ChatMessageType.NotifServiceChatRoom) {
                            // Uses the message's notifyData, or parses notifJson when it is
                            // absent. For NotifChatRoom the name key switches to the user from
                            // getSysNotifyUserOid, or is empty when that oid is not positive;
                            // NotifServiceChatRoom keeps the sender's key.
                            notifyData = lastMessage.notifyData ?: NotifyData.fromJsonString(lastMessage.notifJson)
                            eventId = notifyData.eventId
                            if (lastMessage.type == ChatMessageType.NotifChatRoom) {
                                val sysNotifyUserOid = CMUtils.getSysNotifyUserOid(notifyData)
                                lastMessageUserNameKey = if (sysNotifyUserOid > 0) {
                                    computeUserNameKey(room, fragment, needQueryNameKey, sysNotifyUserOid)
                                } else {
                                    ""
                                }
                            }
                        } else {
                            notifyData = null
                            eventId = null
                        }
                        // Both keys enter the set even when empty, and the set removes duplicates
                        // across rooms.
                        requestSet.add(needQueryNameKey)
                        requestSet.add(lastMessageUserNameKey)
                        RoomInfo(room, needQueryNameKey, source, numOfMembers, isFavorite, unreadCount, isCallOn, lastMessageUserNameKey, notifyData, eventId, finalTimestamp, displayTime)
                    }
                    if (last != null) {
                        roomInfos.add(last)
                    }
                }
                // Sorted with the fragment's default comparator before any names are filled in.
                val result = roomInfos.sortedWith(fragment.chatRoomListSort.defaultChatRoomListComparator)
                // Both lookups receive the whole set. Group names are put after user names, so for
                // an equal key the group name wins in poolMap.
                val p2pMap = DisplayNameRetriever.batchObtainUserDisplayNameByUserOidKeys(requestSet, did)
                val groupNameMap = DisplayNameRetriever.batchObtainGroupNameByKey(requestSet)
                poolMap.putAll(p2pMap)
                poolMap.putAll(groupNameMap)
                result.forEach { it.initWithNameMap(poolMap) }

                // Read after the work is done, so the action gets the sort type current at that
                // point rather than at invoke.
                val cachedSort: ChatRoomListSortType = fragment.sortType.get()
                fragment.threadUISafe {
                    BDD760M1ChatListFragmentShowLoadedRoomsAction(fragment, result, cachedSort).invoke()
                }
            } catch (e: Throwable) {
                fragment.logger.error(e)
                fragment.threadUISafe {
                    BDD760M1ChatListFragmentLoadFailedAction(fragment).invoke()
                }
            }

            val duration = System.currentTimeMillis() - s
            fragment.logger.info("Prepare chat list spent ${duration}ms")
        }
    }

    /**
     * 計算RoomInfo的userNameKey
     */
    private fun computeUserNameKey(room: Room, fragment: BDD760M1ChatListFragment, needQueryNameKey: String, it: Long): String {
        // BizMember rooms use the sender's user key only when the sender equals
        // fragment.bam.userOid, and otherwise reuse the room's key. For example, with own oid 42,
        // a message from 42 gives the user key for 42, while one from 7 gives needQueryNameKey.
        // The other listed types always key by sender, and unlisted types get an empty key.
        val lastMessageUserNameKey = when (room.type) {
            RoomType.BizMember -> if (fragment.bam.userOid == it) DisplayNameRetriever.genBatchObtainUserDisplayNameByUserOidKey(it) else needQueryNameKey
            RoomType.Group, RoomType.BizGroup, RoomType.TempChat, RoomType.GroupMemberP2P -> DisplayNameRetriever.genBatchObtainUserDisplayNameByUserOidKey(it)
            RoomType.BuddyP2P, RoomType.BizAdmin -> DisplayNameRetriever.genBatchObtainUserDisplayNameByUserOidKey(it)
            else -> ""
        }
        return lastMessageUserNameKey
    }

}

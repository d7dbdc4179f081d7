package com.cydador.bdd.android.provider

import com.belvalia.bdd.api.android.data.TenantExtGetChatRoomDataByIdArgData
import com.belvalia.bdd.api.android.resource.BDD760MRsc
import com.cydador.acc.android.data.ChatRoomData
import com.cydador.acc.android.data.TenantTypeEnum
import com.cydador.acc.android.data.TenantUserTypeEnum
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.chat.RoomType
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.acc.android.service.StanzaWrapper
import com.cydador.acc.android.service.UtidUtils
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.util.UnreadCountManager
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.isNotNullOrBlank
import java.sql.SQLException
import java.util.Date
import org.jxmpp.util.XmppStringUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Chat rooms of the IM, one row per room in the "room" table. A group-like room and a buddy room
 * use the tenant id as room id; a private room inside a group uses "tid-peerUid".
 */
object RoomDao : DomainAwareDao<Room, String>(CoreApplication.getInstance()) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(RoomDao::class.java) }

    private const val TABLE_NAME = "room"

    override fun getEntityId(entity: Room): String = entity.id

    @Throws(SQLException::class)
    fun queryByTid(tid: String?): Room? {
        if (tid.isNullOrBlank()) return null
        return rawDao.queryBuilder().where().eq(Room.TID, tid).queryForFirst()
    }

    @Throws(SQLException::class)
    fun queryDidByTenantId(tid: String?): String? {
        return queryByTid(tid)?.did
    }

    /**
     * Finds the one-to-one room of the domain whose peer has the given jid.
     */
    @Throws(SQLException::class)
    fun queryRoomIdByJid(did: String, jid: String): String? {
        return rawDao.queryBuilder().selectColumns(Room._ID).where()
                .eq(Room.DID, did).and().eq(Room.TO_USER_JID, jid)
                .queryForFirst()?.id
    }

    fun queryByIds(ids: Array<String>): List<Room> {
        if (ids.isEmpty()) return emptyList()
        return try {
            fillLastMessages(rawDao.queryBuilder().where().`in`(Room._ID, *ids).query())
        } catch (e: SQLException) {
            logger.warn("queryByIds() failed", e)
            emptyList()
        }
    }

    @Throws(SQLException::class)
    fun queryForAllOrderByTid(): List<Room> {
        return rawDao.queryBuilder().orderBy(Room.TID, true).query()
    }

    /**
     * Group rooms of a domain that the user has not left; business groups are included when asked.
     */
    @Throws(SQLException::class)
    fun queryAllGroupsByDid(did: String, includeBizGroup: Boolean): List<Room> {
        val types = if (includeBizGroup) arrayOf(RoomType.Group, RoomType.BizGroup) else arrayOf(RoomType.Group)
        return rawDao.queryBuilder().where()
                .eq(Room.DID, did).and()
                .`in`(Room.TYPE, *types).and()
                .eq(Room.LEAVE, false)
                .query()
    }

    /**
     * Rooms that have a message or a draft, newest first, with their last message loaded. A blank
     * did takes every domain; a non-null tids list keeps only those tenants.
     */
    @Throws(SQLException::class)
    fun queryChatHistory(did: String?, tids: List<String>?): List<Room> {
        if (tids != null && tids.isEmpty()) return emptyList()
        val builder = rawDao.queryBuilder()
        builder.orderBy(Room.LAST_MESSAGE_TIMESTAMP, false)
        val where = builder.where()
        where.or(where.isNotNull(Room.LAST_MESSAGE_ID), where.isNotNull(Room.DRAFT_MESSAGE))
        if (did.isNotNullOrBlank()) {
            where.and().eq(Room.DID, did)
        }
        if (tids != null) {
            where.and().`in`(Room.TID, tids)
        }
        return fillLastMessages(where.query())
    }

    /**
     * Only the columns that bound the messages of a room: the delete time and the join time.
     */
    @Throws(SQLException::class)
    fun queryMessageConstrainByIdList(roomIds: Collection<String>): List<Room> {
        if (roomIds.isEmpty()) return emptyList()
        return rawDao.queryBuilder().selectColumns(Room._ID, Room.DELETE_SINCE, Room.JOIN_TIME)
                .where().`in`(Room._ID, roomIds).query()
    }

    /**
     * Unread count of every room that has unread messages, keyed by room id.
     */
    fun queryUnreadCountMap(): Map<String, Int> {
        return try {
            rawDao.queryBuilder().selectColumns(Room._ID, Room.UNREAD_COUNT)
                    .where().gt(Room.UNREAD_COUNT, 0).query()
                    .associate { it.id to it.unreadCount }
        } catch (e: SQLException) {
            logger.warn("queryUnreadCountMap() failed", e)
            emptyMap()
        }
    }

    /**
     * Sum of the unread counts of the rooms the user is still in; 0 when the table cannot be read.
     */
    fun queryTotalUnreadCount(): Int {
        return try {
            rawDao.queryRaw("SELECT SUM(${Room.UNREAD_COUNT}) FROM $TABLE_NAME WHERE ${Room.LEAVE} = ?", "0")
                    .firstResult?.get(0)?.toIntOrNull() ?: 0
        } catch (e: SQLException) {
            logger.warn("queryTotalUnreadCount() failed", e)
            0
        }
    }

    /**
     * Sums the unread counts per domain, for the badge of each domain.
     */
    fun queryUnreadCountGroupByDid(): Map<String, Int> {
        return try {
            rawDao.queryRaw("SELECT ${Room.DID}, SUM(${Room.UNREAD_COUNT}) FROM $TABLE_NAME WHERE ${Room.LEAVE} = ? AND ${Room.DID} IS NOT NULL GROUP BY ${Room.DID}", "0")
                    .results.associate { it[0] to (it[1]?.toIntOrNull() ?: 0) }
        } catch (e: SQLException) {
            logger.warn("queryUnreadCountGroupByDid() failed", e)
            emptyMap()
        }
    }

    /**
     * Stores the unread count of a room. Without a count, it is counted again from the messages.
     */
    @JvmOverloads
    fun updateUnreadCount(roomId: String, count: Int? = null) {
        try {
            val unread = count ?: ChatMessageDao.countUnreadMessage(roomId)
            val builder = rawDao.updateBuilder()
            builder.updateColumnValue(Room.UNREAD_COUNT, unread)
            builder.where().eq(Room._ID, roomId)
            if (builder.update() > 0) {
                queryForId(roomId)?.did?.let {
                    UnreadCountManager.sendChatUnreadCountChangedTask(it)
                }
            }
        } catch (e: SQLException) {
            logger.warn("updateUnreadCount() failed, roomId: $roomId", e)
        }
    }

    /**
     * Moves the unread counts, formerly counted from the message table, into the room table.
     */
    fun migrateUnreadCountFromChatMessageTable() {
        try {
            val countMap = ChatMessageDao.queryUnreadCountMapGroupByRoomId()
            transactionIn {
                val reset = rawDao.updateBuilder()
                reset.updateColumnValue(Room.UNREAD_COUNT, 0)
                reset.update()
                for ((roomId, count) in countMap) {
                    val builder = rawDao.updateBuilder()
                    builder.updateColumnValue(Room.UNREAD_COUNT, count)
                    builder.where().eq(Room._ID, roomId)
                    builder.update()
                }
            }
        } catch (e: SQLException) {
            logger.warn("migrateUnreadCountFromChatMessageTable() failed", e)
        }
    }

    @Throws(SQLException::class)
    fun setEnableIMNotification(roomId: String, enable: Boolean) {
        val builder = rawDao.updateBuilder()
        builder.updateColumnValue(Room.ENABLE_IM_NOTIFICATION, enable)
        builder.where().eq(Room._ID, roomId)
        builder.update()
    }

    @Throws(SQLException::class)
    fun updateLastUTID(roomId: String, utid: String) {
        val builder = rawDao.updateBuilder()
        builder.updateColumnValue(Room.LAST_MESSAGE_UTID, utid)
        builder.where().eq(Room._ID, roomId)
        builder.update()
    }

    /**
     * Moves each room's last UTID forward; a UTID older than the stored one is ignored.
     */
    @Throws(SQLException::class)
    fun batchUpdateUTID(utidMap: Map<String, String>) {
        if (utidMap.isEmpty()) return
        transactionIn {
            for ((roomId, utid) in utidMap) {
                val room = queryForId(roomId) ?: continue
                if (room.lastMessageUTID.isNullOrEmpty() || UtidUtils.lessThan(room.lastMessageUTID, utid)) {
                    updateLastUTID(roomId, utid)
                }
            }
        }
    }

    /**
     * Points the room at this message when it is newer than the room's last message.
     */
    @Throws(SQLException::class)
    fun updateLastMessageIdIfNewer(roomId: String, cm: ChatMessage) {
        // An extension stanza (a deletion synced to the user's other devices) is no line of the room.
        if (cm.type == ChatMessageType.ExtStanza) return
        val room = queryForId(roomId) ?: return
        val time = if (cm.timestamp > 0) cm.timestamp else cm.sendingTimestamp
        val lastTime = room.lastMessageTimestamp
        if (lastTime == null || lastTime <= time) {
            val builder = rawDao.updateBuilder()
            builder.updateColumnValue(Room.LAST_MESSAGE_ID, cm.id)
            builder.updateColumnValue(Room.LAST_MESSAGE_TIMESTAMP, time)
            builder.where().eq(Room._ID, roomId)
            builder.update()
        }
    }

    /**
     * Moves the rooms of a group to another domain.
     */
    @Throws(SQLException::class)
    fun changeMucDid(tid: String, did: String) {
        val builder = rawDao.updateBuilder()
        builder.updateColumnValue(Room.DID, did)
        builder.where().eq(Room.TID, tid)
        builder.update()
    }

    /**
     * A temporary chat that became a group keeps its room, now as a group room.
     */
    @Throws(SQLException::class)
    fun updateTempChatToGroup(tid: String) {
        val builder = rawDao.updateBuilder()
        builder.updateColumnValue(Room.TYPE, RoomType.Group)
        builder.where().eq(Room.TID, tid).and().eq(Room.TYPE, RoomType.TempChat)
        builder.update()
    }

    /**
     * True when the delete happened after the user joined the room, or when nothing is known
     * about the join; false when the delete is older than the join.
     */
    fun checkDeleteTimeIsAfterJoinTime(tid: String, deleteTime: Date): Boolean {
        return try {
            val joinTime = queryByTid(tid)?.joinTime ?: return true
            deleteTime.time >= joinTime
        } catch (e: SQLException) {
            logger.warn("checkDeleteTimeIsAfterJoinTime() failed, tid: $tid", e)
            true
        }
    }

    /**
     * The room of system messages, created once per IM domain.
     */
    @Throws(SQLException::class)
    fun createSystemChatRoom(domain: String): Room {
        val existing = queryForId(SkyMessagingManager.SYSTEM_USER)
        if (existing != null) {
            if (existing.domain != domain) {
                existing.domain = domain
                existing.toUserJid = SkyMessagingManager.SYSTEM_USER + "@" + domain
                update(existing)
            }
            return existing
        }
        val room = Room()
        room.id = SkyMessagingManager.SYSTEM_USER
        room.type = RoomType.System
        room.name = SkyMessagingManager.SYSTEM_USER
        room.toUserOid = SkyMessagingManager.SYSTEM_USER_OID
        room.toUserJid = SkyMessagingManager.SYSTEM_USER + "@" + domain
        room.domain = domain
        room.joinTime = 0L
        createOrUpdate(room)
        return room
    }

    /**
     * Stores the room of a group, temporary chat or buddy from the server's chat room data.
     */
    @Throws(SQLException::class)
    fun createOrUpdateGroupChatRoom(data: ChatRoomData): Room {
        val room = queryForId(data.tid) ?: Room().apply { id = data.tid }
        room.tid = data.tid
        room.type = roomTypeOf(data)
        room.name = data.name ?: data.nickname
        if (data.did != null) room.did = data.did
        if (data.imDomain != null) room.domain = data.imDomain
        room.privacy = data.privacy
        room.userType = data.userType
        room.leave = data.userInChatRoom == false
        room.joinTime = data.joinTime ?: room.joinTime ?: 0L
        data.muteChat?.let { room.enableIMNotification = !it }
        if (room.type == RoomType.BuddyP2P) {
            data.buddyUserOid?.let { room.toUserOid = it.toLong() }
            if (data.buddyUid.isNotNullOrBlank() && data.imDomain.isNotNullOrBlank()) {
                room.toUserJid = data.buddyUid + "@" + data.imDomain
            }
        }
        createOrUpdate(room)
        return room
    }

    /**
     * Stores the rooms of a full sync in one transaction and returns them.
     */
    @Throws(SQLException::class)
    fun cacheAndRetrieveGroup(list: List<ChatRoomData>): List<Room> {
        return transactionIn {
            list.filter { it.tid.isNotNullOrBlank() }.map { createOrUpdateGroupChatRoom(it) }
        }
    }

    /**
     * Downloads the chat room data of a tenant and stores it; null when the server has none.
     */
    @Throws(SQLException::class)
    fun downloadChatRoomData(tid: String): Room? {
        val arg = TenantExtGetChatRoomDataByIdArgData()
        arg.tid = tid
        val result = RestRscHolder.getObjectMap(BDD760MRsc::class.java).getChatRoomDataByIdSync(arg, Ids())
        val data = result?.entity
        if (result == null || !result.isSuccess || data == null) {
            logger.debug("downloadChatRoomData(), no chat room data for tid: $tid")
            return null
        }
        return createOrUpdateGroupChatRoom(data)
    }

    /**
     * Creates the room a stanza belongs to. A private chat inside a group (GPC) or with a business
     * group's member (BMP) gets its own room next to the group's room.
     */
    @Throws(SQLException::class)
    fun downloadChatRoomData(wrapper: StanzaWrapper, apiCode: String): Room? {
        val tid = wrapper.tid
        val groupRoom = downloadChatRoomData(tid) ?: return null
        val roomId = wrapper.roomId
        if (roomId == null || roomId == groupRoom.id) {
            return groupRoom
        }

        val type: RoomType
        val peerJid: String
        when (wrapper.protocolType) {
            ChatMessage.Protocol.BMP -> {
                type = RoomType.BizAdmin
                peerJid = wrapper.fromResource
            }
            ChatMessage.Protocol.GPC -> {
                type = RoomType.GroupMemberP2P
                val peerUid = roomId.substring(tid.length + 1)
                val fromJid = XmppStringUtils.parseResource(wrapper.stanzaFrom)
                val toJid = XmppStringUtils.parseResource(wrapper.stanzaTo)
                val peerUserJid = if (XmppStringUtils.parseLocalpart(fromJid) == peerUid) fromJid else toJid
                peerJid = groupRoom.getGroupJid() + "/" + peerUserJid
            }
            else -> return groupRoom
        }

        val peerUid = roomId.substring(tid.length + 1)
        val member = CacheRevampUtil.retrieveMember(tid, peerUid, apiCode)

        val room = queryForId(roomId) ?: Room().apply { id = roomId }
        room.type = type
        room.tid = tid
        room.did = groupRoom.did
        room.domain = groupRoom.domain
        room.name = groupRoom.name
        room.privacy = groupRoom.privacy
        room.userType = groupRoom.userType
        room.joinTime = groupRoom.joinTime
        room.toUserJid = peerJid
        member?.let { room.toUserOid = it.userOid }
        createOrUpdate(room)
        return room
    }

    /**
     * Replaces the local rooms' data with the rooms the server lists for the user.
     */
    @Throws(SQLException::class)
    override fun syncWithServer() {
        val result = RestRscHolder.getObjectMap(BDD760MRsc::class.java).listMyChatRoomsSync(Ids())
        val list = result?.entity?.list
        if (result != null && result.isSuccess && list != null) {
            cacheAndRetrieveGroup(list)
        }
    }

    /**
     * An empty room table is a reason to migrate only the first time it is seen.
     */
    @Throws(SQLException::class)
    override fun needMigration(updateZeroCheckingState: Boolean): Boolean {
        if (count() == 0L && !UserDefaultPreference.hasCheckedTableNoneData(TABLE_NAME)) {
            if (updateZeroCheckingState) {
                UserDefaultPreference.setHasCheckedTableNoneData(TABLE_NAME)
            }
            return true
        }
        return false
    }

    private fun roomTypeOf(data: ChatRoomData): RoomType {
        return when (data.tenantType) {
            TenantTypeEnum.ForBuddy -> RoomType.BuddyP2P
            TenantTypeEnum.TempChat -> RoomType.TempChat
            TenantTypeEnum.ForBiz ->
                if (data.userType == TenantUserTypeEnum.Admin || data.userType == TenantUserTypeEnum.Owner) RoomType.BizGroup
                else RoomType.BizMember
            else -> RoomType.Group
        }
    }

    /**
     * The foreign last message holds only its id after a query; this loads the whole messages.
     */
    @Throws(SQLException::class)
    private fun fillLastMessages(rooms: List<Room>): List<Room> {
        val ids = rooms.mapNotNull { it.lastMessage?.id }
        if (ids.isEmpty()) return rooms
        val messages = ids.chunked(500).flatMap {
            ChatMessageDao.rawDao.queryBuilder().where().`in`(ChatMessage._ID, it).query()
        }.associateBy { it.id }
        for (room in rooms) {
            val id = room.lastMessage?.id ?: continue
            room.lastMessage = messages[id]
        }
        return rooms
    }
}

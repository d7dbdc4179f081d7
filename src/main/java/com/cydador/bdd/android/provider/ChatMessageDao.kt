package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.service.CMLog
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.acc.android.service.StanzaWrapper
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.data.cache.BddBaseDao
import com.j256.ormlite.stmt.Where
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.data.T3FileSet
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.notIn
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.warn
import java.sql.SQLException
import org.slf4j.Logger

object ChatMessageDao : BddBaseDao<ChatMessage, String>(CoreApplication.getInstance()) {

    internal val logger: Logger by lazy(ChatMessageDaoLoggerProvider)
    internal val bam: BuddyAccountManager by lazy(ChatMessageDaoBuddyAccountManagerProvider)
    internal val settings: SkyMobileSetting by lazy(ChatMessageDaoSettingsProvider)

    private const val RETRY_LIMIT = 2

    override fun getEntityId(entity: ChatMessage): String {
        return entity.id
    }

    fun queryMessagesByIdsAndTypes(msgIds: List<String>, types: List<ChatMessageType>?): List<ChatMessage> {
        if (msgIds.isEmpty()) return emptyList()
        try {
            val queryBuilder = rawDao.queryBuilder()
            parallelAnd(queryBuilder.where(), ChatMessageDaoIdsAndTypesFilter(msgIds, types))
            return queryWithForceIndex(queryBuilder, "chat_message__id_idx").results
        } catch (e: Exception) {
            logger.warn(e)
        }
        return emptyList()
    }

    @Throws(SQLException::class)
    fun getOldestUnreadMessage(roomId: String): ChatMessage? {
        val queryBuilder = rawDao.queryBuilder().orderByRaw("timestamp, ROWID")
        parallelAnd(queryBuilder.where(), ChatMessageDaoRoomUnreadMessagesFilter(roomId))
        return queryBuilder.queryForFirst()
    }

    /**
     * The newest unread message of all rooms, for the single IM notification.
     */
    @Throws(SQLException::class)
    fun getLatestUnreadMessage(): ChatMessage? {
        val queryBuilder = rawDao.queryBuilder().orderByRaw("timestamp DESC, ROWID DESC")
        parallelAnd(queryBuilder.where(), ChatMessageDaoUnreadByRoomOrDomainFilter(null, null))
        return queryBuilder.queryForFirst()
    }

    @Throws(SQLException::class)
    private fun queryUndeliveredMessages(roomId: String, userVisible: Boolean): List<ChatMessage> {
        val queryBuilder = rawDao.queryBuilder()
        queryBuilder.orderBy("sending_timestamp", true)
        parallelAnd(queryBuilder.where(), ChatMessageDaoUndeliveredMessagesFilter(roomId, userVisible))
        return queryWithForceIndex(queryBuilder, "chat_message_status").results
    }

    @Throws(SQLException::class)
    fun queryMessagesToResend(roomId: String?): List<String> {
        val startTime = System.currentTimeMillis()
        val queryBuilder = rawDao.queryBuilder()
        queryBuilder.selectColumns("_id")
        queryBuilder.orderBy("sending_timestamp", true)
        parallelAnd(queryBuilder.where(), ChatMessageDaoMessagesToResendFilter(roomId))
        val result = queryRawWithForceIndex(queryBuilder, "chat_message_status")
        val spend = System.currentTimeMillis() - startTime
        logger.debug("queryMessagesToResend() spent $spend ms")
        val messages = mutableListOf<String>()
        for (row in result) {
            messages.add(row[0])
        }
        try {
            result.close()
        } catch (e: SQLException) {
            logger.warn(e)
        }
        return messages
    }

    /**
     * 查询所有没有回执的消息的cmId
     */
    @Throws(SQLException::class)
    fun queryNotRepliedMessages(roomId: String?): List<String> {
        val resultData = mutableListOf<String>()
        val startTime = System.currentTimeMillis()
        var offset = 0
        // 每批最多读取5000条，直到读完为止
        while (true) {
            val queryBuilder = rawDao.queryBuilder()
            queryBuilder.selectColumns("_id")
            queryBuilder.orderBy("timestamp", true)
            parallelAnd(queryBuilder.where(), ChatMessageDaoSeenWithoutReceiptFilter(roomId))
            queryBuilder.limit(5000L)
            queryBuilder.offset(offset * 5000L)
            offset++
            logger.debug("queryNotRepliedMessages: ${queryBuilder.prepareStatementString()}")
            val result = queryBuilder.queryRaw().results
            val data = mutableListOf<String>()
            result.forEach { data.add(it[0]) }
            logger.debug("queryNotRepliedMessages(), roomId: $roomId, batch count: ${data.size}")
            resultData.addAll(data)
            if (data.size < 5000) break
        }
        val spend = System.currentTimeMillis() - startTime
        logger.debug("queryNotRepliedMessages(), roomId: $roomId, total count: ${resultData.size}, spent: $spend ms")
        return resultData
    }

    @Throws(SQLException::class)
    fun queryPhotoMessagesByRoom(roomId: String): List<ChatMessage> {
        val queryBuilder = rawDao.queryBuilder()
        queryBuilder.orderByRaw("timestamp ASC, ROWID ASC")
        parallelAnd(queryBuilder.where(), ChatMessageDaoRoomPhotoMessagesFilter(roomId))
        val cmd = queryBuilder.prepareStatementString()
        logger.debug("queryPhotoMessageByRoom(): $cmd")
        return queryBuilder.query()
    }

    @Throws(SQLException::class)
    fun queryByTimestamp(roomId: String, timestamp: Long, descendingOrder: Boolean, idExclude: String?): List<ChatMessage> {

        val startTime = System.currentTimeMillis()
        val queryBuilder = rawDao.queryBuilder()
        if (descendingOrder) {
            queryBuilder.orderByRaw("ROWID DESC")
        } else {
            queryBuilder.orderByRaw("ROWID")
        }
        parallelAnd(queryBuilder.where(), ChatMessageDaoSameTimestampMessagesFilter(roomId, timestamp, idExclude))
        val resultList = queryBuilder.query()
        val spend = System.currentTimeMillis() - startTime
        logger.debug("queryByTimestamp() spent $spend ms")
        return resultList
    }

    @Throws(SQLException::class)
    fun queryNewerDataWindow(roomId: String, windowSize: Int, baseTime: Long): DataWindow {
        val window = DataWindow()

        var startTime = System.currentTimeMillis()
        val queryBuilder = rawDao.queryBuilder()
        parallelAnd(queryBuilder.where(),
                ChatMessageDaoNewerMessagesWindowFilter(roomId, baseTime, queryBuilder, windowSize))
        window.data = queryBuilder.query()
        var spend = System.currentTimeMillis() - startTime
        logger.debug("queryNewerDataWindow: 1st query spent: $spend ms")

        val last = window.data.lastOrNull()
        if (last != null) {
            startTime = System.currentTimeMillis()
            window.data.addAll(queryByTimestamp(roomId, last.timestamp, false, last.id))
            spend = System.currentTimeMillis() - startTime
            logger.debug("queryNewerDataWindow: 2nd query spent $spend ms")
        }

        if (last == null || !exists(last.timestamp, true, roomId)) {
            // 消息都在本地查询，如果没有更新消息了，就加入草稿等状态的消息
            startTime = System.currentTimeMillis()
            window.data.addAll(queryUndeliveredMessages(roomId, true))
            spend = System.currentTimeMillis() - startTime
            logger.debug("queryNewerDataWindow: 3rd query spent: $spend ms")
        } else {
            window.hasNewerData = true
        }

        return window
    }

    @Throws(SQLException::class)
    fun queryOlderDataWindow(roomId: String, windowSize: Int, baseTime: Long): DataWindow {
        val window = DataWindow()

        var startTime = System.currentTimeMillis()
        val queryBuilder = rawDao.queryBuilder()
        parallelAnd(queryBuilder.where(),
                ChatMessageDaoOlderMessagesWindowFilter(roomId, baseTime, queryBuilder, windowSize))
        window.data = queryBuilder.query()
        var spend = System.currentTimeMillis() - startTime
        logger.debug("queryOlderDataWindow: 1st query spent: $spend ms")

        val last = window.data.lastOrNull()
        if (last != null) {
            startTime = System.currentTimeMillis()
            window.data.addAll(queryByTimestamp(roomId, last.timestamp, true, last.id))
            spend = System.currentTimeMillis() - startTime
            logger.debug("queryOlderDataWindow: 2nd query spent: $spend ms")

            startTime = System.currentTimeMillis()
            window.data.reverse()
            spend = System.currentTimeMillis() - startTime
            logger.debug("queryOlderDataWindow: reverse the list spent: $spend ms")

            startTime = System.currentTimeMillis()
            window.hasOlderData = exists(last.timestamp, true, roomId)
            spend = System.currentTimeMillis() - startTime
            logger.debug("queryOlderDataWindow: check older data existing spent: $spend ms")
        }

        // 查询未发送成功的消息
        if (baseTime < 0) {
            startTime = System.currentTimeMillis()
            window.data.addAll(queryUndeliveredMessages(roomId, true))
            spend = System.currentTimeMillis() - startTime
            logger.debug("queryOlderDataWindow: 3rd query spent: $spend ms")
        }

        return window
    }

    /**
     * 以指定的泡泡为中心，查询本地数据库的数据窗口
     * @param windowSize 最大的读取数量
     * @param baseCmId 泡泡id，一般是用户读到的泡泡
     */
    @Throws(SQLException::class)
    fun queryDataWindow(roomId: String, windowSize: Int, baseCmId: String): DataWindow? {

        val base = queryForId(baseCmId)
        val baseTime = base?.timestamp ?: return null

        val olderData = queryOlderDataWindow(roomId, windowSize / 2, baseTime)

        val baseIdDescending = queryByTimestamp(roomId, baseTime, false, null)

        val newerData = queryNewerDataWindow(roomId, windowSize / 2, baseTime)

        val window = DataWindow()
        window.hasOlderData = olderData.hasOlderData
        window.hasNewerData = newerData.hasNewerData
        window.data = olderData.data
        window.data.addAll(baseIdDescending)
        window.data.addAll(newerData.data)

        return window
    }

    @Throws(SQLException::class)
    fun queryByKeyword(tid: String?, did: String?, keyword: String, selectedColumns: Array<String>?, orderByTimestampDesc: Boolean): List<ChatMessage> {
        val queryBuilder = rawDao.queryBuilder()
        if (!selectedColumns.isNullOrEmpty()) {
            queryBuilder.selectColumns(*selectedColumns)
        }
        if (orderByTimestampDesc) {
            queryBuilder.orderBy("timestamp", false)
        }
        parallelAnd(queryBuilder.where(), ChatMessageDaoKeywordTextMessagesFilter(tid, did, keyword))
        return queryBuilder.query()
    }

    /**
     * roomId的list里面对应的未读消息的Map表
     * @param roomIds
     * @return Map<roomId, 未读数量>
     */
    fun queryUnreadCountMapGroupByRoomId(roomIds: List<String>? = null): Map<String, Int> {
        val queryBuilder = rawDao.queryBuilder()
        queryBuilder.selectRaw("room_id", "COUNT(1)")
        queryBuilder.groupBy(ChatMessage.ROOM_ID)
        parallelAnd(queryBuilder.where(), ChatMessageDaoUnreadInRoomsFilter(roomIds))
        val results = queryBuilder.queryRaw()

        return results.results.map {
            it[0] to (it[1]?.toIntOrNull() ?: 0)
        }.toMap()
    }

    @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
    fun isRead(msgId: String?): Boolean {
        var ret = false
        if (msgId == null) return ret
        try {
            val rawQB = rawDao.queryBuilder().selectRaw("1")
            rawQB.where().eq("_id", msgId).and().`in`(ChatMessage.STATUS, DeliverStatus.Seen, DeliverStatus.Replied)

            rawQB.limit(1L)
            if (rawQB.countOf() > 0) {
                ret = true
            }
        } catch (e: SQLException) {
            logger.warn(e)
        }

        return ret
    }

    @Throws(SQLException::class)
    fun exists(baseTime: Long, lessThanBase: Boolean, roomId: String): Boolean {
        val stimer = System.currentTimeMillis()
        val queryBuilder = rawDao.queryBuilder().selectRaw("1")
        parallelAnd(queryBuilder.where(), ChatMessageDaoRoomMessagesBeforeOrAfterFilter(roomId, lessThanBase, baseTime))
        queryBuilder.limit(1L)
        val (result, consuming) = (queryBuilder.countOf() > 0) to System.currentTimeMillis() - stimer
        logger.debug("Check message existing spent: $consuming")
        return result
    }

    @JvmOverloads
    fun countUnreadMessage(roomId: String? = null, did: String? = null): Int {
        if (!bam.isUserLogin()) return 0
        try {
            val queryBuilder = rawDao.queryBuilder().selectRaw("1")
            parallelAnd(queryBuilder.where(), ChatMessageDaoUnreadByRoomOrDomainFilter(roomId, did))
            return queryBuilder.countOf().toInt()
        } catch (e: Exception) {
            logger.warn(e)
        }
        return 0
    }

    @Throws(SQLException::class)
    fun countAllMessage(): Long {
        val queryBuilder = rawDao.queryBuilder()
        parallelAnd(queryBuilder.where(), ChatMessageDaoAllMessagesCountFilter)
        return queryBuilder.countOf()
    }

    @Throws(SQLException::class)
    fun countAllMessageGroupByTid(): Map<String, Int> {
        val queryBuilder = rawDao.queryBuilder()
        queryBuilder.selectRaw(ChatMessage.ROOM_ID, "COUNT(1) AS _count").groupBy(ChatMessage.ROOM_ID)
        parallelAnd(queryBuilder.where(), ChatMessageDaoPerRoomMessagesCountFilter)
        val results = queryBuilder.queryRaw()

        return results.results.map { it[0] to it[1].toInt() }.toMap()
    }

    @Throws(SQLException::class)
    fun createFailMessage(cm: ChatMessage): ChatMessage {
        return transactionIn(ChatMessageDaoStoreFailedMessageTransaction(cm))
    }

    @Throws(SQLException::class)
    fun createNewSendingMessage(cm: ChatMessage): ChatMessage? {
        return transactionIn(ChatMessageDaoStoreSendingMessageTransaction(cm))
    }

    class NewMessageBundle(
            val idCmMap: MutableMap<String, ChatMessage>,
            val cmToInsert: MutableList<ChatMessage>,
            val roomCmMap: MutableMap<String, MutableList<ChatMessage>>,
            val utidMap: Map<String, String>) {

        fun removeMessageById(id: String) {
            val cm = idCmMap.remove(id) ?: return
            cmToInsert.remove(cm)
            val messages = roomCmMap[cm.roomId]
            messages?.remove(cm)
            if (messages?.isEmpty() == true) {
                roomCmMap.remove(cm.roomId)
            }
        }

        fun fixStateByRoomInfo(room: Room) {
            val messages = roomCmMap[room.id] ?: return

            val outOfTime = mutableListOf<ChatMessage>()
            for (cm in messages) {
                if (cm.earlierOrEqual(room.deleteSince) || cm.earlierOrEqual(room.joinTime - 5000)) {
                    outOfTime += cm
                }
            }
            messages.removeAll(outOfTime)
            outOfTime.forEach {
                idCmMap.remove(it.id)
            }
            cmToInsert.removeAll(outOfTime)
        }
    }

    @Throws(SQLException::class)
    fun batchPersistNewMessage(bundle: NewMessageBundle): List<ChatMessage>? {
        return transactionIn(ChatMessageDaoPersistNewMessagesTransaction(bundle))
    }

    @Throws(SQLException::class)
    fun batchUpdateReadSince(bundle: List<StanzaWrapper>): Map<String, Long>? {
        return transactionIn(ChatMessageDaoApplyReadSinceTransaction(bundle))
    }

    @Throws(SQLException::class)
    fun batchPersistReadReceipt(bundle: List<StanzaWrapper>): Map<String, List<ChatMessage>>? {
        return transactionIn(ChatMessageDaoApplyReadReceiptsTransaction(bundle))
    }

    @Throws(SQLException::class)
    fun updateFailState(cmId: String): ChatMessage? {
        return transactionIn(ChatMessageDaoMarkMessageFailedTransaction(cmId))
    }

    @Throws(SQLException::class)
    fun updateFailStateForAll(): List<ChatMessage> {
        return transactionIn(ChatMessageDaoMarkAllSendingFailedTransaction)
    }

    @Throws(SQLException::class)
    internal fun updateFailState(cm: ChatMessage) {
        when (cm.status) {
            DeliverStatus.Sending -> {
                if (cm.retryCount >= RETRY_LIMIT) {
                    cm.retryCount = 0
                    cm.status = DeliverStatus.Cancel
                } else {
                    cm.status = DeliverStatus.Fail
                    cm.retryCount++
                }
            }
            DeliverStatus.Compressing -> {
                cm.status = DeliverStatus.Cancel
            }
            else -> {
                CMLog.d(logger, cm, "updateFailState(): ignore")
                return
            }
        }
        rawDao.update(cm)
        CMLog.d(logger, cm, "updateFailState(), finish, retry count: ${cm.retryCount}")
    }

    @Throws(SQLException::class)
    fun updateResendState(cm: ChatMessage): ChatMessage? {
        return transactionIn(ChatMessageDaoOverwriteForResendTransaction(cm))
    }

    @Throws(SQLException::class)
    fun updateEchoStatus(bundle: List<StanzaWrapper>) {
        transactionIn(ChatMessageDaoApplyEchoStatusTransaction(bundle))
    }

    internal fun updateSeenStateForAllSetup(where: Where<ChatMessage, String>, roomId: String) {
        parallelAnd(where) {
            add(it.eq(ChatMessage.STATUS, DeliverStatus.Sent))
            add(it.eq(ChatMessage.ROOM_ID, roomId))
            add(it.eq(ChatMessage.MARK_DELETE, false))
            add(it.ne(ChatMessage.FROM, bam.userOid))
        }
    }

    /**
     * Set all message status to Seen from Sent and return their cmIds
     *
     * @param roomId current roomId
     * @return a list of cmIds
     */
    @Throws(SQLException::class)
    fun updateSeenStateForAll(roomId: String): List<String>? {
        val result = transactionIn(ChatMessageDaoMarkRoomSeenTransaction(roomId))
        RoomDao.updateUnreadCount(roomId, 0)
        return result
    }

    @Throws(SQLException::class)
    fun updateSeenStateAndCreateReceipt(cmId: String): ChatMessage? {
        return transactionIn(ChatMessageDaoMarkMessageSeenTransaction(cmId))
    }

    @JvmOverloads
    @Throws(SQLException::class)
    fun updateCompressionFinished(cmId: String, type: ChatMessageType, compressedPath: String? = null): ChatMessage? {
        return transactionIn(ChatMessageDaoMarkCompressionFinishedTransaction(cmId, compressedPath, type))
    }

    @Throws(SQLException::class)
    fun updateImageFile(cmId: String, t3File: T3File): ChatMessage? {
        return transactionIn(ChatMessageDaoSetUploadedImageTransaction(cmId, t3File))
    }

    @Throws(SQLException::class)
    fun updateAudioFile(cmId: String, t3File: T3File): ChatMessage? {
        return transactionIn(ChatMessageDaoSetUploadedAudioTransaction(cmId, t3File))
    }

    @Throws(SQLException::class)
    fun updateVideoFile(cmId: String, t3FileSet: T3FileSet): ChatMessage? {
        return transactionIn(ChatMessageDaoSetUploadedVideoTransaction(cmId, t3FileSet))
    }

    @Throws(SQLException::class)
    fun updatePreviewUrlMessage(dataMap: Map<String, String>, utidMap: Map<String, String>): List<ChatMessage> {
        return transactionIn(ChatMessageDaoSetPreviewUrlsTransaction(dataMap, utidMap))
    }

    @Throws(SQLException::class)
    fun updateConferenceStopMessage(dataMap: Map<String, Long>, utidMap: Map<String, String>): List<ChatMessage> {
        return transactionIn(ChatMessageDaoMarkConferencesStoppedTransaction(dataMap))
    }

    @Throws(SQLException::class)
    fun recallMessage(cmIdMap: Map<String, String>, utidMap: Map<String, String>): List<ChatMessage> {
        return transactionIn(ChatMessageDaoMarkMessagesRecalledTransaction(cmIdMap, utidMap))
    }

    @Throws(SQLException::class)
    fun cancel(cmId: String): ChatMessage? {
        return transactionIn(ChatMessageDaoCancelUndeliveredMessageTransaction(cmId))
    }

    @Throws(SQLException::class)
    fun fullDeleteRoomMessages(roomId: String): Int {
        return transactionIn(ChatMessageDaoDeleteAllRoomMessagesTransaction(roomId))
    }

    fun deleteRoomMessagesBeforeJoinTime(roomId: String) {
        try {
            transactionIn(ChatMessageDaoDeleteMessagesBeforeJoinTransaction(roomId))
        } catch (e: SQLException) {
            logger.warn(e)
        }
    }

    @Throws(SQLException::class)
    fun deleteRoomMessages(roomId: String, since: Long?, deviceSync: Boolean) {
        transactionIn(ChatMessageDaoDeleteRoomHistoryTransaction(roomId, since))

        if (deviceSync) {
            SkyMessagingManagerProxy.sendSyncMessageDeletion(roomId, null)
        }
    }

    @Throws(SQLException::class)
    fun markDelete(msgId: String, multiDeviceSync: Boolean): ChatMessage? {
        return transactionIn(ChatMessageDaoMarkMessageDeletedTransaction(msgId, multiDeviceSync))
    }

    /**
     * 限定消息所在房间：优先按tid，否则按did
     */
    @Throws(SQLException::class)
    fun MutableList<Where<ChatMessage, String>>.inRoom(where: Where<ChatMessage, String>, did: String? = null, tid: String? = null) {
        val roomIdQuery = RoomDao.rawDao.queryBuilder()
        roomIdQuery.selectColumns("_id")
        val queryRoom = roomIdQuery.where()
        if (tid.isNotNullOrBlank()) {
            queryRoom.eq("tid", tid)
        } else if (did.isNotNullOrBlank()) {
            queryRoom.eq("did", did)
        }
        add(where.`in`(ChatMessage.ROOM_ID, roomIdQuery))
    }

    @Throws(SQLException::class)
    fun MutableList<Where<ChatMessage, String>>.validMessageCondition(where: Where<ChatMessage, String>, roomId: String?, userVisible: Boolean = true) {
        if (roomId.isNotNullOrBlank()) {
            add(where.eq(ChatMessage.ROOM_ID, roomId))
        }

        add(where.eq(ChatMessage.MARK_DELETE, false))

        if (userVisible) {
            add(where.`in`(ChatMessage.TYPE, *ChatMessageType.VISIBLE_TYPES))
        }

        add(where.`in`(ChatMessage.STATUS, DeliverStatus.Sent, DeliverStatus.Seen, DeliverStatus.Replied))
    }

    internal fun MutableList<Where<ChatMessage, String>>.isUnreadMessage(where: Where<ChatMessage, String>, roomId: String? = null, did: String? = null) {
        add(where.ne(ChatMessage.FROM, bam.userOid))
        add(where.notIn(ChatMessage.TYPE, *ChatMessageType.NO_BADGE_TYPES))
        add(where.eq(ChatMessage.STATUS, DeliverStatus.Sent))
        add(where.eq(ChatMessage.MARK_DELETE, false))
        if (roomId.isNotNullOrBlank()) {
            add(where.eq(ChatMessage.ROOM_ID, roomId))
        } else if (did.isNotNullOrBlank()) {
            inRoom(where, did)
        }
    }

    internal fun ChatMessage.isUnreadMessage(): Boolean {
        return (this.from != bam.userOid && this.type.notIn(*ChatMessageType.NO_BADGE_TYPES) && this.status == DeliverStatus.Sent && !this.delete)
    }

    /**
     * 按本地已有的消息与房间信息修正待写入消息的状态
     */
    @Throws(SQLException::class)
    fun NewMessageBundle.fixBundleState(myUserOid: Long) {
        rawDao.queryBuilder().selectColumns("_id", "status", "read_count", "type").where()
                .`in`("_id", idCmMap.keys).query().forEach { existing ->
                    when {
                        existing.status == DeliverStatus.PreRead -> {
                            val cm = idCmMap[existing.id] ?: return@forEach
                            if (cm.sentByMe(myUserOid)) {
                                cm.status = DeliverStatus.Sent
                                cm.readCount = existing.readCount
                            } else {
                                cm.status = DeliverStatus.Replied
                            }
                            deleteById(existing.id)
                        }
                        existing.type == ChatMessageType.PreReceived -> {
                            deleteById(existing.id)
                        }
                        else -> {
                            removeMessageById(existing.id)
                        }
                    }
                }
        RoomDao.queryMessageConstrainByIdList(roomCmMap.keys).forEach {
            fixStateByRoomInfo(it)
        }
        for (cm in cmToInsert) {
            val roomReadSince = settings.getRoomReadSince(cm.roomId)
            if (cm.sentByOthers(myUserOid) && cm.earlierOrEqual(roomReadSince)) {
                cm.status = DeliverStatus.Replied
            }
        }
    }

    class DataWindow {
        var data: MutableList<ChatMessage> = ArrayList()
        var hasOlderData: Boolean = false
        var hasNewerData: Boolean = false
    }
}

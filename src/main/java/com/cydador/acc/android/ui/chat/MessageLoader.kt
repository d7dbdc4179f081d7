/*
 * Keeps a window of one room's chat messages in memory as a list of wrappers and reports each
 * change to a UI callback. Every public operation queues its work through execute on the loader
 * thread. That work changes currentWrapperList, recomputes the date separators, and then posts to
 * the callback through notify. Each post carries a snapshot of the list and ItemUpdatedAction
 * entries that give the positions touched. doLoadWindow fills the window; moveWindowUp and
 * moveWindowDown add a batch at one edge and trim the other edge, and hasOlderData and
 * hasNewerData record whether rows remain beyond each edge. The handlers for single-message events
 * find the wrapper by message id and report changes at its position.
 */
package com.cydador.acc.android.ui.chat

import android.content.Context
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.chat.UploadState
import com.cydador.acc.android.service.CMUtils
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.cache.MemberDao
import com.cydador.bdd.android.data.cache.MemberDao_
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.service.AssertReportService
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.TimeUtil
import com.ralvovo.ama.util.launch
import com.ralvovo.ama.util.threadForChatMessageLoader
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.warn
import java.sql.SQLException
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * halfWindowSize sets the batch size asked of the DAO on each move. It is also how many rows a
 * move keeps from the old list on the side it moves toward, plus any further rows that share the
 * last kept row's timestamp.
 */
class MessageLoader(
        val room: Room,
        private val halfWindowSize: Int
) {
    /**
     * Receives the results of every loader operation. Calls are posted through notify, and most of
     * them carry a full snapshot of the list together with the positions that changed.
     */
    interface MessageLoaderCallback {
        fun onNewDataReady(
                newData: List<ChatMessageWrapper>,
                updatedInfo: List<ItemUpdatedAction>
        )

        fun onNewInsertDataOnLast(
                newData: List<ChatMessageWrapper>,
                sentByMe: Boolean,
                updatedInfo: List<ItemUpdatedAction>
        )

        /**
         * Used when a new message falls outside the loaded time span while newer rows are still
         * unloaded. The message is then not inserted, and this callback gets the wrapper alone.
         */
        fun onNewInsertDataOverWindowRange(
                wrapper: ChatMessageWrapper,
                sentByMe: Boolean
        )

        fun onLatestUnreadChange(wrapper: ChatMessageWrapper)

        /**
         * Receives the SQLException caught by a load, move or insert path.
         */
        fun onException(e: Exception)
    }

    /**
     * Kinds of change that an ItemUpdatedAction reports. The Single variants rely on the default
     * itemCount of 1, and TotallyChanged follows a full reload.
     */
    enum class UpdatedAction {
        InsertedSingle,
        RemovedSingle,
        ChangedSingle,
        InsertedRange,
        RemovedRange,
        ChangedRange,
        TotallyChanged
    }

    /**
     * positionStart is an index into the list at the moment the action is built. The actions in
     * one list are meant to be applied in order, so an earlier removal shifts the positions used
     * by later entries.
     */
    data class ItemUpdatedAction(val action: UpdatedAction,
                                 val positionStart: Int,
                                 val itemCount: Int = 1)

    internal val logger: Logger = LoggerFactory.getLogger(javaClass)
    var callback: MessageLoaderCallback? = null
    /**
     * Set from each DAO result. A move also sets it to true when it trims rows at the opposite
     * edge.
     */
    var hasOlderData = false
        private set
    var hasNewerData = false
        private set
    /**
     * Set to true by the load and move entry points and reset to false on their empty or failed
     * paths. Any code can still write it, because its setter is public.
     */
    var isLoaderRunning: Boolean = false

    private val context: Context by lazy(MessageLoaderAppContextProvider)
    private val cmDao: ChatMessageDao by lazy(MessageLoaderChatMessageDaoProvider)

    private val memberDao: MemberDao by lazy { MemberDao_.getInstance_(context) }
    private val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(context) }
    /**
     * Read once, on first use, from the account manager.
     */
    internal val myUserOid: Long by lazy { bam.userOid }
    @Volatile
    internal var currentWrapperList: MutableList<ChatMessageWrapper> = mutableListOf()

    /**
     * Passed into every wrapper that buildWrapper creates. refreshRoomNameAsync reloads it.
     */
    var roomName = ""

    /**
     * Reads the name at construction, so the lazy context is resolved here, before any load.
     */
    init {
        syncRoomName()
    }

    private fun syncRoomName() {
        roomName = room.loadName(context)
    }

    /**
     * A null baseCmId takes the same query path as loadNewestWindowAsync.
     */
    fun loadWindowAsync(baseCmId: String? = null) {
        isLoaderRunning = true

        execute {
            logger.debug("loadWindowAsync(), baseCmId: $baseCmId")

            doLoadWindow(baseCmId)
        }
    }

    fun loadNewestWindowAsync() {
        isLoaderRunning = true

        execute {
            logger.debug("loadNewestWindowAsync()")

            doLoadWindow()
        }
    }

    /**
     * Unlike moveWindowDown, this does not check for an empty list. With no rows, the query gets 0
     * as its bound.
     */
    fun moveWindowUp() {
        logger.debug("moveWindowUp()")

        isLoaderRunning = true

        moveWindowUpAsync()
    }

    private fun moveWindowUpAsync() = execute {
        logger.debug("moveWindowUpAsync()")

        try {
            // The bound is the timestamp of the current first row, and halfWindowSize rows is the
            // requested batch.
            val newWindow = cmDao.queryOlderDataWindow(
                    room.id,
                    halfWindowSize,
                    currentWrapperList.firstOrNull()?.cm?.timestamp ?: 0)

            // Nothing is posted when the batch is empty; only the flags change.
            if (newWindow.data.isEmpty()) {
                hasOlderData = false
                isLoaderRunning = false
                return@execute
            }

            val updatedInfo = mutableListOf<ItemUpdatedAction>()

            // Date info is not set up per batch here. refreshDateInfo recomputes it later over the
            // merged list.
            val itemsToInsert = buildWrapperList(newWindow.data, newWindow.hasOlderData, false).toMutableList()

            var before: ChatMessageWrapper? = null
            val newList = mutableListOf<ChatMessageWrapper>()

            newList.addAll(itemsToInsert)
            // The new batch occupies positions 0 up to its size minus 1 of the new list.
            updatedInfo.add(ItemUpdatedAction(UpdatedAction.InsertedRange, 0, itemsToInsert.size))

            var count = 0
            lateinit var item: ChatMessageWrapper
            // Keeps the first halfWindowSize old rows and then any rows that tie with the last
            // kept row. For example, with halfWindowSize 2 and old times [1, 2, 2, 3], the rows at
            // times 1, 2 and 2 are kept. The row at time 3 is dropped as RemovedRange(3, 1).
            for (element in currentWrapperList) {
                item = element
                count++
                if (count > halfWindowSize) {
                    if (before?.cm == null || before.cm.timestamp != item.cm.timestamp) {
                        // Exclude the elements which count > halfSize and share the same timestamp

                        val elementStartPositionToRemove = currentWrapperList.indexOf(item)
                        val removedItemCount = currentWrapperList.size - elementStartPositionToRemove
                        // The removal uses old-list positions, so it goes ahead of the
                        // InsertedRange. Applying it after the insert at the front would shift
                        // those positions.
                        updatedInfo.add(0, ItemUpdatedAction(UpdatedAction.RemovedRange, elementStartPositionToRemove, removedItemCount))

                        break
                    }
                }

                newList.add(item)
                before = item
            }

            // Fewer rows are kept from the old list than it holds only when the loop breaks, and
            // then newer data is flagged.
            if (currentWrapperList.size > newList.size - itemsToInsert.size) {
                logger.debug("moveWindowUpAsync() set mHasNewerData = true")
                hasNewerData = true
            }

            hasOlderData = newWindow.hasOlderData
            // Clearing and refilling keeps the same list object that other code holds.
            currentWrapperList.clear()
            currentWrapperList.addAll(newList)

            refreshDateInfo()

            notifyNewData(updatedInfo = updatedInfo)
        } catch (e: SQLException) {
            notifyException(e)
        }
    }

    /**
     * An empty list has no last timestamp to query from, so this returns without setting
     * isLoaderRunning.
     */
    fun moveWindowDown() {
        logger.debug("moveWindowDown()")

        if (currentWrapperList.isEmpty()) {
            return
        }

        isLoaderRunning = true

        moveWindowDownAsync()
    }

    private fun moveWindowDownAsync() = execute {
        logger.debug("moveWindowDownAsync()")

        try {
            val latestItem = currentWrapperList.lastOrNull() ?: run {
                logger.debug("No latest item found")

                isLoaderRunning = false
                return@execute
            }

            val newWindow = cmDao.queryNewerDataWindow(
                    room.id,
                    halfWindowSize,
                    latestItem.cm.timestamp)

            if (newWindow.data.isEmpty()) {
                logger.debug("There is no newer item found")

                hasNewerData = false
                isLoaderRunning = false
                return@execute
            }

            val updatedInfo = mutableListOf<ItemUpdatedAction>()

            val itemsToInsert = buildWrapperList(newWindow.data, newWindow.hasOlderData, false)

            var before: ChatMessageWrapper? = null
            val newList = mutableListOf<ChatMessageWrapper>()

            var count = 0
            lateinit var item: ChatMessageWrapper
            // Walks from the newest row backwards, so the newest halfWindowSize rows and their
            // timestamp ties are kept.
            for (element in currentWrapperList.reversed()) {
                item = element
                count++
                if (count > halfWindowSize) {
                    if (before?.cm == null || before.cm.timestamp != item.cm.timestamp) {
                        // Exclude the elements which count > halfSize and share the same timestamp

                        val elementStartPositionToRemove = currentWrapperList.size - newList.size
                        // newList holds only the kept rows at this point, so the difference is the
                        // number of leading rows dropped. With halfWindowSize 2 and times [1, 2,
                        // 3, 3], the two rows at 3 are kept and the result is RemovedRange(0, 2).
                        updatedInfo.add(ItemUpdatedAction(UpdatedAction.RemovedRange, 0, elementStartPositionToRemove))

                        break
                    }
                }

                newList.add(item)
                before = item
            }

            // Restores oldest-first order before the new batch is appended after it.
            newList.reverse()
            // The batch starts right after the kept rows, at a position counted after the removal
            // above has been applied.
            updatedInfo.add(ItemUpdatedAction(UpdatedAction.InsertedRange, newList.size, itemsToInsert.size))
            newList.addAll(itemsToInsert)

            // Fewer rows are kept from the old list than it holds only when the loop breaks, so
            // hitting the end of the loop counts as no trim.
            if (currentWrapperList.size > newList.size - itemsToInsert.size) {
                hasOlderData = true
            }

            hasNewerData = newWindow.hasNewerData
            currentWrapperList.clear()
            currentWrapperList.addAll(newList)

            refreshDateInfo()

            notifyNewData(updatedInfo = updatedInfo)
        } catch (e: SQLException) {
            notifyException(e)
        }
    }

    /**
     * Marks every row from another sender at or before the given timestamp as Replied. A
     * ChangedSingle is posted even when no row matched, in which case the list of changes is
     * empty.
     */
    fun updateRepliedStateByReadSinceAsync(timestamp: Long) = execute {
        if (currentWrapperList.isEmpty()) {
            return@execute
        }

        val updatedInfo = mutableListOf<ItemUpdatedAction>()

        val wrappersToUpdate = currentWrapperList.filter { wrapper ->
            wrapper.cm.sentByOthers(myUserOid) &&
            wrapper.cm.earlierOrEqual(timestamp)
        }
        wrappersToUpdate.forEach { wrapper ->
            wrapper.cm.status = DeliverStatus.Replied
            updatedInfo.add(ItemUpdatedAction(UpdatedAction.ChangedSingle, currentWrapperList.indexOf(wrapper)))
        }

        notifyNewData(updatedInfo = updatedInfo)
    }

    fun updateToPreviewUrlAsync(cm: ChatMessage) = execute {
        doUpdateMessage(cm)
    }

    fun updateConferenceStopAsync(cm: ChatMessage) = execute {
        doUpdateMessage(cm)
    }

    fun insertSendingMessageAsync(cm: ChatMessage) = execute {
        try {
            // Matches on the last occurrence of the id, while the other lookups use the first.
            val existedIndex = currentWrapperList.indexOfLast { it.cm.id == cm.id }
            if (existedIndex == -1) {
                // It is a new item.

                val newWrapper = buildWrapper(cm)

                // A row being sent is appended at the end whatever its timestamp, and it is not
                // sorted in.
                appendWrapper(newWrapper)

                val updatedInfo = listOf(ItemUpdatedAction(UpdatedAction.InsertedSingle, currentWrapperList.size - 1))
                // A retryCount of 1 or less gets both onNewDataReady and onNewInsertDataOnLast; a
                // higher count gets only onNewDataReady.
                if (cm.retryCount <= 1) {
                    // First attempt to send notifies onNewInsertDataOnLast, repeat attempts go through notifyNewData

                    notifyNewInsertDataOnLast(isSentByMe = true, updatedInfo = updatedInfo)
                } else {
                    notifyNewData(updatedInfo = updatedInfo)
                }

                return@execute
            }

            val existedWrapper = currentWrapperList[existedIndex]

            // The existing wrapper keeps its reply link and cached names, and only its message and
            // image shape are refreshed.
            existedWrapper.cm = cm
            existedWrapper.fixImageShapeInfo()

            notifyNewData(updatedInfo = listOf(ItemUpdatedAction(action = UpdatedAction.ChangedSingle, positionStart = existedIndex)))
        } catch (e: SQLException) {
            logger.warn(e)
            notifyException(e)
        }
    }

    fun insertNewMessageAsync(cm: ChatMessage) = execute {
        try {
            // A message already present is ignored, so a repeated delivery does not add a second
            // row.
            val existedIndex = findIndex(currentWrapperList, cm.id)
            if (existedIndex < 0) {
                val newWrapper = buildWrapper(cm)

                // Notify onLatestUnreadChange before inserting a newer message sent by others
                if (cm.from != myUserOid && cm.status == DeliverStatus.Sent) {
                    if (currentWrapperList.isEmpty()) {
                        notifyLatestUnread(newWrapper)
                    } else {
                        val lastMsg = currentWrapperList.last()
                        if (newWrapper.cm.timestamp >= lastMsg.cm.timestamp && newWrapper.cm.id != lastMsg.cm.id) {
                            notifyLatestUnread(newWrapper)
                        }
                    }
                }

                doInsertNewWrapper(newWrapper)
            } else {
                logger.debug("insertNewMessageAsync(), The cmiId is found in wrapperList, cmId: ${cm.id}")
            }
        } catch (e: SQLException) {
            logger.warn(e)
            notifyException(e)
        }
    }

    fun updateReadCountAsync(cmId: String, readCount: Int) = execute {
        // When no wrapper has the id, the action is not run and nothing is posted here.
        currentWrapperList.containsThen(cmId, MessageLoaderSetReadCountAction(this, readCount))
    }

    fun updateMediaCompressionProgressAsync(cmId: String, progress: Float) = execute {
        currentWrapperList.containsThen(cmId, MessageLoaderSetCompressionProgressAction(progress))
    }

    fun updateMediaUploadProgressAsync(cmId: String, uploadState: UploadState?, progress: Float) = execute {
        currentWrapperList.containsThen(cmId, MessageLoaderSetUploadProgressAction(uploadState, progress))
    }

    fun updateVideoPlayFailedState(cmId: String, isPlayFailed: Boolean) = execute {
        currentWrapperList.containsThen(cmId, MessageLoaderSetVideoPlayFailedAction(isPlayFailed, this))
    }

    /**
     * Looks up the row only when the message's time lies within the window's first and last times.
     * Otherwise only the reply links are cleared.
     */
    fun deleteMessageAsync(cm: ChatMessage) = execute {
        val updatedInfo = mutableListOf<ItemUpdatedAction>()

        if (isInRange(cm, currentWrapperList)) {
            val removedItemIndex = currentWrapperList.indexOfFirst { it.cm.id == cm.id }

            // Removes every matching wrapper, but only the first index found is reported.
            val removed = currentWrapperList.removeAll(MessageLoaderSameMessageIdPredicate(cm))

            if (removed) {
                refreshDateInfo()
            }

            if (removedItemIndex >= 0) {
                updatedInfo.add(ItemUpdatedAction(UpdatedAction.RemovedSingle, removedItemIndex))
            }
        }

        // Rows that quoted the deleted message lose their reply link, and each one is reported as
        // changed.
        clearRepliedMessage(cm.id).let { positions ->
            positions.forEach { position ->
                updatedInfo.add(ItemUpdatedAction(UpdatedAction.ChangedSingle, position))
            }
        }

        notifyNewData(updatedInfo = updatedInfo)
    }

    fun updateUploadFailedState(cm: ChatMessage) = execute {
        currentWrapperList.containsThen(cm.id, MessageLoaderCopyUploadFailedStatusAction(cm, this))
    }

    fun recallMessageAsync(cm: ChatMessage) = execute {
        val updatedInfo = mutableListOf<ItemUpdatedAction>()

        // The recall action gets updatedInfo. Anything it adds comes before the reply-link changes
        // that follow.
        currentWrapperList.containsThen(cm.id, MessageLoaderApplyRecallAction(cm, this, updatedInfo))

        clearRepliedMessage(cm.id).takeIf { it.isNotEmpty() }?.let { positions ->
            updatedInfo.addAll(positions.map { position ->
                ItemUpdatedAction(UpdatedAction.ChangedSingle, position)
            })
        }

        notifyNewData(updatedInfo = updatedInfo)
    }

    /**
     * Detaches every row whose quoted message has this id, setting both the stored replyId and the
     * wrapper link to null. It returns the position of each such row, in list order.
     */
    private fun clearRepliedMessage(repliedCmId: String): List<Int> {
        val positions = mutableListOf<Int>()

        currentWrapperList.filter { wrapper ->
            wrapper.repliedMessageWrapper?.cm?.id == repliedCmId
        }.forEach { wrapperToUpdate ->
            wrapperToUpdate.cm.replyId = null
            wrapperToUpdate.repliedMessageWrapper = null

            positions += currentWrapperList.indexOf(wrapperToUpdate)
        }
        return positions
    }

    fun refreshUserDisplayNameAsync(userOid: Long) = execute {
        val updatedInfo = mutableListOf<ItemUpdatedAction>()

        currentWrapperList.forEach { wrapper ->
            if (wrapper.refreshName(userOid)) {
                updatedInfo.add(ItemUpdatedAction(UpdatedAction.ChangedSingle,
                        currentWrapperList.indexOf(wrapper)))
            }
        }

        notifyNewData(updatedInfo = updatedInfo)
    }

    fun refreshUserDisplayNameAsync(userUid: String) = execute(MessageLoaderRefreshDisplayNameByUidTask(userUid, this))

    /**
     * The room name is reloaded first, so the rebuilt NotifChatRoom rows and any later wrappers
     * use the new name.
     */
    fun refreshRoomNameAsync() = execute {
        syncRoomName()

        val updatedInfo = mutableListOf<ItemUpdatedAction>()

        currentWrapperList.filter { it.cm.type == ChatMessageType.NotifChatRoom }.forEach { wrapper ->
            wrapper.fixSystemNotifyMsg()

            updatedInfo.add(ItemUpdatedAction(UpdatedAction.ChangedSingle,
                    currentWrapperList.indexOf(wrapper)))
        }

        notifyNewData(updatedInfo = updatedInfo)
    }

    /**
     * Ignores unknown ids and recalled rows. An acknowledged row can get a new server time, so it
     * is taken out and inserted again in time order.
     */
    fun ackMessageAsync(cmId: String, serverTime: Long) = execute {
        val wrapper = currentWrapperList.lastOrNull { it.cm.id == cmId }
                ?: return@execute

        if (wrapper.cm.type == ChatMessageType.Recalled || wrapper.cm.type == ChatMessageType.AdminRecalled) {
            return@execute
        }

        val currentWrapperIndex = currentWrapperList.indexOf(wrapper)

        // The row is removed before it is reinserted so that the duplicate-id check in
        // doInsertNewWrapper does not match the row itself. The RemovedSingle passed along holds
        // its old position.
        currentWrapperList.remove(wrapper)
        wrapper.cm.status = DeliverStatus.Sent
        wrapper.cm.timestamp = serverTime

        try {
            doInsertNewWrapper(
                    wrapper,
                    mutableListOf(ItemUpdatedAction(UpdatedAction.RemovedSingle, currentWrapperIndex)))
        } catch (e: SQLException) {
            logger.warn(e)

            notifyException(e)
        }
    }

    fun cancelMessageAsync(cm: ChatMessage) = execute {
        val wrapper = currentWrapperList.lastOrNull { it.cm.id == cm.id }
                ?: return@execute

        wrapper.cm.status = DeliverStatus.Cancel
        val currentWrapperIndex = currentWrapperList.indexOf(wrapper)

        notifyNewData(updatedInfo = listOf(ItemUpdatedAction(UpdatedAction.ChangedSingle, currentWrapperIndex)))
    }

    /**
     * updatedInfo may already hold earlier actions, such as the removal from ackMessageAsync, and
     * the insert's action is appended after them. The new row is placed after the last stamped row
     * whose time is not later than its own. For example, with times [100, 200, 0] and a new row at
     * 250, it lands at index 2, ahead of the unsent row, and the change is posted through
     * notifyNewData rather than onNewInsertDataOnLast.
     */
    private fun doInsertNewWrapper(newWrapper: ChatMessageWrapper, updatedInfo: MutableList<ItemUpdatedAction> = mutableListOf()) {
        val newCm = newWrapper.cm

        if (currentWrapperList.isEmpty()) {
            // Simply append the newWrapper to the currentWrapperList

            appendWrapper(newWrapper)

            updatedInfo.add(ItemUpdatedAction(UpdatedAction.InsertedSingle, 0))
            notifyNewData(updatedInfo = updatedInfo)
        } else {
            // A message outside the loaded span is kept out of the list only when newer rows are
            // still unloaded, and on that path no updatedInfo is posted.
            if (!isInRange(newCm, currentWrapperList) && hasNewerData) {
                notifyNewInsertDataOverWindowRange(newWrapper, newWrapper.cm.sentByMe(myUserOid))
            } else {
                // Find the right place to insert the newWrapper

                for (i in (currentWrapperList.size - 1).downTo(0)) {
                    val wrapper = currentWrapperList[i]
                    val cm = wrapper.cm

                    // Rows with a timestamp of 0 or less, which are not yet sent, are skipped, so
                    // the new message goes after the last stamped row that is not newer. If no
                    // such row exists, it goes at the front, unless older rows are still to load.
                    if (cm.timestamp > 0 && cm.timestamp <= newCm.timestamp) {
                        // Finding the same id stops the insert without any post.
                        if (cm.id == newCm.id) {
                            // Skip the insertion if a wrapper with the same CM ID already exists
                            logger.info("doInsertNewWrapper(): the same CM ID exists in the wrapper list. cmId: ${newCm.id}");
                            return
                        }

                        if (i == currentWrapperList.size - 1) {
                            appendWrapper(newWrapper)

							updatedInfo.add(ItemUpdatedAction(UpdatedAction.InsertedSingle, i + 1))
                            notifyNewInsertDataOnLast(
                                    isSentByMe = newWrapper.cm.sentByMe(myUserOid),
                                    updatedInfo = updatedInfo)
						} else {
							appendWrapper(newWrapper, i + 1)

                            updatedInfo.add(ItemUpdatedAction(UpdatedAction.InsertedSingle, i + 1))
                            notifyNewData(updatedInfo = updatedInfo)
                        }

                        return
                    }
                }

                if (hasOlderData) {
                    // It lies among the older rows still to load, so a later move up brings it in.
                    notifyNewData(updatedInfo = updatedInfo)
                    return
                }

                appendWrapper(newWrapper, 0)

                updatedInfo.add(ItemUpdatedAction(UpdatedAction.InsertedSingle, 0))
                notifyNewData(updatedInfo = updatedInfo)
            }
        }
    }

    /**
     * An index that is negative or past the end appends the row, and every insert recomputes the
     * date separators.
     */
    private fun appendWrapper(wrapper: ChatMessageWrapper, index: Int = -1) {
        if (index < 0 || index >= currentWrapperList.size) {
            currentWrapperList.add(wrapper)
        } else {
            currentWrapperList.add(index, wrapper)
        }

        refreshDateInfo()
    }

    /**
     * Rebuilds the wrapper in full, including the reply lookup and the name cache, for the first
     * row with this id. No row with the id means no change.
     */
    private fun doUpdateMessage(cm: ChatMessage) {
        val index = findIndex(currentWrapperList, cm.id)
        if (index > -1) {
            try {
                val newWrapper = buildWrapper(cm)
                currentWrapperList[index] = newWrapper
                refreshDateInfo()
                notifyNewData(updatedInfo = listOf(ItemUpdatedAction(action = UpdatedAction.ChangedSingle, positionStart = index)))
            } catch (e: SQLException) {
                logger.warn(e)
                notifyException(e)
            }
        }
    }

    private fun doLoadWindow(baseCmId: String? = null) {
        try {
            val ts = System.currentTimeMillis()

            val dataWindow = if (baseCmId != null) {
                logger.debug("queryDataWindow")
                // With a base message, the window requested is twice halfWindowSize.
                cmDao.queryDataWindow(room.id, halfWindowSize * 2, baseCmId)
            } else {
                logger.debug("queryOlderDataWindow")
                // This path passes -1 as the bound, while moveWindowUp passes the first row's
                // timestamp.
                cmDao.queryOlderDataWindow(room.id, halfWindowSize, -1)
            }

            if (dataWindow == null) {
                logger.warn("Query for data window failed, baseCmId: $baseCmId")

                isLoaderRunning = false
                return
            }

            logger.debug("finish query, spent: ${System.currentTimeMillis() - ts}ms")

            hasOlderData = dataWindow.hasOlderData
            hasNewerData = dataWindow.hasNewerData

            logger.debug("mHasOlderData: $hasOlderData, mHasNewerData: $hasNewerData")

            val ts1 = System.currentTimeMillis()

            currentWrapperList.clear()
            // Wrappers are built with setupDataInfo set to true, and refreshDateInfo is not called
            // afterwards, unlike on the move paths.
            currentWrapperList.addAll(buildWrapperList(dataWindow.data, hasOlderData, true))

            val ts3 = System.currentTimeMillis()
            logger.debug("finish build wrapper list, spent: ${ts3 - ts1}ms")

            notifyNewData(updatedInfo = listOf(ItemUpdatedAction(UpdatedAction.TotallyChanged, 0)))
        } catch (e: SQLException) {
            // A failed load only logs and clears the flag, and no onException is posted.
            logger.warn(e)
            isLoaderRunning = false
        }
    }

    /**
     * Gathers everything the wrappers need in one pass per batch. A message quoted from outside
     * the batch is fetched from the DAO, limited to reply-able types. Those results are added to
     * the batch's own reply-able, non-deleted messages. For example, a batch [m1, m2 replying to
     * m1, m3 replying to x] fetches only x.
     */
    private fun buildWrapperList(cmList: List<ChatMessage>,
                                 hasOlderData: Boolean,
                                 setupDataInfo: Boolean
    ): List<ChatMessageWrapper> {
        val repliedIds = cmList.mapNotNull { it.replyId }
        val nonReplyableIds = repliedIds.filterNot { repliedId ->
            cmList.any { it.id == repliedId }
        }
        val replyableCmList = mutableListOf<ChatMessage>().apply {
            val ts = System.currentTimeMillis()

            this += cmDao.queryMessagesByIdsAndTypes(nonReplyableIds.toMutableList(), ChatMessageType.REPLY_ABLE_TYPES)

            val now = System.currentTimeMillis()
            logger.debug("Querying ${nonReplyableIds.size} replied message(s) spent ${now - ts} ms")

            this += cmList.filter { cm ->
                cm.type in ChatMessageType.REPLY_ABLE_TYPES && !cm.delete
            }
        }

        // The name cache and the user-type cache are each built once for the whole batch, the
        // latter over distinct sender ids, so no per-message lookup is needed.
        val displayNameCache = CMUtils.buildDisplayNameCache(cmList, room, myUserOid)
        val userTypeCache = memberDao.batchQueryTenantUserTypeMap(
            cmList.asSequence().mapNotNull(MessageLoaderSenderOidMapper).distinct().toList(), room.tid)

        // Previously mapped message, shared across the mapping steps
        val before = AtomicReference<ChatMessage?>()

        // mapNotNull drops any message for which the mapper yields null.
        return cmList.asSequence().mapNotNull(MessageLoaderMessageWrapperMapper(
            replyableCmList,
            this,
            displayNameCache,
            userTypeCache,
            setupDataInfo,
            before,
            hasOlderData)).toList()
    }

    /**
     * The name cache defaults to one built for this message alone.
     */
    private fun buildWrapper(cm: ChatMessage, nameCache: Map<Long, String> = CMUtils.buildDisplayNameCache(listOf(cm), room, myUserOid)): ChatMessageWrapper {
        try {
            var repliedCM: ChatMessage? = null

            if (!cm.replyId.isNullOrBlank()) {
                // Looks for the quoted message in the loaded rows first and asks the DAO only when
                // it is not there.
                repliedCM = currentWrapperList.firstOrNull {
                    it.cm.id == cm.replyId && it.cm.type in ChatMessageType.REPLY_ABLE_TYPES && !it.cm.delete
                }?.cm

                if (repliedCM == null) {
                    repliedCM = cmDao.queryMessagesByIdsAndTypes(
                        mutableListOf(cm.replyId), ChatMessageType.REPLY_ABLE_TYPES).firstOrNull()
                }
            }

            return ChatMessageWrapper(
                cm,
                room,
                room.did,
                myUserOid,
                roomName,
                repliedCM,
                nameCache,
                memberDao.batchQueryTenantUserTypeMap(
                    listOf(cm.from), room.tid)
            )
        } catch (e: Throwable) {
            // Any Throwable is reported and then rethrown. Callers catch only SQLException, so
            // other errors escape the queued task.
            sendAssertForBuildWrapperFailed(cm, e)
            throw e
        }
    }

    /**
     * Sends the failed message's fields as strings. Nullable fields may be null in the map.
     */
    internal fun sendAssertForBuildWrapperFailed(cm: ChatMessage, e: Throwable) {
        AssertReportService.report(
            context, e, "554",
            mapOf(
                "id" to cm.id,
                "tid" to cm.tid,
                "roomId" to cm.roomId,
                "type" to cm.type?.name,
                "from" to cm.from?.toString(),
                "fromJid" to cm.fromJid?.toString(),
                "timestamp" to cm.timestamp.toString(),
                "delete" to cm.delete.toString(),
                "protocol" to cm.protocol?.toString(),
                "utid" to cm.utid,
                "status" to cm.status?.name,
                "uploadState" to cm.uploadState?.name
            ))
    }

    /**
     * Works on the live list and flag by default. The loop order does not matter, since each row
     * is compared only with the message before it.
     */
    private fun refreshDateInfo(theInput: List<ChatMessageWrapper> = currentWrapperList, theHasOlderData: Boolean = hasOlderData) {
        if (theInput.isEmpty()) {
            return
        }

        // Every item is recomputed against its predecessor in the list. Setup only sets the flag,
        // so it is cleared here first.
        for (i in theInput.size - 1 downTo 0) {
            val item = theInput[i]
            item.showDateSeparator = false
            val before = if (i > 0) theInput[i - 1].cm else null
            setupDateInfo(before, item, theHasOlderData)
        }
    }

    internal fun setupDateInfo(before: ChatMessage?, item: ChatMessageWrapper, theHasOlderData: Boolean) {
        // Rows with no timestamp get no separator.
        if (item.cm.timestamp == 0L) {
            // Ignore the item whose timestamp is unset

            return
        }

        val timestamp = item.cm.timestamp

        // The first row shows its date only when nothing older is left to load, since older rows
        // could share its day.
        if (before == null) {
            if (!theHasOlderData) {
                // Current item is the first one, so we display its date info if there is no older data

                item.showDateSeparator = true
                item.separatorDisplayTime = DateUtil.getFormatedTime(context, Date(timestamp), DateUtil.TIME_FORMAT_7)
            }
        } else {
            // There is another item before the current item, so we display its date info if day of their timestamps are different

            val tsBefore = before.timestamp
            if (!TimeUtil.areTheSameDay(Date(timestamp), Date(tsBefore))) {
                item.showDateSeparator = true
                item.separatorDisplayTime = DateUtil.getFormatedTime(context, Date(timestamp), DateUtil.TIME_FORMAT_7)
            }
        }
    }

    /**
     * Runs the function on the loader thread, wrapped in MessageLoaderRunTaskBlock, so the queued
     * operations run off the UI thread.
     */
    private fun execute(function: () -> Unit) = launch(threadForChatMessageLoader, MessageLoaderRunTaskBlock(function))

    /**
     * The default toList copies the list on the calling thread, so the UI gets a snapshot that
     * later loader work does not change.
     */
    internal fun notifyNewData(newData: List<ChatMessageWrapper> = currentWrapperList.toList(), updatedInfo: List<ItemUpdatedAction>) = notify {
        callback?.onNewDataReady(newData, updatedInfo)
    }

    /**
     * Posts onNewDataReady first and then onNewInsertDataOnLast, both with the same snapshot and
     * actions.
     */
    private fun notifyNewInsertDataOnLast(
            newData: List<ChatMessageWrapper> = currentWrapperList.toList(),
            isSentByMe: Boolean,
            updatedInfo: List<ItemUpdatedAction>
    ) {
        notifyNewData(newData, updatedInfo)

        notify {
            callback?.onNewInsertDataOnLast(newData, isSentByMe, updatedInfo)
        }
    }

    private fun notifyLatestUnread(latestUnread: ChatMessageWrapper) = notify {
        callback?.onLatestUnreadChange(latestUnread)
    }

    private fun notifyNewInsertDataOverWindowRange(wrapper: ChatMessageWrapper, isSentByMe: Boolean) = notify {
        callback?.onNewInsertDataOverWindowRange(wrapper, isSentByMe)
    }

    private fun notifyException(exception: Exception) = notify {
        callback?.onException(exception)
    }

    private fun notify(function: () -> Unit) = threadUI(MessageLoaderUiNotifyBlock(
        function, this))

    /**
     * Returns the index of the first wrapper with the id, or -1 when there is none.
     */
    private fun findIndex(list: List<ChatMessageWrapper>, cmId: String): Int {
        var index = 0
        list.forEach {
            if (it.cm.id == cmId) {
                return index
            }
            index++
        }

        return -1
    }

    /**
     * Runs the action on the first wrapper with the id and returns it, or returns null with no
     * action when none matches.
     */
    private fun List<ChatMessageWrapper>.containsThen(
        cmId: String, action: (wrapper: ChatMessageWrapper) -> Unit
    ): ChatMessageWrapper? {
        this.firstOrNull { it.cm.id == cmId }?.let {
            action(it)

            return it
        }

        return null
    }

    /**
     * The bounds are inclusive and use the sending time for unsent rows. For example, a first row
     * at 100 and an unsent last row with sending time 300 give the range 100 to 300.
     */
    private fun isInRange(cm: ChatMessage, wrapperList: List<ChatMessageWrapper>): Boolean {
        if (wrapperList.isEmpty()) {
            return false
        }

        val startTimestamp = wrapperList.first().cm.timestampOrSendingTime()
        val endTimestamp = wrapperList.last().cm.timestampOrSendingTime()

        val cmTimestamp = cm.timestampOrSendingTime()

        return startTimestamp <= cmTimestamp && cmTimestamp <= endTimestamp
    }

    /**
     * A positive timestamp is used as it is; anything else falls back to sendingTimestamp.
     */
    private fun ChatMessage.timestampOrSendingTime() = if (timestamp > 0) {
        timestamp
    } else {
        sendingTimestamp
    }
}

/*
 * Keeps one chat room's message list on screen and in step with a MessageLoader window and with
 * live chat events. prepare loads the room and group, builds the context menu manager, layout
 * manager, adapter and loader, picks a starting message (a requested id or the oldest unread) and
 * registers the room and global event receivers. bindList then attaches a fragment's RecyclerView,
 * the screen callback and the lifecycle observer, and release unregisters the receivers and drops
 * the view references. Room events go to the loader's async methods; the loader answers through
 * messageLoaderCallback, which swaps messageList, notifies the adapter, restores the scroll
 * position and rebuilds the audio playlist. A scroll tracker moves the loader window near either
 * end of the list, and item clicks are dispatched by message type.
 */
package com.cydador.acc.android.ui.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.MapPickerResult
import com.cydador.acc.android.data.GroupTypeEnum
import com.cydador.acc.android.data.TenantTypeEnum
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.chat.UploadState
import com.cydador.acc.android.notification.DeviceEvent
import com.cydador.acc.android.notification.EventGroup
import com.cydador.acc.android.notification.RouteUtil
import com.cydador.acc.android.notification.RouteUtil_
import com.cydador.acc.android.service.ChatEventUtils
import com.cydador.acc.android.ui.ACCCustom702M1Activity
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.ui.chat.message.BodyStickerMessageItem
import com.cydador.acc.android.ui.chat.message.MessageViewHolder
import com.cydador.acc.android.ui.widget.AudioMessagePlayer
import com.cydador.acc.android.util.UrlDispatcher
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.data.cache.MemberDao
import com.cydador.bdd.android.data.cache.MemberDao_
import com.cydador.bdd.android.data.cache.UserExtDao
import com.cydador.bdd.android.data.cache.UserExtDao_
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.provider.RoomDao
import com.cydador.bdd.android.service.StickerService
import com.cydador.bdd.android.service.StickerService_
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter
import com.cydador.bdt.android.ui.BDT650M4TaskDetailFragment
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.error
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.threadUIReuse
import com.ralvovo.ama.util.doLongTermTask
import com.ralvovo.ama.util.warn
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.RecyclerViewPositionTracker
import com.ralvovo.ama.util.SkyServiceUtil
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Scoped to one room id, tid. prepare, bindList and release each check their flag under
 * synchronized(this) and return early once it is set. So a second prepare or bindList does
 * nothing, and neither does anything after release.
 */
class MessageListManager(val tid: String) {
    internal val logger: Logger = LoggerFactory.getLogger(MessageListManager::class.java)
    /**
     * Passed to the MessageLoader constructor in prepare; how many messages a window holds is
     * decided by the loader from this value.
     */
    private val halfWindowSize = 40
    /**
     * Item distance from either end of the list at which the scroll tracker asks for a window
     * move. With 8 items above the first visible one and older data available, 8 <= 10 calls
     * moveWindowUp.
     */
    private val loadingBoundSize = 10

    /**
     * Resolved lazily through MessageListManagerAppContextProvider. Every lazy service below is
     * obtained through this context, so touching any of them forces it first.
     */
    internal val context: Context by lazy(MessageListManagerAppContextProvider)
    private val bam: BuddyAccountManager by lazy {
        BuddyAccountManager_.getInstance_(context)
    }
    /**
     * Used only in prepare, and only when the caller passes no Room.
     */
    private val roomDao = RoomDao
    /**
     * Resolved lazily through its provider; prepare uses it for the oldest unread message and the
     * requested message check, and photo clicks use it for the room's photo list.
     */
    internal val cmDao: ChatMessageDao by lazy(MessageListManagerChatMessageDaoProvider)
    private val groupDao: GroupDao by lazy {
        GroupDao_.getInstance_(context)
    }
    private val userExtDao: UserExtDao by lazy {
        UserExtDao_.getInstance_(context)
    }
    private val memberDao: MemberDao by lazy {
        MemberDao_.getInstance_(context)
    }
    internal val errorMessageUtil: ErrorMessageUtil by lazy {
        ErrorMessageUtil_.getInstance_(context)
    }
    /**
     * One player per manager. lifecycleObserver stops it on pause and releases it on destroy, and
     * onNewDataReady replaces its playlist after every data change.
     */
    private val audioMessagePlayer: AudioMessagePlayer by lazy {
        AudioMessagePlayer(context)
    }
    private val routeUtil: RouteUtil by lazy {
        RouteUtil_.getInstance_(context)
    }
    internal val clipboardManager: ClipboardManager by lazy {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    internal val stickerService: StickerService by lazy {
        StickerService_.getInstance_(context)
    }

    /**
     * fragment, listView and callback are set by bindList and cleared by release, so every use
     * goes through a safe call or a null check.
     */
    internal var fragment: Fragment? = null
    internal var activity: Activity? = null
    private var listView: RecyclerView? = null
    internal var callback: MessageListManagerCallback? = null
    /**
     * Created in prepare. Reading it before prepare has run, for example from scrollListToBottom
     * or the tracker, throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The same list instance is handed to MessageListAdapter in prepare. onNewDataReady clears and
     * refills it in place instead of assigning a new list, so the adapter always reads the current
     * window.
     */
    private val messageList = mutableListOf<ChatMessageWrapper>()
    /**
     * room, did and group stay uninitialized when prepare returns early because no room or group
     * was found.
     */
    private lateinit var room: Room
    private lateinit var did: String
    private lateinit var group: Group
    internal lateinit var listAdapter: MessageListAdapter
    private lateinit var messageLoader: MessageLoader
    internal lateinit var menuManager: ChatRoomContextMenuManager
    /**
     * Set when a jump to the newest messages must wait for the loader to load the newest window.
     * The next onNewDataReady that has a saved anchor sees the flag, clears it and scrolls to the
     * bottom instead of restoring the anchor.
     */
    private var isScrollingToBottom = false
    /**
     * Stays false until the first onNewDataReady completes, so the floating new-message hint is
     * not shown for the initial load.
     */
    private var firstLoadFinished = false
    /**
     * Compared with each message's sender to decide whether the last message came from someone
     * else.
     */
    private val myUserOid by lazy { bam.getUserOid() }

    /**
     * Implemented by the bound screen. Every call site uses callback?., so events that arrive
     * before bindList or after release reach no screen.
     */
    interface MessageListManagerCallback {
        fun showFloatingDate(wrapper: ChatMessageWrapper)
        fun hideFloatingDate()
        fun hideKeyboard()
        fun startMultiSelection(menuAction: ChatRoomContextMenuManager.MenuAction)
        fun stopMultiSelection()
        fun onNewMessageFromOthers()
        fun onMessageDeletedOrRecalled(cm: ChatMessage)
        fun doPostToTask(subject: String, memo: String)
        fun doPostToNote(text: String)
        fun doForward(cmIdList: List<String>)
        fun doRecall(cmId: String)
        fun doDelete(wrapperList: List<ChatMessageWrapper>)
        fun doReport(wrapper: ChatMessageWrapper)
        fun doReply(wrapper: ChatMessageWrapper)
        fun onMultiSelectItemSelectedChanged(menuAction: ChatRoomContextMenuManager.MenuAction?, selectedCount: Int)
        fun finishActivity()
        fun showFloatingMessage(wrapper: ChatMessageWrapper)
        fun fadeOutFloatingMessage()
        fun hideFloatingDateDelayed()
        fun hideFloatingDateImmediately()
        fun hideScrollToBottom()
        fun onReadCountClicked(cmId: String, readCount: Int)
        fun onSenderNameClicked(wrapper: ChatMessageWrapper)
        fun onSenderPhotoClicked(wrapper: ChatMessageWrapper)
        fun onSenderPhotoLongClicked(wrapper: ChatMessageWrapper)
        fun onReachBottomStateChanged(reachBottom: Boolean)
        /**
         * Read only by scrollListToBottom as the distance of a smooth scroll when the last item is
         * not visible.
         */
        fun getKeyboardHeightDiff(): Int
    }

    /**
     * Handed to the binder lambda in bindList, which attaches it to a lifecycle; the annotated
     * methods run on the matching events.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            logger.debug("onLifecycleStateChanged, state: ON_PAUSE")
            if(audioMessagePlayer.isPlaying()) {
                audioMessagePlayer.stop()
            }
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            logger.debug("onLifecycleStateChanged, state: ON_DESTROY")
            // Runs on destroy; the player is not played again after this point by this observer's
            // flow.
            audioMessagePlayer.release()
        }
    }

    private val messageLoaderCallback = object : MessageLoader.MessageLoaderCallback {
        // Replaces the shown window with newData. It saves an anchor message id and pixel offset,
        // swaps the list, issues the loader's adapter notifications, scrolls back to the anchor or
        // to the bottom, raises the new-message hint and rebuilds the audio playlist.
        override fun onNewDataReady(newData: List<ChatMessageWrapper>, updatedInfo: List<MessageLoader.ItemUpdatedAction>) {
            logger.debug("onNewDataReady() called, new data size: ${newData.size}, update info: ${updatedInfo}")
            // An empty update list leaves messageList and the adapter untouched, even if newData
            // differs.
            if(updatedInfo.isEmpty()) {
                logger.warn("Ignoring the new data update cause by the empty update info list")
                return
            }

            // Read once, so the whole restore works on one view reference even if release clears
            // listView.
            val recyclerView = listView

            // Save current top position by message id and view offset
            var savedMessageId: String? = null
            var savedMessageViewTop = 0
            // A pending scroll target takes priority as the anchor, with offset 0. It is cleared
            // only once bound, so data that arrives before bindList leaves the target for bindList
            // to use.
            if (msgIdToScroll != null) {
                savedMessageId = msgIdToScroll
                if (bound) {
                    msgIdToScroll = null
                }
            } else {
                // The old first visible position indexes the old list, so the anchor must be read
                // before the list is replaced below.
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (messageList.isNotEmpty() && recyclerView != null && recyclerView.childCount > 0 && firstVisiblePosition >= 0) {
                    val wrapper = messageList[firstVisiblePosition]
                    savedMessageId = wrapper.cm.id
                    // Child 0's top gives the pixel offset to restore. If position 12 is first
                    // visible with top -30 and the same message id lands at 52 in the new data,
                    // the list scrolls to 52 with offset -30.
                    val childView = recyclerView.getChildAt(0)
                    savedMessageViewTop = childView?.top ?: 0
                    logger.debug("saving current position, position: ${firstVisiblePosition}, viewTop: ${savedMessageViewTop}, message: ${wrapper.message}, firstView: ${childView}")
                }
            }

            // Replace data
            messageList.clear()
            // The list must hold the new data before the notify calls, because the adapter reads
            // sizes and items from it while handling them.
            messageList.addAll(newData)

            // Notify UI to update data
            for (updatedItem in updatedInfo) {
                // Each loader action maps to one adapter notification with the loader's positions;
                // other actions fall to the empty else branch.
                when (updatedItem.action) {
                    MessageLoader.UpdatedAction.InsertedSingle -> {
                        listAdapter.notifyItemInserted(updatedItem.positionStart)
                    }
                    MessageLoader.UpdatedAction.RemovedSingle -> {
                        listAdapter.notifyItemRemoved(updatedItem.positionStart)
                    }
                    MessageLoader.UpdatedAction.ChangedSingle -> {
                        listAdapter.notifyItemChanged(updatedItem.positionStart)
                    }
                    MessageLoader.UpdatedAction.InsertedRange -> {
                        listAdapter.notifyItemRangeInserted(updatedItem.positionStart, updatedItem.itemCount)
                    }
                    MessageLoader.UpdatedAction.RemovedRange -> {
                        listAdapter.notifyItemRangeRemoved(updatedItem.positionStart, updatedItem.itemCount)
                    }
                    MessageLoader.UpdatedAction.ChangedRange -> {
                        listAdapter.notifyItemRangeChanged(updatedItem.positionStart, updatedItem.itemCount)
                    }
                    // Redraws every item when the loader reports the whole window as changed.
                    MessageLoader.UpdatedAction.TotallyChanged -> {
                        listAdapter.notifyDataSetChanged()
                    }
                    else -> { }
                }
            }

            // Move to saved position
            if (recyclerView != null) {
                // When the list is not bound yet, no scrolling happens here.
                if (savedMessageId != null) {
                    if(!isScrollingToBottom) {
                        val restoreToIndex = messageList.indexOfFirst { it.cm.id == savedMessageId }
                        // If the anchor message is not in the new window, the list falls back to
                        // the bottom.
                        if (restoreToIndex > -1) {
                            layoutManager.scrollToPositionWithOffset(restoreToIndex, savedMessageViewTop)
                        } else {
                            scrollListToBottom(false)
                        }
                    } else {
                        // Consumes the flag set by scrollListToBottom or moveToNewestMessage; the
                        // newest window is now loaded, so the bottom is the target.
                        isScrollingToBottom = false
                        scrollListToBottom(false)
                    }
                } else {
                    // With no anchor, such as a first load into an empty list, the list starts at
                    // the bottom.
                    scrollListToBottom(false)
                }
            }


            // Show floating new message
            if (messageList.isNotEmpty()) {
                // Runs on every data refresh, not only on arrivals. Whenever the last message is
                // from someone else and Sent, onNewMessageFromOthers is called, and the floating
                // hint also appears if the first load is done and the list is not at the bottom.
                val last = messageList.last()
                if (last.cm.sentByOthers(myUserOid)) {
                    if (last.cm.status == DeliverStatus.Sent) {
                        if (firstLoadFinished && !isReachingListBottom()) {
                            callback?.showFloatingMessage(last)
                        }
                        callback?.onNewMessageFromOthers()
                    }
                }
            }

            // Update sound playlist
            audioMessagePlayer.updateAudioItemList(
                messageList.filter {
                    // Only audio messages that have an audioFile get a playlist entry.
                    it.cm.type == ChatMessageType.AudioFile && it.cm.audioFile != null
                }.map { wrapper ->
                    AudioMessagePlayer.AudioItem(
                        id = wrapper.cm.id,
                        url = wrapper.cm.audioFile.uri.toString(),
                        duration = wrapper.cm.audioFile.length.toLong(),
                        nextId = if(wrapper.isMyMessage) {
                            // My own messages never chain to another message.
                            null
                        } else {
                            // A message from others chains to the next list item only when that
                            // item is also an audio message from others. For [A other, B other, C
                            // mine] the chain is A to B, B to nothing, C to nothing.
                            val currIndex = messageList.indexOf(wrapper)
                            // If current message is not the last one, check if next message is audio message.
                            if (currIndex >= 0 && currIndex < messageList.size - 1) {
                                val nextWrapper = messageList[currIndex + 1]
                                if (nextWrapper.cm.type == ChatMessageType.AudioFile
                                    && nextWrapper.cm.audioFile != null
                                    && !nextWrapper.isMyMessage
                                ) {
                                    nextWrapper.cm.id
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    )
                }.toList()
            )

            // Set after the first completed refresh; later refreshes may show the floating
            // new-message hint.
            firstLoadFinished = true
        }

        override fun onNewInsertDataOnLast(newData: List<ChatMessageWrapper>, sentByMe: Boolean, updatedInfo: List<MessageLoader.ItemUpdatedAction>) {
            // If is my message or now is at the end, scroll to bottom
            if (sentByMe || isReachingListBottom()) {
                listView?.postDelayed({
                    if(fragment.isAvailable()) {
                        scrollListToBottom(true)
                    }
                }, 200)
            }
        }

        override fun onNewInsertDataOverWindowRange(wrapper: ChatMessageWrapper, sentByMe: Boolean) {
            if (sentByMe) {
                messageLoader.loadNewestWindowAsync()
            }
        }

        // Called when the loader's newest unread message changes. The floating hint appears only
        // when the list is not at the bottom, but the screen is always told of a new message.
        override fun onLatestUnreadChange(wrapper: ChatMessageWrapper) {
            if(!isReachingListBottom()) {
                callback?.showFloatingMessage(wrapper)
            }
            callback?.onNewMessageFromOthers()
        }

        // Any loader failure closes the screen through the callback.
        override fun onException(e: Exception) {
            callback?.finishActivity()
        }
    }

    /**
     * Registered for this tid in prepare and unregistered in release. Each override calls super
     * first and then forwards the event to the loader or the screen.
     */
    private val roomEventReceiver = object : ChatEventUtils.RoomEventBroadcastReceiver() {
        override fun onNewMessage(msg: ChatMessage) {
            super.onNewMessage(msg)
            messageLoader.insertNewMessageAsync(msg)
        }

        // A failed message takes the sending path, so the loader inserts or updates it the same
        // way as a message that is still sending.
        override fun onMessageFailed(message: ChatMessage) {
            super.onMessageFailed(message)
            onMessageSending(message)
        }

        override fun onMessageCancel(cm: ChatMessage) {
            super.onMessageCancel(cm)
            messageLoader.cancelMessageAsync(cm)
        }

        override fun onMessageSending(cm: ChatMessage) {
            super.onMessageSending(cm)
            messageLoader.insertSendingMessageAsync(cm)
        }

        override fun onMessageAck(cmId: String, serverTime: Long) {
            super.onMessageAck(cmId, serverTime)
            messageLoader.ackMessageAsync(cmId, serverTime)
        }

        override fun onHistoryDelete() {
            super.onHistoryDelete()
            messageLoader.loadNewestWindowAsync()
        }

        // The loader drops the message and the screen is told, so it can react to a message that
        // it may be referring to.
        override fun onMessageDelete(cm: ChatMessage) {
            super.onMessageDelete(cm)
            messageLoader.deleteMessageAsync(cm)
            callback?.onMessageDeletedOrRecalled(cm)
        }

        override fun onMessageRead(cmId: String, readCount: Int) {
            super.onMessageRead(cmId, readCount)
            messageLoader.updateReadCountAsync(cmId, readCount)
        }

        override fun onReadSince(timestamp: Long) {
            super.onReadSince(timestamp)
            messageLoader.updateRepliedStateByReadSinceAsync(timestamp)
        }

        override fun onPreviewUrl(messages: ChatMessage) {
            super.onPreviewUrl(messages)
            messageLoader.updateToPreviewUrlAsync(messages)
        }

        override fun onMessageConferenceStop(message: ChatMessage) {
            super.onMessageConferenceStop(message)
            messageLoader.updateConferenceStopAsync(message)
        }

        override fun onRoomStateChanged(newState: ChatEventUtils.RoomState) {
            super.onRoomStateChanged(newState)
            // Being removed from the room shows a toast and closes the screen; other room states
            // are only passed to super.
            if(newState == ChatEventUtils.RoomState.Kicked) {
                MessageUtil.showToastNoTrack(context, R.string.chat_activity_you_have_left)
                callback?.finishActivity()
            }
        }

        override fun onMessageRecall(msg: ChatMessage) {
            super.onMessageRecall(msg)
            messageLoader.recallMessageAsync(msg)
            callback?.onMessageDeletedOrRecalled(msg)
        }

        // The recall failure toast is suppressed while the app is in the background.
        override fun onMessageRecallError(message: ChatMessage?) {
            super.onMessageRecallError(message)
            if(!SkyServiceUtil.isAppBackground(context)) {
                MessageUtil.showToastNoTrack(context, R.string.bdd_761m_1_msg_recallFailed)
            }
        }

        // RestException errors go to the shared handler; everything else, including a null
        // exception, is wrapped and logged.
        override fun onMessageError(message: ChatMessage?, exception: Exception?) {
            super.onMessageError(message, exception)
            when(exception) {
                is RestException -> {
                    SkyServiceUtil.handleException(context, exception)
                }
                else -> {
                    logger.error(Exception(exception))
                }
            }
        }

        override fun onVideoPlayFailedStateChanged(cmId: String, isPlayFailed: Boolean) {
            super.onVideoPlayFailedStateChanged(cmId, isPlayFailed)
            messageLoader.updateVideoPlayFailedState(cmId, isPlayFailed)
        }

        // The adapter's two progress values follow these calls: compression reports (progress, 0),
        // an active upload reports (1, progress), and a cleared upload state resets to (0, 0).
        override fun onMediaUploadProgress(cmId: String, uploadState: UploadState?, progress: Float) {
            super.onMediaUploadProgress(cmId, uploadState, progress)
            messageLoader.updateMediaUploadProgressAsync(cmId, uploadState, progress)
            if(uploadState == null) {
                listAdapter.updateUploadAbleProgress(listView, cmId, 0f, 0f)
            } else {
                listAdapter.updateUploadAbleProgress(listView, cmId, 1f, progress)
            }
        }

        override fun onMediaCompressionProgress(cmId: String, progress: Float) {
            super.onMediaCompressionProgress(cmId, progress)
            messageLoader.updateMediaCompressionProgressAsync(cmId, progress)
            listAdapter.updateUploadAbleProgress(listView, cmId, progress, 0f)
        }
    }

    private val globalChatEventReceiver = object : ChatEventUtils.GlobalEventBroadcastReceiver() {
        // Upload failures arrive for every room, so only this room's message is marked failed, but
        // the error message is shown for any room's failure.
        override fun onUploadFailed(cm: ChatMessage, errorCode: Int, params: Array<String>?) {
            super.onUploadFailed(cm, errorCode, params)
            if(cm.tid == tid) {
                messageLoader.updateUploadFailedState(cm)
            }
            errorMessageUtil.showMessageByClientErrorCode(context, errorCode, params)
        }
    }

    /**
     * Builds the menu callback with this manager, so menu actions can reach the adapter, services
     * and screen callback exposed as internal here.
     */
    private val onContextMenuCallback = MessageListManagerContextMenuCallback(this)

    /**
     * Must run before bindList, since bindList uses layoutManager and listAdapter. If no room or
     * group is found, it returns with prepared still false, and a later call can try again.
     */
    fun prepare(msgId: String? = null, keywordToHighlight: String? = null, room: Room? = null) {
        synchronized(this) {
            if(prepared) {
                return
            } else if(released) {
                return
            }

            // A passed Room is used as is; otherwise it is looked up by tid.
            this.room = room ?: roomDao.queryByTid(tid) ?: return
            this.group = groupDao.queryForId(tid) ?: return
            this.did = this.room.did

            // The menu manager is built before the click lambdas, which check its multi-select
            // state on each click.
            menuManager = ChatRoomContextMenuManager(group, this.room).also {
                it.callback = onContextMenuCallback
            }

            // stackFromEnd keeps a short list pinned to the bottom of the view, as in a chat.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).also {
                it.stackFromEnd = true
            }

            // This local shadows the lazy field and is passed to the adapter.
            val myUserOid: Long = bam.getUserOid()

            // Handles the click and then asks the screen to hide the keyboard.
            val onClick: (MessageViewHolder) -> Unit = { messageViewHolder: MessageViewHolder ->
                onListItemClick(messageViewHolder)
                callback?.hideKeyboard()
            }
            // During multi-select a long click toggles selection like a click; otherwise the
            // context menu opens on the item's root view, if an activity is bound.
            val onLongClick: (MessageViewHolder) -> Unit = { messageViewHolder: MessageViewHolder ->
                if (menuManager.isMultiSelecting) {
                    onListItemClick(messageViewHolder)
                } else {
                    activity?.also {
                        menuManager.showMenu(it, messageViewHolder.wrapper, messageViewHolder.rootView)
                    }
                }
            }
            // Ignored unless multi-select is active.
            val onMultiSelectClick: (MessageViewHolder) -> Unit = { messageViewHolder: MessageViewHolder ->
                if (menuManager.isMultiSelecting) {
                    onListItemClick(messageViewHolder)
                }
            }
            val onSenderNameClick: (ChatMessageWrapper) -> Unit = { wrapper: ChatMessageWrapper ->
                callback?.onSenderNameClicked(wrapper)
            }
            val onSenderPhotoClick: (ChatMessageWrapper) -> Unit = { wrapper: ChatMessageWrapper ->
                callback?.onSenderPhotoClicked(wrapper)
            }
            val onSenderPhotoLongClick: (ChatMessageWrapper) -> Unit = { wrapper: ChatMessageWrapper ->
                callback?.onSenderPhotoLongClicked(wrapper)
            }
            // During multi-select the read count behaves like an item click instead of opening
            // read details.
            val onReadCountClick: (String, Int, MessageViewHolder) -> Unit = { cmId: String, readCount: Int, messageViewHolder: MessageViewHolder ->
                if (menuManager.isMultiSelecting) {
                    onListItemClick(messageViewHolder)
                } else {
                    callback?.onReadCountClicked(cmId, readCount)
                }
            }
            // Shakes the replied-to message and scrolls to it; scrollToMsg loads a window around
            // it when it is not in the current list.
            val onRepliedMessageClick: (ChatMessageWrapper) -> Unit = { wrapper: ChatMessageWrapper ->
                wrapper.repliedMessageWrapper?.cm?.id?.also { replyTargetMsgId ->
                    listAdapter.shakeMsgView(replyTargetMsgId)
                    scrollToMsg(replyTargetMsgId)
                }
                Unit
            }
            val onReply: (ChatMessageWrapper) -> Unit = { wrapper: ChatMessageWrapper ->
                callback?.doReply(wrapper)
            }
            // Reads the live list offset and returns 0 when unbound.
            val getScrollOffset: () -> Int = {
                listView?.computeVerticalScrollOffset() ?: 0
            }
            // Reads this.group at call time, so receivedTenantUpdated changes what the adapter
            // sees.
            val allowedToChat: () -> Boolean = {
                group.allowedToChat()
            }
            listAdapter = MessageListAdapter(
                context,
                myUserOid,
                this.room,
                messageList,
                onClick,
                onLongClick,
                onMultiSelectClick,
                onSenderNameClick,
                onSenderPhotoClick,
                onSenderPhotoLongClick,
                onReadCountClick,
                onRepliedMessageClick,
                onReply,
                getScrollOffset,
                keywordToHighlight,
                menuManager,
                audioMessagePlayer,
                allowedToChat
            )

            // The loader reports through messageLoaderCallback, which must be set before any load
            // is requested below.
            messageLoader = MessageLoader(this.room, halfWindowSize)
            messageLoader.callback = messageLoaderCallback

            val roomId = this.room.id
            // The adapter marks this message as where unread messages begin, and it is also the
            // default scroll target.
            val latestShowUnreadMessageId = this.cmDao.getOldestUnreadMessage(roomId)

            listAdapter.oldestUnreadMessage = latestShowUnreadMessageId

            // A requested id is honored only if the message exists in the database; it is then
            // shaken and becomes the target. Otherwise the oldest unread message id is used, which
            // may be null.
            msgIdToScroll = if (msgId != null && cmDao.queryForId(msgId) != null) {
                listAdapter.shakeMsgView(msgId)
                msgId
            } else {
                latestShowUnreadMessageId?.id
            }

            // No target loads the newest window; a target loads a window around it.
            if (msgIdToScroll.isNullOrBlank()) {
                messageLoader.loadNewestWindowAsync()
            } else {
                messageLoader.loadWindowAsync(msgIdToScroll)
            }

            // Register event to handle realtime updates
            ChatEventUtils.registerRoomEventReceiver(context, roomEventReceiver, tid)
            // Receivers are registered only after the loader exists, because their handlers call
            // it.
            ChatEventUtils.registerGlobalEventReceiver(context, globalChatEventReceiver)

            prepared = true
        }
    }

    private var bound = false
    /**
     * bindList needs prepare to have run, because it uses layoutManager and listAdapter, and a
     * released manager cannot be bound.
     */
    fun bindList(fragment: Fragment, listView: RecyclerView, callback: MessageListManagerCallback, binder: (LifecycleObserver) -> Unit) {
        synchronized(this) {
            if (released) {
                return
            }

            if (bound) {
                return
            }

            this.fragment = fragment
            this.activity = fragment.requireActivity()
            this.listView = listView
            // The caller's binder decides which lifecycle the observer is attached to.
            binder(lifecycleObserver)
            this.callback = callback

            // Item changes are applied without animation.
            listView.itemAnimator = null
            listView.layoutManager = layoutManager
            // The adapter gets only a weak reference to the list view.
            listAdapter.listViewRef = WeakReference(listView)

            listView.adapter = listAdapter
            // The tracker drives window moves, the floating date and the bottom state from this
            // point on.
            listView.addOnScrollListener(recyclerViewPositionTracker)

            // A target that is already in the list scrolls now. If not, the window that prepare
            // asked for around it is still loading: the target stays set, and onNewDataReady,
            // now that the list is bound, restores to it and clears it.
            val msgIdToScroll = this.msgIdToScroll
            if (msgIdToScroll != null && messageList.any { it.cm.id == msgIdToScroll }) {
                scrollToMsg(msgIdToScroll)
                this.msgIdToScroll = null
            }

            bound = true
        }
    }

    /**
     * Irreversible: after it, prepare and bindList return at once. The receivers are unregistered
     * so no further events reach the loader or the screen.
     */
    fun release() {
        synchronized(this) {
            if(released) {
                return
            }

            ChatEventUtils.unregisterReceiver(context, roomEventReceiver)
            ChatEventUtils.unregisterReceiver(context, globalChatEventReceiver)

            fragment = null
            listView = null
            callback = null

            released = true
        }
    }

    /**
     * Posted through threadUIReuse. Does nothing before prepare or when already at the bottom;
     * otherwise it scrolls directly or reloads the newest window and lets onNewDataReady scroll
     * down.
     */
    fun moveToNewestMessage() {
        threadUIReuse {
            if(this::messageLoader.isInitialized && !isReachingListBottom()) {
                if (!messageLoader.hasNewerData) {
                    scrollListToBottom(false)
                } else {
                    isScrollingToBottom = true
                    messageLoader.loadNewestWindowAsync()
                }
            }
        }
    }

    /**
     * Pending scroll target. prepare and scrollToMsg set it, and bindList or a bound
     * onNewDataReady clears it once the list has reached it.
     */
    private var msgIdToScroll: String? = null

    private var released = false
    private var prepared = false

    /**
     * Added as a scroll listener in bindList; it reads messageLoader, which prepare must already
     * have created.
     */
    private val recyclerViewPositionTracker = object : RecyclerViewPositionTracker() {
        override fun onStateChanged(isScrolling: Boolean, isReachedListBottom: Boolean) {
            // At the bottom the floating date hides after a delay. While scrolling it shows the
            // date of the first visible message, when that position exists in messageList.
            if (isReachedListBottom) {
                callback?.hideFloatingDateDelayed()
            } else if (isScrolling) {
                val displayedMessage = layoutManager.findFirstVisibleItemPosition().let {
                    messageList.getOrNull(it)
                }
                if (displayedMessage != null) {
                    callback?.showFloatingDate(displayedMessage)
                }
            }

            // Seeing the last item is not enough: the bottom also requires that the loader has no
            // newer window, so a partial window never counts as the end.
            val atBottom = isLastItemVisible() && !messageLoader.hasNewerData
            callback?.onReachBottomStateChanged(atBottom)
            if(atBottom) {
                callback?.fadeOutFloatingMessage()
            }
        }

        override fun onPositionChanged(countFromTop: Int, countFromBottom: Int) {
            // No window move is requested while the loader is busy, so moves do not pile up during
            // fast scrolling.
            if(messageLoader.isLoaderRunning) {
                return
            }

            // Near the top with older data available, the window moves up and the bottom check is
            // skipped for this event.
            if (countFromTop <= loadingBoundSize) {
                if (messageLoader.hasOlderData) {
                    messageLoader.moveWindowUp()
                    return
                }
            }
            // Near the bottom with newer data available, the window moves down.
            if (countFromBottom <= loadingBoundSize) {
                if (messageLoader.hasNewerData) {
                    messageLoader.moveWindowDown()
                    return
                }
            }
        }
    }

    /**
     * Does nothing when the adapter has no typing view holder.
     */
    fun displaySomeoneIsTyping(userName: String) {
        listAdapter.typingViewHolder?.also {
            it.show(userName)
        }
    }

    fun hideSomeoneIsTyping() {
        listAdapter.typingViewHolder?.also {
            it.hide()
        }
    }

    /**
     * Reports the tracker's last known state, which updates only on scroll events.
     */
    fun isReachingListBottom(): Boolean {
        return recyclerViewPositionTracker.reachedListBottom
    }

    private fun isLastItemVisible(): Boolean {
        val currentLastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalCount = listAdapter.itemCount
        val footerViewCount = listAdapter.getFooterViewCount()
        // Footer views are excluded. With 50 items and 1 footer the last message is at 48, so a
        // last visible position of 48 or more counts.
        return currentLastVisibleItem >= totalCount - footerViewCount - 1
    }

    /**
     * Scrolls at once when the message is loaded. Otherwise it stores the id and loads a window
     * around it, and the next onNewDataReady anchors on it.
     */
    private fun scrollToMsg(msgId: String) {
        if (msgId.isBlank()) {
            return
        }
        val index = messageList.indexOfFirst { it.cm.id == msgId }
        if (index >= 0) {
            listView?.scrollToPosition(index)
        } else {
            msgIdToScroll = msgId
            messageLoader.loadWindowAsync(msgId)
        }
    }

    fun scrollListToBottom(smoothScroll: Boolean) {
        // When the loader has newer data, the bottom of the list is not the newest message, so the
        // newest window is loaded and onNewDataReady finishes the scroll.
        if(messageLoader.hasNewerData) {
            messageLoader.loadNewestWindowAsync()
            isScrollingToBottom = true
            return
        }

        listView?.also { lv ->
            lv.smoothScrollBy(0, 0)
            // A smooth scroll picks the first matching case: close the gap below a visible last
            // item, scroll by the keyboard height change, or scroll smoothly to the last position.
            if (smoothScroll) {
                val distance = callback?.getKeyboardHeightDiff() ?: 0
                when {
                    isLastItemVisible() -> {
                        // Uses the absolute gap between the last child's bottom and the list
                        // view's bottom, scrolled over 500 ms.
                        val lastViewVisibleBottom = lv.getChildAt(lv.childCount - 1).bottom
                        val fixDistance = abs(lastViewVisibleBottom - lv.bottom)
                        logger.debug("smooth scroll by fix distance: $fixDistance")
                        lv.smoothScrollBy(fixDistance, 500)
                    }
                    distance > 0 -> {
                        logger.debug("smooth scroll a distance that equal to list height diff: $distance")
                        lv.smoothScrollBy(distance, 500)
                    }
                    else -> {
                        val index = listAdapter.itemCount - 1
                        logger.debug("smooth scroll to last item, index: $index")
                        lv.smoothScrollToPosition(index)
                    }
                }
            } else {
                // A non-smooth call jumps straight to the last adapter position.
                val index = listAdapter.itemCount - 1
                logger.debug("jump to last item, index: $index")
                layoutManager.scrollToPosition(index)
            }
        }
    }

    /** Refreshes sender display names when the user info has changed. */
    fun receivedUserUpdated(uid: String? = null, userOid: Long? = null) {
        // Events may arrive before prepare has created the loader, and they are then ignored.
        if(!this::messageLoader.isInitialized) {
            return
        }

        // The numeric id is preferred; -1 and null count as missing, and the string uid is then
        // used only if it is not blank.
        if(userOid != null && userOid != -1L) {
            messageLoader.refreshUserDisplayNameAsync(userOid)
        } else if(uid != null && !uid.isBlank()) {
            messageLoader.refreshUserDisplayNameAsync(uid)
        }
    }

    /**
     * Requires prepare. The new group replaces the old one here, in the menu manager and in what
     * allowedToChat reads, and every item is redrawn.
     */
    fun receivedTenantUpdated(group: Group) {
        this.group = group
        messageLoader.refreshRoomNameAsync()
        menuManager.group = group
        listAdapter.notifyDataSetChanged()
    }

    private fun onListItemClick(messageViewHolder: MessageViewHolder) {
        val wrapper = messageViewHolder.wrapper
        // During multi-select, a click only toggles selection of items that support it and redraws
        // that item; nothing is opened.
        if (menuManager.isMultiSelecting) {
            if (menuManager.isSupportMultiSelect(wrapper)) {
                menuManager.toggleMsgIdSelectedState(wrapper)
                listAdapter.notifyListItemUpdatedImmediately(wrapper)
            }
            return
        }

        val cm = wrapper.cm
        when (cm.type) {
            // Photos that are still sending or have failed open nothing.
            ChatMessageType.Photo -> {
                if (wrapper.cm.status == DeliverStatus.Sending) {
                    return
                }
                if (wrapper.cm.status == DeliverStatus.Fail) {
                    return
                }
                try {
                    val viewerList: List<T3File>
                    var viewerIndex = -1
                    // List all photos in current room
                    val allPhotoMessageInRoom = cmDao.queryPhotoMessagesByRoom(room.id)
                    for ((i, item) in allPhotoMessageInRoom.withIndex()) {
                        if (item.id == cm.id) {
                            viewerIndex = i
                            break
                        }
                    }
                    viewerList = allPhotoMessageInRoom.map{ it.image.toT3File() }
                    viewerIndex = max(viewerIndex, 0)
                    openImagePreview(viewerIndex, viewerList)
                } catch (e: Exception) {
                    logger.warn(e)
                }
            }
            // Clicking the audio message that is playing stops it; any other click plays it.
            ChatMessageType.AudioFile -> {
                val playId = cm.id
                if(audioMessagePlayer.isPlaying() && audioMessagePlayer.getPlayingId() == playId) {
                    audioMessagePlayer.stop()
                } else {
                    audioMessagePlayer.play(playId)
                }
            }
            ChatMessageType.VideoFile -> {
                // Opens the player only when the video has a non-blank URL.
                cm.videoFile?.videoUrl?.toString()?.also { url ->
                    if(!url.isNullOrBlank()) {
                        Starter.startVideoPlayer(activity, cm.id, url)
                    }
                }
            }
            ChatMessageType.Sticker -> {
                (messageViewHolder.getBodyMessageItem() as BodyStickerMessageItem).playAgain()
            }
            ChatMessageType.NotifServiceChatRoom -> {
                val data = wrapper.notifyData ?: return
                // For this app code a static field on the task detail fragment is set before
                // routing; routing errors are logged and ignored.
                if ("bdt" == data.appCode)
                {
                    BDT650M4TaskDetailFragment.FROM = 2
                }
                try {
                    // handle route
                    routeUtil.route(
                        activity,
                        data
                    )
                } catch (e: Throwable) {
                    logger.warn(e)
                }
            }
            ChatMessageType.PreviewUrlText -> {
               UrlDispatcher.action(activity, wrapper.urlPreviewFileData)
            }
            // The map viewer is given the coordinates and a preview string built from them, and is
            // shown only if an activity is bound.
            ChatMessageType.Location -> {
                val geoLocation = wrapper.cm.geoLocation
                val mapPickerResult = MapPickerResult(geoLocation)
                val previewStr = mapPickerResult.style1String
                activity?.also {
                    LocationServiceProvider.startMapViewer(it, geoLocation.lat, geoLocation.lng, previewStr)
                }
            }
            // Notification messages are dispatched by event id; each handled id returns, and the
            // rest fall through to the sender profile.
            ChatMessageType.NotifChatRoom -> {
                val notifyData = wrapper.notifyData
                if (notifyData == null) {
                    return
                }
                val eventId: Int = notifyData.eventId
                // Events in the member-left group open the room's roster.
                if (EventGroup.MemberLeftGroup.contains(eventId)) {
                    Starter.startRosterPage(activity, room.tid, room.did)
                    return
                }
                if (eventId == 2958
                    || eventId == 2959
                ) {
                    val appCode = DeviceEvent.getAppCode(notifyData)
                    // The tool opens only if the group's owner app codes include the event's app
                    // code, otherwise a toast is shown; when the group has no owner app codes
                    // nothing happens.
                    group.ownerAppCodes?.also { ownerAppCodes ->
                        if (ownerAppCodes.contains(appCode)) {
                            ACCCustom702M1Activity.saveCurSvc(room.tid, appCode)
                            Starter713.startBDD713M1(
                                fragment?.requireActivity(), room.tid, BDD713M1InGroupFrameActivity.Tab.Other, appCode
                            )
                        } else {
                            MessageUtil.showToastNoTrack(context, R.string.bdd_761m_1_ppContent_toolDisabled)
                        }
                    }
                    return
                } else if (eventId == 2957
                    || eventId == 2987
                    || eventId == 3002
                    || eventId == 3009) {
                    // These events preview the tenant photo from the notification's three URLs as
                    // a single image.
                    val file = T3File()
                    file.largeUrl = notifyData.tenantPhotoLargeUrl
                    file.url = notifyData.tenantPhotoUrl
                    file.tinyUrl = notifyData.tenantPhotoTinyUrl
                    openImagePreview(0, listOf(file))
                    return
                } else if (eventId == 2954) {
                    // This event opens the group info view for the tid in the notification.
                    GroupInfoViewStarter.start(fragment?.requireActivity(), notifyData.tid, false)
                    return
                } else if (eventId == 2984) {
                    // Temp chat groups open a different info preview than other groups.
                    if (group.tenantType == TenantTypeEnum.TempChat) {
                        Starter.startTempChatInfoPreview(activity, tid, group.groupUserType)
                    } else {
                        Starter.startBDDCustom710GroupInfoPreview(activity, tid, group.groupUserType)
                    }
                    return
                } else if (eventId == 2981) {
                    // This event is handled by doing nothing.
                    return
                } else if (eventId == 3017) {
                    // The lookup runs in the background against this fragment and decides between
                    // opening the target group's info and showing client error 318.
                    val fragment = fragment ?: return
                    val targetTid = notifyData.getNotifParamValue("tid")
                    doLongTermTask(fragment, {
                        // A cached group of type MyGroup is used as is. Otherwise the group is
                        // fetched: missing or deleted gives false, a public one gives true after
                        // caching, and any other result depends on the cached group type.
                        var publicTenant: Group? = groupDao.queryForId(targetTid)
                        if (publicTenant == null || publicTenant.groupType !== GroupTypeEnum.MyGroup) {
                            val raw = CacheRevampUtil.forceRetrieveGroupRaw(targetTid)
                            if (raw != null && raw.groupInfos?.deleted == false) {
                                publicTenant = CacheRevampUtil.cacheGroup(raw)
                                if (publicTenant == null) {
                                    return@doLongTermTask false
                                }
                                if (raw.groupInfos.publicTenant) {
                                    return@doLongTermTask true
                                }
                            } else {
                                return@doLongTermTask false
                            }
                        }
                        // True only for MyGroup or PendingInvitationGroup.
                        publicTenant!!.groupType === GroupTypeEnum.MyGroup || publicTenant.groupType === GroupTypeEnum.PendingInvitationGroup
                    }, { `public` ->
                        if (`public`) {
                            GroupInfoViewStarter.start(activity, targetTid, true)
                        } else {
                            errorMessageUtil.showMessageByClientErrorCode(activity, 318, null)
                        }
                    })
                    return
                } else if (!wrapper.showSenderPhoto) {
                    // Remaining notifications open the sender's profile, and only when the item
                    // shows the sender photo.
                    return
                }
                // Without a sender id there is no profile to open, so the notification is logged
                // and ignored.
                val senderUserOid = notifyData.sender.senderUserOid?.toLong()
                if (senderUserOid == null) {
                    logger.error("Sender user oid is null, NotifyData: ${cm.notifJson}")
                    return
                }
                // The uid comes from the user extension record for this did, or from the room's
                // member record when that is missing; if neither exists, nothing opens.
                val userExt = userExtDao.queryByUserOid(did, senderUserOid)
                var uid: String? = null
                when {
                    userExt != null -> {
                        uid = userExt.uid
                    }
                    else -> {
                        val member = memberDao.query(tid, senderUserOid)
                        if(member == null) {
                            logger.error("User info is not found in userExts and members, NotifyData: ${cm.notifJson}")
                            return
                        } else {
                            uid = member.uid
                        }
                    }
                }
                MemberViewStarter.start(activity as FragmentActivity, did, tid, uid!!)
            }
            else -> { }
        }
    }

    /**
     * The previewer gets a copy of the list as an ArrayList, with the loader's room name.
     */
    private fun openImagePreview(viewerIndex: Int, files: List<T3File>) {
        Starter.startImagePreviewer(activity, ArrayList(files), messageLoader.roomName, viewerIndex, true)
    }

    /**
     * The selection is submitted before multi-select stops, since stopping it ends the selection.
     */
    fun onMultiSelectDoClicked() {
        menuManager.submitMultiSelection()
        menuManager.stopMultiSelection()
    }

    fun onMultiSelectCancelClicked() {
        menuManager.stopMultiSelection()
    }

    /**
     * Removes the message from the loaded window without going through a room event.
     */
    fun onDeleteMessage(cm: ChatMessage) {
        messageLoader.deleteMessageAsync(cm)
    }

    /** @return true: handled, no need to go back */
    fun onBackPressed(): Boolean {
        // Returns false before prepare has created the menu manager; otherwise it returns whatever
        // stopping multi-select reports.
        return if (this::menuManager.isInitialized) menuManager.stopMultiSelection() else false
    }
}

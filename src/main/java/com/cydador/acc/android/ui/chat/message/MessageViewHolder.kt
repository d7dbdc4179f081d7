/*
 * Binds one chat message to a list row. setContent stores the ChatMessageWrapper, builds the
 * quoted-message part, then the body part, then the shared parts of the row: background, sender
 * photo, name, time, multi-select box, read count and delivery icon. The body and quote helpers
 * are kept across binds and recreated only when the message or replied type changes. Touches on
 * the drag layout pass through one callback that records where the press began, resets per-gesture
 * flags on ACTION_DOWN and feeds a gesture detector, which turns taps and long presses into the
 * public callback properties.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.chat.RoomType
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.ChatRoomContextMenuManager
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.acc.android.ui.chat.MessageViewType
import com.cydador.acc.android.ui.chat.MessageViewType.*
import com.cydador.acc.android.ui.widget.TouchDragLayout
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.util.AnimationHelper
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.`in`
import com.ralvovo.ama.util.invisible
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.RoundedImageView
import java.util.Date

/**
 * Reads room, selection and scroll state from the adapter on each use. setContent must run before
 * any member that reads wrapper, such as notifyData.
 */
class MessageViewHolder(val context: Context, itemView: View, val listAdapter: MessageListAdapter) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Chooses the row layout before a holder exists. Notification and conference-stop rows
         * share one layout; every other type splits only on whether the message is the user's own.
         * The body area inside the layout is picked later by prepareBodyMessageItem.
         */
        fun getLayoutRes(wrapper: ChatMessageWrapper): Int {
            return when {
                wrapper.viewType `in` arrayOf(TYPE_NOTIF, TYPE_CONFERENCE_STOP_EVENT) -> R.layout.bdd761m_message_item_view_notif
                else -> {
                    if (wrapper.isMyMessage) R.layout.bdd761m_message_item_view_sent_nested
                    else R.layout.bdd761m_message_item_view_received_nested
                }
            }
        }
    }

    /**
     * These values are read through the adapter on every access rather than stored, so the holder
     * sees whatever the adapter currently holds.
     */
    private val menuManager: ChatRoomContextMenuManager
        get() = listAdapter.menuManager

    private val room: Room
        get() = listAdapter.room

    /**
     * True once setContent has run. Before that, reading wrapper or notifyData throws
     * UninitializedPropertyAccessException.
     */
    val initialed: Boolean
        get() = this::wrapper.isInitialized

    val notifyData: NotifyData?
        get() = wrapper.notifyData

    val rootView: View
        get() = itemView

    private var bodyMessageItem: BodyMessageItem? = null
    fun getBodyMessageItem(): BodyMessageItem? {
        return bodyMessageItem
    }

    fun setBodyMessageItem(bodyMessageItem: BodyMessageItem?) {
        this.bodyMessageItem = bodyMessageItem
    }

    lateinit var wrapper: ChatMessageWrapper

    /**
     * The callbacks below are optional, and a null one makes the matching gesture do nothing.
     */
    var onRootViewClicked: ((MessageViewHolder) -> Unit)? = null

    var onSenderPhotoClicked: ((ChatMessageWrapper) -> Unit)? = null

    var onSenderPhotoLongClicked: ((ChatMessageWrapper) -> Boolean)? = null

    var onUserNameClicked: ((ChatMessageWrapper) -> Unit)? = null

    /**
     * This is attached to the send-state wrapper only while a read count is shown and
     * isReadCountClickable holds.
     */
    var onReadCountClicked: ((ChatMessageWrapper, MessageViewHolder) -> Unit)? = null

    var onReplyItemClicked: ((ChatMessageWrapper) -> Unit)? = null

    var onListItemLongClicked: ((MessageViewHolder) -> Unit)? = null

    var onListItemOutsideClicked: ((MessageViewHolder) -> Unit)? = null

    var onSwipedLeft: ((ChatMessageWrapper) -> Unit)? = null

    /**
     * The mode is re-read from the menu manager on each access. Handlers created during a bind
     * therefore see the mode at event time, not bind time.
     */
    val isMultiSelecting: Boolean
        get() = menuManager.isMultiSelecting

    /**
     * Provider-backed views are looked up once on first use and then cached by lazy. They are
     * nullable, so a layout without a given view simply skips that step in setViews.
     */
    private val viewUnreadMessageHint: View? by lazy(MessageViewHolderUnreadMessageHintViewProvider(itemView))
    private val tvDateSeparator: TextView? by lazy(MessageViewHolderDateSeparatorTextProvider(itemView))
    private val viewDragLayout: TouchDragLayout? by lazy(MessageViewHolderDragLayoutProvider(itemView))
    private val viewEventBg: View? by lazy(MessageViewHolderEventBackgroundViewProvider(itemView))
    private val viewMsgBg: View? by lazy(MessageViewHolderMessageBackgroundViewProvider(itemView))
    /**
     * Body-area views are looked up with findViewById on every access and are non-null. They are
     * read only in prepareBodyMessageItem, for the type whose sub-view they are.
     */
    private val viewTextMsgItem: View
        get() = itemView.findViewById(R.id.view_textMsgItem)

    private val viewPreviewUrlMsgItem: View
        get() = itemView.findViewById(R.id.view_previewUrlMsgItem)

    private val viewPhotoMsgItem: View
        get() = itemView.findViewById(R.id.view_photoMsgItem)

    private val viewStickerMsgItem: View
        get() = itemView.findViewById(R.id.view_stickerMsgItem)

    private val viewRecalledMsgItem: View
        get() = itemView.findViewById(R.id.view_recalledMsgItem)

    private val viewLocationMsgItem: View
        get() = itemView.findViewById(R.id.view_locationMsgItem)

    private val viewSvcNotifMsgItem: View
        get() = itemView.findViewById(R.id.view_svcNotifMsgItem)

    private val viewCallMsgItem: View
        get() = itemView.findViewById(R.id.view_callMsgItem)

    private val viewAudioMsgItem: View
        get() = itemView.findViewById(R.id.view_audioMsgItem)

    val rlShakeRoot: View? by lazy(MessageViewHolderShakeRootViewProvider(itemView))

    private val viewReplyWrapper: View? by lazy(MessageViewHolderReplyWrapperViewProvider(itemView))
    private val viewMinWidth200: View? by lazy(MessageViewHolderMinWidth200ViewProvider(itemView))
    /**
     * Helper for the quoted message. It is null when the current message replies to nothing.
     */
    private var repliedMessageItem: RepliedMessageItem? = null

    private val ivUserPhoto: RoundedImageView? by lazy(MessageViewHolderUserPhotoViewProvider(itemView))
    private val ivAdminIndicator: View? by lazy(MessageViewHolderAdminIndicatorViewProvider(itemView))
    private val tvUserName: TextView? by lazy(MessageViewHolderUserNameTextProvider(itemView))
    private val tvSentTime: TextView? by lazy(MessageViewHolderSentTimeTextProvider(itemView))
    private val cbMultiSelect: CheckBox? by lazy(MessageViewHolderMultiSelectCheckBoxProvider(itemView))
    private val tvReadCount: TextView? by lazy(MessageViewHolderReadCountTextProvider(itemView))
    private val viewSendStateWrapper: View? by lazy(MessageViewHolderSendStateWrapperViewProvider(itemView))
    private val ivDeliverState: ImageView? by lazy(MessageViewHolderDeliverStateImageProvider(itemView))
    /**
     * Computed on first read and cached for the holder's lifetime. It is true only when
     * room.belongsToGroup() is true and room.isBizChatRoom() is false.
     */
    private val isReadCountClickable: Boolean by lazy { room.belongsToGroup() && !room.isBizChatRoom() }

    /**
     * The order matters. setBodyContent sets hasRepliedItem from repliedMessageItem, so the reply
     * is resolved first. setViews reads the body's width flags and repliedMessageItem, so it runs
     * last.
     */
    fun setContent(wrapper: ChatMessageWrapper) {
        this.wrapper = wrapper
        setRepliedContent()
        setBodyContent()
        setViews()
    }

    private fun setViews() {
        val cm = wrapper.cm
        val multiMode = isMultiSelecting
        val cmId = cm.id
        val msgSelected = menuManager.isMsgIdSelected(cmId)

        viewEventBg?.apply {
            setOnClickListener {
                onItemClicked()
            }
        }

        // Swipe-to-reply is enabled only when three things hold: the message type is reply-able,
        // multi-select is off, and the adapter allows chatting. Otherwise both listeners are set
        // to null.
        viewDragLayout?.apply {
            when {
                cm.type in ChatMessageType.REPLY_ABLE_TYPES && !multiMode && listAdapter.isAllowToChat() -> {
                    enableDrag = true
                    onDragStartedListener = { onDragStart() }
                    onSwipedListener = { direction -> onItemSwiped(direction) }

                }
                else -> {
                    enableDrag = false
                    onDragStartedListener = null
                    onSwipedListener = null
                }
            }

            // This is set in both branches. Touches on the layout root go to a separate detector,
            // whose confirmed single tap fires onListItemOutsideClicked.
            onDragLayoutRootTouchedListener = { dragLayoutOutsideGestureDetector.onTouchEvent(it) }
        }

        viewMsgBg?.apply {
            when {
                // The checks run in order. Recalled rows get the recalled background. Photo, video
                // and sticker rows without a quote get resource 0, which removes the background.
                // All others use the sent or received bubble, switching to the selected variant
                // only while multi-selecting with this id selected.
                wrapper.viewType `in` arrayOf(TYPE_RECALLED_MSG, TYPE_ADMIN_RECALLED_MSG) -> {
                    setBackgroundResource(R.drawable.bdd761m_message_item_bg_recalled)
                }
                wrapper.viewType `in` arrayOf(TYPE_PHOTO, TYPE_VIDEO_FILE, TYPE_STICKER) && wrapper.repliedMessageWrapper == null -> {
                    setBackgroundResource(0)
                }
                else -> {
                    if (wrapper.isMyMessage) {
                        if (multiMode && msgSelected)
                            setBackgroundResource(R.drawable.bdd761m_message_item_bg_sent_selected)
                        else
                            setBackgroundResource(R.drawable.bdd761m_message_item_bg_sent)
                    } else {
                        if (multiMode && msgSelected)
                            setBackgroundResource(R.drawable.bdd761m_message_item_bg_received_selected)
                        else
                            setBackgroundResource(R.drawable.bdd761m_message_item_bg_received)
                    }
                }
            }
            // needsMaxWidth is null when there is no body item. It then counts as false, so the
            // bubble wraps its content instead of filling the width.
            bodyMessageItem?.needsMaxWidth.let {
                layoutParams = layoutParams.apply {
                    width = if (it ?: false) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            // Hands the bubble view and onDragLayoutItemTouchCallback to the drag layout again on
            // each bind.
            viewDragLayout?.registerTouchEvent(this, onDragLayoutItemTouchCallback)
        }

        viewMinWidth200?.apply {
            show(bodyMessageItem?.enableMinWidth200 ?: false)
        }

        viewReplyWrapper?.apply {
            show(repliedMessageItem != null)
        }

        // Compared by id with the adapter's oldest unread message. A null oldestUnreadMessage
        // makes the comparison false.
        viewUnreadMessageHint?.apply {
            val oldestUnreadMessage = listAdapter.oldestUnreadMessage
            show(cm.id == oldestUnreadMessage?.id)
        }

        // The text is cleared when the separator is hidden, so a reused row keeps no date from an
        // earlier message.
        tvDateSeparator?.apply {
            when {
                wrapper.showDateSeparator -> {
                    text = wrapper.separatorDisplayTime
                    show()
                }
                else -> {
                    text = null
                    hide()
                }
            }
        }

        ivAdminIndicator?.apply {
            show(room.type == RoomType.BizAdmin && wrapper.isSentFromAdmin())
        }

        // Handlers are attached only for non-notification rows outside multi-select.
        // whileNotMultiSelecting re-checks the mode at tap time, and a blocked long press returns
        // false, so the event is not consumed.
        ivUserPhoto?.apply {
            when {
                wrapper.showSenderPhoto -> {
                    show()
                    setOval(wrapper.ovalPhoto)
                    loadPhoto(wrapper.photoPath)
                    if (wrapper.viewType != TYPE_NOTIF && !multiMode) {
                        setOnClickListener { whileNotMultiSelecting(MessageViewHolderSenderPhotoClickAction(this@MessageViewHolder)) }
                        setOnLongClickListener { whileNotMultiSelecting(MessageViewHolderSenderPhotoLongClickAction(this@MessageViewHolder)) ?: false }
                    }
                }
                else -> {
                    hide()
                }
            }

        }

        // Sender names are shown in every room type except BuddyP2P.
        tvUserName?.apply {
            when {
                room.type != RoomType.BuddyP2P -> {
                    text = wrapper.senderDisplayName
                    setOnClickListener { whileNotMultiSelecting(MessageViewHolderUserNameClickAction(this@MessageViewHolder)) }
                    show()
                }
                else -> hide()
            }
        }

        // Own messages show the time only once their status is Sent; received messages always show
        // it. The time comes from cm.timestamp wrapped in a Date.
        tvSentTime?.apply {
            when {
                wrapper.isMyMessage && cm.status != DeliverStatus.Sent -> hide()
                else -> {
                    text = DateUtil.getFormatedTime(this.context, Date(cm.timestamp), DateUtil.TIME_FORMAT_6);
                    show()
                }
            }
        }

        // Selectable rows are fully opaque, with the box reflecting selection. The listener is
        // cleared before isChecked is set, so restoring the state fires no old listener. Rows that
        // cannot be selected drop to 0.3 alpha, and their box goes invisible while keeping its
        // space. Outside the mode, the box is hidden and alpha is reset to 1.
        if (multiMode) {
            if (menuManager.isSupportMultiSelect(wrapper) &&
                menuManager.isMsgIdEnabled(cm.id)) {
                cbMultiSelect?.setOnCheckedChangeListener(null)
                itemView.alpha = 1f
                cbMultiSelect?.run {
                    this.isChecked = msgSelected
                    show()
                }
            }
            else {
                itemView.alpha = 0.3f
                cbMultiSelect?.run {
                    invisible()
                    setOnCheckedChangeListener(null)
                }
            }
        }
        else {
            itemView.alpha = 1f
            cbMultiSelect?.run {
                hide()
            }
        }

        // Only a shown read count can open the read list
        var readCountClickable = false
        // Shown only for own messages whose readCount is above 0. BuddyP2P and BizMember rooms get
        // a fixed read label. Other rooms format the count into the string; for example, readCount
        // 3 is passed as "3".
        tvReadCount?.apply {
            when {
                wrapper.isMyMessage && cm.readCount > 0 -> {
                    if (room.type `in` arrayOf(RoomType.BuddyP2P, RoomType.BizMember)) {
                        setText(R.string.bdd_852m_0_msg_buddyChatRead)
                    }
                    else {
                        text = context.resources.getString(R.string.bdd_852m_0_msg_serviceItemRead, cm.readCount.toString())
                    }
                    show()
                    readCountClickable = isReadCountClickable
                }
                else -> {
                    hide()
                }
            }
        }

        // When the read count is not clickable, the listener is set to null, so a reused row drops
        // the handler from a previous bind.
        viewSendStateWrapper?.run {
            if (readCountClickable) {
                setOnClickListener { onReadCountClicked?.invoke(wrapper, this@MessageViewHolder) }
            } else {
                setOnClickListener(null)
            }
        }

        // Applies only to own messages. Cancel shows the failure icon with the animation stopped.
        // Compressing, Sending and Fail show the send icon and start the sending animation. Any
        // other status hides the icon and stops the animation.
        ivDeliverState?.apply {
            when {
                wrapper.isMyMessage -> {
                    val imageView = this@apply
                    val chatMessageSendingAnimator = AnimationHelper.ChatMessageSendingAnimator.getAnimator(imageView)
                    when(wrapper.cm.status) {
                        DeliverStatus.Cancel -> {
                            setImageResource(R.drawable.ic_bdd761m_sendfail)
                            imageView.show()
                            chatMessageSendingAnimator.cancel()
                        }
                        DeliverStatus.Compressing, DeliverStatus.Sending, DeliverStatus.Fail-> {
                            setImageResource(R.drawable.ic_bdd761m_send)
                            imageView.show()
                            chatMessageSendingAnimator.start()
                        }
                        else -> {
                            imageView.hide()
                            chatMessageSendingAnimator.cancel()
                        }
                    }
                }
                else -> {
                    hide()
                }
            }
        }
    }

    /**
     * Runs action and returns its result only while not multi-selecting. Otherwise it returns null
     * without running it, and callers turn null into a default such as false.
     */
    private fun <T>whileNotMultiSelecting(action: () -> T): T? {
        return when {
            !isMultiSelecting -> action()
            else -> null
        }
    }

    /**
     * The adapter's scroll position, captured on ACTION_DOWN. It is -1 until the first press.
     */
    private var originalScrollbarPosition = -1
    /**
     * True when the scroll position has moved at least 10 pixels since the press began. For
     * example, going from 120 to 131 is 11 pixels and counts as scrolled, so a long press made
     * while scrolling is dropped.
     */
    fun getHasBeenScrolled(): Boolean {
        val toleratedPixels = 10
        return Math.abs(listAdapter.scrollbarPosition().toInt() - originalScrollbarPosition) >= toleratedPixels
    }
    /**
     * These flags are reset on ACTION_DOWN. itemDragging is set when a swipe drag starts and
     * blocks the long press. textBodyClicked is set by the text body's click and stops the
     * layout's confirmed tap from calling onItemClicked again.
     */
    private var itemDragging = false
    private var textBodyClicked = false
    private fun onDragStart() {
        itemDragging = true
    }
    private fun onActionDown() {
        itemDragging = false
        textBodyClicked = false
        originalScrollbarPosition = listAdapter.scrollbarPosition().toInt()
    }
    /**
     * A tap that began in the quote area opens the replied message, unless multi-selecting. Every
     * other tap goes to onRootViewClicked, including quote-area taps made during multi-select.
     */
    private fun onItemClicked() {
        when {
            pressedInQuoteArea && !isMultiSelecting -> onReplyItemClicked?.invoke(wrapper)
            else -> onRootViewClicked?.invoke(this@MessageViewHolder)
        }
    }
    /**
     * Dropped while dragging a swipe or while multi-selecting, so a drag never also opens the
     * long-press menu.
     */
    private fun onItemLongClicked() {
        when {
            itemDragging || isMultiSelecting -> return
            else -> onListItemLongClicked?.invoke(this@MessageViewHolder)
        }
    }
    /**
     * Only a left swipe is forwarded, as onSwipedLeft with the current wrapper.
     */
    private fun onItemSwiped(direction: TouchDragLayout.SwipeDirection) {
        when (direction) {
            TouchDragLayout.SwipeDirection.LEFT -> onSwipedLeft?.invoke(wrapper)
            else -> { /* Other directions are ignored */ }
        }
    }

    /**
     * Written only on ACTION_DOWN and read when the tap is confirmed, so the decision depends on
     * where the press started, not where it ended.
     */
    private var pressedInQuoteArea = false
    private val dragLayoutOutsideGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onListItemOutsideClicked?.invoke(this@MessageViewHolder)
            return true
        }
    }
    /**
     * Property initializers run in declaration order, so this must stay after the listener it is
     * given.
     */
    private val dragLayoutOutsideGestureDetector = GestureDetectorCompat(context, dragLayoutOutsideGestureListener)
    private val dragLayoutGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // onSingleTapConfirmed fires only once the detector rules out a double tap. Returning true
        // reports the tap as handled.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            when {
                !textBodyClicked -> onItemClicked()
                else -> { /* The body text view handles its own click */ }
            }
            return true
        }

        // Checks the scroll distance first, so a press held while the list scrolls by 10 or more
        // pixels does not count as a long click.
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            when {
                getHasBeenScrolled() || isMultiSelecting -> return
                else -> onItemLongClicked()
            }
        }
    }
    private val dragLayoutGestureDetector = GestureDetectorCompat(context, dragLayoutGestureListener)
    /**
     * The quote area is everything above the bottom edge of viewReplyWrapper on screen. With the
     * wrapper's top at y 400 and height 120, a press at raw y 510 is inside and one at 530 is not.
     * A hidden or absent wrapper resets the flag on every event. The flags are updated before the
     * detector sees the event, so handlers fired by this same event read the new values.
     */
    private val onDragLayoutItemTouchCallback: (MotionEvent) -> Unit = {
        when {
            viewReplyWrapper?.isShown != true -> {
                pressedInQuoteArea = false
            }
            else -> {
                val location = IntArray(2)
                viewReplyWrapper?.getLocationOnScreen(location)
                val topY = location[1]
                val inQuoteArea = it.rawY < (topY + (viewReplyWrapper?.height ?: 0))
                if (it.action == MotionEvent.ACTION_DOWN) {
                    pressedInQuoteArea = inQuoteArea
                }
            }
        }

        when (it.actionMasked) {
            MotionEvent.ACTION_DOWN -> onActionDown()
        }

        bodyMessageItem?.run {
            if (this is BodyTextMessageItem) {
                onTouchEvent(it)
            }
        }

        dragLayoutGestureDetector.onTouchEvent(it)
    }

    /**
     * A new RepliedMessageItem is created when none exists or the replied message's type has
     * changed; otherwise the old one is reused. With no replied message, the old item's views are
     * hidden and the item is dropped. That leaves hasRepliedItem false in setBodyContent and hides
     * viewReplyWrapper in setViews.
     */
    private fun setRepliedContent() {
        val repliedMessageWrapper = wrapper.repliedMessageWrapper
        val repliedMessage = repliedMessageWrapper?.cm
        when (repliedMessage) {
            null -> {
                repliedMessageItem?.hideAllViews()
                repliedMessageItem = null
            }
            else -> {
                if (repliedMessageItem == null || repliedMessageItem?.messageType != repliedMessage.type) {
                    // Need to switch to another viewType
                    repliedMessageItem = RepliedMessageItem(context)
                }
            }
        }

        when {
            repliedMessageItem == null || repliedMessageWrapper == null -> repliedMessageItem?.hideAllViews()
            else -> {
                // setupRootView runs before setContent on every bind, so the item works against
                // this row's view.
                repliedMessageItem?.setupRootView(itemView)
                repliedMessageItem?.setContent(repliedMessageWrapper, listAdapter)
            }
        }
    }

    /**
     * The body item is replaced only when none exists or its messageType differs from the new view
     * type. The old one is hidden first, so the previous type's area does not stay visible. The
     * item is then attached, shown and filled on every bind.
     */
    private fun setBodyContent() {
        when {
            bodyMessageItem == null || bodyMessageItem?.messageType != wrapper.viewType -> {
                bodyMessageItem?.hideIfVisible()
                bodyMessageItem = prepareBodyMessageItem(wrapper.viewType)
            }
        }
        bodyMessageItem?.run {
            setupRootView(this@MessageViewHolder.itemView)
            show()
            hasRepliedItem = repliedMessageItem != null
            setContent(this@MessageViewHolder.wrapper, listAdapter)
            when (this) {
                is BodyTextMessageItem -> {
                    // Reassigned on each bind. A text tap sets textBodyClicked, so the layout's
                    // confirmed tap skips onItemClicked. In multi-select mode, the text tap calls
                    // onItemClicked itself.
                    onTextViewClicked = {
                        textBodyClicked = true
                        when {
                            isMultiSelecting -> onItemClicked()
                            else -> { /* When not multi selecting, do simple tap event */ }
                        }
                    }
                    onLongClicked = {
                        onItemLongClicked()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Maps each view type to its body helper and the sub-view it draws into. Photo and video share
     * viewPhotoMsgItem, buddy and conference calls share viewCallMsgItem, and notification types
     * use the whole itemView. Text and preview-URL bodies also receive this holder. Any other type
     * throws IllegalArgumentException, so a new MessageViewType needs a branch here before it can
     * be bound.
     */
    private fun prepareBodyMessageItem(viewType: MessageViewType): BodyMessageItem {
        return when (viewType) {
            TYPE_TEXT -> BodyTextMessageItem(context, viewTextMsgItem, this)
            TYPE_PREVIEW_URL -> BodyPreviewUrlMessageItem(context, viewPreviewUrlMsgItem, this)
            TYPE_RECALLED_MSG -> BodyRecalledMessageItem(context, viewRecalledMsgItem).apply { isAdminRecalled = false }
            TYPE_ADMIN_RECALLED_MSG -> BodyRecalledMessageItem(context, viewRecalledMsgItem).apply { isAdminRecalled = true }
            TYPE_PHOTO -> BodyPhotoMessageItem(context, viewPhotoMsgItem)
            TYPE_VIDEO_FILE -> BodyVideoMessageItem(context, viewPhotoMsgItem)
            TYPE_STICKER -> BodyStickerMessageItem(context, viewStickerMsgItem)
            TYPE_LOCATION -> BodyLocationMessageItem(context, viewLocationMsgItem)
            TYPE_AUDIO_FILE -> BodyAudioMessageItem(context, viewAudioMsgItem)
            TYPE_NOTIF,
            TYPE_CONFERENCE_STOP_EVENT -> BodyNotifEventMessageItem(context, itemView)
            TYPE_NOTIF_SERVICE -> BodySvcNotifMessageItem(context, viewSvcNotifMsgItem)
            TYPE_BUDDY_CALL -> BodyBuddyCallMessageItem(context, viewCallMsgItem)
            TYPE_CONFERENCE_START,
            TYPE_CONFERENCE_STOP -> BodyConferenceCallMessageItem(context, viewCallMsgItem)
            else -> throw IllegalArgumentException("The view type not support, viewType: $viewType")
        }
    }
}

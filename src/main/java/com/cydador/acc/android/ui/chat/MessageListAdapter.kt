/*
 * Shows a room's chat messages in a RecyclerView, followed by footer rows, which at present are
 * only the typing indicator. Each row's view type is a layout resource id, so onCreateViewHolder
 * inflates the view type directly and picks the holder class from it. Each bind fills a message
 * holder and re-wires its callbacks to the constructor lambdas; sender taps are dropped in biz
 * chat rooms, and read-count taps pass only in group rooms. updateUploadAbleProgress and
 * shakeMsgView look up visible holders by adapter position, and a shake for a row not yet bound is
 * kept and replayed when that row binds.
 */
package com.cydador.acc.android.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.ui.chat.message.BodyAudioMessageItem
import com.cydador.acc.android.ui.chat.message.BodyMediaLoadMessageItem
import com.cydador.acc.android.ui.chat.message.BodyPhotoMessageItem
import com.cydador.acc.android.ui.chat.message.BodyVideoMessageItem
import com.cydador.acc.android.ui.chat.message.MessageViewHolder
import com.cydador.acc.android.ui.widget.AudioMessagePlayer
import com.cydador.bdd.android.util.AnimationHelper
import com.ralvovo.ama.util.threadUI
import java.lang.ref.WeakReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Positions below messageList.size are read from messageList by index; positions from there up to
 * itemCount are footer rows.
 */
class MessageListAdapter(val context: Context
                         , val myUserOid: Long
                         , val room: Room
                         , val messageList: List<ChatMessageWrapper>
                         , val onListItemClicked: ((MessageViewHolder) -> Unit)?
                         , val onListItemLongClicked: ((MessageViewHolder) -> Unit)?
                         , val onListItemOutsideClicked: ((MessageViewHolder) -> Unit)?
                         , val onSenderNameClicked: ((ChatMessageWrapper) -> Unit)?
                         , val onSenderPhotoClicked: ((ChatMessageWrapper) -> Unit)?
                         , val onSenderPhotoLongClicked: ((ChatMessageWrapper) -> Unit)?
                         , val onReadCountClicked: ((String, Int, MessageViewHolder) -> Unit)?
                         , val onReplyItemClicked: ((ChatMessageWrapper) -> Unit)?
                         , val onSwipedLeft: ((ChatMessageWrapper) -> Unit)?
                         , val scrollbarPosition: () -> Int
                         , val highlightKeyword: String? = null
                         , val menuManager: ChatRoomContextMenuManager
                         , val audioMessagePlayer: AudioMessagePlayer
                         , val isAllowToChat: () -> Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tid:String
        get() = this.room.tid
    /**
     * Points at the typing holder most recently built by onCreateViewHolder; only this class can
     * set it.
     */
    var typingViewHolder:TypingViewHolder? = null
        private set
    private val logger: Logger = LoggerFactory.getLogger(this.javaClass)
    /**
     * Holds a resolved color value from ContextCompat.getColor, not a resource id, and is read
     * once when the adapter is built.
     */
    val highlightColorRes: Int = ContextCompat.getColor(this.context, com.belvalia.bdd.R.color.i2_textColor)
    var listViewRef: WeakReference<RecyclerView>? = null
    /**
     * Lazy, so the room is first checked on the first read-count tap; taps are passed on only for
     * group rooms that are not biz chat rooms.
     */
    private val isReadCountClickable:Boolean by lazy {
        this.room.belongsToGroup() && !this.room.isBizChatRoom
    }
    /**
     * Each entry is both a footer's layout resource and its view type; list order gives footer
     * order after the messages.
     */
    private val footerViewTypes = mutableListOf(TypingViewHolder.getLayoutRes)

    var oldestUnreadMessage: ChatMessage? = null


    /**
     * With 10 messages and one footer, positions 0 to 9 map to message layouts, 10 maps to the
     * typing layout, and 11 throws because 11 - 10 = 1 is not below the footer count.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < this.messageList.size) {
            MessageViewHolder.getLayoutRes(this.messageList[position])
        } else {
            if (position - this.messageList.size < this.footerViewTypes.size) {
                this.footerViewTypes[position - this.messageList.size]
            } else {
                throw ArrayIndexOutOfBoundsException("The position is out of size, position: $position, messageListSize: ${this.messageList.size}, footerViewTypesSize: ${this.footerViewTypes.size}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(this.context)
                .inflate(viewType, parent, false)
                .let { view ->
                    when (viewType) {
                        // Only the typing layout makes a TypingViewHolder; every other view type
                        // is assumed to be a message layout.
                        TypingViewHolder.getLayoutRes -> {
                            this.typingViewHolder = TypingViewHolder(this.context, view)
                            this.typingViewHolder!!
                        }
                        else -> MessageViewHolder(this.context, view, this)
                    }
                }
    }

    /**
     * Messages plus footers, so 10 messages and one footer give 11 rows.
     */
    override fun getItemCount(): Int {
        return this.messageList.size + this.footerViewTypes.size
    }

    fun getFooterViewCount():Int {
        return this.footerViewTypes.size
    }

    /**
     * Only message positions are valid; any footer position throws, so callers must stay below
     * messageList.size.
     */
    fun getItem(position: Int): ChatMessageWrapper {
        if (position >= this.messageList.size) {
            throw ArrayIndexOutOfBoundsException("The position is out of size, position: $position, messageListSize: ${this.messageList.size}, footerViewTypesSize: ${this.footerViewTypes.size}")
        }
        return this.messageList[position]
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageViewHolder -> {
                val item = this.getItem(position)

                // Holders are reused for other messages, so content and every callback are set
                // again on each bind.
                holder.setContent(item)

                holder.onRootViewClicked = { holder ->
                    this.onListItemClicked?.invoke(holder)
                }

                //onListItemLongClicked
                holder.onListItemLongClicked = { holder ->
                    this.onListItemLongClicked?.invoke(holder)
                }

                holder.onListItemOutsideClicked = {
                    this.onListItemOutsideClicked?.invoke(it)
                }

                //onSenderPhotoClicked
                holder.onSenderPhotoClicked =  {
                    if (!this.room.isBizChatRoom) {
                        this.onSenderPhotoClicked?.invoke(it)
                    }
                }

                //onSenderPhotoLongClicked
                holder.onSenderPhotoLongClicked = onSenderPhotoLongClicked@{
                    // Returns true to mark the long click as handled, and false in biz chat rooms
                    // so it is not used up.
                    return@onSenderPhotoLongClicked if (!this.room.isBizChatRoom) {
                        this.onSenderPhotoLongClicked?.invoke(it)
                        true
                    } else {
                        false
                    }
                }

                //onUserNameClicked
                holder.onUserNameClicked =  {
                    if (!this.room.isBizChatRoom) {
                        this.onSenderNameClicked?.invoke(it)
                    }
                }

                //onReadCountClicked
                holder.onReadCountClicked = { item, holder ->
                    if (this.isReadCountClickable) {
                        // Only the message id and its current readCount go out, along with the
                        // holder that was tapped.
                        this.onReadCountClicked?.invoke(item.cm.id, item.cm.readCount, holder)
                    }
                }

                holder.onReplyItemClicked = {
                    onReplyItemClicked?.invoke(it)
                }

                holder.onSwipedLeft = {
                    onSwipedLeft?.invoke(it)
                }

                // register visible player view for audio message
                (holder.getBodyMessageItem() as? BodyAudioMessageItem)?.apply {
                    // Keys the visible player view by message id, so the audio player can find the
                    // view for the message it plays.
                    this@MessageListAdapter.audioMessagePlayer.registerVisiblePlayerView(item.cm.id, this.playerView)
                }

                // 如果還沒來得及閃爍(上層呼叫shakeMsgView時還沒初始化)
                item.cm.id.let {
                    // Replays a shake that shakeMsgView could not run because this row had no
                    // holder yet.
                    if(it == this.pendingMsgIdToShake) {
                        this.shakeMsgView(it)
                    }
                }

            }
            is TypingViewHolder -> {
                this.bindTypingViewHolder(holder)
            }
        }
    }

    /**
     * A row put aside while its sending hint blinked (a sent message's row is removed and inserted
     * again, which takes another row) stops the blinking, which would otherwise go on unseen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Rows whose layout has no delivery-status view, such as the typing footer, skip the
        // cancel.
        holder.itemView.findViewById<View>(com.belvalia.bdd.R.id.iv_deliver_status)?.let {
            AnimationHelper.ChatMessageSendingAnimator.getAnimator(it).cancel()
        }
    }

    private fun bindTypingViewHolder(holder: TypingViewHolder) {
        holder.refreshView()
    }

    fun updateUploadAbleProgress(listView: RecyclerView?, cmId: String, compression: Float, upload: Float) {
        if (listView == null) return

        // Keeps a weak reference to the list, which shakeMsgView later uses to find holders.
        this.listViewRef = WeakReference(listView)

        this
                .messageList
                .indexOfFirst { wrapper ->
                    wrapper.cm.id == cmId
                }
                .let { position ->
                    (listView.findViewHolderForAdapterPosition(position) as MessageViewHolder?)
                            ?.let { holder ->
                                (holder.getBodyMessageItem() as? BodyMediaLoadMessageItem)?.apply {
                                    // A video's compression fills the first half of the bar and
                                    // its upload the second: compression 0.6 with no upload gives
                                    // 0.3, and upload 0.4 gives 0.2 + 0.5 = 0.7. A photo shows
                                    // upload as it is, and other media items show 1.0.
                                    updateUploadProgress(when (this) {
                                        is BodyVideoMessageItem -> (if (upload > 0f) upload / 2.0f + 0.5f else compression / 2.0f)
                                        is BodyPhotoMessageItem -> upload
                                        else -> 1.0f
                                    })
                                }
                            }
                }
    }

    // 若閃爍時holder尚不存在，記下msgId並於onBindViewHolder檢查此flag
    private var pendingMsgIdToShake : String? = null
    /**
     * The lookup and animation are wrapped in threadUI; a message that is not found gives index
     * -1.
     */
    fun shakeMsgView(msgId: String) = threadUI {
        val index = this@MessageListAdapter.messageList.indexOfFirst { chatMsgWrapper ->
            chatMsgWrapper.cm.id == msgId
        }
        // Gets no holder when listViewRef was never set, the list is gone, or the row is not laid
        // out; the shake then waits as pending.
        val holder = this@MessageListAdapter.listViewRef?.get()?.findViewHolderForAdapterPosition(index) as MessageViewHolder?

        if (holder != null) {
            // Clearing the pending id stops a later bind of the same message from shaking it
            // again.
            this@MessageListAdapter.pendingMsgIdToShake = null
            val shakeAnimator = AnimationHelper.ChatMessageShakeAnimator()
            shakeAnimator.duration = 1200
            // The animator is set up on the holder's rlShakeRoot before start.
            shakeAnimator.prepare(holder.rlShakeRoot)
            shakeAnimator.start()
        } else {
            // Only one message can wait; a newer request replaces an older id that has not been
            // shaken yet.
            this@MessageListAdapter.pendingMsgIdToShake = msgId
        }
    }

    fun notifyListItemUpdatedImmediately(wrapper: ChatMessageWrapper) {
        // indexOf matches by equals, so a wrapper that is not in messageList is ignored.
        val index = messageList.indexOf(wrapper)
        if (index >= 0) {
            // Passing a non-null payload lets RecyclerView rebind the existing holder in place
            // instead of running a full change animation.
            this.notifyItemChanged(index, Unit)
        }
    }

}

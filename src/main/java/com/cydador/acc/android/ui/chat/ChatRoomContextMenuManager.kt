/*
 * Decides which long-press actions apply to a chat message in the given group and room, shows them
 * in a dialog, and routes the chosen one either straight to OnContextMenuCallback or into a
 * multi-select mode. A single-message action calls the matching callback with the pressed message.
 * A multi-select action sets isMultiSelecting and currentAction, selects the pressed message, and
 * then lets the caller toggle further messages. selectedMsgMap and disabledMsgMap, both keyed by
 * message id, hold that state until submitMultiSelection hands the sorted selection to the
 * callback and stopMultiSelection clears it. Which actions apply is worked out per message by
 * hasMenuAction from the message type, its delivery status and the group's permissions.
 */
package com.cydador.acc.android.ui.chat

import android.app.Activity
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.chat.RoomType
import com.cydador.acc.android.service.CMUtils
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.service.StickerService
import com.cydador.bdd.android.service.StickerService_
import com.cydador.bdd.android.util.UserType
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.asString
import org.slf4j.LoggerFactory

/** Context menu manager for chat room */
class ChatRoomContextMenuManager(
        var group: Group,
        var room: Room) {
    /**
     * Receives every action and selection event; while it is null, chosen actions and selection
     * changes reach no one.
     */
    var callback: OnContextMenuCallback? = null
    /**
     * True from the choice of a multi-select action until stopMultiSelection; while true, showMenu
     * does nothing.
     */
    var isMultiSelecting: Boolean = false
        private set
    private var dialog: AlertDialog? = null
    /**
     * Message the most recent menu was shown for; onMenuItemSelected acts on it.
     */
    private var currentWrapper: ChatMessageWrapper? = null
    /**
     * Multi-select action in progress, or null outside multi-select; selection changes are
     * reported to the callback only while it is set.
     */
    private var currentAction: MenuAction? = null
    private val logger = LoggerFactory.getLogger(ChatRoomContextMenuManager::class.java)
    private val debug: Boolean = true
    /**
     * Application context, resolved on first use by the REPORT check and by the sticker service.
     */
    private val context: Context by lazy { CoreApplication_.getInstance() }
    private val stickerService: StickerService by lazy { StickerService_.getInstance_(context) }
    /**
     * Message types for which hasMenuAction offers no action at all, so showMenu shows no dialog
     * for them.
     */
    private val doNotHandleTypes: List<ChatMessageType> = listOf(
            ChatMessageType.NotifChatRoom,
            ChatMessageType.ConferenceStopEvent)

    /**
     * Buddy groups never count as owner or admin, whatever the user type.
     */
    private fun isOwnerOrAdmin(): Boolean {
        return !group.isBuddyGroup && UserType.identifyOwnerAdmin(group.groupUserType)
    }

    private fun isBizGroup(): Boolean = room.isBizChatRoom

    private fun isTempChat(): Boolean {
        return room.type == RoomType.TempChat
    }

    private fun isAllowChat(): Boolean {
        return group.allowedToChat()
    }

    private fun isAllowPost(): Boolean {
        return group.allowedToPost()
    }

    // Keys are CM Ids
    private val selectedMsgMap = linkedMapOf<String, ChatMessageWrapper>()
    /**
     * Messages that cannot be selected; setMsgIdSelectedState refuses to add them, but disabling a
     * message does not drop it from selectedMsgMap.
     */
    private val disabledMsgMap = linkedMapOf<String, ChatMessageWrapper>()

    fun setMsgIdEnabledState(wrapper: ChatMessageWrapper, enabled: Boolean) {
        if (!enabled) {
            disabledMsgMap.put(wrapper.cm.id, wrapper)
        } else {
            disabledMsgMap.remove(wrapper.cm.id)
        }

        printDisabledMsgIds()
    }

    private fun printDisabledMsgIds() {
        if (debug) {
            logger.debug("Disabled msg ids: ${disabledMsgMap.keys}")
        }
    }

    fun isMsgIdEnabled(cmId: String): Boolean = cmId !in disabledMsgMap

    private fun printSelectedMsgIds() {
        if (debug) {
            logger.debug("Select msg ids: ${selectedMsgMap.keys}")
        }
    }

    /**
     * Adds or removes a message from the selection by its id; selecting a disabled message returns
     * early with no callback. Outside multi-select the map still changes but the callback is
     * skipped because currentAction is null. The count passed to onItemSelectedChanged is the size
     * after the change, e.g. with 3 selected, removing one reports 2.
     */
    fun setMsgIdSelectedState(wrapper: ChatMessageWrapper, selected: Boolean) {
        if (selected) {
            if (!isMsgIdEnabled(wrapper.cm.id)) {
                return
            }
            selectedMsgMap[wrapper.cm.id] = wrapper
        } else {
            selectedMsgMap.remove(wrapper.cm.id)
        }
        val menuAction = currentAction ?: return
        callback?.onItemSelectedChanged(menuAction, selectedMsgMap.size, wrapper, selected)
        printSelectedMsgIds()
    }

    /**
     * For a disabled message that is not selected, this does nothing.
     */
    fun toggleMsgIdSelectedState(wrapper: ChatMessageWrapper) {
        setMsgIdSelectedState(wrapper, !isMsgIdSelected(wrapper.cm.id))
    }

    fun isMsgIdSelected(cmId: String): Boolean {
        return cmId in selectedMsgMap
    }

    /**
     * Hands the selection to the callback for the current action, ordered by
     * ChatRoomContextMenuManagerMessageTimestampComparator; FORWARD passes only the ids. Throws
     * IllegalStateException when no action is set, and does not leave multi-select mode, so
     * stopMultiSelection is still needed afterwards.
     */
    fun submitMultiSelection() {
        val menuAction = currentAction
        checkNotNull(menuAction, { "Current menu action should not be null" })

        if (isMultiSelecting) {
            logger.debug("Submit multi-select: $menuAction")
            printSelectedMsgIds()
            val cmWrapperList = selectedMsgMap.values.sortedWith(ChatRoomContextMenuManagerMessageTimestampComparator())
            when (menuAction) {
                ChatRoomContextMenuManager.MenuAction.FORWARD -> callback?.forward(cmWrapperList.map { it.cm.id })
                ChatRoomContextMenuManager.MenuAction.POST_TO_NOTE -> callback?.postToNote(cmWrapperList)
                ChatRoomContextMenuManager.MenuAction.POST_TO_TASK -> callback?.postToTask(cmWrapperList)
                ChatRoomContextMenuManager.MenuAction.DELETE -> callback?.delete(cmWrapperList)
                else -> logger.error("Not handled multi-select menu action [$menuAction]")
            }
        }

    }

    /**
     * Resets all multi-select state, including the disabled set, and notifies the callback;
     * returns false with no side effects when not multi-selecting, so the result tells the caller
     * whether anything was ended.
     */
    fun stopMultiSelection(): Boolean {
        if (isMultiSelecting) {
            isMultiSelecting = false
            currentAction = null
            selectedMsgMap.clear()
            disabledMsgMap.clear()
            callback?.stopMultiSelection()
            return true
        }
        return false
    }

    /**
     * Builds the list of applicable actions in MenuAction declaration order and shows them as a
     * dialog list; if none apply, nothing is shown and no haptic feedback fires. A second long
     * press while the dialog is open is ignored, which also keeps displayingMenu unchanged for the
     * open dialog's click handler.
     */
    fun showMenu(activity: Activity, wrapper: ChatMessageWrapper, view: View) {
        if (isMultiSelecting) return
        if (dialog?.isShowing ?: false) return
        currentWrapper = wrapper

        displayingMenu.clear()
        MenuAction.values().forEach {
            if (hasMenuAction(wrapper, it)) {
                displayingMenu.add(it)
            }
        }

        if (displayingMenu.size > 0) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            val builder = AlertDialog.Builder(activity, com.belvalia.bdd.R.style.Theme_AppCompat_Light_Dialog)
            builder.setItems(displayingMenu.map { it.buttonStringRes.asString() }.toTypedArray())
            { _, which ->
                if (which >= 0) {
                    // which is the row index and matches displayingMenu, because the labels were
                    // built from that list in the same order.
                    onMenuItemSelected(displayingMenu[which])
                }
            }
            dialog = builder.create().apply {
                show()
            }
        }
    }

    /**
     * Tells whether a message can take part in the running multi-select by checking the
     * in-progress action against it; false outside multi-select.
     */
    fun isSupportMultiSelect(wrapper: ChatMessageWrapper): Boolean {
        val menuAction = currentAction
        if (menuAction == null) {
            return false
        }

        if (!isMultiSelecting) {
            return false
        }

        return hasMenuAction(wrapper, menuAction)
    }

    /**
     * Multi-select actions enter selection mode with the pressed message preselected; the rest go
     * straight to the callback. Nothing happens if no message was recorded.
     */
    private fun onMenuItemSelected(menuAction: MenuAction) {
        val cmWrapper = currentWrapper
        if (cmWrapper != null) {
            logger.debug("Menu item [$menuAction] selected")
            if (menuAction.isSupportMultiSelect) {
                startMultiSelect(menuAction, cmWrapper)
            } else {
                when (menuAction) {
                    ChatRoomContextMenuManager.MenuAction.RESEND -> callback?.resend(cmWrapper)
                    ChatRoomContextMenuManager.MenuAction.ADD_TO_FAVOR -> callback?.addToFavor(cmWrapper)
                    ChatRoomContextMenuManager.MenuAction.COPY -> callback?.copy(cmWrapper)
                    ChatRoomContextMenuManager.MenuAction.SAVE -> callback?.save(cmWrapper)
                    ChatRoomContextMenuManager.MenuAction.RECALL -> callback?.recall(cmWrapper)
                    ChatRoomContextMenuManager.MenuAction.REPORT -> callback?.report(cmWrapper)
                    ChatRoomContextMenuManager.MenuAction.REPLY -> callback?.reply(cmWrapper)
                    else -> logger.error("Not handled non-multi-select menu action [$menuAction]")
                }
            }
        }
    }

    /**
     * currentAction must be set before the first message is selected, or setMsgIdSelectedState
     * would skip onItemSelectedChanged; the callback therefore sees a count of 1 before
     * startMultiSelection.
     */
    private fun startMultiSelect(menuAction: MenuAction, cmWrapper: ChatMessageWrapper) {
        isMultiSelecting = true
        currentAction = menuAction
        setMsgIdSelectedState(cmWrapper, true)
        printSelectedMsgIds()
        callback?.startMultiSelection(menuAction)
    }

    interface OnContextMenuCallback {
        fun forward(cmIdList: List<String>)

        fun postToNote(cmWrapperList: List<ChatMessageWrapper>)

        fun postToTask(cmWrapperList: List<ChatMessageWrapper>)

        fun delete(cmWrapperList: List<ChatMessageWrapper>)

        fun resend(cmWrapper: ChatMessageWrapper)

        fun addToFavor(cmWrapper: ChatMessageWrapper)

        fun copy(cmWrapper: ChatMessageWrapper)

        fun save(cmWrapper: ChatMessageWrapper)

        fun recall(cmWrapper: ChatMessageWrapper)

        fun report(cmWrapper: ChatMessageWrapper)

        fun reply(cmWrapper: ChatMessageWrapper)

        fun startMultiSelection(menuAction: MenuAction)

        fun stopMultiSelection()

        fun onItemSelectedChanged(menuAction: MenuAction, selectedCount: Int, cmWrapper: ChatMessageWrapper, selected: Boolean)
    }

    /**
     * itemId is the lookup key for getMenuAction and orderId follows declaration order; menus list
     * actions in declaration order, so REPLY, with itemId 10, shows third.
     */
    enum class MenuAction(val itemId: Int, val orderId: Int, val buttonStringRes: Int,
                          val isSupportMultiSelect: Boolean = false,
                          private val rawMultiSelectHeaderStringRes: Int = -1) {
        RESEND(0, 0, com.belvalia.bdd.R.string.chat_activity_context_menu_resend),
        ADD_TO_FAVOR(1, 1, com.belvalia.bdd.R.string.bdd_761m_1_btn_addSticker),
        REPLY(10, 2, com.belvalia.bdd.R.string.bdd_761m_1_btn_reply),
        COPY(2, 3, com.belvalia.bdd.R.string.bdd_system_common_btn_copy),
        SAVE(3, 4, com.belvalia.bdd.R.string.bdd_system_common_btn_save1),
        // Multi-select
        FORWARD(4, 5, com.belvalia.bdd.R.string.bdd_system_common_btn_forward, true),
        POST_TO_NOTE(5, 6, com.belvalia.bdd.R.string.bdd_761m_1_btn_postNotes, true, com.belvalia.bdd.R.string.bdd_761m_1_header_postToNotes),
        POST_TO_TASK(6, 7, com.belvalia.bdd.R.string.bdd_761m_1_btn_postTasks, true, com.belvalia.bdd.R.string.bdd_761m_1_header_postToTasks),
        RECALL(7, 8, com.belvalia.bdd.R.string.bdd_761m_1_btn_recall),
        DELETE(8, 9, com.belvalia.bdd.R.string.bdd_system_common_btn_delete, true),
        REPORT(9, 10, com.belvalia.bdd.R.string.bdd_system_common_btn_report);

        /**
         * Falls back to the button label when no header was given, as for FORWARD and DELETE,
         * whose raw value is -1.
         */
        val multiSelectHeaderStringRes: Int
            get() = if (rawMultiSelectHeaderStringRes < 0) buttonStringRes else rawMultiSelectHeaderStringRes

        companion object {
            /**
             * Returns null for an unknown itemId.
             */
            fun getMenuAction(itemId: Int): MenuAction? {
                return MenuAction.values()
                        .firstOrNull { it.itemId == itemId }
            }
        }
    }

    /**
     * Actions of the menu last shown; rebuilt by each showMenu.
     */
    private val displayingMenu = arrayListOf<MenuAction>()

    /**
     * Decides whether menuAction applies to one message. The delivery status is converted first,
     * so an unsupported status throws even for types that would be skipped. Example: an own
     * message with status Cancel maps to Failed, so RESEND applies when chat is allowed and the
     * type is not a recall or service notice. RECALL does not, since it needs Sent within the
     * recall time limit, or a received message when the user is owner or admin.
     */
    private fun hasMenuAction(cmWrapper: ChatMessageWrapper, menuAction: MenuAction): Boolean {
        val cm = cmWrapper.cm
        val sendType = SendType.getSendType(cm.status, cmWrapper.isMyMessage)
        val type = cm.type

        if (type in doNotHandleTypes) return false

        return when (menuAction) {
            ChatRoomContextMenuManager.MenuAction.RESEND -> {
                return isAllowChat() && (type !in listOf(
                        ChatMessageType.NotifServiceChatRoom,
                        ChatMessageType.AdminRecalled,
                        ChatMessageType.Recalled)) && (sendType == SendType.Failed)
            }
            // Only for received stickers with a sticker id that is not yet in the favourite pack,
            // which StickerService checks.
            ChatRoomContextMenuManager.MenuAction.ADD_TO_FAVOR -> {
                (sendType == SendType.Received) && (type == ChatMessageType.Sticker)
                        && cm.stickerId != null && !stickerService.checkIsExistInFavorPack(cm.stickerId)
            }
            ChatRoomContextMenuManager.MenuAction.COPY -> type in arrayOf(ChatMessageType.PlainText, ChatMessageType.PreviewUrlText)
            ChatRoomContextMenuManager.MenuAction.SAVE -> type in arrayOf(ChatMessageType.Photo, ChatMessageType.VideoFile)
            ChatRoomContextMenuManager.MenuAction.RECALL -> {
                isAllowChat() && (type !in listOf(
                        ChatMessageType.NotifServiceChatRoom,
                        ChatMessageType.AdminRecalled,
                        ChatMessageType.Recalled)) && ((sendType == SendType.Sent && CMUtils.isInRecallTimeLimit(cm)) || (sendType == SendType.Received && isOwnerOrAdmin()))
            }
            // Hidden in work-type apps and business rooms, and offered only for received messages.
            ChatRoomContextMenuManager.MenuAction.REPORT -> {
                !AppType.isWorkType(context) && !isBizGroup() && (sendType == SendType.Received) && (type != ChatMessageType.NotifServiceChatRoom)
            }
            ChatRoomContextMenuManager.MenuAction.REPLY -> {
                isAllowChat() && (sendType in arrayOf(SendType.Sent, SendType.Received)) && (type in ChatMessageType.REPLY_ABLE_TYPES)
            }
            ChatRoomContextMenuManager.MenuAction.FORWARD -> {
                (sendType in arrayOf(SendType.Received, SendType.Sent)) && (type in arrayOf(ChatMessageType.PlainText,
                        ChatMessageType.PreviewUrlText,
                        ChatMessageType.Photo,
                        ChatMessageType.AudioFile,
                        ChatMessageType.VideoFile,
                        ChatMessageType.Location))
            }
            // Both post actions share one rule: posting allowed, not a business or temp room, text
            // types only, and failed messages count too.
            ChatRoomContextMenuManager.MenuAction.POST_TO_NOTE, ChatRoomContextMenuManager.MenuAction.POST_TO_TASK -> {
                isAllowPost() && !isBizGroup() && !isTempChat()
                        && (sendType in arrayOf(SendType.Received, SendType.Sent, SendType.Failed))
                        && (type in arrayOf(ChatMessageType.PlainText, ChatMessageType.PreviewUrlText))
            }
            // DELETE applies to every message type not excluded above, in any delivery state.
            ChatRoomContextMenuManager.MenuAction.DELETE -> true
        }
    }

    /**
     * Delivery state of a message as the menu sees it, derived from DeliverStatus and whether the
     * message is the user's own.
     */
    private enum class SendType {
        Received,
        Sent,
        Sending,
        Failed;

        companion object {
            /**
             * Sending, Compressing and Fail map to Sending; Sent splits into Sent or Received by
             * ownership; Cancel maps to Failed; Seen and Replied map to Received; any other status
             * throws IllegalArgumentException.
             */
            internal fun getSendType(status: DeliverStatus, myMessage: Boolean): SendType {
                return when (status) {
                    DeliverStatus.Sending,
                    DeliverStatus.Compressing,
                    DeliverStatus.Fail -> Sending
                    DeliverStatus.Sent -> if (myMessage) Sent else Received
                    DeliverStatus.Cancel -> Failed
                    DeliverStatus.Seen,
                    DeliverStatus.Replied -> Received
                    else -> throw IllegalArgumentException("[$status] should not show in chat room")
                }
            }
        }
    }
}

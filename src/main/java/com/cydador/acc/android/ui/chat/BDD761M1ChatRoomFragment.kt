/*
 * Runs one tenant's chat room screen: it asks the messaging proxy to load the room behind a
 * loading dialog, and once room and group are set, onRoomDataLoaded builds the keyboard and the
 * message list on the UI thread. The room, group and did fields stay unset until then, so
 * lifecycle and result methods check this::room.isInitialized and keyboardView.isBinding before
 * using them. Two callback objects carry events from the list manager and the send proxy back to
 * the views. Outgoing text, media, location and stickers go through messageSendProxy for room.id,
 * while scrolling and selection go through listManager. Forwarding spans two steps: doForward
 * stores the message ids and opens the tenant selector, and the SELECT_TENANT result sends them to
 * each chosen room.
 */
package com.cydador.acc.android.ui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.belvalia.map.LocationServiceProvider
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity
import com.cydador.acc.android.ui.BDD741M1ReportFragment
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.ui.widget.FunctionAttachView
import com.cydador.acc.android.ui.widget.KeyboardView
import com.cydador.acc.android.util.SelectTenantHelper
import com.belvalia.conference.ui.ConferenceCallUtil
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.data.cache.UserExtDao_
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.service.StickerService_
import com.cydador.bdd.android.ui.camera.CameraViewUtil
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter
import com.cydador.bdd.android.util.PaidLockUtil
import com.cydador.bdd.android.util.PaidLockUtil_
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.ui.AmaActivity
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.ui.ImageUploadHelper_
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.PerformanceTuningUtils
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.TextWatcherImpl
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.threadUIReuse
import com.ralvovo.ama.util.threadUISafe
import com.ralvovo.ama.widget.LoadingIndicatorDialog
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.ViewById
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Bundle key under which forwardingCmIds is written in onSaveInstanceState and read back in
 * onCreate.
 */
private const val BUNDLE_FORWARDING_CM_ID = "bundleForwardingCmId"

private const val REPLY_MODE_MAX_MEDIA_SELECT_COUNT = 1

// 200MB
private const val MAX_VIDEO_SELECTED_SIZE = 200 * 1024 * 1024
/**
 * The same limit in megabytes: 209,715,200 bytes divided by 1,048,576 gives 200, so both constants
 * have to change together.
 */
private const val MAX_VIDEO_SELECTED_SIZE_MB = 200

/**
 * The chat room of one tenant: the room's messages, the input bar with its attach panel, reply
 * mode and multi-selection. The room is loaded first; the keyboard and the list are set up once it
 * and its group are known.
 */
@EFragment(R.layout.bdd_custom761m1)
open class BDD761M1ChatRoomFragment : AmaFragment<AmaActivity>() {
    val logger: Logger = LoggerFactory.getLogger(BDD761M1ChatRoomFragment::class.java)

    /**
     * The tenant id drives everything here: it picks the shared list manager, loads the room and
     * is passed to every screen started from this one.
     */
    @FragmentArg
    lateinit var extraTid: String
    /**
     * This field and keyword are only handed to listManager.prepare in setViews, and either may be
     * null.
     */
    @FragmentArg
    @JvmField
    protected var searchForMsgId: String? = null
    @FragmentArg
    @JvmField
    protected var keyword: String? = null

    @ViewById(R.id.rv_messageList)
    lateinit var listView: RecyclerView
    @ViewById(R.id.keyboardView)
    lateinit var keyboardView: KeyboardView
    @ViewById(R.id.replyModeView)
    protected lateinit var replyModeView: ReplyModeView
    /**
     * Shown while scrolling and hidden by hideFloatingDateAction, either at once or 1500 ms later.
     */
    @ViewById(R.id.tv_floatingDate)
    protected lateinit var tv_floatingDate: TextView
    @ViewById(R.id.tv_floatingMessage)
    protected lateinit var tv_floatingMessage: TextView
    @ViewById(R.id.iv_scrollToBottom)
    protected lateinit var iv_scrollToBottom: View
    /**
     * While multi-selection runs, this bar takes the place of keyboardView.
     */
    @ViewById(R.id.ll_multiSelectBar)
    protected lateinit var ll_multiSelectBar: View
    @ViewById(R.id.tv_multiSelectHeader)
    protected lateinit var tv_multiSelectHeader: TextView
    @ViewById(R.id.tv_multiSelectDo)
    protected lateinit var tv_multiSelectDo: TextView

    val groupDao: GroupDao by lazy { GroupDao_.getInstance_(CoreApplication_.getInstance()) }
    val paidLockUtil: PaidLockUtil by lazy { PaidLockUtil_.getInstance_(CoreApplication_.getInstance()) }
    val errorMessageUtil: ErrorMessageUtil by lazy { ErrorMessageUtil_.getInstance_(CoreApplication_.getInstance()) }
    /**
     * Lazy's default mode is synchronized, so the first access from doDelete's background block
     * and any access from the UI thread get one and the same instance.
     */
    internal val cmDao: ChatMessageDao by lazy(BDD761M1ChatRoomFragmentChatMessageDaoProvider)
    /**
     * Unlike the DAO fields above, these two use requireActivity(), so their first access has to
     * happen while the fragment is attached, or it throws IllegalStateException.
     */
    private val uploadHelper by lazy { ImageUploadHelper_.getInstance_(requireActivity()) }
    private val stickerService by lazy { StickerService_.getInstance_(requireActivity()) }

    /**
     * room and group are set by the load callback before onRoomDataLoaded runs, and reading them
     * earlier throws. Code that can run sooner checks this::room.isInitialized first.
     */
    lateinit var room: Room
    lateinit var group: Group
    lateinit var did: String

    /**
     * The in-group frame already keeps the list of this tenant's room (it may have loaded it
     * around a searched message); any other host gets a list of this fragment's own.
     */
    private var ownsListManager = false
    /**
     * ownsListManager only turns true inside this initializer, and onDestroy tests the flag before
     * touching listManager, so a fragment that never used the list does not create one just to
     * release it.
     */
    val listManager: MessageListManager by lazy {
        (activity as? BDD713M1InGroupFrameActivity)?.messageListManager?.takeIf { it.tid == extraTid }
                ?: MessageListManager(extraTid).also { ownsListManager = true }
    }
    /**
     * Reads room.id on first access, so this proxy must not be touched before the room is loaded.
     */
    val messageSendProxy: MessageSendProxy by lazy { MessageSendProxy(room.id) }

    /**
     * Message ids waiting for the target chosen in the tenant selector (request 304); kept across
     * recreation under BUNDLE_FORWARDING_CM_ID.
     */
    private var forwardingCmIds: ArrayList<String>? = null
    /**
     * Written by the list's layout listener in setViews and read by the list manager through
     * getKeyboardHeightDiff. It stays 0 until the list first shrinks and is never negative.
     */
    private var keyboardHeightDiff = 0

    /**
     * Starts disabled, and only start/stopMultiSelection toggle it, so outside multi-selection the
     * back press goes on to the activity.
     */
    private val multiSelectBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            listManager.onBackPressed()
        }
    }

    /**
     * Installed on messageSendProxy in setViews, so reply mode has no effect on the views before
     * the list is set up.
     */
    private val messageSendProxyCallback = object : MessageSendProxy.MessageSendProxyCallback {
        override fun startReplyMode(wrapper: ChatMessageWrapper) {
            replyModeView.setReplyMessage(wrapper, extraTid)
            replyModeView.visibility = View.VISIBLE
            keyboardView.showKeyboard()
        }

        override fun stopReplyMode() {
            replyModeView.visibility = View.GONE
        }
    }

    val messageListManagerCallback: MessageListManager.MessageListManagerCallback = object : MessageListManager.MessageListManagerCallback {
        override fun showFloatingDate(wrapper: ChatMessageWrapper) {
            // Messages not yet sent have no timestamp, so they have no date to show.
            if (wrapper.cm.timestamp == 0L) return
            // Cancels a hide posted by hideFloatingDateDelayed, which would otherwise hide the
            // date that was just shown.
            tv_floatingDate.removeCallbacks(hideFloatingDateAction)
            tv_floatingDate.text = DateUtil.getFormatedTime(requireContext(), Date(wrapper.cm.timestamp), DateUtil.TIME_FORMAT_7)
            tv_floatingDate.visibility = View.VISIBLE
        }

        override fun hideFloatingDate() {
            hideFloatingDateImmediately()
        }

        override fun hideKeyboard() {
            if (keyboardView.isBinding) {
                keyboardView.collapse()
            }
        }

        // The keyboard is collapsed before it is hidden. hideKeyboard skips the collapse when the
        // keyboard was never bound.
        override fun startMultiSelection(menuAction: ChatRoomContextMenuManager.MenuAction) {
            hideKeyboard()
            keyboardView.visibility = View.GONE
            tv_multiSelectHeader.setText(menuAction.multiSelectHeaderStringRes)
            tv_multiSelectDo.setText(menuAction.buttonStringRes)
            ll_multiSelectBar.visibility = View.VISIBLE
            multiSelectBackCallback.isEnabled = true
        }

        override fun stopMultiSelection() {
            multiSelectBackCallback.isEnabled = false
            ll_multiSelectBar.visibility = View.GONE
            keyboardView.visibility = View.VISIBLE
        }

        override fun onNewMessageFromOthers() {
            // Messages that arrive while the room is on screen count as read.
            if (isResumed) {
                SkyMessagingManagerProxy.readAllMessage(room.id)
            }
        }

        override fun onMessageDeletedOrRecalled(cm: ChatMessage) {
            messageSendProxy.stopReplyMode(cm)
        }

        override fun doPostToTask(subject: String, memo: String) {
            Starter.startBDT650MCreateForShare(extraTid, subject, memo, RequestCodeStore.CREATE_TASK, this@BDD761M1ChatRoomFragment)
        }

        override fun doPostToNote(text: String) {
            Starter.startBDDCustom570M1ForShare(requireActivity(), extraTid, text, RequestCodeStore.CREATE_NOTE, this@BDD761M1ChatRoomFragment)
        }

        // Copied into an ArrayList so the ids can go into the Bundle through putStringArrayList
        // and do not depend on the caller's list.
        override fun doForward(cmIdList: List<String>) {
            forwardingCmIds = ArrayList(cmIdList)
            SelectTenantHelper.startDomainTenantSelectorForChat(this@BDD761M1ChatRoomFragment)
        }

        override fun doRecall(cmId: String) {
            SkyMessagingManagerProxy.recallMessage(cmId)
        }

        // Messages are marked deleted one at a time. A failure is logged and that message is
        // skipped, so the list only drops the ones that were stored. For example, with three
        // messages where the second fails, the first and third leave the list and the second
        // stays.
        override fun doDelete(wrapperList: List<ChatMessageWrapper>) {
            val messages = wrapperList.map { it.cm }
            bgSilent {
                for (cm in messages) {
                    try {
                        cmDao.markDelete(cm.id, true)
                    } catch (e: Exception) {
                        logger.error("Delete message failed, cm: $cm", e)
                        continue
                    }
                    threadUISafe {
                        listManager.onDeleteMessage(cm)
                        messageSendProxy.stopReplyMode(cm)
                    }
                }
            }
        }

        override fun doReport(wrapper: ChatMessageWrapper) {
            Starter.startBDD741M1ReportFragment(requireActivity(), BDD741M1ReportFragment.ChatMessageReportData(wrapper))
        }

        override fun doReply(wrapper: ChatMessageWrapper) {
            messageSendProxy.startReplyMode(wrapper)
        }

        override fun onMultiSelectItemSelectedChanged(menuAction: ChatRoomContextMenuManager.MenuAction?, selectedCount: Int) {
            // With 0 selected the button is disabled, and with 1 or more it is enabled.
            tv_multiSelectDo.isEnabled = selectedCount > 0
        }

        override fun finishActivity() {
            closeActivity()
        }

        override fun showFloatingMessage(wrapper: ChatMessageWrapper) {
            // Cancels a fade still running from fadeOutFloatingMessage, whose end action would
            // otherwise hide this new text, and resets the alpha it left behind.
            tv_floatingMessage.animate().cancel()
            tv_floatingMessage.alpha = 1f
            // A null preview becomes an empty string, so the tip then reads just the sender's name
            // and a colon.
            val preview = CMUtils.genMessageTextForRepliedMsg(requireContext(), wrapper, extraTid, false) ?: ""
            tv_floatingMessage.text = "${wrapper.senderDisplayName}: $preview"
            tv_floatingMessage.visibility = View.VISIBLE
        }

        override fun fadeOutFloatingMessage() {
            // Returns early so an already hidden tip is not animated. The end action restores
            // alpha 1 so the next showFloatingMessage starts fully opaque.
            if (tv_floatingMessage.visibility != View.VISIBLE) return
            val tip = tv_floatingMessage
            tip.animate().alpha(0f).setDuration(300).withEndAction {
                tip.visibility = View.GONE
                tip.alpha = 1f
            }
        }

        override fun hideFloatingDateDelayed() {
            // Each call replaces the pending hide, so the date stays until 1500 ms after the last
            // call.
            tv_floatingDate.removeCallbacks(hideFloatingDateAction)
            tv_floatingDate.postDelayed(hideFloatingDateAction, 1500)
        }

        override fun hideFloatingDateImmediately() {
            tv_floatingDate.removeCallbacks(hideFloatingDateAction)
            tv_floatingDate.visibility = View.GONE
        }

        override fun hideScrollToBottom() {
            iv_scrollToBottom.visibility = View.GONE
        }

        override fun onReadCountClicked(cmId: String, readCount: Int) {
            Starter.startBDD760MReadList(requireActivity(), extraTid, cmId, readCount)
        }

        override fun onSenderNameClicked(wrapper: ChatMessageWrapper) {
            openSenderInfo(wrapper)
        }

        override fun onSenderPhotoClicked(wrapper: ChatMessageWrapper) {
            openSenderInfo(wrapper)
        }

        override fun onSenderPhotoLongClicked(wrapper: ChatMessageWrapper) {
            // A long press on the photo does the same as a tap.
            openSenderInfo(wrapper)
        }

        override fun onReachBottomStateChanged(reachBottom: Boolean) {
            iv_scrollToBottom.visibility = if (reachBottom) View.GONE else View.VISIBLE
        }

        override fun getKeyboardHeightDiff(): Int = keyboardHeightDiff
    }

    /** Shows in the list's footer who of the room is typing, until the typing times out. */
    private val typingCallback = object : OnTypingStateChanged {
        override fun onSomeoneTyping(userName: String) {
            listManager.displaySomeoneIsTyping(userName)
        }

        override fun onShowTypingTimeout() {
            listManager.hideSomeoneIsTyping()
        }
    }

    /**
     * Runs up to 1500 ms after it was posted, when the view may already be gone, which is why
     * isAvailable() is checked first.
     */
    private val hideFloatingDateAction = Runnable {
        if (isAvailable()) {
            tv_floatingDate.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores ids chosen for forwarding, so a SELECT_TENANT result that arrives after
        // recreation still has something to forward.
        forwardingCmIds = savedInstanceState?.getStringArrayList(BUNDLE_FORWARDING_CM_ID)
    }

    @AfterViews
    fun afterViews() {
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, multiSelectBackCallback)
        loadRoomData()
    }

    /**
     * Makes sure the room exists (it may have to come from the server), then reads its group; the
     * closure closes the screen when either is missing.
     */
    private fun loadRoomData() {
        // The dialog cannot be dismissed by back or by an outside touch. It is handed to the load
        // callback together with this fragment and an empty group holder.
        val loadingDialog = LoadingIndicatorDialog(requireActivity())
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()
        val onLoaded: (Room?) -> Unit = BDD761M1ChatRoomFragmentRoomLoadedCallback(loadingDialog, this, AtomicReference<Group?>())
        SkyMessagingManagerProxy.loadChatRoom(extraTid, onLoaded)
    }

    /**
     * Runs after room and group are set; may be called off the UI thread.
     */
    fun onRoomDataLoaded() {
        threadUISafe {
            // Uses the room's own did and falls back to the group's when the room has none.
            did = room.did ?: group.did
            initKeyboardView()
            setViews()
            // onResume may have run before loading finished and skipped this work because its
            // guard was still false, so it is done here when the fragment is already resumed.
            if (isResumed) {
                keyboardView.onResume()
                startChatting()
            }
        }
    }

    fun closeActivity() {
        threadUIReuse {
            // With no activity attached, nothing is finished.
            activity?.finish()
        }
    }

    private fun initKeyboardView() {
        // Service items are offered only in regular groups, not in buddy or temporary chats.
        val isAllowSvcItems = !group.isBuddyGroup && !group.isTempChat
        val presenter = BDD761M1ChatRoomFragmentKeyboardPresenter(
                this,
                isAllowSvcItems,
                uploadHelper,
                LocationServiceProvider,
                stickerService,
                BDD761M1ChatRoomFragmentAttachServiceButtonListener(this)
        )
        keyboardView.bind(this, presenter)
        // A buddy room calls the buddy; a group room holds a conference.
        keyboardView.setHideFunctions(intArrayOf(
                if (group.isBuddyGroup) FunctionAttachView.FUNC_BUTTON_CONFERENCE_CALL else FunctionAttachView.FUNC_BUTTON_BUDDY_CALL
        ))
        keyboardView.setSendListener { text ->
            if (text.isNullOrBlank()) return@setSendListener
            listManager.moveToNewestMessage()
            PerformanceTuningUtils.send(BDD761M1ChatRoomFragmentSendTextTask(this, text))
            keyboardView.clearMessageText()
        }
        keyboardView.setLocationFuncListener { result ->
            if (result != null) {
                listManager.moveToNewestMessage()
                messageSendProxy.sendLocation(result)
            }
        }
        keyboardView.setAudioFuncListener { file, audioLength ->
            if (file != null && file.exists()) {
                listManager.moveToNewestMessage()
                messageSendProxy.sendAudioFile(Uri.fromFile(file), audioLength)
            } else {
                logger.error("Record failed, no audio file")
            }
        }
        keyboardView.setPhotoFuncListener(BDD761M1ChatRoomFragmentSelectedMediaListener(this, keyboardView))
        keyboardView.setVideoCallFuncListener(BDD761M1ChatRoomFragmentCallButtonListener(this))
        keyboardView.setStickerClickCallback { sticker ->
            listManager.moveToNewestMessage()
            messageSendProxy.sendSticker(sticker.id)
        }
        keyboardView.addMentionForKeyBoard(extraTid)
        keyboardView.addMessageTextChangedListener(object : TextWatcherImpl() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted, so deleting alone (before 1,
                // count 0) does not report typing.
                if (count > 0) typeSomething(room)
            }
        })
        // When the group does not allow chatting, the input block is hidden.
        if (!group.allowedToChat()) {
            keyboardView.hideInputBlock()
        }
    }

    /**
     * The list is prepared off the UI thread (it reads the database) and bound on it.
     */
    private fun setViews() {
        messageSendProxy.callback = messageSendProxyCallback
        replyModeView.onCancelledClicked = { messageSendProxy.stopReplyMode() }
        // The height the list loses when the soft keyboard or a panel opens is what
        // scrollListToBottom scrolls by.
        listView.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val diff = (oldBottom - oldTop) - (bottom - top)
            if (oldBottom != 0 && diff != 0) {
                keyboardHeightDiff = if (diff > 0) diff else 0
            }
        }
        // Takes the room into a local value before handing it to the background block.
        val loadedRoom = room
        bgSilent {
            listManager.prepare(searchForMsgId, keyword, loadedRoom)
            threadUI {
                // The screen may have been left while the list was prepared: the list is bound
                // only while the fragment's view exists.
                if (view != null) {
                    BDD761M1ChatRoomFragmentBindMessageListBlock(this@BDD761M1ChatRoomFragment)(this)
                }
            }
        }
    }

    private fun startChatting() {
        // Runs on every resume, so all messages in the room are marked read each time the room
        // comes back on screen.
        TypingStateManager.startChatting(room)
        TypingStateManager.callback = typingCallback
        SkyMessagingManagerProxy.startChat(room.id)
        SkyMessagingManagerProxy.readAllMessage(room.id)
    }

    private fun openSenderInfo(wrapper: ChatMessageWrapper) {
        // A message without a sender is ignored, and so is a call while no activity is attached.
        val senderUserOid = wrapper.cm.from ?: return
        val activity = activity ?: return
        bgSilent {
            // Maps the sender's user oid to a uid within this did. A blank result is logged and no
            // screen opens.
            val uid = UserExtDao_.getInstance_(activity).queryUidFromUserOid(did, senderUserOid)
            if (uid.isNullOrBlank()) {
                logger.error("Sender uid is not found, userOid: $senderUserOid")
                return@bgSilent
            }
            threadUISafe {
                MemberViewStarter.start(requireActivity(), did, extraTid, uid)
            }
        }
    }

    @Click(R.id.iv_scrollToBottom)
    protected fun onScrollToBottomClick() {
        listManager.scrollListToBottom(true)
    }

    @Click(R.id.tv_floatingMessage)
    protected fun onFloatingMessageClick() {
        // Hides the tip right away instead of fading it, then scrolls to the newest message.
        tv_floatingMessage.visibility = View.GONE
        listManager.scrollListToBottom(true)
    }

    @Click(R.id.tv_multiSelectDo)
    protected fun onMultiSelectDoClick() {
        listManager.onMultiSelectDoClicked()
    }

    @Click(R.id.tv_multiSelectCancel)
    protected fun onMultiSelectCancelClick() {
        listManager.onMultiSelectCancelClicked()
    }

    override fun onResume() {
        super.onResume()
        // Before the room is loaded and the keyboard bound, nothing is done here, and
        // onRoomDataLoaded does it instead.
        if (this::room.isInitialized && keyboardView.isBinding) {
            keyboardView.onResume()
            startChatting()
        }
    }

    override fun onPause() {
        // Mirrors onResume: chatting stops and the typing callback is cleared, so typing events no
        // longer reach this list.
        if (this::room.isInitialized && keyboardView.isBinding) {
            keyboardView.onPause()
            SkyMessagingManagerProxy.stopChat(room.id)
            TypingStateManager.stopChatting()
            TypingStateManager.callback = null
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Ids are saved only while a forward waits for its target.
        forwardingCmIds?.also { outState.putStringArrayList(BUNDLE_FORWARDING_CM_ID, it) }
    }

    override fun onDestroy() {
        // A list taken from the in-group frame belongs to that activity and is not released here.
        if (ownsListManager) {
            listManager.release()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The conference member picker was started from this fragment, so its result comes here.
        if (ConferenceCallUtil.onActivityResult(requireActivity(), requestCode, resultCode, data)) {
            return
        }
        when (requestCode) {
            RequestCodeStore.CAMERA_UTIL -> {
                // Without a room, messageSendProxy cannot be created, so a camera result is
                // ignored. A null result from the camera helper is ignored as well.
                if (!this::room.isInitialized) return
                val result = CameraViewUtil().handleActivityResult(requestCode, resultCode, data) ?: return
                val uri = Uri.fromFile(File(result.filePath))
                listManager.moveToNewestMessage()
                if (result.isPhoto) {
                    messageSendProxy.sendPhoto(listOf(uri))
                } else {
                    messageSendProxy.sendVideoFile(listOf(uri))
                }
            }
            RequestCodeStore.GET_FILE_PATH -> {
                // The chosen file is shared to the tenant's files, which then post it to this room.
                val uri = data?.data
                // Only a successful pick that returned a uri starts the share.
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    Starter.startFMS100MCreateFromChat(requireActivity(), extraTid, uri, null, null)
                }
            }
            RequestCodeStore.CREATE_NOTE, RequestCodeStore.CREATE_TASK, RequestCodeStore.CREATE_EVENT, RequestCodeStore.CREATE_POLL, RequestCodeStore.CREATE_LINK -> {
                // A created note, task, event, poll or link is announced in the room.
                if (resultCode == Activity.RESULT_OK) {
                    listManager.moveToNewestMessage()
                }
            }
            RequestCodeStore.SELECT_TENANT -> {
                val cmIds = forwardingCmIds
                // The ids are cleared before the result is checked, so a cancelled selection does
                // not leave stale ids for a later forward.
                forwardingCmIds = null
                if (resultCode == Activity.RESULT_OK && data != null && !cmIds.isNullOrEmpty()) {
                    forward(cmIds, SelectTenantHelper.parseResult(data))
                }
            }
            else -> {
                // Any other request code goes to the keyboard, but only once the view has been
                // injected and the keyboard bound.
                if (this::keyboardView.isInitialized && keyboardView.isBinding) {
                    keyboardView.onActivityResult_2(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Each target room is loaded first, since a room not opened since start is not known to the
     * messaging service.
     */
    private fun forward(cmIds: List<String>, result: SelectTenantHelper.TenantSelectorResult) {
        // Group targets come first and then buddies, with a null list counting as empty. For
        // example, 2 groups, 1 buddy and 3 messages give 3 room loads and up to 9 forwardMessage
        // calls.
        val targetTids = (result.groupTidList ?: emptyList()) + (result.buddyTidList ?: emptyList())
        for (targetTid in targetTids) {
            val onTargetLoaded: (Room?) -> Unit = { targetRoom ->
                if (targetRoom == null) {
                    logger.error("Load forwarding target room failed, tid: $targetTid")
                } else {
                    for (cmId in cmIds) {
                        SkyMessagingManagerProxy.forwardMessage(targetRoom.id, cmId)
                    }
                }
            }
            SkyMessagingManagerProxy.loadChatRoom(targetTid, onTargetLoaded)
        }
        if (targetTids.isNotEmpty()) {
            // The toast appears as soon as the loads are requested, not after the forwards finish.
            MessageUtil.showToastNoTrack(requireContext(), R.string.bdd_system_common_msg_successful)
        }
    }
}

/*
 * Turns taps on a member profile view into navigation, REST calls and confirmation dialogs. It
 * reads identifiers such as uid, did, tid and request codes from the shared BDD855MemberViewModel
 * and writes results back into it. Subclasses supply dismissDialog and reloadUI, which the handler
 * calls after successful actions. Construction attaches a lifecycle observer that registers a
 * cache-update broadcast receiver on create and unregisters it on destroy. Each relevant broadcast
 * schedules a background model.reloadAll followed by a UI refresh, and bursts of broadcasts are
 * merged so that at most one extra reload is queued.
 */
package com.cydador.bdd.android.ui.userInfoView

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyCodeReqCancelGroupInviteArgData
import com.belvalia.bdd.api.android.data.BuddyReqAcceptByReqCodeArgData
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData
import com.belvalia.bdd.api.android.data.BuddyReqAddBuddyByLinkArgData
import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData
import com.belvalia.bdd.api.android.data.BuddySetStarredArgData
import com.belvalia.bdd.api.android.data.DomainReqCancelInviteArgData
import com.belvalia.bdd.api.android.data.DomainReqInviteUsersArgData
import com.belvalia.bdd.api.android.data.DomainReqStateFsm
import com.belvalia.bdd.api.android.data.EmployeeData
import com.belvalia.bdd.api.android.data.UserExtGetEmployeeArgData
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData
import com.belvalia.bdd.api.android.resource.BDD709MRsc
import com.belvalia.bdd.api.android.resource.BDD730MRsc
import com.belvalia.bdd.api.android.resource.BDD731MRsc
import com.belvalia.bdd.api.android.resource.BDD732MRsc
import com.belvalia.bdd.api.android.resource.BDD899MRsc
import com.belvalia.vcall.ui.BuddyCallStarter
import com.cydador.acc.android.data.MemberReqStateFsm
import com.cydador.acc.android.ui.NotificationDispatcherActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.util.DomainUtil
import com.cydador.bdd.android.app.CacheAction
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.rsc.BDD750MRscProxy
import com.cydador.bdd.android.rsc.BDD750MRscProxy_
import com.cydador.bdd.android.rsc.BDD790MRscProxy
import com.cydador.bdd.android.rsc.BDD854MRscProxy
import com.cydador.bdd.android.starter.MomentStarter
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.VerificationDialogHelper
import com.cydador.bdd.android.ui.toolCenter.UserData
import com.cydador.bdd.android.ui.toolCenter.UserRoleListData
import com.cydador.bdd.android.ui.userInfoView.BDD855MemberViewModel.ButtonAction
import com.cydador.bdd.android.util.BottomListDialog
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.ImagePreviewUtils
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.data.DialogTypeEnum.DialogType
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.disableInAShortTime
import com.ralvovo.ama.util.doLongTermTask
import com.ralvovo.ama.util.isNull
import com.ralvovo.ama.util.startLongTermTask
import com.ralvovo.ama.util.threadUI
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The fragment must already be attached when this is constructed, because requireActivity throws
 * otherwise. The activity is captured once here and used for every start, dialog and receiver
 * call, so the handler should not outlive that activity.
 */
abstract class BDD855MemberViewActionHandler(val fragment: Fragment, val model: BDD855MemberViewModel) {
    private val logger: Logger = LoggerFactory.getLogger(BDD855MemberViewActionHandler::class.java)
    private val activity: FragmentActivity = fragment.requireActivity()
    /**
     * Lazy, so the DAO lookup only happens the first time an action touches the local buddy cache,
     * which only toggleStar does.
     */
    private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(activity) }
    private val errorMessageUtil: ErrorMessageUtil by lazy { ErrorMessageUtil_.getInstance_(activity) }
    private var reloadAllJob: Job? = null
    private var hasPendingReloadRequest = false
    internal val bdd750MRscProxy: BDD750MRscProxy by lazy { BDD750MRscProxy_.getInstance_(activity) }

    /**
     * Called after navigation or a finished removal so the hosting dialog closes; the subclass
     * decides what closing means.
     */
    abstract fun dismissDialog()
    /**
     * Called after a successful buddy or invitation change, once the model has been reloaded, so
     * the view shows the new state.
     */
    abstract fun reloadUI()

    /**
     * Kept in a field so that exactly the same receiver instance can be unregistered in onDestroy.
     */
    private val cacheUpdateActionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onReceivedBroadcast(intent)
        }
    }

    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            logger.debug("onCreate()")
            registerReceiver()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            logger.debug("onDestroy()")
            // The observer removes itself on destroy so the lifecycle stops holding a reference to
            // this handler.
            fragment.lifecycle.removeObserver(this)
            unregisterReceiver()
        }
    }

    init {
        // If the fragment is already past CREATED when this runs, the lifecycle registry still
        // replays ON_CREATE to the new observer, so the receiver gets registered either way.
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The new value is computed from model.starred before the request and captured, so the local
     * cache gets exactly the value that was sent. For example, with starred = true the request
     * sends false and buddyDao stores false. The cache, the model reload and the caller's
     * onSuccess run only on success; on failure nothing local changes.
     */
    fun toggleStar(onSuccess: () -> Unit) {
        val toggled = !model.starred
        val data = BuddySetStarredArgData().apply {
            buddyUid = model.uid
            starred = toggled
        }

        val ids = Ids().did(model.did)
        val callback = object : LongTermApiCallback<Void>(fragment) {
            override fun onSuccess(result: RestResult<Void>) {
                buddyDao.starBuddy(model.uid, toggled, model.did)
                model.reloadBuddy()
                onSuccess()
            }
        }
        RestRscHolder.getObjectMap(BDD709MRsc::class.java).setStarredAsync(data, ids, callback)
    }

    fun startBuddySettings() {
        Starter.startBDDCustom709M1BuddySettingsFragment(activity, model.did, model.uid)
        // The settings screen is started first and the dialog is closed afterwards.
        dismissDialog()
    }

    fun startBuddyMoment() {
        // The moment viewer needs the buddy's account tid, so the method logs and returns without
        // opening anything when it is null.
        if (model.buddyAccountTid.isNull()) {
            logger.warn("userTid is null")
            return
        }
        MomentStarter.viewBuddyMoment(activity, model.uid, model.buddyAccountTid, model.did, false)
    }

    fun startUserPhotoViewer() {
        // Only largeUrl is filled in, so the preview shows the large photo URI from the model.
        val photo = T3File().apply {
            largeUrl = model.userPhotoLargeModel.toUri()
        }
        ImagePreviewUtils.openImagePreview(photo, activity, false)
    }

    fun startProfile(did: String, uid: String) {
        Starter.startBDD867MUserInfoFragment(fragment, did, activity.supportFragmentManager, uid)
    }

    /**
     * Needs the user's oid and does nothing without it. It fetches the employee record for this
     * domain, then sends a NotifyData built from the returned empOid and empOidEnc to
     * NotificationDispatcherActivity, so the employee page opens through the same path as a
     * notification.
     */
    fun startEmployeeFile() {
        val userOid = model.userOid
        val domainUserDid = model.did

        if (userOid == null) {
            logger.warn("The user's oid is null")
            return
        }
        val data = UserExtGetEmployeeArgData()
        data.userOid = userOid.toInt()
        data.did = domainUserDid
        val callback = object : LongTermApiCallback<EmployeeData>(fragment) {
            override fun onSuccess(result: RestResult<EmployeeData>) {
                val entity = result.entity
                val notifyData = NotifyData().apply {
                    tid = model.did
                    appCode = "hrs"
                    pageId = "720M4"
                    addNotifParam("funcPageMobile", "hrs/View720M4")
                    addNotifParam("empOid", "${entity.empOid}")
                    addNotifParam("empOidEnc", entity.empOidEnc)
                }
                val intent = NotificationDispatcherActivity.getStartIntent(fragment.requireActivity(), model.did, 0L, notifyData)
                fragment.startActivity(intent)
            }
        }
        // No Ids are passed here, unlike most calls in this class. The domain is carried only
        // inside the argument data.
        RestRscHolder.getObjectMap(BDD899MRsc::class.java).getEmployeeAsync(data, null, callback)
    }

    fun startBuddyAliasAndDesc(did: String, uid: String) {
        Starter.startBDD715MBuddyInfoEditFragment(fragment, did, uid)
    }

    fun startBuddyWall() {
        Starter713.startBDD713M1(activity, model.buddyTid)
    }

    fun startBuddyChat() {
        Starter713.startP2PChat(activity, model.buddyTid)
    }

    fun startBuddyCall() {
        // The call starts only when checkBeforeStart allows it for this buddy and domain. The
        // trailing lambda, which opens the peer chat and closes the dialog, is handed to the call
        // starter, which decides when to run it.
        if (BuddyCallStarter.checkBeforeStart(activity, model.buddyTid, model.did)) {
            BuddyCallStarter.startBuddyCall(activity, model.buddyTid) {
                Starter713.startP2PChat(activity, model.buddyTid)
                dismissDialog()
            }
        }
    }

    fun startMyShelf() {
        // Does nothing when the model has no shelf domain.
        model.myShelfDid?.let { did -> DomainUtil.switchAndStartGlobalHome(did) }
    }

    fun startMyMoment() {
        // Same viewer as startBuddyMoment, but it uses model.tid and passes true for the last
        // argument instead of checking the account tid.
        MomentStarter.viewBuddyMoment(activity, model.uid, model.tid, model.did, true)
    }

    fun startRoleManagement() {
        // Role management needs the numeric user oid inside UserData, so the method logs and
        // returns when it is missing.
        val userOid = model.userOid
        if (userOid == null) {
            logger.warn("userOid is null")
            return
        }
        val userRoleListData = UserRoleListData(
            model.did,
            model.roleManagementTid,
            model.groupDisplayName,
            UserData(model.uid, userOid, model.userDisplayName, model.userPhotoModel))
        Starter.startBDD725M7UserRoleListFragment(activity, userRoleListData)
    }

    /**
     * Removing from a domain always gives three buttons, because isDomain is true and so
     * remove-and-block is always added. The predicate built from the verification dialog is
     * checked before either destructive button acts; Cancel is never checked.
     */
    internal fun removeUserFromDomain(bottomListDialog: BottomListDialog) {
        val verificationDialog = VerificationDialogHelper(activity, DialogType.Three_Button_Vertical)
        val (texts, listeners) = getRemoveMemberButtonTextsAndListeners(
            verificationDialog.dialog,
            bottomListDialog,
            true,
            BDD855MemberViewActionHandlerVerificationCodePredicate(verificationDialog))
        verificationDialog.startVerificationDialog(model.removeDialogMsg(true), texts, listeners)
    }

    internal fun removeUserFromGroup(bottomListDialog: BottomListDialog) {
        // The dialog layout has to match the number of buttons built below: three stacked buttons
        // when blocking is allowed (remove, remove and block, cancel), otherwise two side by side
        // (remove, cancel).
        val dialogType =
            if (model.enableBlockMemberForGroup) DialogType.Three_Button_Vertical
            else DialogType.Two_Button_Horizontal_4_Message

        val dialog = DialogHelper.getMessageDialog(activity, dialogType, null, model.removeDialogMsg(false))
        val (texts, listeners) = getRemoveMemberButtonTextsAndListeners(dialog, bottomListDialog, false)
        dialog.setButtonText(*texts)
        dialog.setButtonListeners(*listeners)
        dialog.show()
    }

    /**
     * @param verify checked before performing the action; the action runs only if it returns true.
     * null means no verification required.
     * @return pair of button texts and listeners
     */
    private fun getRemoveMemberButtonTextsAndListeners(dialog: Dialog, parentDialog: Dialog, isDomain: Boolean, verify: (() -> Boolean)? = null): Pair<Array<CharSequence>, Array<OnClickListener>> {
        // Texts and listeners are kept in parallel lists in the order remove, optional
        // remove-and-block, cancel, so index i of each array belongs to the same button.
        val texts = mutableListOf<CharSequence>(model.removeBtnStr)
        val listeners = mutableListOf(OnClickListener {
            // A null verify makes the expression null, which is not false, so the action runs; it
            // also runs when verify returns true. Only an explicit false stops it, and then both
            // dialogs stay open so the user can retry.
            if (verify?.invoke() != false) {
                it.disableInAShortTime()
                // Order matters: this confirmation dialog closes, the removal starts in the
                // background, and then the bottom list that opened it closes too.
                dialog.dismiss()
                removeMember()
                parentDialog.dismiss()
            }
        })
        // Remove-and-block appears for every domain removal, but for a group only when the model
        // enables blocking.
        if (isDomain || model.enableBlockMemberForGroup) {
            texts.add(model.removeAndBlockBtnStr)
            listeners.add(OnClickListener {
                if (verify?.invoke() != false) {
                    it.disableInAShortTime()
                    dialog.dismiss()
                    removeAndBlockMember()
                    parentDialog.dismiss()
                }
            })
        }
        texts.add(model.cancelBtnStr)
        listeners.add(OnClickListener { dialog.dismiss() })
        return Pair(texts.toTypedArray(), listeners.toTypedArray())
    }

    private fun removeMember() {
        // A root group is removed through the domain-level proxy with only did and uid; any other
        // group also needs its tid. The result callback ignores the returned value and only
        // dismisses the hosting dialog.
        startLongTermTask({
            if (model.isRootGroup) {
                BDD854MRscProxy().removeMember(model.did, model.uid)
            } else {
                BDD790MRscProxy().removeMember(model.did, model.tid, model.uid)
            }
        }) {
            dismissDialog()
        }
    }

    private fun removeAndBlockMember() {
        // Same root-group split as removeMember, but the block calls are used, and the dialog is
        // likewise dismissed without looking at the result.
        startLongTermTask({
            if (model.isRootGroup) {
                BDD854MRscProxy().blockMember(model.did, model.uid)
            } else {
                BDD790MRscProxy().blockMember(model.did, model.tid, model.uid)
            }
        }) {
            dismissDialog()
        }
    }

    fun onActionButtonClicked(action: ButtonAction?) {
        // A null action, or any ButtonAction not listed here, is only logged and changes nothing.
        when (action) {
            ButtonAction.AddBuddy -> doAddBuddy()
            ButtonAction.CancelAddBuddyRequest -> doCancelAddBuddyRequest()
            ButtonAction.RejectAddBuddyRequest -> doRejectAddBuddyRequest()
            ButtonAction.BlockAddBuddyRequestSender -> doBlockAddBuddyRequestSender()
            ButtonAction.AcceptAddBuddyRequest -> doAcceptAddBuddyRequest()
            ButtonAction.AddGroupMember -> doAddGroupMember()
            ButtonAction.AddDomainMember -> doAddDomainMember()
            ButtonAction.CancelAddGroupMemberRequest -> doCancelAddGroupMemberRequest()
            ButtonAction.CancelAddDomainMemberRequest -> doCancelAddDomainMemberRequest()
            ButtonAction.CloseDialogForAddingMember -> dismissDialog()
            ButtonAction.StartChat -> doStartChat()
            else -> logger.warn("Received unknown action: $action")
        }
    }

    private fun doAddBuddy() {
        // The invite link is read once before the background task starts. A null or blank link
        // sends a plain add request; otherwise the by-link request also carries the link and the
        // domain.
        val inviteLink = model.inviteLink
        startLongTermTask({
            // Automatic REST error handling is turned off, so failures come back in result and are
            // handled in the callback below.
            val ids = Ids().did(model.did).autoHandleRestException(false)
            if (inviteLink.isNullOrBlank()) {
                val argData = BuddyReqAddArgData().apply {
                    buddyUid = model.uid
                }
                bdd750MRscProxy.add(argData, ids)
            } else {
                val argData = BuddyReqAddBuddyByLinkArgData().apply {
                    buddyUid = model.uid
                    this.inviteLink = inviteLink
                    inDid = model.did
                }
                bdd750MRscProxy.addBuddyByLink(argData, ids)
            }
        }) { result ->
            if (result.isSuccess) {
                // On success the buddy is reloaded without refreshing title and state, then the
                // pending requests are reloaded, and only after both does the view refresh.
                model.reloadBuddy(refreshTitleAndState = false)
                model.reloadBuddyReq()
                reloadUI()
            } else {
                if (result.restException != null) {
                    // One specific error code shows a client message filled with the user's
                    // display name; every other REST error goes to the generic handler. A failure
                    // without a restException shows nothing.
                    if (result.restException.errorCode == 11853) {
                        errorMessageUtil.showMessageByClientErrorCode(activity, 252, arrayOf<String>(DisplayNameRetriever.obtainUserDisplayName(model.uid, model.did, "A1172")))
                    } else {
                        SkyServiceUtil.handleException(activity, result.restException)
                    }
                }
            }
        }
    }

    private fun doCancelAddBuddyRequest() {
        startLongTermTask({
            bdd750MRscProxy.cancelByReqCode(
                BuddyReqCancelByReqCodeArgData().apply {
                    // If the model has no request code, an empty string is sent instead of null.
                    reqCode = model.buddyReqCode.orEmpty()
                },
                model.uid,
                model.did,
                Ids().did(model.did))
        }) { result ->
            if (result.isSuccess) {
                model.reloadBuddyReq()
                reloadUI()
            }
        }
    }

    private fun doRejectAddBuddyRequest() {
        // Uses the default No/Yes buttons. No only closes the dialog; Yes closes it and then
        // starts the reject task, whose callback handles what follows.
        showTwoButtonDialog(
            getString(R.string.bdd_746m_2_ppContent_notNow),
            secondButtonCallback = { dialog ->
                dialog.dismiss()
                startLongTermTask(
                    BDD855MemberViewActionHandlerRejectBuddyRequestTask(this@BDD855MemberViewActionHandler),
                    BDD855MemberViewActionHandlerRejectBuddyRequestCallback(this@BDD855MemberViewActionHandler))
            })
    }

    private fun doBlockAddBuddyRequestSender() {
        // The prompt is formatted with the sender's display name and uses Cancel and attach
        // labels. Only the second button starts the block task.
        showTwoButtonDialog(
            getString(R.string.bdd_746m_2_ppContent_block, model.userDisplayName),
            R.string.bdd_system_common_btn_cancel,
            R.string.bdd_system_common_btn_attach,
            secondButtonCallback = { dialog ->
                dialog.dismiss()
                startLongTermTask(
                    BDD855MemberViewActionHandlerBlockRequestSenderTask(this@BDD855MemberViewActionHandler),
                    BDD855MemberViewActionHandlerBlockSenderDismissCallback(this@BDD855MemberViewActionHandler))
            })
    }

    private fun doAcceptAddBuddyRequest() {
        // Unlike the cancel path, the request code is passed as is, without turning null into an
        // empty string. On success the buddy and the requests are reloaded before the view
        // refreshes.
        startLongTermTask({
            bdd750MRscProxy.acceptByReqCode(
                BuddyReqAcceptByReqCodeArgData().apply {
                    reqCode = model.buddyReqCode
                },
                model.did,
                Ids().did(model.did))
        }) { result ->
            if (result.isSuccess) {
                model.reloadBuddy(refreshTitleAndState = false)
                model.reloadBuddyReq()
                reloadUI()
            }
        }
    }

    private fun doAddGroupMember() {
        // Works in two stages: an invite of this single uid into the group tid, and on success a
        // second long-term task that applies the returned uid-to-state map, followed by a reload
        // callback.
        val argData = UserInviteMultipleUsersArgData().apply {
            tid = model.tid
            inviteeUids = listOf<String>(model.uid)
        }

        val ids = Ids().tid(model.tid)
        val callback = object : LongTermApiCallback<Map<String, MemberReqStateFsm>>(fragment) {
            override fun onSuccess(result: RestResult<Map<String, MemberReqStateFsm>>) {
                doLongTermTask(fragment,
                    BDD855MemberViewActionHandlerApplyGroupInviteTask(this@BDD855MemberViewActionHandler, result),
                    BDD855MemberViewActionHandlerGroupInviteReloadCallback(this@BDD855MemberViewActionHandler))
            }
        }
        RestRscHolder.getObjectMap(BDD732MRsc::class.java).inviteMultipleUsersAsync(argData, ids, callback)
    }

    private fun doAddDomainMember() {
        val data = DomainReqInviteUsersArgData().apply {
            inviteeUids = listOf<String>(model.uid)
        }
        // Automatic REST error handling is off here, so onFailed below must show every error
        // itself.
        val ids = Ids().did(model.did).autoHandleRestException(false)
        val callback = object : LongTermApiCallback<Map<String, DomainReqStateFsm>>(fragment) {
            override fun onSuccess(result: RestResult<Map<String, DomainReqStateFsm>>) {
                doLongTermTask(fragment,
                    BDD855MemberViewActionHandlerApplyDomainInviteTask(this@BDD855MemberViewActionHandler, result),
                    BDD855MemberViewActionHandlerDomainInviteReloadCallback(this@BDD855MemberViewActionHandler))
            }

            override fun onFailed(result: RestResult<Map<String, DomainReqStateFsm>>?) {
                // The base onFailed runs first; after it, a missing result or a missing exception
                // means there is nothing more to show.
                super.onFailed(result)
                if (result == null || result.restException == null) return

                // One specific error code shows a client message with a display name looked up by
                // tid and uid; other errors fall through to the generic handler.
                if (result.restException.errorCode == 11878) {
                    errorMessageUtil.showMessageByClientErrorCode(activity, 154, arrayOf<String>(DisplayNameRetriever.obtainDisplayName(model.tid, model.uid, "A1136")))
                } else {
                    // fallback default handler
                    SkyServiceUtil.handleException(activity, result.restException)
                }
            }
        }
        RestRscHolder.getObjectMap(BDD730MRsc::class.java).inviteUsersAsync(data, ids, callback)
    }

    private fun doCancelAddGroupMemberRequest() {
        // The group is identified through argData only, and no Ids are passed. On success the
        // pending invitation and the member request state are cleared before the view refreshes.
        val argData = BuddyCodeReqCancelGroupInviteArgData().apply {
            tid = model.tid
            uid = model.uid
        }
        val callback = object : LongTermApiCallback<Void>(fragment) {
            override fun onSuccess(result: RestResult<Void>) {
                model.clearPendingGroupInvitation(false)
                model.updateMemberReqStateFsm(null) // Update reqStateFsm
                reloadUI()
            }
        }
        RestRscHolder.getObjectMap(BDD731MRsc::class.java).cancelGroupInviteAsync(argData, null, callback)
    }

    private fun doCancelAddDomainMemberRequest() {
        val argData = DomainReqCancelInviteArgData().apply {
            uid = model.uid
        }
        val ids = Ids().did(model.did)
        val callback = object : LongTermApiCallback<Void>(fragment) {
            override fun onSuccess(result: RestResult<Void>) {
                // The domain path also calls clearPendingGroupInvitation(false), and then resets
                // the domain request state instead of the member one.
                model.clearPendingGroupInvitation(false)
                model.updateDomainReqStateFsm(null) // Update reqStateFsm
                reloadUI()
            }
        }
        RestRscHolder.getObjectMap(BDD730MRsc::class.java).cancelInviteAsync(argData, ids, callback)
    }

    private fun doStartChat() {
        // Without a buddy tid the method returns and the dialog stays open.
        val buddyTid = model.buddyTid ?: return

        Starter713.startSwitchDomainAndChat(activity, buddyTid, model.did)
        dismissDialog()
    }

    private fun registerReceiver() {
        // These four actions are the only broadcasts the handler listens to; onReceivedBroadcast
        // filters them further by domain and group.
        CacheUpdatedActionHelper.registerReceiver(activity, cacheUpdateActionReceiver,
            "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile", "ACTION_updateBuddy", "CACHE_ITEM_SOCIAL_REQ_LIST_UPDATE")
    }

    private fun unregisterReceiver() {
        CacheUpdatedActionHelper.unregisterReceiver(activity, cacheUpdateActionReceiver)
    }

    /**
     * Merges bursts of reload requests. If no job is active, a background job reloads the model
     * and then posts a UI reload. If one is running, only the pending flag is set. When a job
     * finishes (also by failure or cancel) and the flag is set, the flag is cleared and exactly
     * one new job starts. For example, three broadcasts arriving during one reload give two
     * reloads in total, not four.
     */
    @Synchronized
    private fun scheduleReloadAllJob() {
        if (reloadAllJob?.isActive != true) {
            reloadAllJob = bgSilent {
                model.reloadAll()

                threadUI(BDD855MemberViewActionHandlerReloadUiBlock(this@BDD855MemberViewActionHandler))
            }.apply {
                invokeOnCompletion {
                    // If add another reload operation when reload all process is reloading, do it again after done.
                    synchronized(this@BDD855MemberViewActionHandler) {
                        if (hasPendingReloadRequest) {
                            hasPendingReloadRequest = false
                            scheduleReloadAllJob()
                        }
                    }
                }
            }
        } else {
            hasPendingReloadRequest = true
        }
    }

    private fun onReceivedBroadcast(intent: Intent?) {
        logger.debug("Receive broadcast: " + Utils.intentToString(intent))

        // A null intent or a missing action is ignored after logging, and needHandle drops
        // broadcasts for other domains or groups.
        val action = intent?.action ?: return
        if (CacheUpdatedActionHelper.needHandle(intent, model.did, model.tid)) {
            // For a profile update of this same user, the user entry stored in the group
            // invitation is refreshed in the model before the full reload; every other handled
            // action goes straight to the reload.
            if (action == "ACTION_updateUserProfile") {
                // onReceiveUpdateUserProfile
                if (model.uid == CacheAction.getUid(intent)) {
                    // Update userInGroup in groupInvitation
                    model.setUserInGroupInGroupInvitation()
                }
            }
            scheduleReloadAllJob()
        }
    }

    /**
     * methods about the strings
     */
    private fun getString(stringRes: Int, vararg args: Any): String {
        return activity.getString(stringRes, *args)
    }

    /**
     * methods about the LongTermAction
     */
    private fun <T : Any> startLongTermTask(task: () -> T, result: (T) -> Unit) {
        fragment.startLongTermTask(task, result)
    }

    /**
     * methods about the dialog
     */
    private fun showTwoButtonDialog(
        msg: String,
        firstButtonText: Int = R.string.bdd_system_common_btn_no,
        secondButtonText: Int = R.string.bdd_system_common_btn_yes,
        firstButtonCallback: ((dialog: Dialog) -> Unit)? = null,
        secondButtonCallback: (dialog: Dialog) -> Unit) {
        val messageDialog = DialogHelper.getMessageDialog(activity, DialogType.Two_Button_Horizontal_4_Message, null, msg)
        messageDialog.setButtonText(getString(firstButtonText), getString(secondButtonText))
        messageDialog.setButtonListeners(
            {
                if (firstButtonCallback != null) {
                    firstButtonCallback(messageDialog)
                } else {
                    messageDialog.dismiss()
                }
            },
            { secondButtonCallback(messageDialog) })
        messageDialog.show()
    }

    /**
     * methods about the moreMenu & memberManagement
     */
    fun openMemberManagementDialog(context: Context) {
        // A LinkedHashMap keeps insertion order, so list position follows role management, domain
        // removal, group removal. It skips disabled entries: with role management off and both
        // removals on, the list is [remove from domain, remove from group]. The whole map is
        // passed to the listener so it can map a tapped position back to an action key. With every
        // flag off, an empty list is still shown.
        val texts = LinkedHashMap<Int, String>()

        if (model.enableRoleManagement) {
            texts[ACTION_ROLE_MANAGEMENT] = getString(R.string.bdd_system_common_btn_memberRoleManage)
        }
        if (model.enableDomainRemoveMember) {
            texts[ACTION_REMOVE_FROM_DOMAIN] = getString(R.string.bdd_system_common_btn_removeMember, model.getDomainNamingByAppType)
        }
        if (model.enableGroupRemoveMember) {
            texts[ACTION_REMOVE_FROM_GROUP] = getString(R.string.bdd_system_common_btn_removeMember, model.groupCategoryText)
        }

        BottomListDialog(context).apply {
            setList(texts.values.toTypedArray(), -1, BDD855MemberViewActionHandlerMemberManagementItemListener(texts, this@BDD855MemberViewActionHandler, this))
        }.show()
    }

    fun openMoreMenu(context: Context) {
        // The menu always holds exactly one entry, Report, and its listener gets the context, this
        // handler and the dialog.
        BottomListDialog(context).apply {
            val report = context.getString(R.string.bdd_system_common_btn_report)
            setList(arrayOf(report), -1, BDD855MemberViewActionHandlerMoreMenuReportListener(context, this@BDD855MemberViewActionHandler, this))
        }.show()
    }

    /**
     * Keys for the member-management map. The listener reads them to tell which action a tapped
     * item stands for.
     */
    private companion object {
        private const val ACTION_ROLE_MANAGEMENT = 0
        private const val ACTION_REMOVE_FROM_DOMAIN = 1
        private const val ACTION_REMOVE_FROM_GROUP = 2
    }
}

/*
 * Routes taps on boom-menu buttons to analytics tracking and to the matching screen: invite, add
 * buddy, create group or domain, scan a QR code, or create an item in a default or general app.
 * onButtonClicked debounces taps, handles the fixed codes itself, and passes any other code to
 * onGeneralAppClicked or onDefaultAppClicked. It checks membership in BoomButtonManager's code
 * collections to choose between them. A default-app click stores its code in selectedDefaultSVC,
 * which the public startCreateTask reads later. So startCreateTask only does something useful
 * after such a click on the same instance. For files, startCreateTask saves the tid and opens a
 * content chooser, and createFMS uses that saved tid when the chosen file's Intent is passed back
 * in.
 */
package com.cydador.acc.android.ui.boomButton

import android.app.Activity
import android.content.Intent

import com.cydador.acc.android.ui.ACCCustom702M1Activity
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity
import com.cydador.acc.android.ui.NotificationDispatcherActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.util.SelectTenantHelper
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.social.HeaderPromptViewActionHandler
import com.cydador.bdd.android.util.BddDataPoint.track105A
import com.cydador.bdd.android.util.BddDataPoint.track110A
import com.cydador.bdd.android.util.PaidLockUtil
import com.cydador.bdd.android.util.PaidLockUtil_
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.permission.PermissionCheck
import com.ralvovo.ama.util.permission.PermissionType
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum105A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum110A

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BoomButtonActionHandler(private val activity: Activity) {

    companion object {
        /**
         * Page ids used by createNotifyData for the rfa, ers and lve create pages.
         */
        const val PAGE_ID_ERS = "BoomERS102M4"
        const val PAGE_ID_RFA = "BoomRFA102M4"
        const val PAGE_ID_LVE = "BoomLVE101M4"
    }

    private val logger: Logger by lazy { LoggerFactory.getLogger(BoomButtonActionHandler::class.java)}
    /**
     * Earliest time in epoch milliseconds at which a click is accepted; starting at 0 lets the
     * first click through.
     */
    private var allowClickTime: Long = 0
    /**
     * Written only when the file chooser is opened in startCreateTask and read by createFMS; it is
     * never cleared, so a later createFMS reuses it.
     */
    private var selectedTidForFMS: String? = null
    /**
     * Code of the last accepted default-app click; startCreateTask switches on this, not on its
     * parameter.
     */
    private var selectedDefaultSVC: String? = null
    private val setting: SkyMobileSetting by lazy {
        SkyMobileSetting_.getInstance_(activity)
    }

    private val paidLockUtil: PaidLockUtil by lazy {
        PaidLockUtil_.getInstance_(activity)
    }

    fun onButtonClicked(did: String, button: BoomButtonManager.BddBoomButton) {
        // Ignore repeated clicks within 500 ms
        val currentTime = System.currentTimeMillis()
        // Example: a click at 1000 sets the limit to 1500, a click at 1400 is dropped, and a click
        // at 1500 passes because the test is strictly less than.
        if(currentTime < allowClickTime)
            return

        // Set before dispatch, so even an unknown appCode uses up the 500 ms window.
        allowClickTime = currentTime + 500

        when(button.appCode){
            "BOOM_BUTTON_INVITE" -> {
                track105A(ActionEnum105A.InviteMembers, did)
                HeaderPromptViewActionHandler.inviteMember(activity, did)
            }
            "BOOM_BUTTON_ADD_BUDDY" -> {
                track105A(ActionEnum105A.AddBuddy, did)
                HeaderPromptViewActionHandler.addBuddy(activity)
            }
            "BOOM_BUTTON_CREATE_GROUP" -> {
                track105A(ActionEnum105A.CreateGroup, did)
                HeaderPromptViewActionHandler.createGroup(activity, did)
            }
            "BOOM_BUTTON_CREATE_DOMAIN" -> {
                // Unlike the other branches, tracking here happens after the action, uses no did,
                // and its event depends on what createDomain returns.
                if (HeaderPromptViewActionHandler.createDomain(activity)) {
                    track110A(ActionEnum110A.CreateCommunity)
                } else {
                    track110A(ActionEnum110A.JoinCreateWorkplace)
                }
            }
            "BOOM_BUTTON_SCAN_QR_CODE" -> {
                track105A(ActionEnum105A.ScanQRCode, did)
                HeaderPromptViewActionHandler.scanQRCode(activity)
            }
            else -> when {
                // The general set is tested first, so a code listed in both collections is treated
                // as a general app.
                button.appCode in BoomButtonManager.supportedGeneralAppCodes -> onGeneralAppClicked(button.appCode, did)
                BoomButtonManager.supportedDefaultAppNames.containsKey(button.appCode) -> onDefaultAppClicked(button.appCode, did)
                else -> logger.error("Received an unknown appCode: ${button.appCode}")
            }
        }
    }

    private fun onDefaultAppClicked(appCode: String, did: String) {
        when(appCode){
            "nts" -> track105A(ActionEnum105A.Notes, did)
            "evt" -> track105A(ActionEnum105A.Events, did)
            "bdt" -> track105A(ActionEnum105A.Tasks, did)
            "bdp" -> track105A(ActionEnum105A.Polls, did)
            "fms" -> track105A(ActionEnum105A.Files, did)
            "bda" -> track105A(ActionEnum105A.Albums, did)
            "lnk" -> {}
            else -> {
                logger.debug("Receive an unknown default appCode: $appCode")
                // Returning here skips the assignment below, so an unknown code leaves the
                // previous selectedDefaultSVC in place.
                return
            }
        }
        // "lnk" is stored even though no tracking event is sent for it.
        selectedDefaultSVC = appCode
        // The first else binds to the inner if, so outside my shelf every code goes to tenant
        // selection. On my shelf every code except "bdp" creates at once, using did as the tid.
        // "bdp" only logs a warning but remains stored.
        if(setting.isMyShelf(did))
            if(appCode == "bdp") {
                logger.warn("There's no poll SVC in my shelf")
            } else
                startCreateTask(did)
        else
            SelectTenantHelper.startForSvc(activity)
    }

    fun startCreateTask(tid: String) {
        // A null value, meaning no earlier default-app click, falls to the else branch and only
        // logs.
        when(selectedDefaultSVC){
            "nts" -> Starter.startBDDCustom570M1(activity, tid, null, false, false, RequestCodeStore.CREATE_NOTE)
            "evt" -> Starter.startBDDCustom500M2CreateForActivityResult(activity, tid, RequestCodeStore.CREATE_EVENT, false)
            "bdt" -> Starter.startBDT650MCreate(null, RequestCodeStore.CREATE_TASK, tid, false, false, activity)
            "bdp" -> Starter.startBDDCustom605M(tid, RequestCodeStore.CREATE_POLL, false, activity)
            "fms" -> PermissionCheck.checkWithAlert(activity, PermissionType.ACCESS_STORAGE) {
                // The tid is saved only when this block runs, which happens inside the storage
                // permission check.
                selectedTidForFMS = tid

                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                // Accepts any MIME type; CATEGORY_OPENABLE limits results to content that can be
                // opened as a stream.
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)

                activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(com.belvalia.bdd.R.string.fms_100m_4_filterHeader_choose)),
                    RequestCodeStore.GET_FILE_PATH)
            }
            "bda" -> BDDCustom400CreateEditFragment.start(activity, null, tid, BDDCustom400CreateEditFragment.FunctionType.Create, true, false, false, true)
            "lnk" -> Starter.startLNK450MCreate(null, RequestCodeStore.CREATE_LINK, tid, false, false, false, activity)
            else -> logger.debug("startCreateTask(), receive an unknown appCode: $selectedDefaultSVC")
        }
    }

    fun createFMS(data: Intent?, isMyShelf: Boolean) {
        // Does nothing unless the result Intent, its data Uri and the saved tid are all present.
        if(data != null && data.data != null && !StringUtil.isEmpty(selectedTidForFMS)) {
            Starter.startFMS100MCreate(activity, selectedTidForFMS, data.data, null, null, isMyShelf, true)
        }
    }

    private fun onGeneralAppClicked(appCode: String, did: String) {
        var notifyData: NotifyData? = null
        // The free-plan lock covers every general code except "hrs"; it shows the dialog and
        // returns before any tracking or navigation.
        if(appCode != "hrs" && paidLockUtil.isFreeTypeByDid(did)) {
            paidLockUtil.showPlanTypeFreeLockedDialog(null, null)
            return
        }

        // Codes not listed here, such as "hrs", keep notifyData null and are not tracked.
        when(appCode){
            "rfa" -> {
                track105A(ActionEnum105A.Approvals, did)
                notifyData = createNotifyData(did, appCode, PAGE_ID_RFA, "rfa/Create102M4")
            }
            "ccn" -> {
                track105A(ActionEnum105A.Attendance, did)
                notifyData = null
            }
           "ckn" -> {
               track105A(ActionEnum105A.CheckIn, did)
               notifyData = null
            }
           "ers" -> {
               track105A(ActionEnum105A.Expenses, did)
               notifyData = createNotifyData(did, appCode, PAGE_ID_ERS, "ers/Create102M4")
            }
            "lve"->  {
                track105A(ActionEnum105A.Leave, did)
                notifyData = createNotifyData(did, appCode, PAGE_ID_LVE, "lve/Create101M4")
            }
            "lvs" ->  {
                track105A(ActionEnum105A.LeavePro, did)
                notifyData = null
            }
        }

        // rfa, ers and lve open through the notification dispatcher; if it returns no Intent,
        // nothing is saved or started and there is no fallback.
        if(notifyData != null) {
            val intent = NotificationDispatcherActivity.getStartIntent(activity, did, 0L, notifyData)
            if(intent != null) {
                ACCCustom702M1Activity.saveCurSvc(did, appCode)
                activity.startActivity(intent)
            }
        } else {
            // ccn, ckn, lvs and unlisted codes save the current service and open the in-group
            // frame on the Other tab with this appCode.
            ACCCustom702M1Activity.saveCurSvc(did, appCode)
            Starter713.startBDD713M1(activity, did, BDD713M1InGroupFrameActivity.Tab.Other, appCode, false)
        }
    }

    /**
     * Builds an Event-type NotifyData whose funcPageMobile parameter carries a create-page path
     * such as "ers/Create102M4".
     */
    private fun createNotifyData(
            tid: String,
            appCode: String,
            pageId: String,
            funcPage: String
    ): NotifyData =
            NotifyData().apply {
                type = NotifyData.NotifTypeEnum.Event
                // "this." is required because the parameters shadow the NotifyData properties of
                // the same name.
                this.tid = tid
                this.appCode = appCode
                this.pageId = pageId
                addNotifParam("funcPageMobile", funcPage)
            }
}

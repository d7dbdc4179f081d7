/*
 * Acts as the gate between a logged-in launch and the main screen: it sends logged-out users to
 * the splash screen, and otherwise prepares system data on a lifecycle-aware background task. When
 * the stored inviter uid is blank, the same background work also asks the server for it. On
 * success the task's result hands off to onSystemDataReady, which opens the 702M1 screen in a
 * cleared task. On failure the exception goes through SkyServiceUtil's callback, which switches to
 * the default domain, shows a maintenance message, or offers a log-out/close/retry dialog whose
 * retry restarts the same work.
 */
package com.cydador.acc.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.resource.BDD775MRsc
import com.cydador.acc.android.util.DomainUtil
import com.cydador.acc.android.util.DomainUtils
import com.cydador.bdd.android.app.AppWrapper
import com.cydador.bdd.android.app.AppWrapper_
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.BddDataPoint
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.lifecycle.AppLifecycleManager
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.LifecycleAwareTask
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.isNotNullOrBlank
import com.solrotor.abs.android.AbsCoreDataPoint

class BDDDataSyncActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, BDDDataSyncActivity::class.java)
            // CLEAR_TOP with NEW_TASK means that, if this activity already exists in the target
            // task, the activities above it are cleared rather than a second copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

            activity.startActivity(intent)
        }
    }

    /**
     * These lazies resolve on first access, so bam is first created by the login check in
     * onCreate.
     */
    val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(this) }
    private val appWrapper: AppWrapper by lazy { AppWrapper_.getInstance_(this) }
    val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(this) }
    val errorMessageUtil: ErrorMessageUtil by lazy { ErrorMessageUtil_.getInstance_(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_sync)

        if (bam.isUserLogin) {
            prepareSystemData()
        } else {
            BDDSplashActivity.start(this)
            // finishAffinity closes this activity and the ones below it in its task, so back
            // navigation can't return here.
            finishAffinity()
        }
    }

    private fun prepareSystemData() {
        // The domain id is read once on the main thread before the task starts, so the background
        // work uses the value current at that moment.
        val currentDid = setting.currentDomainId

        // do initiate action in background
        object : LifecycleAwareTask<Exception?>(this@BDDDataSyncActivity) {
            /**
             * Exceptions are returned instead of thrown so that onResult chooses the branch: null
             * means success, and anything else goes to the failure handler.
             */
            override fun doTask(): Exception? {
                try {
                    doPrepareSystemData(currentDid)
                } catch (e: Exception) {
                    return e
                }
                return null
            }

            override fun onResult(result: Exception?) {
                if (result != null) {
                    onPrepareSystemDataFailed(result)
                } else {
                    onSystemDataReady()
                }
            }
        }.start()
    }

    @Throws(Exception::class)
    internal fun doPrepareSystemData(currentDid: String?) {
        // Any exception here skips the inviter lookup and surfaces as the task's failure result.
        appWrapper.prepareSystemData(currentDid, "A1014", true)

        /*
         * Try to get inviter uid from server
         */
        val inviterUid = setting.inviterUid
        // The server is only asked when no inviter uid is stored yet, so after one is saved, later
        // launches skip the request; a failed lookup result is ignored without error.
        if (inviterUid == null || inviterUid.isBlank()) {
            val ids = Ids().wid("A1032").did(setting.buddyOrDomainIdByAppType)
            val getUserResult = RestRscHolder.getObjectMap(BDD775MRsc::class.java).getMyInfoSync(ids)
            if (getUserResult.isSuccess) {
                val userLink = getUserResult.entity.inviterUid
                // A blank or null inviter uid is neither tracked nor stored, so the lookup repeats
                // on the next sync.
                if (userLink.isNotNullOrBlank()) {
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.InviterCreated)
                    setting.inviterUid = userLink
                }
            }
        }
    }

    internal fun onPrepareSystemDataFailed(e: Exception) {
        SkyServiceUtil.handleException(this, e, object : SkyServiceUtil.BaseUtilCallback(this) {
            override fun onServerLogicException(e: RestException) {
                // All three must hold to switch domains: the error code qualifies, the uid parsed
                // from the error params is the current user, and the current domain is not
                // pending; otherwise the retry dialog is shown.
                if (DomainUtils.needCheckPendingDomain(e.errorCode) &&
                        bam.isSelf(DomainUtils.parseUid(e.params)) &&
                        !DomainDao.isPendingDomain(setting.currentDomainId)) {
                    DomainUtil.syncAndSwitchToDefaultDomain(this@BDDDataSyncActivity)
                } else {
                    showRetryDialog(e)
                }
            }

            override fun onNonRestException(e: Exception) {
                showRetryDialog(e)
            }

            override fun onSystemMaintenanceException(e: RestException) {
                // Dismissing the maintenance message closes the whole task instead of offering a
                // retry.
                errorMessageUtil.showMessageByClientErrorCode(this@BDDDataSyncActivity.applicationContext, 703, null) { _ -> finishAffinity() }
            }
        })
    }

    internal fun showRetryDialog(e: Exception) {
        var msg = getString(R.string.bdd_system_common_msg_networkIssue)
        if (e is RestException) {
            // A negative code adds nothing; for example, code 500 appends "500." to the message,
            // while a non-REST exception appends its message text followed by a period.
            if (e.errorCode >= 0) {
                msg += "${e.errorCode}."
            }
        } else {
            msg += "${e.message}."
        }

        var helper = DialogHelper(this, DialogTypeEnum.DialogType.Three_Button_Vertical, null, msg)
        // The button texts and the three listeners below are paired by position: log out, close,
        // retry.
        helper.setButtonText(R.string.bdd_701m_1_listItem_logOut, R.string.bdd_system_common_btn_close, R.string.bdd_system_common_btn_retry)
        helper.setButtonListeners(
                { _ ->
                    helper.dismiss()

                    CydaDorLogoutActivity.startWithClearTop(this, "${javaClass.canonicalName} | retry dialog")
                    finishAffinity()
                },
                { _ ->
                    helper.dismiss()
                    finishAffinity()
                },
                { _ ->
                    helper.dismiss()
                    // Retry reads the current domain id again and starts a fresh background task.
                    prepareSystemData()
                }
        )
        helper.show()
    }

    internal fun onSystemDataReady() {
        // The lifecycle manager is notified and the domain is validated before the next screen is
        // launched.
        AppLifecycleManager.onSystemDataReady()
        DomainUtil.validateCurrentDomain()
        // CLEAR_TASK with NEW_TASK removes this activity together with the rest of the task.
        ACCCustom702M1Activity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).start()
        // Passing zero for both animations suppresses the transition.
        overridePendingTransition(0, 0)
    }
}

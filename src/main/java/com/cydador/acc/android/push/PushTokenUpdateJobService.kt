/*
 * Sends the current FCM or Getui device token to the server as a background job. JOB_CREATOR binds
 * the job to the two action tags. onRunJob checks the tag, login state and PushManager's sync
 * flag, then chooses the token field by PushManager's service type, and doUpdateToken sends it. A
 * successful send records the token as registered, a failed send asks for a reschedule, and every
 * skipped case reports success.
 */
package com.cydador.acc.android.push

import com.belvalia.bdd.api.android.data.UserExtUpdateDeviceTokenArgData
import com.belvalia.bdd.api.android.resource.BDD771MRsc
import com.evernote.android.job.Job
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.service.BaseJobService
import com.cydador.bdd.android.service.BaseJobServiceCreator
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.http.RestRscHolder

import org.slf4j.LoggerFactory

class PushTokenUpdateJobService : BaseJobService() {
    companion object {
        const val ACTION_UPDATE_FCM_TOKEN = "ACTION_UPDATE_FCM_TOKEN"
        const val ACTION_UPDATE_GETUI_TOKEN = "ACTION_UPDATE_GETUI_TOKEN"
        /**
         * Builds a fresh job for any tag; handleActions lists the tags this creator handles.
         */
        val JOB_CREATOR = object : BaseJobServiceCreator() {
            override fun createJob(tag: String): Job {
                return PushTokenUpdateJobService()
            }

            override fun handleActions(): Array<String> {
                return arrayOf(ACTION_UPDATE_FCM_TOKEN, ACTION_UPDATE_GETUI_TOKEN)
            }
        }
    }

    private val logger by lazy {LoggerFactory.getLogger(PushTokenUpdateJobService::class.java)}

    private val bam by lazy {
        BuddyAccountManager_.getInstance_(CoreApplication_.getInstance())
    }

    override fun onRunJob(params: Job.Params): Job.Result {
        // Wrong tags, logged-out users and nothing to sync all return SUCCESS, so the scheduler
        // does not retry them.
        val result = Job.Result.SUCCESS

        val action = params.tag

        // Both tags take the same path, and the token sent depends on the service type, not the
        // tag. For example, tag ACTION_UPDATE_FCM_TOKEN with type Getui sends getuiToken.
        if ((action == ACTION_UPDATE_FCM_TOKEN || action == ACTION_UPDATE_GETUI_TOKEN) &&
                bam.isUserLogin && PushManager.getNeedSyncToServer()) {
            val pushServiceType = PushManager.getPushServiceType()
            val token = PushManager.getToken()

            logger.debug("Preparing to update token to server, type: $pushServiceType, token: $token")

            when (pushServiceType) {
                PushService.FCM -> return doUpdateToken({it.fcmToken = token}, {
                    logger.debug("Update token successfully, type: $pushServiceType, token: $token")
                    PushManager.updateRegisteredPushToken(token)
                })
                PushService.Getui -> return doUpdateToken({it.getuiToken = token}, {
                    logger.debug("Update token successfully, type: $pushServiceType, token: $token")
                    PushManager.updateRegisteredPushToken(token)
                })
                else -> {}
            }
        }

        return result
    }

    /**
     * setupData fills one token field on a new request, and onSuccess runs only after the server
     * reports success.
     */
    private fun doUpdateToken(setupData: (UserExtUpdateDeviceTokenArgData) -> Unit, onSuccess:() -> Unit): Job.Result {
        var result = Job.Result.SUCCESS

        val userExtRsc = RestRscHolder.getObjectMap(BDD771MRsc::class.java)
        val data = UserExtUpdateDeviceTokenArgData()

        setupData(data)

        // Login is checked again just before the request; if the user is logged out by then,
        // nothing is sent and SUCCESS is returned.
        if (bam.isUserLogin) {
            // The request blocks the job's thread, and any non-success result returns RESCHEDULE
            // so the job runs again.
            result = if (userExtRsc.updateDeviceTokenSync(data, null).isSuccess()) {
                onSuccess()
                Job.Result.SUCCESS
            } else {
                Job.Result.RESCHEDULE
            }
        }

        return result
    }
}

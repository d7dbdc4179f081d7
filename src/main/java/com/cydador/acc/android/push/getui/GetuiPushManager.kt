/*
 * Wraps the Getui SDK behind IPushManager and forwards its client id and message payloads to the
 * app's PushManager, tagged PushService.Getui. init must run first: it registers GetuiPushService
 * and GetuiMessageService, whose callbacks come back into this object, then turns push on and
 * launches GetuiHiddenActivity. The SDK's own PushManager is imported, so the app's class of the
 * same name is written fully qualified.
 */
package com.cydador.acc.android.push.getui

import android.content.Context

import com.cydador.acc.android.push.IPushManager
import com.cydador.acc.android.push.PushService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTTransmitMessage

import java.nio.charset.Charset

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object GetuiPushManager: IPushManager {

    private val logger: Logger = LoggerFactory.getLogger(GetuiPushManager::class.java)

    fun init(context: Context) {
        logger.debug("init()")

        val pushManager = PushManager.getInstance()
        logger.debug("Getui SDK version: ${pushManager.getVersion(context)}")
        pushManager.initialize(context, GetuiPushService::class.java)
        pushManager.registerPushIntentService(context, GetuiMessageService::class.java)
        // Any Throwable from this call is only logged, so a failure here does not stop push from
        // being turned on.
        try {
            pushManager.setPrivacyPolicyStrategy(context, true)
        } catch (t: Throwable) {
            logger.debug("setPrivacyPolicyStrategy failed", t)
        }
        @Suppress("DEPRECATION")
        pushManager.turnOnPush(context)
        logger.debug("isPushTurnedOn: ${pushManager.isPushTurnedOn(context)}")

        GetuiHiddenActivity.start(context)
    }

    fun onReceiveClientId(clientId: String) {
        com.cydador.acc.android.push.PushManager.onReceivedRegId(PushService.Getui, clientId)
    }

    fun onReceiveCustomMessage(msg: GTTransmitMessage) {
        val payload = String(msg.payload, Charset.forName("UTF-8"))
        com.cydador.acc.android.push.PushManager.onReceiveData(PushService.Getui, payload)
    }

    override fun retrieveToken(context: Context, onSuccess: (String) -> Unit) {
        logger.debug("retrieveToken()")

        // If the SDK has no client id yet, this returns null and onSuccess is never called.
        PushManager.getInstance().getClientid(context)?.let {
            onSuccess(it)
        }
    }

    /**
     * Synchronized on this object, which unregister shares, so each check-then-toggle of the push
     * state runs without the other interleaving.
     */
    @Synchronized
    override fun register(context: Context) {
        val pushManager = PushManager.getInstance()
        if (!pushManager.isPushTurnedOn(context)) {
            pushManager.turnOnPush(context)
            logger.debug("register(), isPushTurnedOn: ${pushManager.isPushTurnedOn(context)}")
        }
    }

    @Synchronized
    override fun unregister(context: Context) {
        val pushManager = PushManager.getInstance()
        if (pushManager.isPushTurnedOn(context)) {
            pushManager.turnOffPush(context)
            logger.debug("unregister(), isPushTurnedOn: ${pushManager.isPushTurnedOn(context)}")
        }
    }
}

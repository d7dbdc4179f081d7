/*
 * Parses a raw push payload into PushData and hands both to PushManager for processing, inside a
 * coroutine.
 */
package com.cydador.acc.android.push

import kotlinx.coroutines.CoroutineScope

internal class PushManagerProcessPayloadBlock(
        private val pushService: PushService,
        private val payload: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushManager.logger.debug("onReceiveData(), pushService: $pushService, payload: $payload")

        try {
            val data = PushManager.jsonUtil.parseJson(payload, PushData::class.java)
            PushManager.processPushData(data, payload)
        } catch (e: Exception) {
            PushManager.logger.error("Parse to PushData or process PushData failed", e)
            PushManager.reportAssert(e, "550", payload)
        }
    }
}

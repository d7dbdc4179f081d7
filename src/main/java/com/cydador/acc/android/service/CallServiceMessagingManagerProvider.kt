/*
 * Supplies the messaging manager instance bound to the call service's application.
 */
package com.cydador.acc.android.service

object CallServiceMessagingManagerProvider : () -> SkyMessagingManager_ {
    override fun invoke(): SkyMessagingManager_ =
            SkyMessagingManager_.getInstance_(CallService.app)
}

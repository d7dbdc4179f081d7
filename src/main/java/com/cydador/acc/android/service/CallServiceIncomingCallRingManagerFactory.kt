/*
 * Builds a new incoming call ring manager on the call service's application.
 */
package com.cydador.acc.android.service

import com.belvalia.call.IncomingCallRingManager

object CallServiceIncomingCallRingManagerFactory : () -> IncomingCallRingManager {
    override fun invoke(): IncomingCallRingManager =
            IncomingCallRingManager(CallService.app)
}

/*
 * Stops the incoming call ring, then unregisters the ring manager, reversing the start action.
 */
package com.cydador.acc.android.service

object CallServiceStopIncomingRingAction : () -> Unit {
    override fun invoke() {
        CallService.incomingCallRingManager.stopRing()
        CallService.incomingCallRingManager.unregister()
    }
}

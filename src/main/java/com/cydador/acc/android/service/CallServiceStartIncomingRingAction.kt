/*
 * Registers the ring manager, then starts ringing over the topmost available activity.
 */
package com.cydador.acc.android.service

import com.ralvovo.ama.util.ActivityStackHolder

object CallServiceStartIncomingRingAction : () -> Unit {
    override fun invoke() {
        // Registration comes before the ring starts; the stop action undoes both in reverse.
        CallService.incomingCallRingManager.register()
        CallService.incomingCallRingManager
                .startRing(ActivityStackHolder.getTopAvailableActivity())
    }
}

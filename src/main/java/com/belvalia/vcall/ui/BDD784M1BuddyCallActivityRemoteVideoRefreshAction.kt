/*
 * Only reruns the activity's updateViewState; no state is changed first.
 */
package com.belvalia.vcall.ui

class BDD784M1BuddyCallActivityRemoteVideoRefreshAction(private val activity: BDD784M1BuddyCallActivity) : () -> Unit {
    override fun invoke() {
        activity.updateViewState()
    }
}

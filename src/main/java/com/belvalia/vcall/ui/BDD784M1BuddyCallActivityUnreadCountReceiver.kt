/*
 * Tracks the unread count for the given tid and did: each change reported by the base receiver is
 * stored on the activity, then the view is refreshed.
 */
package com.belvalia.vcall.ui

import com.cydador.acc.android.service.UnreadCountUpdateReceiver

class BDD784M1BuddyCallActivityUnreadCountReceiver(private val activity: BDD784M1BuddyCallActivity, tid: String,
                                                 did: String) : UnreadCountUpdateReceiver(tid, did) {
    override fun onUnreadCountChanged(count: Int) {
        activity.unreadCount = count
        activity.updateViewState()
    }
}

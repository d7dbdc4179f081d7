/*
 * Supplies the account manager instance, looked up with GcmNotificationUtil's context on each
 * call.
 */
package com.cydador.acc.android.gcm

import com.cydador.bdd.android.app.BuddyAccountManager_

internal object GcmNotificationUtilAccountManagerProvider: () -> BuddyAccountManager_ {
    override fun invoke(): BuddyAccountManager_ = BuddyAccountManager_.getInstance_(GcmNotificationUtil.context)
}

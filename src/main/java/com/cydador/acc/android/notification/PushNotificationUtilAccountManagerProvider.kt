/*
 * Supplies the buddy account manager instance bound to the notification utility's context, on each
 * call.
 */
package com.cydador.acc.android.notification

import com.cydador.bdd.android.app.BuddyAccountManager_

internal object PushNotificationUtilAccountManagerProvider : () -> BuddyAccountManager_ {
    override fun invoke(): BuddyAccountManager_ = BuddyAccountManager_.getInstance_(PushNotificationUtil.context)
}

/*
 * Supplies the buddy account manager instance bound to the CMUtils application.
 */
package com.cydador.acc.android.service

import com.cydador.bdd.android.app.BuddyAccountManager_

internal object CMUtilsBuddyAccountManagerProvider : () -> BuddyAccountManager_ {
    override fun invoke(): BuddyAccountManager_
            = BuddyAccountManager_.getInstance_(CMUtils.app)

}

/*
 * Supplies the BuddyAccountManager_ instance bound to BddDataPoint.mApp, looked up on each
 * invocation.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.app.BuddyAccountManager_

internal object BuddyAccountManagerFactory : () -> BuddyAccountManager_ {
    override fun invoke(): BuddyAccountManager_ =
        BuddyAccountManager_.getInstance_(BddDataPoint.mApp)
}

/*
 * Lets ChatMessageDao obtain its account manager on demand; every call passes the DAO's current
 * context to getInstance_.
 */
package com.cydador.bdd.android.provider

import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_

/**
 * Zero-argument function returning the BuddyAccountManager_ instance for ChatMessageDao.context.
 */
internal object ChatMessageDaoBuddyAccountManagerProvider : () -> BuddyAccountManager {
    override fun invoke(): BuddyAccountManager {
        return BuddyAccountManager_.getInstance_(ChatMessageDao.context)
    }
}

package com.cydador.bdd.android.provider

import com.cydador.bdd.android.app.BuddyAccountManager_
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function returning the BuddyAccountManager_ instance for DomainDao.context.
 */
internal object DomainDaoBuddyAccountManagerProvider : Lambda<BuddyAccountManager_>(0), () -> BuddyAccountManager_ {
    override fun invoke(): BuddyAccountManager_ {
        return BuddyAccountManager_.getInstance_(DomainDao.context)
    }
}

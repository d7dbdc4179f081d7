package com.cydador.bdd.android.provider

import com.cydador.bdd.android.data.cache.BuddyDao_
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function returning the BuddyDao_ instance for DomainDao.context.
 */
internal object DomainDaoBuddyDaoProvider : Lambda<BuddyDao_>(0), () -> BuddyDao_ {
    override fun invoke(): BuddyDao_ {
        return BuddyDao_.getInstance_(DomainDao.context)
    }
}

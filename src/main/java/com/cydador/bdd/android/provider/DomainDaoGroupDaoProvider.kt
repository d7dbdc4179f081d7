package com.cydador.bdd.android.provider

import com.cydador.bdd.android.data.cache.GroupDao_
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function returning the GroupDao_ instance for DomainDao.context.
 */
internal object DomainDaoGroupDaoProvider : Lambda<GroupDao_>(0), () -> GroupDao_ {
    override fun invoke(): GroupDao_ {
        return GroupDao_.getInstance_(DomainDao.context)
    }
}

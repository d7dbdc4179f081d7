package com.cydador.bdd.android.provider

import com.cydador.bdd.android.data.cache.UserExtDao_
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function returning the UserExtDao_ instance for DomainDao.context.
 */
internal object DomainDaoUserExtDaoProvider : Lambda<UserExtDao_>(0), () -> UserExtDao_ {
    override fun invoke(): UserExtDao_ {
        return UserExtDao_.getInstance_(DomainDao.context)
    }
}

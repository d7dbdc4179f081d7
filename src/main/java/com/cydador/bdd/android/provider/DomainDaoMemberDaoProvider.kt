package com.cydador.bdd.android.provider

import com.cydador.bdd.android.data.cache.MemberDao_
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function returning the MemberDao_ instance for DomainDao.context.
 */
internal object DomainDaoMemberDaoProvider : Lambda<MemberDao_>(0), () -> MemberDao_ {
    override fun invoke(): MemberDao_ {
        return MemberDao_.getInstance_(DomainDao.context)
    }
}

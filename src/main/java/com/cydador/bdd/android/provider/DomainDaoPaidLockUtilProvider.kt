package com.cydador.bdd.android.provider

import com.cydador.bdd.android.util.PaidLockUtil_
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function returning the PaidLockUtil_ instance for DomainDao.context.
 */
internal object DomainDaoPaidLockUtilProvider : Lambda<PaidLockUtil_>(0), () -> PaidLockUtil_ {
    override fun invoke(): PaidLockUtil_ {
        return PaidLockUtil_.getInstance_(DomainDao.context)
    }
}

package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.DomainDao_

/**
 * Supplies the DomainDao_ instance bound to the shared application context.
 */
internal object GcmNotificationUtilDomainDaoClosure2: () -> DomainDao_ {
    override fun invoke(): DomainDao_ = DomainDao_.getInstance_(GcmNotificationUtil.context)
}

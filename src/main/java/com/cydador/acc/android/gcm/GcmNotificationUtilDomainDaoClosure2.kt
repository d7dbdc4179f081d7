package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.DomainDao

/**
 * Supplies the DomainDao_ instance bound to the shared application context.
 */
internal object GcmNotificationUtilDomainDaoClosure2: () -> DomainDao {
    override fun invoke(): DomainDao = DomainDao
}

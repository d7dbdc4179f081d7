/*
 * Hands out the DomainDao object itself as a zero-argument function.
 */
package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.DomainDao

internal object GcmNotificationUtilDomainDaoProvider: () -> DomainDao {
    override fun invoke(): DomainDao = DomainDao
}

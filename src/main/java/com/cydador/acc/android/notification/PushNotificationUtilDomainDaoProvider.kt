/*
 * Hands out the DomainDao object itself, which the notification utility uses for counts.
 */
package com.cydador.acc.android.notification

import com.cydador.bdd.android.provider.DomainDao

internal object PushNotificationUtilDomainDaoProvider : () -> DomainDao {
    override fun invoke(): DomainDao = DomainDao
}

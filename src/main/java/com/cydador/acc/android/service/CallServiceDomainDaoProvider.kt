/*
 * Hands the call service the DomainDao object itself.
 */
package com.cydador.acc.android.service

import com.cydador.bdd.android.provider.DomainDao

object CallServiceDomainDaoProvider : () -> DomainDao {
    override fun invoke(): DomainDao =
            DomainDao
}

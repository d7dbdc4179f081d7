/*
 * Returns the DomainDao object itself, so each call gives the same instance.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.provider.DomainDao

/**
 * Obtains [DomainDao]
 *
 */
internal object DisplayNameRetrieverDomainDaoProvider: () -> DomainDao {
    override fun invoke() = DomainDao
}

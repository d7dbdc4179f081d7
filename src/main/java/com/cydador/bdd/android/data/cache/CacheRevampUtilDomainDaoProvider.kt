package com.cydador.bdd.android.data.cache

import com.cydador.bdd.android.provider.DomainDao

/**
 * Returns the DomainDao object itself, with no lookup against the application.
 */
internal object CacheRevampUtilDomainDaoProvider : () -> DomainDao {
    override fun invoke(): DomainDao {
        return DomainDao
    }
}

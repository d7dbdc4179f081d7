/*
 * Returns the DomainDao object itself, so every invocation yields the same instance.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.provider.DomainDao

internal object DomainDaoFactory : () -> DomainDao {
    override fun invoke(): DomainDao = DomainDao
}

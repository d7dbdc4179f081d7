/*
 * Suspend function object that ignores its coroutine scope and returns the result of
 * DomainDao.queryActiveDomains() unchanged.
 */
package com.cydador.bdd.android.ui

import com.cydador.acc.android.data.chat.Domain
import com.cydador.bdd.android.provider.DomainDao
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the active domains for the domain selector.
 */
internal class BDDCustom727MActivityLoadActiveDomainsBlock : suspend (CoroutineScope) -> List<Domain> {
    override suspend fun invoke(scope: CoroutineScope): List<Domain> = DomainDao.queryActiveDomains()
}

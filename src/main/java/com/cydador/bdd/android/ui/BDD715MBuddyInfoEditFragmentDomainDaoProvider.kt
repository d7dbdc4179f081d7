/*
 * Returns the DomainDao object itself whenever it is invoked as a function.
 */
package com.cydador.bdd.android.ui

import com.cydador.bdd.android.provider.DomainDao

internal object BDD715MBuddyInfoEditFragmentDomainDaoProvider : () -> DomainDao {
    override fun invoke(): DomainDao = DomainDao
}

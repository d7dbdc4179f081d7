/*
 * Supplies the DomainDao object on demand, for code that takes a provider function.
 */
package com.cydador.bdd.android.ui.userinfo

import com.cydador.bdd.android.provider.DomainDao

internal object BDD867MUserInfoFragmentDomainDaoProvider : () -> DomainDao {
    override fun invoke(): DomainDao = DomainDao
}

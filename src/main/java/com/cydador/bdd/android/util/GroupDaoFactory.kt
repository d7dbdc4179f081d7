/*
 * Supplies the GroupDao_ instance bound to BddDataPoint.mApp each time the factory is invoked.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.GroupDao_

internal object GroupDaoFactory : () -> GroupDao_ {
    override fun invoke(): GroupDao_ = GroupDao_.getInstance_(BddDataPoint.mApp)
}

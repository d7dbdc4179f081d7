/*
 * Supplies the AbsDataPoint_ instance bound to BddDataPoint.mApp each time the factory is invoked.
 */
package com.cydador.bdd.android.util

import com.solrotor.abs.android.AbsDataPoint_

internal object AbsDataPointFactory : () -> AbsDataPoint_ {
    override fun invoke(): AbsDataPoint_ = AbsDataPoint_.getInstance_(BddDataPoint.mApp)
}

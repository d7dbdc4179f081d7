/*
 * Supplies the MixpanelPreLogin_ instance bound to BddDataPoint.mApp on each invocation.
 */
package com.cydador.bdd.android.util

internal object PreLoginFactory : () -> MixpanelPreLogin_ {
    override fun invoke(): MixpanelPreLogin_ =
        MixpanelPreLogin_.getInstance_(BddDataPoint.mApp)
}

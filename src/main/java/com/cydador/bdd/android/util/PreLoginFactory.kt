package com.cydador.bdd.android.util

internal object PreLoginFactory : () -> AnalyticsPreLogin_ {
    /**
     * Depends on BddDataPoint.mApp being set before this is invoked.
     */
    override fun invoke(): AnalyticsPreLogin_ =
        AnalyticsPreLogin_.getInstance_(BddDataPoint.mApp)
}

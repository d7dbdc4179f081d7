/*
 * Supplies a new clocking methods repository on each call, as a no-argument function.
 */
package com.belvalia.ccn.android.ui.ccn101m3

internal object CCN101M3ClockingMethodSelectorViewModelRepositoryFactory : () -> CCN101M3ClockingMethodsRepository {

    override fun invoke(): CCN101M3ClockingMethodsRepository = CCN101M3ClockingMethodsRepository()
}

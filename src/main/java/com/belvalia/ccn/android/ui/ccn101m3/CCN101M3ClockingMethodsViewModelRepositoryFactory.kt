/*
 * Creates a new CCN101M3ClockingMethodsRepository on each call, for use as a repository factory.
 */
package com.belvalia.ccn.android.ui.ccn101m3

internal object CCN101M3ClockingMethodsViewModelRepositoryFactory: () -> CCN101M3ClockingMethodsRepository {
    override fun invoke(): CCN101M3ClockingMethodsRepository = CCN101M3ClockingMethodsRepository()
}

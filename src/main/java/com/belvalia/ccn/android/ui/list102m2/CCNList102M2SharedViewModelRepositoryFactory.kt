/*
 * Creates a new CCNList102M2Repository on each call, acting as a repository factory.
 */
package com.belvalia.ccn.android.ui.list102m2

internal object CCNList102M2SharedViewModelRepositoryFactory : () -> CCNList102M2Repository {
    override fun invoke() = CCNList102M2Repository()
}

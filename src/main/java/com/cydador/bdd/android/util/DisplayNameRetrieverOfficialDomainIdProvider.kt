/*
 * Reads buddyOrDomainIdByAppType from DisplayNameRetriever.setting anew on each call.
 */
package com.cydador.bdd.android.util

internal object DisplayNameRetrieverOfficialDomainIdProvider : () -> String {
    override fun invoke() = DisplayNameRetriever.setting.buddyOrDomainIdByAppType
}

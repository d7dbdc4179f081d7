package com.cydador.bdd.android.app

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the cached country code from the server.
 */
internal fun AppWrapperRefreshCountryBlock(): suspend CoroutineScope.() -> Unit = {
    CountryRetrieverImpl.getCountry(cacheOnly = false, autoHandleRestException = false)
}

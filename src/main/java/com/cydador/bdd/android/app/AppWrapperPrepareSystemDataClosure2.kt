package com.cydador.bdd.android.app

import com.cydador.bdd.android.data.cache.CacheRevampUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that syncs the sticker cache.
 */
internal fun AppWrapperPrepareSystemDataClosure2(): suspend CoroutineScope.() -> Unit = {
    CacheRevampUtil.syncStickers()
}

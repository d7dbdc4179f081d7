package com.cydador.bdd.android.app

import com.cydador.bdd.android.data.cache.CacheRevampUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that syncs the sticker cache.
 */
internal fun AppWrapperSyncStickersBlock(): suspend CoroutineScope.() -> Unit = {
    CacheRevampUtil.syncStickers()
}

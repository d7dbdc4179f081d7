package com.cydador.bdd.android.data.cache

import com.cydador.bdd.android.service.StickerService_

/**
 * Supplies the sticker service by calling StickerService_.getInstance_ with CacheRevampUtil.app
 * each time it is invoked.
 */
internal object CacheRevampUtilStickerServiceProvider : () -> StickerService_ {
    override fun invoke(): StickerService_ {
        return StickerService_.getInstance_(CacheRevampUtil.app)
    }

}

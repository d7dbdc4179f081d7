package com.cydador.bdd.android.data.cache

/**
 * Returns StickerPackDao_.getInstance_ for CacheRevampUtil.app, looked up anew on every call.
 */
internal object CacheRevampUtilStickerPackDaoProvider : () -> StickerPackDao_ {
    override fun invoke(): StickerPackDao_ {
        return StickerPackDao_.getInstance_(CacheRevampUtil.app)
    }
}

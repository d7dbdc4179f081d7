/*
 * Returns AppIconDao_.getInstance_ for CacheRevampUtil.app, looked up on every call.
 */
package com.cydador.bdd.android.data.cache

internal object CacheRevampUtilAppIconDaoProvider : () -> AppIconDao_ {
    override fun invoke(): AppIconDao_ {
        return AppIconDao_.getInstance_(CacheRevampUtil.app)
    }
}

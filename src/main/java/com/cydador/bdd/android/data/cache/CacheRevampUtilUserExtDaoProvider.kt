package com.cydador.bdd.android.data.cache

/**
 * Returns UserExtDao_.getInstance_ for CacheRevampUtil.app, looked up on every call.
 */
internal object CacheRevampUtilUserExtDaoProvider : () -> UserExtDao_ {
    override fun invoke(): UserExtDao_ {
        return UserExtDao_.getInstance_(CacheRevampUtil.app)
    }
}

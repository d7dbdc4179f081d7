package com.cydador.bdd.android.data.cache

/**
 * Returns GroupDao_.getInstance_ for CacheRevampUtil.app, looked up on every call.
 */
internal object CacheRevampUtilGroupDaoProvider : () -> GroupDao_ {
    override fun invoke(): GroupDao_ {
        return GroupDao_.getInstance_(CacheRevampUtil.app)
    }
}

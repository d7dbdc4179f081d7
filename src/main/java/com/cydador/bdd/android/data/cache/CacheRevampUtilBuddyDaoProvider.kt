package com.cydador.bdd.android.data.cache

/**
 * Returns BuddyDao_.getInstance_ for CacheRevampUtil.app, looked up on every call.
 */
internal object CacheRevampUtilBuddyDaoProvider : () -> BuddyDao_ {
    override fun invoke(): BuddyDao_ {
        return BuddyDao_.getInstance_(CacheRevampUtil.app)
    }
}

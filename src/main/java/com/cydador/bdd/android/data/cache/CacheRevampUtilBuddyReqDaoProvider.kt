package com.cydador.bdd.android.data.cache

/**
 * Returns BuddyReqDao_.getInstance_ for CacheRevampUtil.app, looked up on every call.
 */
internal object CacheRevampUtilBuddyReqDaoProvider : () -> BuddyReqDao_ {
    override fun invoke(): BuddyReqDao_ {
        return BuddyReqDao_.getInstance_(CacheRevampUtil.app)
    }
}

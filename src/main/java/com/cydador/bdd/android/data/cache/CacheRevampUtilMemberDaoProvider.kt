package com.cydador.bdd.android.data.cache

/**
 * Returns MemberDao_.getInstance_ for CacheRevampUtil.app, looked up on every call.
 */
internal object CacheRevampUtilMemberDaoProvider : () -> MemberDao_ {
    override fun invoke(): MemberDao_ {
        return MemberDao_.getInstance_(CacheRevampUtil.app)
    }
}

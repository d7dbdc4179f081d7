package com.ralvovo.ama.service;

import android.content.Context;

/**
 * All checks are keyed by domain id did.
 */
public interface PaidLockUtilService extends AppService
{
    /**
     * 根据的did判断是不是VIP的域
     * @param did
     * @return true 是VIP的域,free的Domain返回false
     *
     */
    boolean isVIPDomainByDid(String did);
    /**
     * 根据的did判断是不是Locked State
     * @param did
     * @return true locked state false unlocked state
     */
    boolean isLockedStateByDid(String did);

    /**
     * 如果域是锁住状态则提示用户
     * @param context
     */
    void showLockedDialog(Context context);
    /**
     * 域是non-VIP的状态
     * @param context
     */
    void showNotVipDialog(Context context);

    /**
     * Clears cached domain state so the next checks use fresh data.
     */
    void clearAllMemoryCache();
}

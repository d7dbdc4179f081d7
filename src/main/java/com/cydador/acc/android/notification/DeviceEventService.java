package com.cydador.acc.android.notification;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.photo.PhotoUrlManager;

/**
 * What the device event listeners get from the EventHandler that dispatches to them: the
 * application and the caches they update.
 */
public interface DeviceEventService {
    CoreApplication getApp();

    UserExtDao getUserExtDao();

    /**
     * The cache of the members of the user's groups.
     */
    MemberDao getTenantUserProfileDao();

    AppIconDao getAppIconDao();

    CacheRevampUtil getCacheRevampUtil();

    BuddyDao getBuddyDao();

    PhotoUrlManager getPhotoUrlManager();
}

/*
 * Handles a buddy alias change for one domain. It reads the buddy uid and alias from the event
 * params, trims the alias and writes it to the cached buddy row under the event's did. When
 * exactly one row changes, it reloads that buddy, clears the cached images for its user uid and
 * oid, and broadcasts a buddy update. Events without a did are skipped. The tenantType and
 * buddyOid params are only logged.
 */
package com.cydador.acc.android.notification.listener;

import android.app.Application;
import android.text.TextUtils;

import com.cydador.acc.android.notification.DeviceEventListener;
import com.cydador.acc.android.notification.DeviceEventService;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.google.common.base.Strings;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.photo.PhotoUrlManager;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyAliasUpdatedListener implements DeviceEventListener {
    private static final Logger logger = LoggerFactory.getLogger("CacheUpdated#Buddy");

    private final Application app;

    private final BuddyDao buddyDao;

    private final PhotoUrlManager photoUrlManager;

    public BuddyAliasUpdatedListener(DeviceEventService eventService) {
        this.app = eventService.getApp();
        this.buddyDao = eventService.getBuddyDao();
        this.photoUrlManager = eventService.getPhotoUrlManager();
    }

    @Override
    public void handle(NotifyData event) throws SQLException {
        logger.debug(String.format("Receive DEVICE_BDD_BUDDY_ALIAS_UPDATED"));

        Map<String, String> params = event.getNotifParams();
        String buddyUid = params.get("buddyUid");

        String tenantType = params.get("tenantType");
        String buddyAlias = params.get("buddyAlias");
        String buddyOid = params.get("buddyOid");

        String did = event.did;

        logger.debug(MessageFormat.format("buddyUid[{0}]", buddyUid));
        logger.debug(MessageFormat.format("tenantType[{0}]", tenantType));
        logger.debug(MessageFormat.format("buddyAlias[{0}]", buddyAlias));
        logger.debug(MessageFormat.format("buddyOid[{0}]", buddyOid));

        /*
         * Update cache
         */
        if(!TextUtils.isEmpty(did)){
            // A missing alias becomes an empty string, so the stored alias is cleared instead of
            // being set to null; surrounding whitespace is also dropped.
            buddyAlias = Strings.nullToEmpty(buddyAlias).trim();
            int res = buddyDao.updateBuddyAlias(buddyUid, buddyAlias, did);
            // Only a result of exactly one updated row leads to the image clearing and broadcast;
            // 0 rows, such as a buddy not in the cache, leaves everything else untouched.
            if(res == 1){
                logger.debug(MessageFormat.format("buddyAlias[{0}, {1}] updated", buddyUid, buddyAlias));
                Buddy buddy = buddyDao.queryByUid(buddyUid, did);

                // Cached images are cleared under both the buddy's user uid and its oid.
                this.photoUrlManager.cleanUserImageLoaderCache(buddy.buddyUserUid);
                this.photoUrlManager.cleanUserImageLoaderCache(buddy.buddyUserOid);
                this.photoUrlManager.cleanUserImageLoaderCache(buddy.buddyUserUid);

                CacheUpdatedActionHelper.broadcastBuddyUpdated(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), buddy.buddyUserUid, did);
            }
        }
    }
}

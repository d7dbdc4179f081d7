/*
 * Caches global user profile updates from a batch of push events. Each event becomes a UserExt
 * profile, and any matching pending buddy request gets the new nickname and status text. The
 * profiles are then written in one batch call, after which image caches are cleared and one user
 * update is broadcast per profile. The single-event handle does nothing, so all work happens on
 * the batch path.
 */
package com.cydador.acc.android.gcm.listener;

import android.app.Application;
import android.text.TextUtils;

import com.cydador.acc.android.gcm.DeviceEvent;
import com.cydador.acc.android.gcm.DeviceEventListener;
import com.cydador.acc.android.gcm.DeviceEventService;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyReq;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtCreator;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.photo.PhotoUrlManager;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserUpdatedListener implements DeviceEventListener, BatchEventListener {
    private static final Logger logger = LoggerFactory.getLogger("CacheUpdated#User");

    private final Application app;
    private final UserExtDao userDao;
    private final PhotoUrlManager photoUrlManager;

    public UserUpdatedListener(DeviceEventService eventService) {
        app = eventService.getApp();
        userDao = eventService.getUserExtDao();
        photoUrlManager = eventService.getPhotoUrlManager();
    }

    @Override
    public void handle(NotifyData event) {
        
    }

    @Override
    public void handle(List<NotifyData> eventList) throws SQLException {
        // Keyed by did plus uid, so a later event for the same user in one batch replaces the
        // earlier profile, and only one write and one broadcast happen for that user.
        Map<String, UserExt> usersToProcess = new HashMap<String, UserExt>();

        for (NotifyData event : eventList) {
            logger.debug(String.format("Receive DEVICE_EVT_GLOBAL_USER_UPDATED"));
            // The oid is read through longValue, so values outside the int range are kept
            // intact.
            long userOid = DeviceEvent.getUserOid(event).longValue();
            // The event's own did field takes precedence; DeviceEvent.getDid is consulted only
            // when that field is null.
            String did = null;
            if(event.did != null) {
                did = event.did;
            }
            else {
                did = DeviceEvent.getDid(event);
            }
            String uid = DeviceEvent.getUid(event);
            String nickname = DeviceEvent.getUserNickname(event);
            String largePhotoUrl = DeviceEvent.getUserLargePhotoUrl(event);
            String tinyPhotoUrl = DeviceEvent.getUserPhotoUrl(event);
            String statusText = (String) event.getNotifParams().get("statusText");
            String userTeamName = DeviceEvent.getUserTeamName(event);
            
            logger.debug(MessageFormat.format("userOid[{0}]", userOid));
            logger.debug(MessageFormat.format("uid[{0}]", uid));
            logger.debug(MessageFormat.format("nickname[{0}]", nickname));
            logger.debug(MessageFormat.format("largePhotoUrl[{0}]", largePhotoUrl));
            logger.debug(MessageFormat.format("userPhotoUrl[{0}]", tinyPhotoUrl));
            logger.debug(MessageFormat.format("statusText[{0}]", statusText));
            // Events without a did are dropped before any profile is built or buddy request
            // touched, although their values were already read and logged.
            if(TextUtils.isEmpty(did)) {
                logger.error("fail to update user, did is null");
                continue;
            }
    
            // Each profile is stamped with the time its own event was processed, not with one time
            // for the whole batch.
            long nowTimeInMs = System.currentTimeMillis();
            UserExt profile = UserExtCreator.createExt(did, uid, nickname, largePhotoUrl,
                    tinyPhotoUrl, statusText, nowTimeInMs, userOid, null, userTeamName);
            usersToProcess.put(profile.did + profile.uid, profile);
            
            // The buddy request update happens per event rather than per map entry, so when one
            // user appears twice in a batch, both events are applied in order.
            BuddyReq buddyReq = BuddyReqDao_.getInstance_(app).queryByUid(uid, did);
            
            if (buddyReq != null) {
                buddyReq.displayName = nickname;
                buddyReq.anotherStatusText = statusText;
                BuddyReqDao_.getInstance_(app).createOrUpdate(buddyReq);
            }
        }

        // batch update
        userDao.batchCreateOrUpdate(usersToProcess.values(), true);

        // broadcast
        for (UserExt userExt : usersToProcess.values()) {
            final String uid = userExt.uid;
            final long userOid = userExt.userOid;
            
            // Image loader cache entries are cleared under both the uid and the oid before the
            // update broadcast, once per stored profile.
            photoUrlManager.cleanUserImageLoaderCache(uid);
            photoUrlManager.cleanUserImageLoaderCache(userOid);
            CacheUpdatedActionHelper.broadcastUserUpdated(app,
                    CacheUpdatedActionHelper.nextBroadcastId(app), userExt.did, uid, userOid);
        }
    }
}

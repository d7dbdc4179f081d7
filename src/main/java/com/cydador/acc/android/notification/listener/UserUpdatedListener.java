/*
 * Applies batches of global user profile updates to the cached user extension table and to any
 * matching pending buddy request. The batch handle builds one UserExt per event and updates the
 * buddy request it finds. It then writes all of them in one batch call, clears each user's image
 * cache and broadcasts a user-updated action. The single-event handle is empty, so only the batch
 * path changes any data.
 */
package com.cydador.acc.android.notification.listener;

import android.app.Application;

import com.cydador.acc.android.notification.DeviceEvent;
import com.cydador.acc.android.notification.DeviceEventListener;
import com.cydador.acc.android.notification.DeviceEventService;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyReq;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtCreator;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserUpdatedListener implements DeviceEventListener, BatchEventListener {
    private final static Logger logger = LoggerFactory.getLogger("CacheUpdated#User");
    private final Application app;
    private final UserExtDao userDao;

    public UserUpdatedListener(DeviceEventService deviceEventService) {
        this.app = deviceEventService.getApp();
        this.userDao = deviceEventService.getUserExtDao();
    }

    @Override
    public void handle(final NotifyData evt) {

    }

    @Override
    public void handle(final List<NotifyData> eventList) throws SQLException {
        // Keyed by did followed by uid, so a later event for the same pair replaces an earlier
        // one. For example, two events for did "d1" and uid "u1" leave only the second.
        Map<String, UserExt> extMap = new HashMap<>();

        for(final NotifyData evt : eventList) {
            logger.debug("Receive DEVICE_EVT_GLOBAL_USER_UPDATED");
            // The user oid is parsed as long, not through the Integer of DeviceEvent.getUserOid, so
            // values beyond the int range are kept intact.
            long userOid = Long.parseLong(evt.getNotifParamValue("userOid"));
            // The event's did field is used first; otherwise the did is read through
            // DeviceEvent.getDid.
            String did = evt.did != null ? evt.did : DeviceEvent.getDid(evt);

            String uid = DeviceEvent.getUid(evt);
            String nickname = DeviceEvent.getUserNickname(evt);
            String largePhotoUrl = DeviceEvent.getUserLargePhotoUrl(evt);
            String userPhotoUrl = DeviceEvent.getUserPhotoUrl(evt);
            String statusText = (String) evt.getNotifParams().get("statusText");
            String teamName = DeviceEvent.getUserTeamName(evt);

            logger.debug(MessageFormat.format("userOid[{0}]", userOid));
            logger.debug(MessageFormat.format("uid[{0}]", uid));
            logger.debug(MessageFormat.format("nickname[{0}]", nickname));
            logger.debug(MessageFormat.format("largePhotoUrl[{0}]", largePhotoUrl));
            logger.debug(MessageFormat.format("userPhotoUrl[{0}]", userPhotoUrl));
            logger.debug(MessageFormat.format("statusText[{0}]", statusText));

            if(StringUtil.isEmpty(did)) {
                logger.error("fail to update user, did is null");
                // An event with no did is skipped; the rest of the batch is still processed.
                continue;
            }
            // The current time is stored as the update time of the record.
            UserExt userExt = UserExtCreator.createExt(
                    did,
                    uid,
                    nickname,
                    userPhotoUrl,
                    statusText,
                    System.currentTimeMillis(),
                    userOid,
                    null,
                    teamName);
            extMap.put(userExt.did + userExt.uid,userExt);
            // update buddyReq if exist
            BuddyReqDao_ buddyReqDao = BuddyReqDao_.getInstance_(this.app);
            // Only the display name and status text of an existing buddy request are changed;
            // photo URLs are not copied to it.
            BuddyReq buddyReq = buddyReqDao.queryByUid(uid, did);
            if (buddyReq != null) {
                buddyReq.displayName = nickname;
                buddyReq.anotherStatusText = statusText;
                buddyReqDao.createOrUpdate(buddyReq);
            }
        }

        // All records go to the DAO in one call after the loop, and broadcasts follow only after
        // that write returns.
        this.userDao.batchCreateOrUpdate(extMap.values(), true);
        for( UserExt user : extMap.values()){
            String uid = user.uid;
            long userOid = user.userOid;

            // The user's cached images are cleared before the broadcast, so receivers that reload
            // will pick up the new photo URLs.
            BDDImageLoader.keepClearCache("user", uid, userOid);
            CacheUpdatedActionHelper.broadcastUserUpdated(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), user.did, uid, userOid);
        }
    }
}

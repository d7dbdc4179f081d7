/*
 * Picks a tiny photo URI for the sender of a notification. Tenant senders get the group photo. A
 * user sender with oid 0 gets the group photo for business messages and the system-user photo
 * otherwise. Other user senders get their display photo URL, the app icon for two event ids, or a
 * photo looked up by oid and did. An unknown or missing type gives "".
 */
package com.cydador.acc.android.util;

import com.cydador.acc.android.service.TextParamTransformer;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.imageloader.source.SystemUserPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

public class Version2PhotoExtractor implements TextParamTransformer.PhotoExtractor {
    CoreApplication app;
    SkyMobileSetting setting;
    UserExtDao userExtDao;

    BuddyDao  buddyDao;
    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

    /**
     * call reads the tid and sender from the message itself, so the tid and userOid passed here do
     * not change the result.
     */
    public String computePhotoPath(NotifyData notifyData) {
        Long userOid = Utils.toLong(notifyData.getSenderUserOid());
        return call(notifyData, notifyData.getTid(), userOid);
    }

    @Override
    public String call(NotifyData message, String tid          , Long userOid     ) {
        Integer sId = message.getSenderUserOid();

        NotifyData.SenderTypeEnum type = message.getSenderType();

        if (type == null) {
            return "";
        }

        String did = message.getDid();

        switch (type) {
        // A tenant sender is shown by the group photo of the message's tid.
        case Tenant:
            return new GroupPhotoSource(message.getTid(), ImageSizeEnum.Tiny).toUri();
        case TenantUser:
        case User:
            // Oid 0 marks a sender with no user account. Business messages show the group photo,
            // for example, and all others show the generic system photo.
            if (sId == 0 && message.isForBiz()) {
                return new GroupPhotoSource(message.getTid(), ImageSizeEnum.Tiny).toUri();
            } else if (sId == 0) {
                return new SystemUserPhotoSource(ImageSizeEnum.Tiny).toUri();
            } else {
                try {
                    // A non-empty display photo URL from the sender wins over every fallback
                    // below.
                    String photoOriginalPath = message.getSender().getDispPhotoUrl();
                    if(!StringUtil.isEmpty(photoOriginalPath)){
                        return photoOriginalPath;
                    }
                    Integer eventId = message.getEventId();
                    // Notifications with these two event ids show the app's default icon instead
                    // of a user photo.
                    if(eventId == 11810 || eventId == 11811){
                        return BDDImageLoaderConstraint.INSTANCE.getAppDefaultIconDrawableSource().toUri();
                    }
                    final UserOidPhotoSource userOidPhotoSource = new UserOidPhotoSource(Utils.toLong(sId), did, ImageSizeEnum.Tiny);
                    return userOidPhotoSource.toUri();
                } catch (RestException e) {
                    e.printStackTrace();
                }
            }
        default:
            break;
        }
        return "";
    }
}

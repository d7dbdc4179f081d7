/*
 * Builds the locally cached Buddy from a server BuddyEbo. It first adapts the data through
 * DispBuddyDataCreator and copies most fields from that adapter. The display name is computed from
 * the given UserExt, the status is set to MyBuddy, and the buddy is linked to that UserExt.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispBuddyDataCreator;
import com.cydador.bdd.android.util.DisplayName;
import com.ralvovo.ama.util.StringUtil;

/**
 * Builds the locally cached {@link Buddy} from the server buddy data.
 *
 */
public class BuddyCreator {

    public static Buddy createFullBuddy(BuddyEbo data, UserExt userExt, long lastUpdatedTime) {
        DispBuddyData ebo = DispBuddyDataCreator.create(data);

        Buddy buddy = new Buddy();
        buddy.lastUpdatedTime = lastUpdatedTime;
        buddy.tid = ebo.getTid();
        buddy.did = ebo.getDid();
        buddy.alias = ebo.getBuddyAlias();
        buddy.starred = ebo.isStarred();
        buddy.displayName = DisplayName.compute(userExt);
        buddy.buddyOid = ebo.getBuddyOid();
        buddy.buddyUserOid = ebo.getBuddyUserOid();
        buddy.buddyUserUid = ebo.getBuddyUserUid();
        // Checks the raw server field instead of the adapter; when buddyUserUid is empty, the
        // buddy's uid falls back to data.buddyUid.
        if(StringUtil.isEmpty(data.buddyUserUid)){
            buddy.buddyUserUid = data.buddyUid;
        }

        // A null list keeps the default empty array, so appCodes is never null.
        if (ebo.getAppCodes() != null) {
            buddy.appCodes = ebo.getAppCodes().toArray(new String[0]);
        }

        buddy.isNew = ebo.isNew();
        buddy.statusText = ebo.getStatusText();
        buddy.accountTid = ebo.getAccountTid();
        buddy.email = ebo.getEmail();
        buddy.phoneNumber = ebo.getPhoneNumber();
        buddy.photoUrl = ebo.getPhotoUrl();
        buddy.photoLargeUrl = ebo.getPhotoLargeUrl();
        buddy.photoMediumUrl = ebo.getPhotoMediumUrl();
        buddy.photoSmallUrl = ebo.getPhotoSmallUrl();
        buddy.photoTinyUrl = ebo.getPhotoTinyUrl();
        // Status is always MyBuddy, whatever the server data says.
        buddy.status = BuddyStatus.MyBuddy;
        buddy.country = ebo.getCountry();
        buddy.currency = ebo.getCurrency();
        buddy.timezone = ebo.getTimeZone();

        // This link is what the Buddy photo getters read; without it they return "" and trigger a
        // refetch.
        buddy.userExt = userExt;

        return buddy;
    }

}

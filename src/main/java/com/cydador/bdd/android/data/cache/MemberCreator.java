/*
 * Turns a MemberCacheInfoData record into a Member through Member.Builder, adding the caller's
 * UserExt link, display name and refresh time.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.ralvovo.ama.data.T3File;

public class MemberCreator {

    /**
     * alias is taken from cacheInfo.dispName, while displayName comes from the caller.
     * cacheInfo.userOid must be non-null because intValue() is called on it.
     */
    public static Member create(MemberCacheInfoData cacheInfo, UserExt userExt, long lastUpdatedTime, String displayName){
        T3File photo = cacheInfo.photo;
        Member.Builder builder = new Member.Builder();
        builder.withId(cacheInfo.tid,cacheInfo.uid)
                .withTid(cacheInfo.tid)
                .withUid(cacheInfo.uid)
                .withUseAlias(cacheInfo.useAlias)
                .withAlias(cacheInfo.dispName)
                .withLastUpdatedTime(lastUpdatedTime)
                .withDisplayName(displayName)
                .withUserType(cacheInfo.permision)
                .withDeleted(cacheInfo.deleted)
                .withUserOid(cacheInfo.userOid.intValue())
                .withUserExt(userExt);
        // With no photo the deprecated photo URL fields stay null; otherwise all five are filled
        // from the T3File.
        if(photo == null){
            return builder.build();
        }
        return builder.withOriginalPhotoUrl(photo.url)
                .withLargePhotoUrl(photo.getLargeUrl())
                .withMediumPhotoUrl(photo.getMediumUrl())
                .withTinyPhotoUrl(photo.getTinyUrl())
                .withSmallPhotoUrl(photo.getSmallUrl())
                .build();
    }
}

/*
 * Builds unsaved UserExt rows from four sources: a BuddyEbo, a UserCacheInfoData, loose field
 * values with a single photo URL, or an Account. All but the BuddyEbo path go through the private
 * thirteen-argument createExt, which copies every value, turns a null display name into an empty
 * string and sets userType even when it is null. Callers stamp lastUpdatedTime with their own
 * clock value, which isTimeOut later compares against.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.UserCacheInfoData;
import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.T3File;

public class UserExtCreator {

    private static UserExt createExt(String did, String uid, String userDispName, String photoUrlOriginal, String photoUrlLarge, String photoUrlMedium, String photoUrlSmall, String photoUrlTiny, String statusText, long lastUpdatedTime, long userOid, UserTypeEnum userTypeEnum, String userTeamName) {
        UserExt userExt = new UserExt();
        userExt.uid = uid;
        userExt.did =  did;
        userExt.userDispName = userDispName == null ? "":userDispName;
        userExt.photoUrloriginal = photoUrlOriginal;
        userExt.photoUrlLarge = photoUrlLarge;
        userExt.photoUrlMedium = photoUrlMedium;
        userExt.photoUrlSmall = photoUrlSmall;
        userExt.photoUrlTiny = photoUrlTiny;
        userExt.statusText = statusText;
        userExt.lastUpdatedTime = lastUpdatedTime;
        userExt.userOid = userOid;
        userExt.userType = userTypeEnum;
        userExt.userTeamName = userTeamName;
        return userExt;
    }

    /**
     * Fills the fields directly instead of through the private helper. It therefore also copies
     * email, leaves userType at its User default, and leaves all five photo URLs null when
     * userPhoto is null.
     */
    public static UserExt createExt(BuddyEbo buddyEbo, long currentTime) {
        UserExt result = new UserExt();
        result.uid = buddyEbo.buddyUid;
        result.did = buddyEbo.did;
        result.userDispName = buddyEbo.userDispName == null ? "" : buddyEbo.userDispName;
        if (buddyEbo.userPhoto != null) {
            result.photoUrloriginal = buddyEbo.userPhoto.url;
            result.photoUrlLarge = buddyEbo.userPhoto.getLargeUrl();
            result.photoUrlMedium = buddyEbo.userPhoto.getMediumUrl();
            result.photoUrlSmall = buddyEbo.userPhoto.getSmallUrl();
            result.photoUrlTiny = buddyEbo.userPhoto.getTinyUrl();
        }
        result.statusText = buddyEbo.statusText;
        result.email = buddyEbo.email;
        result.lastUpdatedTime = currentTime;
        result.userOid = buddyEbo.buddyUserOid;
        result.userTeamName = buddyEbo.userTeamName;
        return result;
    }

    public static UserExt createExt(UserCacheInfoData userCacheInfoData, long currentTime){
        T3File photo = userCacheInfoData.photo;
        // Without a photo, all five URLs are null; every other field is copied the same way in
        // both branches.
        if(photo == null){
            return UserExtCreator.createExt(userCacheInfoData.did, userCacheInfoData.uid, userCacheInfoData.dispName, null, null, null, null, null, userCacheInfoData.statusText, currentTime, userCacheInfoData.userOid, userCacheInfoData.userType, userCacheInfoData.userTeamName);
        }
        return UserExtCreator.createExt(userCacheInfoData.did, userCacheInfoData.uid, userCacheInfoData.dispName, photo.url, photo.getLargeUrl(), photo.getMediumUrl(), photo.getSmallUrl(), photo.getTinyUrl(), userCacheInfoData.statusText, currentTime, userCacheInfoData.userOid, userCacheInfoData.userType, userCacheInfoData.userTeamName);
    }

    /**
     * Wraps the single URL in a T3File and takes the original and the four sized URLs from its
     * fields and getters, so the caller supplies only one URL.
     */
    public static UserExt createExt(String did, String uid, String dispName, String photoUrl, String statusText, long lastUpdatedTime, long userOid, UserTypeEnum userType, String userTeamName){
        T3File f = new T3File(photoUrl);
        return UserExtCreator.createExt(did, uid, dispName, f.url, f.getLargeUrl(), f.getMediumUrl(), f.getSmallUrl(), f.getTinyUrl(), statusText, lastUpdatedTime, userOid, userType, userTeamName);
    }

    /**
     * Stores the literal "empty_did" as did, so every row made here shares that did, and under the
     * unique uid/did index each uid can have only one such row. account.photoUrl fills the
     * original, large and tiny slots while medium and small stay null, and userType and
     * userTeamName are null.
     */
    public static UserExt createExt(Account account, long currentTime){
        return createExt("empty_did", account.uid, account.dispUserNickname, account.photoUrl, account.photoUrl, null, null, account.photoUrl, account.statusText, currentTime, account.accountOid, null, null);
    }
}

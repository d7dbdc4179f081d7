/*
 * Contract for building photo, app-icon and map image URLs for groups, members and users at a
 * requested size, and for clearing the cached images behind them. Users are identified either by a
 * String uid or by a numeric oid; the deprecated members take the oid as a primitive long.
 */
package com.ralvovo.ama.photo;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface PhotoUrlRetriever
{
    /**
     * Implementations must not return null from this method.
     */
    @NonNull
    GroupPhotoResult getGroupPhotoUrl(String groupId, String imageSize);

    String getMemberPhotoUrl(String groupId, String userUid, String imageSize);

    Map<String, List<String>> getVirtualTempChatPhotoUrlData(String groupId, String imageSize);

    /**
     * The userOid here is a Long and the next overload takes a String, so a bare null second
     * argument is ambiguous at compile time and needs a cast.
     */
    String getUserPhotoUrl(String toId, Long userOid, String imageSize);

    String getUserPhotoUrl(String toId, String userUid, String imageSize);

    String getMemberPhotoUrl(String toId, String groupId, Long userOid, String imageSize);

    String getAppIconUrl(String appCode, String imageSize);

    String getMapPhotoUrl(Double latitude, Double longitude, String imageSize);

    void cleanUserImageLoaderCache(String uId);

    void cleanGroupImageLoaderCache(String tId);

    void cleanMemberImageLoaderCache(String tId, String userUid);

    void cleanAppIconImageLoaderCache(String appCode);

    void cleanMemberImageLoaderCacheByUid(String userUid);

    @Deprecated
    String getMemberPhotoUrl(String groupId, long userOid, String size);

    @Deprecated
    void cleanUserImageLoaderCache(long userOid);

    @Deprecated
    void cleanMemberImageLoaderCache(String tId, long userOid);

    @Deprecated
    void cleanMemberImageLoaderCacheByUserOid(long userOid);
}

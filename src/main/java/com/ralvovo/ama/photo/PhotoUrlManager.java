/*
 * A single shared object that callers use for photo URLs, image-cache clearing and special-scheme
 * image streams, without doing any of that work itself. Every PhotoUrlRetriever method is
 * forwarded to the retriever set through setPhotoUrlRetriever. The four process methods go to the
 * preview, sticker and video loaders set through their own setters. All four delegates start
 * unset, so each must be installed before the calls that use it.
 */
package com.ralvovo.ama.photo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.common.base.Strings;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;

/**
 * Singleton scope makes the injection framework hand out one shared instance, so a delegate set
 * once through a setter is seen by every injected user.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PhotoUrlManager
    implements
        PhotoUrlRetriever
{
    /**
     * Null until setPhotoUrlRetriever runs; any forwarding call made before that throws
     * NullPointerException.
     */
    private PhotoUrlRetriever mPhotoUrlRetriever = null;
    private UrlPreviewLoader mUrlPreviewLoader;
    private StickerLoader mStickerLoader;
    private VideoPreviewLoader mVideoPreviewLoader;

    /**
     * Replaces the delegate outright for every user of the singleton; passing null makes later
     * forwarded calls throw.
     */
    public void setPhotoUrlRetriever(
        PhotoUrlRetriever photoUrlRetriever)
    {
        mPhotoUrlRetriever = photoUrlRetriever;
    }

    public void setUrlPreviewLoader(
        UrlPreviewLoader urlPreviewLoader)
    {
        mUrlPreviewLoader = urlPreviewLoader;
    }

    public void setStickerLoader(
        StickerLoader stickerLoader)
    {
        mStickerLoader = stickerLoader;
    }

    public void setVideoPreviewLoader(
        VideoPreviewLoader videoPreviewLoader)
    {
        mVideoPreviewLoader = videoPreviewLoader;
    }

    @NonNull
    @Override
    public GroupPhotoResult getGroupPhotoUrl(String tId, String imageSize)
    {
        // Arguments pass through unchanged; the non-null result declared on PhotoUrlRetriever is
        // the delegate's to guarantee.
        return mPhotoUrlRetriever.getGroupPhotoUrl(tId, imageSize);
    }

    @Override
    public String getMemberPhotoUrl(String tId, String uid, String imageSize)
    {
        return mPhotoUrlRetriever.getMemberPhotoUrl(tId, uid, imageSize);
    }

    @Override
    public Map<String, List<String>> getVirtualTempChatPhotoUrlData(String tId, String imageSize)
    {
        return mPhotoUrlRetriever.getVirtualTempChatPhotoUrlData(tId, imageSize);
    }

    @Override
    public String getAppIconUrl(String appCode, String imageSize)
    {
        return mPhotoUrlRetriever.getAppIconUrl(appCode, imageSize);
    }

    @Override
    public void cleanUserImageLoaderCache(String uId)
    {
        // Only this cleanup guards its input: a null or empty uid returns without reaching the
        // delegate, while every other method forwards nulls as given.
        if (!Strings.isNullOrEmpty(uId))
        {
            mPhotoUrlRetriever.cleanUserImageLoaderCache(uId);
        }
    }

    @Override
    public void cleanGroupImageLoaderCache(String tId)
    {
        mPhotoUrlRetriever.cleanGroupImageLoaderCache(tId);
    }

    @Override
    public void cleanMemberImageLoaderCache(String tId, String uId) {
        mPhotoUrlRetriever.cleanMemberImageLoaderCache(tId, uId);
    }

    @Override
    public void cleanAppIconImageLoaderCache(String appCode)
    {
        mPhotoUrlRetriever.cleanAppIconImageLoaderCache(appCode);
    }

    @Override
    public void cleanMemberImageLoaderCacheByUid(String uId)
    {
        mPhotoUrlRetriever.cleanMemberImageLoaderCacheByUid(uId);
    }

    @Deprecated
    @Override
    public String getMemberPhotoUrl(String tId, long userId, String imageSize)
    {
        return mPhotoUrlRetriever.getMemberPhotoUrl(tId, userId, imageSize);
    }

    @Deprecated
    @Override
    public void cleanUserImageLoaderCache(long userId)
    {
        mPhotoUrlRetriever.cleanUserImageLoaderCache(userId);
    }

    @Deprecated
    @Override
    public void cleanMemberImageLoaderCache(String tenantId, long userId)
    {
        mPhotoUrlRetriever.cleanMemberImageLoaderCache(tenantId, userId);
    }

    @Deprecated
    @Override
    public void cleanMemberImageLoaderCacheByUserOid(long userOid)
    {
        mPhotoUrlRetriever.cleanMemberImageLoaderCacheByUserOid(userOid);
    }

    public InputStream processPreviewUrl(Uri uri)
    {
        // mUrlPreviewLoader is null until setUrlPreviewLoader runs, and the same holds for the
        // sticker and video loaders; the returned stream comes from whichever loader subclass was
        // set.
        return mUrlPreviewLoader.process(uri);
    }

    public InputStream processPersistSticker(Uri uri)
    {
        // The persist and cache variants go to the same StickerLoader; how their streams differ is
        // decided by the loader subclass.
        return mStickerLoader.processForPersist(uri);
    }

    public InputStream processCacheSticker(Uri uri)
    {
        return mStickerLoader.processForCache(uri);
    }

    public InputStream processVideoPreview(Uri uri)
    {
        return mVideoPreviewLoader.process(uri);
    }

    @Override
    public String getMapPhotoUrl(Double latitude, Double longitude, String imageSize)
    {
        return mPhotoUrlRetriever.getMapPhotoUrl(latitude, longitude, imageSize);
    }

    @Override
    public String getUserPhotoUrl(String toId, Long lUserOid, String imageSize)
    {
        return mPhotoUrlRetriever.getUserPhotoUrl(toId, lUserOid, imageSize);
    }

    @Override
    public String getUserPhotoUrl(String toId, String lUserUid, String imageSize)
    {
        return mPhotoUrlRetriever.getUserPhotoUrl(toId, lUserUid, imageSize);
    }

    @Override
    public String getMemberPhotoUrl(String toId, String tId, Long lUserOid, String imageSize)
    {
        return mPhotoUrlRetriever.getMemberPhotoUrl(toId, tId, lUserOid, imageSize);
    }
}

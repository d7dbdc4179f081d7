/*
 * Resolves image URLs for users, groups, members, app icons and map locations from local DAO
 * records, and evicts cached images from the universal image loader. When a record is missing, a
 * lookup fetches it through CacheRevampUtil only on the image loader thread. After a forced user
 * or group fetch it broadcasts a cache update; otherwise it returns null or an empty result. A
 * found record with an empty URL yields the marker "RETRIEVE_TEXT_DRAWABLE". Alias members use
 * their own URL and other members the user photo under a did, while the clean methods remove
 * memory and disk entries under GeneralRsc virtual paths for every ImageSizeEnum value.
 */
package com.cydador.bdd.android.app;

import android.support.annotation.NonNull;

import com.belvalia.map.MapUtils;
import com.cydador.acc.android.data.PhotoInfoData;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.resource.AccRsc;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.google.common.base.Strings;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.name.DispNameManager;
import com.ralvovo.ama.photo.GroupPhotoResult;
import com.ralvovo.ama.photo.PhotoUrlRetriever;
import com.ralvovo.ama.resource.GeneralRsc;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ThreadUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
public class PhotoUrlRetrieverImpl
    implements PhotoUrlRetriever, CacheAction {
    private static final Logger logger = LoggerFactory.getLogger(PhotoUrlRetrieverImpl.class);

    @App
    protected CoreApplication app;
    @Bean
    protected GroupDao groupDao;
    @Bean
    protected MemberDao memberDao;
    @Bean
    protected UserExtDao userExtDao;
    @Bean
    protected BuddyDao buddyDao;
    @Bean
    protected DomainDao domainDao;
    @Bean
    protected BuddyAccountManager bam;
    @Bean
    protected CacheRevampUtil cacheRevampUtil;
    @Bean
    protected DispNameManager dispNameManager;
    @Bean
    protected SkyMobileSetting setting;
    @Bean
    protected AppIconDao appIconDao;
    @Bean
    protected RoomDao roomDao;

    /**
     * Used only by getMapPhotoUrl.
     */
    protected MapUtils mapUtils = MapUtils.INSTANCE;

    /**
     * Same flow as the (String, Long, String) overload below with the parameters in another order.
     * When did equals the my-shelf did from settings it is replaced by the buddy-or-domain id for
     * the app type before the lookup.
     */
    @Deprecated
    public String getUserPhotoUrl(long userOid, String size, String did) {
        String url = null;

        if (did.equals(setting.getMyShelfDid()))
            did = setting.getBuddyOrDomainIdByAppType();

        try {
            UserExt userExt = userExtDao.queryByUserOid(did, userOid);
            if (userExt == null) {
                //userExt does not exist, start a new cache updated action
                if(ThreadUtils.isImageLoaderThread()) {
                    // A missing record is fetched only on the image loader thread; on any other
                    // thread userExt stays null and null is returned without a fetch.
                    userExt = cacheRevampUtil.forceRetrieveUser(userOid, did, null);
                }
                if(userExt == null) {
                    //userExt cannot be retrieved, return null
                    return null;
                }
                else {
                    // The broadcast goes out only after a forced fetch succeeds, never when the
                    // record was already cached.
                    CacheUpdatedActionHelper.broadcastUserUpdated(app, CacheUpdatedActionHelper.nextBroadcastId(app), userExt.did, userExt.uid, userExt.userOid);
                }
            }
            url = userExt.getUrl(size);

            if(Strings.isNullOrEmpty(url)) {
                // A found record with no URL for this size gives the marker, which
                // getVirtualTempChatPhotoUrlData treats the same as no URL.
                url = "RETRIEVE_TEXT_DRAWABLE";
            }
        } catch(Throwable t) {
            // Any throwable is logged and null is returned.
            logger.error("Fail: getUserPhotoUrl", t);
        }

        return url;
    }

    /**
     * Never returns null. A tid that names a domain gives the domain URL with no tenant type, a
     * group that cannot be found or fetched gives an empty GroupPhotoResult, and any throwable
     * also gives an empty result.
     */
    @Override
    @NonNull
    public GroupPhotoResult getGroupPhotoUrl(String tid, String size) {
        GroupPhotoResult groupPhotoResult = null;
        try {
            Group group = groupDao.queryGroup(tid);

            if(group == null) {
                //group does not exist, start a new cache updated action
                if(domainDao.isDomainExist(tid)) {
                    // Answered from the domain record, with no fetch and no broadcast.
                    Domain domain = domainDao.queryDomainByDid(tid);
                    return new GroupPhotoResult(null, domain.getUrl(size));
                }
                else {
                    if(ThreadUtils.isImageLoaderThread()) {
                        // Fetched only on the image loader thread, and the update broadcast below
                        // is sent only when this fetch returns a group.
                        group = cacheRevampUtil.forceRetrieveGroup(tid);
                    }

                    if(group == null) {
                        //group cannot be retrieved, return empty GroupPhotoResult
                        return new GroupPhotoResult();
                    }
                    else {
                        CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), group.tid, 1, 1);
                    }
                }
            }
            // The tenant type is passed by enum name, or null when the group has none, together
            // with the URL for the requested size.
            groupPhotoResult = new GroupPhotoResult((group.getTenantType() != null) ? group.getTenantType().name() : null, group.getUrl(size));
        } catch(Throwable t) {
            logger.error("Fail: getGroupPhotoUrl", t);
            groupPhotoResult = new GroupPhotoResult();
        }
        return groupPhotoResult;
    }

    /**
     * For a biz group, or for a non-alias member, the URL is the user photo under the group's did.
     * An alias member uses its own URL and falls back to the marker. When the group record is
     * missing, the helper returns the empty string rather than null or the marker.
     */
    @Override
    public String getMemberPhotoUrl(String tid, String uid, String size) {
        String url = null;
        try {
            if (groupDao.isBizGroup(tid)) {
                url = getDomainDidByTidAndGetUserPhotoUrl(tid, uid, size);
            } else {
                Member member = memberDao.query(tid, uid);
                if (member == null) {
                    //member does not exist, start a new cache updated action
                    if(ThreadUtils.isImageLoaderThread()) {
                        // Fetched only on the image loader thread; unlike the user and group
                        // lookups, no broadcast follows a forced member fetch.
                        member = cacheRevampUtil.forceRetrieveMember(tid, uid, "A1050");
                    }
                    if(member == null) {
                        //member cannot be retrieved, return null
                        return null;
                    }
                }
                if (member.useAlias) {
                    //if alias photo is not available, return the text drawable marker instead
                    url = member.getUrl(size);

                    if(Strings.isNullOrEmpty(url)) {
                        url = "RETRIEVE_TEXT_DRAWABLE";
                    }
                }
                else {
                    url = getDomainDidByTidAndGetUserPhotoUrl(tid, uid, size);
                }
            }
        } catch(Throwable t) {
            // Any throwable is logged and null is returned.
            logger.error("Fail: getMemberPhotoUrl", t);
        }
        return url;
    }

    /**
     * Unlike the uid overload there is no biz group check, so every tid goes through the member
     * lookup.
     */
    @Override
    @Deprecated
    public String getMemberPhotoUrl(String tid, long userOid, String size) {
        String url = null;
        try {
            Member member = memberDao.query(tid, userOid);
            if (member == null) {
                //member does not exist, start a new cache updated action
                if(ThreadUtils.isImageLoaderThread()) {
                    member = cacheRevampUtil.forceRetrieveMember(tid, userOid, "A1051");
                }
                if(member == null) {
                    //member cannot be retrieved, return null
                    return null;
                }
            }

            if (member.useAlias) {
                //if alias photo is not available, return the text drawable marker instead
                url = member.getUrl(size);

                if(Strings.isNullOrEmpty(url)) {
                    url = "RETRIEVE_TEXT_DRAWABLE";
                }
            }
            else {
                // The did comes from the group, and the user photo is read through the (String,
                // Long, String) overload of getUserPhotoUrl.
                String did = groupDao.getDidByTid(tid);
                url = getUserPhotoUrl(did, Long.valueOf(userOid), size);
            }
        } catch(Throwable t) {
            logger.error("Fail: getMemberPhotoUrl", t);
        }

        return url;
    }

    /**
     * Returns one of three shapes: an empty map when the group has no members or exactly one, a
     * map holding "KEY_URL_LIST" and "KEY_UID_LIST" for two or more, and null after an
     * SQLException. Other exceptions are not caught here.
     */
    @Override
    public Map<String, List<String>> getVirtualTempChatPhotoUrlData(String tid, String size) {
        Map<String, List<String>> result = new HashMap<String, List<String>>();
        try {
            List<Member> members = (List) memberDao.get4MembersFromGroup(tid, false).first;
            // With no members a high-priority job is queued to fetch the member list for tid, and
            // this call still returns the empty map.
            if (members.size() == 0){
                //no member data yet, fetch the member list
                JobApi_.getInstance_(app).fetchMemberListByTid(new MonitorJobParams(JobPriority.High, "No member data in temp chat room"), tid);
            } else if (members.size() == 1) {
                //do nothing
            }else {
                // The two lists stay parallel. For members A with a photo URL and B without one,
                // the URL list is [A's URL, B's display name] and the uid list is [A, B].
                List<String> urlList = new ArrayList<String>();
                List<String> uidList = new ArrayList<String>();
                for (Member member : members) {
                    String url;
                    if (!member.useAlias) {
                        url = getDomainDidByTidAndGetUserPhotoUrl(tid, member.uid, size);
                    } else {
                        url = member.getUrl(size);
                    }
                    // An empty string from the helper or the marker counts as no photo, so the
                    // member's display name is stored in that slot instead.
                    if (StringUtil.isNonEmpty(url) && !"RETRIEVE_TEXT_DRAWABLE".equals(url) ) {
                        urlList.add(url);
                    } else {
                        urlList.add(dispNameManager.obtainMemberDisplayName(tid, member.uid, null));
                    }
                    uidList.add(member.uid);
                }
                result.put("KEY_URL_LIST", urlList);
                result.put("KEY_UID_LIST", uidList);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Reads the group's did and delegates to the uid overload of getUserPhotoUrl; a missing group
     * yields the empty string.
     */
    private String getDomainDidByTidAndGetUserPhotoUrl(String tid, String uid, String size) {
        Group group = groupDao.queryGroup(tid);
        if (group != null) {
            return getUserPhotoUrl(group.did, uid, size);
        } else {
            return "";
        }
    }

    /**
     * Serves the stored icon URL and calls the server only when there is no record or its URL is
     * null. The server answer is saved with createOrUpdateAppIconInfo, and that saved record
     * supplies the return value.
     */
    @Override
    public String getAppIconUrl(String appCode, String size) {
        AppIcon appIcon = null;
        try {
            appIcon = appIconDao.query(appCode);
            if (appIcon == null || appIcon.getUrl() == null) {
                AccRsc rsc = app.getObjectMap(AccRsc.class);
                PhotoInfoData photoInfoData = rsc.getAppIconPhotoUrlFromServer(appCode, null).getEntity();

                appIcon = appIconDao.createOrUpdateAppIconInfo(appCode, photoInfoData.photo.url);
            }
        } catch (Throwable t) {
            // appIcon keeps the last value assigned before the failure, so the result comes from
            // the earlier query or is null.
            logger.error("Fail: getAppIconUrl", t);
        }
        return (appIcon != null) ? appIcon.getUrl() : null;
    }

    /**
     * Evicts the user photo at every size for each did where the user has a record. It then evicts
     * the member photos in each group where the user is not using an alias, because those members
     * show the user photo.
     */
    @Override
    public void cleanUserImageLoaderCache(String uid) {
        GeneralRsc rsc = app.getGeneralRsc();
        List<String> dids = userExtDao.fetchUserExistDids(uid);
        for(String did: dids) {
            for(ImageSizeEnum size: ImageSizeEnum.values()) {
                String url = rsc.getUserPhotoVirtualPath(did, uid, size);
                // Entries are removed from both the memory and disk caches of the shared
                // ImageLoader by virtual path, so anything stored under another key stays cached.
                MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
                DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
            }
        }
        try {
            List<Member> members = memberDao.queryAllByUid(uid);
            for(Member m: members) {
                if (!m.useAlias)
                    cleanMemberImageLoaderCache(m.tid, uid);
            }
        } catch (SQLException e) {
            // Unlike the URL lookups, a database failure here is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes every size of the group photo from memory and disk cache by its virtual path.
     */
    @Override
    public void cleanGroupImageLoaderCache(String tid) {
        GeneralRsc rsc = app.getGeneralRsc();
        for(ImageSizeEnum size: ImageSizeEnum.values()) {
            String url = rsc.getGroupPhotoVirtualPath(tid, size);

            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
        }
    }

    @Override
    public void cleanMemberImageLoaderCache(String tid, String uid) {
        GeneralRsc rsc = app.getGeneralRsc();
        for(ImageSizeEnum size: ImageSizeEnum.values()) {
            String url = rsc.getMemberPhotoVirtualPath(tid, uid, size);

            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
        }
    }

    /**
     * Only image loader entries are removed; the appIconDao record is left as is, so getAppIconUrl
     * keeps returning the stored URL.
     */
    @Override
    public void cleanAppIconImageLoaderCache(String appCode) {
        GeneralRsc rsc = app.getGeneralRsc();
        for(ImageSizeEnum size: ImageSizeEnum.values()) {
            String url = rsc.getAppIconPhotoVirtualPath(appCode, size);

            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
        }
    }

    /**
     * Evicts the member photo in every group of the user, alias members included, unlike
     * cleanUserImageLoaderCache.
     */
    @Override
    public void cleanMemberImageLoaderCacheByUid(String uid) {
        try {
            List<Member> members = memberDao.queryAllByUid(uid);
            for(Member m: members) {
                cleanMemberImageLoaderCache(m.tid, uid);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same two-stage eviction as the uid version, with dids, paths and members found by userOid.
     */
    @Override
    @Deprecated
    public void cleanUserImageLoaderCache(long userOid) {
        GeneralRsc rsc = app.getGeneralRsc();
        List<String> dids = userExtDao.fetchUserExistDids(userOid);
        for(String did: dids) {
            for(ImageSizeEnum size: ImageSizeEnum.values()) {
                String url = rsc.getUserPhotoVirtualPath(did, userOid, size);
                MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
                DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
            }
        }
        try {
            List<Member> members = memberDao.query(userOid);
            for(Member m: members) {
                if (!m.useAlias)
                    cleanMemberImageLoaderCache(m.tid, userOid);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @Deprecated
    public void cleanMemberImageLoaderCache(String tid, long userOid) {
        GeneralRsc rsc = app.getGeneralRsc();
        for(ImageSizeEnum size: ImageSizeEnum.values()) {
            String url = rsc.getMemberPhotoVirtualPath(tid, userOid, size);

            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
        }
    }

    @Override
    @Deprecated
    public void cleanMemberImageLoaderCacheByUserOid(long userOid) {
        try {
            List<Member> members = memberDao.query(userOid);
            for(Member m: members) {
                cleanMemberImageLoaderCache(m.tid, userOid);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * imageSize must be the name of an ImageSizeEnum constant or valueOf throws; its width is used
     * for both sides, so the map image is square.
     */
    @Override
    public String getMapPhotoUrl(Double latitude, Double longitude, String imageSize) {
        int viewWidth = ImageSizeEnum.valueOf(imageSize).getWidth();
        return mapUtils.getStaticMapUrl(app, latitude, longitude, viewWidth, viewWidth);
    }

    /**
     * Maps the my-shelf did to the buddy-or-domain id and reads UserExt by did and userOid. A
     * missing record is force-fetched only on the image loader thread and broadcast. An empty URL
     * gives the marker, and any throwable gives null.
     */
    @Override
    public String getUserPhotoUrl(String did, Long userOid, String size) {
        String url = null;

        if (did.equals(setting.getMyShelfDid()))
            did = setting.getBuddyOrDomainIdByAppType();

        try {
            UserExt userExt = userExtDao.queryByUserOid(did, userOid);
            if (userExt == null) {
                //userExt does not exist, start a new cache updated action
                if(ThreadUtils.isImageLoaderThread()) {
                    userExt = cacheRevampUtil.forceRetrieveUser(userOid.longValue(), did, null);
                }
                if(userExt == null) {
                    //userExt cannot be retrieved, return null
                    return null;
                }
                else {
                    CacheUpdatedActionHelper.broadcastUserUpdated(app, CacheUpdatedActionHelper.nextBroadcastId(app), userExt.did, userExt.uid, userExt.userOid);
                }
            }

            url = userExt.getUrl(size);

            if(Strings.isNullOrEmpty(url)) {
                url = "RETRIEVE_TEXT_DRAWABLE";
            }
        } catch(Throwable t) {
            logger.error("Fail: getUserPhotoUrl", t);
        }

        return url;
    }

    /**
     * Same flow keyed by uid. The my-shelf comparison goes through StringUtil.equals, and the
     * record is queried with uid before did.
     */
    @Override
    public String getUserPhotoUrl(String did, String uid, String size) {
        String url = null;

        if (StringUtil.equals(did, setting.getMyShelfDid())) {
            did = setting.getBuddyOrDomainIdByAppType();
        }

        try {
            UserExt userExt = userExtDao.queryByUidDid(uid, did);
            if (userExt == null) {
                //userExt does not exist, start a new cache updated action
                if(ThreadUtils.isImageLoaderThread()) {
                    userExt = cacheRevampUtil.forceRetrieveUser(uid, did, null);
                }
                if(userExt == null) {
                    //userExt cannot be retrieved, return null
                    return null;
                }
                else {
                    CacheUpdatedActionHelper.broadcastUserUpdated(app, CacheUpdatedActionHelper.nextBroadcastId(app), userExt.did, userExt.uid, userExt.userOid);
                }
            }
            url = userExt.getUrl(size);

            if(Strings.isNullOrEmpty(url)) {
                url = "RETRIEVE_TEXT_DRAWABLE";
            }
        } catch(Throwable t) {
            logger.error("Fail: getUserPhotoUrl", t);
        }

        return url;
    }

    /**
     * For a biz group the did passed in is used directly, whereas the uid overload takes it from
     * the group; other groups go through the member lookup.
     */
    @Override
    public String getMemberPhotoUrl(String did, String tid, Long userOid, String size) {
        String url = null;
        try {
            if (groupDao.isBizGroup(tid)) {
                url = getUserPhotoUrl(did, userOid, size);
            } else {
                Member member = memberDao.query(tid, userOid.longValue());
                if (member == null) {
                    //member does not exist, start a new cache updated action
                    if(ThreadUtils.isImageLoaderThread()) {
                        // Fetched only on the image loader thread, with no broadcast afterwards.
                        member = cacheRevampUtil.forceRetrieveMember(tid, userOid.longValue(), "A1052");
                    }
                    if(member == null) {
                        //member cannot be retrieved, return null
                        return null;
                    }
                }
                if (member.useAlias) {
                    //if alias photo is not available, return the text drawable marker instead
                    url = member.getUrl(size);

                    if(Strings.isNullOrEmpty(url)) {
                        url = "RETRIEVE_TEXT_DRAWABLE";
                    }
                }
                else {
                    // A null did is looked up from the group, and null is returned when the group
                    // yields none.
                    if (null == did) {
                        did = groupDao.getDidByTid(tid);
                        if (null == did)
                            return null;
                    }
                    url = getUserPhotoUrl(did, userOid, size);
                }
            }
        } catch(Throwable t) {
            logger.error("Fail: getMemberPhotoUrl", t);
        }
        return url;
    }
}

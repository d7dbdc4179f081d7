/*
 * Client-side calls for the BDD899M function code: cache data for several entity kinds, employee
 * lookup, user search in a group, full cache fetch and sync, and event sync. Each endpoint comes
 * as an Async/Sync pair. Both build the same path with makeRestApiPath from FUNC_CODE and an
 * endpoint name, and both create a Jackson TypeReference for the expected reply. Both then hand
 * the path, an optional argument object, that TypeReference and the Ids to the client from
 * getOkHttpClient. The Async form passes a callback to putFG and returns its CallWrapper, while
 * the Sync form calls put and returns its RestResult; the class adds no instance fields of its
 * own.
 */
package com.belvalia.bdd.api.android.resource;

import com.belvalia.bdd.api.android.data.AppCacheInfoData;
import com.belvalia.bdd.api.android.data.BuddyCacheInfoData;
import com.belvalia.bdd.api.android.data.EmployeeData;
import com.belvalia.bdd.api.android.data.FullCacheSyncData;
import com.belvalia.bdd.api.android.data.FullClientCacheData;
import com.belvalia.bdd.api.android.data.GroupCacheInfoData;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.UserCacheInfoData;
import com.belvalia.bdd.api.android.data.UserInfoData;
import com.ralvovo.ama.data.EventSyncData;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;

/**
 * Extends UserExtRsc, which is where makeRestApiPath and getOkHttpClient come from, since this
 * class neither defines nor imports them.
 */
public class BDD899MCoreRsc extends UserExtRsc {
    /**
     * Holds the same value as FUNC_CODE; every method below reads FUNC_CODE, not this constant.
     */
    public static final String ADOPTED_FUNC_CODE="BDD899M";
    /**
     * Passes the Android Context straight to the superclass; nothing else is set up, so each
     * instance is ready as soon as the superclass constructor returns.
     */
    public BDD899MCoreRsc(android.content.Context androidContext) {
        super(androidContext);
    }
    /**
     * First argument of every makeRestApiPath call in this class, so changing it moves all
     * endpoints here at once.
     */
    public static final String FUNC_CODE = "BDD899M";

        /**
         * Requests the buddy cache list with a null request body, because the endpoint takes no
         * argument object. The reply is decoded as a SkyListWrapper of BuddyCacheInfoData and
         * handed to okApiCallback, and the CallWrapper that putFG returns is passed back
         * unchanged.
         */
        public CallWrapper getBuddyCacheDataListAsync(com.ralvovo.ama.data.Ids ids,
                                                      com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<BuddyCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/BuddyList");
            // The trailing {} creates an anonymous subclass, which is how Jackson's TypeReference
            // keeps the full generic type SkyListWrapper<BuddyCacheInfoData> at runtime; a plain
            // Class object could not carry the element type.
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<BuddyCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<BuddyCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, null, t, ids);
        }

        /**
         * Same path, null body and reply type as getBuddyCacheDataListAsync, but it goes through
         * put and returns the RestResult to the caller. Keep the path string and TypeReference
         * identical in both forms, or the two variants will reach different endpoints or decode
         * different types.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<BuddyCacheInfoData>> getBuddyCacheDataListSync(com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/BuddyList");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<BuddyCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<BuddyCacheInfoData>>() {};
            return getOkHttpClient().put(path, null,t, ids);
        }

        /**
         * Group counterpart of the buddy list call: it also sends a null body, but hits
         * cache/GroupList and decodes a SkyListWrapper of GroupCacheInfoData.
         */
        public CallWrapper getGroupCacheDataListAsync(com.ralvovo.ama.data.Ids ids,
                                                      com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<GroupCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/GroupList");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<GroupCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<GroupCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, null, t, ids);
        }

        /**
         * Synchronous group cache list; it returns put's RestResult instead of delivering the
         * reply to a callback.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<GroupCacheInfoData>> getGroupCacheDataListSync(com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/GroupList");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<GroupCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<GroupCacheInfoData>>() {};
            return getOkHttpClient().put(path, null,t, ids);
        }

        /**
         * Member cache list for the criteria in data, which is sent as the request body together
         * with ids. The reply decodes as a SkyListWrapper of MemberCacheInfoData.
         */
        public CallWrapper getMemberCacheDataListAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListArgData data,
                                                       com.ralvovo.ama.data.Ids ids,
                                                       com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<MemberCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/MemberList");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous member cache list; its path, body and reply type must stay in step with
         * getMemberCacheDataListAsync.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<MemberCacheInfoData>> getMemberCacheDataListSync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListArgData data,
                                                                                                                com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/MemberList");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Same reply type as the plain member list, but on cache/MemberListByTids with its own
         * argument class. The three member list endpoints differ only in path and argument type,
         * so callers pick one by the kind of criteria they hold.
         */
        public CallWrapper getMemberCacheDataListByTidsAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListByTidsArgData data,
                                                             com.ralvovo.ama.data.Ids ids,
                                                             com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<MemberCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/MemberListByTids");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous form of the by-Tids member list; it sends data and ids through put and
         * returns the RestResult.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<MemberCacheInfoData>> getMemberCacheDataListByTidsSync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListByTidsArgData data,
                                                                                                                      com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/MemberListByTids");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Cross-group member list; it decodes the same MemberCacheInfoData wrapper as the other
         * member lists, from cache/MemberListCrossGroup.
         */
        public CallWrapper getMemberCacheDataListCrossGroupAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListCrossGroupArgData data,
                                                                 com.ralvovo.ama.data.Ids ids,
                                                                 com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<MemberCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/MemberListCrossGroup");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous cross-group member list, built exactly like its Async twin but without a
         * callback.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<MemberCacheInfoData>> getMemberCacheDataListCrossGroupSync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListCrossGroupArgData data,
                                                                                                                          com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/MemberListCrossGroup");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<MemberCacheInfoData>>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * App cache list; like the buddy and group lists it sends a null body and needs only ids.
         */
        public CallWrapper getAppCacheDataListAsync(com.ralvovo.ama.data.Ids ids,
                                                    com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<AppCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/AppList");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<AppCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<AppCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, null, t, ids);
        }

        /**
         * Synchronous app cache list returning a RestResult wrapping
         * SkyListWrapper<AppCacheInfoData>.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<AppCacheInfoData>> getAppCacheDataListSync(com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/AppList");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<AppCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<AppCacheInfoData>>() {};
            return getOkHttpClient().put(path, null,t, ids);
        }

        /**
         * The path sits under cache/ like the entity lists, but the argument type is
         * UserExtListUserInfoArgData and the reply decodes as a SkyListWrapper of
         * UserCacheInfoData.
         */
        public CallWrapper listUserInfoAsync(com.belvalia.bdd.api.android.data.UserExtListUserInfoArgData data,
                                             com.ralvovo.ama.data.Ids ids,
                                             com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<UserCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/listUserInfo");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous listUserInfo; same path, body and reply type as listUserInfoAsync.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<UserCacheInfoData>> listUserInfoSync(com.belvalia.bdd.api.android.data.UserExtListUserInfoArgData data,
                                                                                                    com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/listUserInfo");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Variant of listUserInfo that takes UserExtListUserInfoByUidsArgData on its own path,
         * while the reply type stays SkyListWrapper<UserCacheInfoData>.
         */
        public CallWrapper listUserInfoByUidsAsync(com.belvalia.bdd.api.android.data.UserExtListUserInfoByUidsArgData data,
                                                   com.ralvovo.ama.data.Ids ids,
                                                   com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<UserCacheInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/listUserInfoByUids");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous listUserInfoByUids returning put's RestResult.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<UserCacheInfoData>> listUserInfoByUidsSync(com.belvalia.bdd.api.android.data.UserExtListUserInfoByUidsArgData data,
                                                                                                          com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/listUserInfoByUids");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<UserCacheInfoData>>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Unlike the cache calls, the path is not under cache/ and the reply is a single
         * EmployeeData instead of a list wrapper.
         */
        public CallWrapper getEmployeeAsync(com.belvalia.bdd.api.android.data.UserExtGetEmployeeArgData data,
                                            com.ralvovo.ama.data.Ids ids,
                                            com.ralvovo.ama.http.OkHttpApiCallback<EmployeeData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "getEmployee");
            org.codehaus.jackson.type.TypeReference<EmployeeData> t = new org.codehaus.jackson.type.TypeReference<EmployeeData>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous employee lookup; its RestResult wraps one EmployeeData.
         */
        public com.ralvovo.ama.data.RestResult<EmployeeData> getEmployeeSync(com.belvalia.bdd.api.android.data.UserExtGetEmployeeArgData data,
                                                                              com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "getEmployee");
          org.codehaus.jackson.type.TypeReference<EmployeeData> t = new org.codehaus.jackson.type.TypeReference<EmployeeData>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * The reply decodes as Page<UserInfoData> rather than SkyListWrapper, so callers read
         * results through the Page type.
         */
        public CallWrapper searchUserInGroupAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtSearchUserInGroupArgData data,
                                                  com.ralvovo.ama.data.Ids ids,
                                                  com.ralvovo.ama.http.OkHttpApiCallback<Page<UserInfoData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "searchUserInGroup");
            org.codehaus.jackson.type.TypeReference<Page<UserInfoData>> t = new org.codehaus.jackson.type.TypeReference<Page<UserInfoData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous group user search with the same Page<UserInfoData> reply type as
         * searchUserInGroupAsync.
         */
        public com.ralvovo.ama.data.RestResult<Page<UserInfoData>> searchUserInGroupSync(com.belvalia.bdd.api.android.data.TenantUserMapExtSearchUserInGroupArgData data,
                                                                                         com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "searchUserInGroup");
          org.codehaus.jackson.type.TypeReference<Page<UserInfoData>> t = new org.codehaus.jackson.type.TypeReference<Page<UserInfoData>>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Fetches the full client cache in one call, with a null body, and decodes a single
         * FullClientCacheData object.
         */
        public CallWrapper getFullClientCacheDataAsync(com.ralvovo.ama.data.Ids ids,
                                                       com.ralvovo.ama.http.OkHttpApiCallback<FullClientCacheData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "getFullClientCacheData");
            org.codehaus.jackson.type.TypeReference<FullClientCacheData> t = new org.codehaus.jackson.type.TypeReference<FullClientCacheData>() {};
            return getOkHttpClient().putFG(okApiCallback, path, null, t, ids);
        }

        /**
         * Synchronous full client cache fetch; only ids go along with the request.
         */
        public com.ralvovo.ama.data.RestResult<FullClientCacheData> getFullClientCacheDataSync(com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "getFullClientCacheData");
          org.codehaus.jackson.type.TypeReference<FullClientCacheData> t = new org.codehaus.jackson.type.TypeReference<FullClientCacheData>() {};
            return getOkHttpClient().put(path, null,t, ids);
        }

        /**
         * Follows the same no-body pattern as getFullClientCacheData, but hits fullCacheSync and
         * decodes FullCacheSyncData; the two are separate endpoints with separate reply types.
         */
        public CallWrapper fullCacheSyncAsync(com.ralvovo.ama.data.Ids ids,
                                              com.ralvovo.ama.http.OkHttpApiCallback<FullCacheSyncData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "fullCacheSync");
            org.codehaus.jackson.type.TypeReference<FullCacheSyncData> t = new org.codehaus.jackson.type.TypeReference<FullCacheSyncData>() {};
            return getOkHttpClient().putFG(okApiCallback, path, null, t, ids);
        }

        /**
         * Synchronous fullCacheSync returning a RestResult of FullCacheSyncData.
         */
        public com.ralvovo.ama.data.RestResult<FullCacheSyncData> fullCacheSyncSync(com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "fullCacheSync");
          org.codehaus.jackson.type.TypeReference<FullCacheSyncData> t = new org.codehaus.jackson.type.TypeReference<FullCacheSyncData>() {};
            return getOkHttpClient().put(path, null,t, ids);
        }

        /**
         * Single-item form of the buddy list: data is sent on cache/Buddy and the reply is one
         * BuddyCacheInfoData rather than a wrapper.
         */
        public CallWrapper getBuddyCacheDataAsync(com.belvalia.bdd.api.android.data.BuddyGetBuddyCacheDataArgData data,
                                                  com.ralvovo.ama.data.Ids ids,
                                                  com.ralvovo.ama.http.OkHttpApiCallback<BuddyCacheInfoData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/Buddy");
            org.codehaus.jackson.type.TypeReference<BuddyCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<BuddyCacheInfoData>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous single buddy lookup; its path and reply type must match
         * getBuddyCacheDataAsync.
         */
        public com.ralvovo.ama.data.RestResult<BuddyCacheInfoData> getBuddyCacheDataSync(com.belvalia.bdd.api.android.data.BuddyGetBuddyCacheDataArgData data,
                                                                                          com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/Buddy");
          org.codehaus.jackson.type.TypeReference<BuddyCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<BuddyCacheInfoData>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Single group lookup on cache/Group; it takes a TenantExt argument type and decodes one
         * GroupCacheInfoData.
         */
        public CallWrapper getGroupCacheDataAsync(com.belvalia.bdd.api.android.data.TenantExtGetGroupCacheDataArgData data,
                                                  com.ralvovo.ama.data.Ids ids,
                                                  com.ralvovo.ama.http.OkHttpApiCallback<GroupCacheInfoData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/Group");
            org.codehaus.jackson.type.TypeReference<GroupCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<GroupCacheInfoData>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous single group lookup returning put's RestResult.
         */
        public com.ralvovo.ama.data.RestResult<GroupCacheInfoData> getGroupCacheDataSync(com.belvalia.bdd.api.android.data.TenantExtGetGroupCacheDataArgData data,
                                                                                          com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/Group");
          org.codehaus.jackson.type.TypeReference<GroupCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<GroupCacheInfoData>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Single member lookup on cache/Member decoding one MemberCacheInfoData.
         */
        public CallWrapper getMemberCacheDataAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataArgData data,
                                                   com.ralvovo.ama.data.Ids ids,
                                                   com.ralvovo.ama.http.OkHttpApiCallback<MemberCacheInfoData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/Member");
            org.codehaus.jackson.type.TypeReference<MemberCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<MemberCacheInfoData>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous single member lookup, built the same way as its Async twin.
         */
        public com.ralvovo.ama.data.RestResult<MemberCacheInfoData> getMemberCacheDataSync(com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataArgData data,
                                                                                              com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/Member");
          org.codehaus.jackson.type.TypeReference<MemberCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<MemberCacheInfoData>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Single app lookup on cache/App decoding one AppCacheInfoData.
         */
        public CallWrapper getAppCacheDataAsync(com.belvalia.bdd.api.android.data.GetAppCacheDataArgData data,
                                                com.ralvovo.ama.data.Ids ids,
                                                com.ralvovo.ama.http.OkHttpApiCallback<AppCacheInfoData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "cache/App");
            org.codehaus.jackson.type.TypeReference<AppCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<AppCacheInfoData>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous single app lookup returning the RestResult directly.
         */
        public com.ralvovo.ama.data.RestResult<AppCacheInfoData> getAppCacheDataSync(com.belvalia.bdd.api.android.data.GetAppCacheDataArgData data,
                                                                                        com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "cache/App");
          org.codehaus.jackson.type.TypeReference<AppCacheInfoData> t = new org.codehaus.jackson.type.TypeReference<AppCacheInfoData>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

        /**
         * Sends SyncEventDataArgData and decodes a SkyListWrapper of EventSyncData, a shared
         * library type rather than one of this API's own data classes.
         */
        public CallWrapper syncEventDataAsync(com.belvalia.bdd.api.android.data.SyncEventDataArgData data,
                                              com.ralvovo.ama.data.Ids ids,
                                              com.ralvovo.ama.http.OkHttpApiCallback<SkyListWrapper<EventSyncData>> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "syncEventData");
            org.codehaus.jackson.type.TypeReference<SkyListWrapper<EventSyncData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<EventSyncData>>() {};
            return getOkHttpClient().putFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous event sync, the last Async/Sync pair here; it keeps the same path and reply
         * type as syncEventDataAsync.
         */
        public com.ralvovo.ama.data.RestResult<SkyListWrapper<EventSyncData>> syncEventDataSync(com.belvalia.bdd.api.android.data.SyncEventDataArgData data,
                                                                                                    com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "syncEventData");
          org.codehaus.jackson.type.TypeReference<SkyListWrapper<EventSyncData>> t = new org.codehaus.jackson.type.TypeReference<SkyListWrapper<EventSyncData>>() {};
            return getOkHttpClient().put(path, data,t, ids);
        }

}

/*
 * Reads and refreshes the app's local cache of users, members, buddies, groups, app icons,
 * stickers and domain data. Each retrieve method asks its DAO first and, on a miss, calls the
 * matching forceRetrieve method, which sends a synchronous REST request, stores the entity through
 * the DAO and broadcasts the change. Inputs are checked before any request, so a blank id, or a
 * did or tid unknown to the room map, gives null with no network call. fullCacheSync clears both
 * cache managers, rebuilds social info, notification counts, chat rooms and the app list from one
 * response, then records the sync time. Every collaborator is a lazy singleton, and each request
 * runs on the caller's thread.
 */
package com.cydador.bdd.android.data.cache

import com.belvalia.bdd.api.android.data.AppCacheInfoData
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyByTidArgData
import com.belvalia.bdd.api.android.data.GetAppCacheDataArgData
import com.belvalia.bdd.api.android.data.MemberCacheInfoData
import com.belvalia.bdd.api.android.data.MyFullSocialInfoData
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData
import com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataArgData
import com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListArgData
import com.belvalia.bdd.api.android.data.UserCacheInfoData
import com.belvalia.bdd.api.android.data.UserExtListUserInfoArgData
import com.belvalia.bdd.api.android.data.UserExtListUserInfoByUidsArgData
import com.belvalia.bdd.api.android.data.UserExtStatusEnum
import com.belvalia.bdd.api.android.resource.BDD750MRsc
import com.belvalia.bdd.api.android.resource.BDD790MRsc
import com.belvalia.bdd.api.android.resource.BDD800MRsc
import com.belvalia.bdd.api.android.resource.BDD899MRsc
import com.cydador.acc.android.data.MobDispGroupData
import com.cydador.acc.android.data.chat.DomainType
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.acc.android.util.DomainUtil
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.job.JobApi_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.provider.RoomDao
import com.cydador.bdd.android.rsc.BDD790MRscProxy
import com.cydador.bdd.android.service.AssertReportService
import com.cydador.bdd.android.service.StickerService_
import com.cydador.bdd.android.util.UnreadCountManager
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.cache.CacheManager_
import com.ralvovo.ama.cache.DbCacheManager_
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.data.TimeLimitType
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.debug
import com.ralvovo.ama.util.warn

import org.slf4j.Logger

import java.sql.SQLException

object CacheRevampUtil {
    private val logger: Logger by lazy(CacheRevampUtilLoggerProvider)

    /**
     * Internal so other code in the module can reach it; like every field below, it is created by
     * its provider on first access, not when the object loads.
     */
    internal val app: CoreApplication by lazy(CacheRevampUtilAppProvider)
    private val settings: SkyMobileSetting_ by lazy(CacheRevampUtilSettingsProvider)
    private val stickerService: StickerService_ by lazy(CacheRevampUtilStickerServiceProvider)
    private val jobApi: JobApi_ by lazy(CacheRevampUtilJobApiProvider)
    private val dbCacheManager: DbCacheManager_ by lazy(CacheRevampUtilDbCacheManagerProvider)
    private val cacheManager: CacheManager_ by lazy(CacheRevampUtilCacheManagerProvider)
    private val userExtDao: UserExtDao_ by lazy(CacheRevampUtilUserExtDaoProvider)
    private val memberDao: MemberDao_ by lazy(CacheRevampUtilMemberDaoProvider)
    private val groupDao: GroupDao_ by lazy(CacheRevampUtilGroupDaoProvider)
    private val appIconDao: AppIconDao_ by lazy(CacheRevampUtilAppIconDaoProvider)
    private val stickerPackDao: StickerPackDao_ by lazy(CacheRevampUtilStickerPackDaoProvider)
    private val buddyDao: BuddyDao_ by lazy(CacheRevampUtilBuddyDaoProvider)
    private val domainDao: DomainDao by lazy(CacheRevampUtilDomainDaoProvider)
    private val buddyReqDao: BuddyReqDao_ by lazy(CacheRevampUtilBuddyReqDaoProvider)
    private val roomDao: RoomDao by lazy(CacheRevampUtilRoomDaoProvider)
    /**
     * Wraps the task in a block for bgSilent, which decides the thread it runs on and how its
     * errors are handled.
     */
    fun doSilent(task: () -> Any?) = bgSilent(CacheRevampUtilSilentTaskBlock(task))


    /**
     * Cache first: a user found by uid and did is returned without a request, and only a miss goes
     * to the server.
     */
    fun retrieveUser(uid: String, did: String, wid: String?): UserExt? {
        return userExtDao.queryByUidDid(uid, did) ?: forceRetrieveUser(uid, did, wid)
    }

    fun retrieveUser(userOid: Long, did: String, wid: String?): UserExt? {
        return userExtDao.queryByUserOid(did, userOid) ?: forceRetrieveUser(userOid, did, wid)
    }

    fun forceRetrieveUser(uid: String, did: String, wid: String? = null): UserExt? {
        return forceRetrieveUser(uid, did, wid, null)
    }

    /**
     * Always asks the server, even when the user is cached. The throwable only feeds logs and
     * assertion reports, so they can show where the lookup was asked for.
     */
    fun forceRetrieveUser(uid: String, did: String, wid: String? = null, throwableForDebug: Throwable? = null): UserExt? {
        return doRetrieveUser(uid, null, did, wid, throwableForDebug)
    }

    fun forceRetrieveUser(userOid: Long, did: String, wid: String? = null): UserExt? {
        return forceRetrieveUser(userOid, did, wid, null)
    }

    fun forceRetrieveUser(userOid: Long, did: String, wid: String? = null, throwableForDebug: Throwable? = null): UserExt? {
        return doRetrieveUser(null, userOid, did, wid, throwableForDebug)
    }

    /**
     * Shared body of the forced user lookups; one of uid or userOid is expected, and uid wins when
     * both are set.
     */
    private fun doRetrieveUser(uid: String?, userOid: Long?, did: String, wid: String?, throwableForDebug: Throwable?): UserExt? {
        //check
        if ((uid.isNullOrBlank() && !(userOid != null && userOid > 0L)) || did.isBlank()) {
            logger.warn(IllegalArgumentException("forceRetrieveUser receives empty (uid, userOid) or did, uid: $uid, userOid: $userOid, did: $did, wid: $wid", throwableForDebug))
            return null
        }

        //check did exists
        if (!checkDidExists(did)) {
            logger.debug(IllegalArgumentException("Did not found in room map, ignore this api. did: $did, wid: $wid", throwableForDebug))
            return null
        }
        val ids = Ids().did(did).wid(wid).setStacktraceForAssert(throwableForDebug)

        // The userOid branch is taken only when uid is null or blank.
        val result = when {
            !uid.isNullOrBlank() -> {
                val data = UserExtListUserInfoByUidsArgData().apply { this.uids = listOf(uid) }
                RestRscHolder.getObjectMap(BDD899MRsc::class.java).listUserInfoByUidsSync(data, ids)
            }
            userOid != null -> {
                // userOid is narrowed with toInt, so a value above Int.MAX_VALUE wraps to a
                // different number in the request.
                val data = UserExtListUserInfoArgData().apply { this.userOids = listOf(userOid.toInt()) }
                RestRscHolder.getObjectMap(BDD899MRsc::class.java).listUserInfoSync(data, ids)
            }
            else -> null
        }

        // A failed result, a null result or an empty list all fall through to the final null.
        if (result?.isSuccess == true) {
            if (result.entity.list?.isNotEmpty() == true) {

                //the result list should contain exactly one user
                if (result.entity.list.size != 1) {
                    logger.warn(IllegalStateException("The results count should be one, but it not, count: ${result.entity.list.size}"))
                    return null
                }

                //check bug report
                val user = result.entity.list.first()
                // A user with status None is never cached. When the caller gave a debug throwable,
                // an assertion report with code 518 is also sent, carrying uid and/or userOid and
                // did.
                if (user.userExtStatus == UserExtStatusEnum.None) {
                    logger.warn(IllegalStateException("Got a non status user from server, user: $user", throwableForDebug))
                    if (throwableForDebug != null) {
                        val params = hashMapOf<String, String>().also {
                            if (!uid.isNullOrBlank()) {
                                it["uid"] = uid
                            }

                            if (userOid != null) {
                                it["userOid"] = userOid.toString()
                            }
                            it["did"] = did
                        }
                        val to = Exception("Got userExt.userExtStatus = none")
                        // The report exception takes the caller's stack trace, so it points at the
                        // requester rather than at this method.
                        to.stackTrace = throwableForDebug.stackTrace
                        AssertReportService.report(app, to, "518", params)
                    }
                    return null
                }

                return cacheUser(user)
            }
        }

        return null
    }

    /**
     * Stores the user, then runs the foreign-user fixes: first member and buddy with the new
     * entity, then both again with true. The user-updated broadcast goes out only after all four
     * succeed; any throwable is logged and gives null.
     */
    private fun cacheUser(data: UserCacheInfoData): UserExt? {
        return try {
            val userExt = userExtDao.createOrUpdate(data)
            memberDao.fixForeignUserExt(userExt)
            buddyDao.fixForeignUserExt(userExt)
            memberDao.fixForeignUserExt(true)
            buddyDao.fixForeignUserExt(true)
            CacheUpdatedActionHelper.broadcastUserUpdated(app, CacheUpdatedActionHelper.nextBroadcastId(app), data.did, data.uid, data.userOid.toLong())
            userExt
        } catch (t: Throwable) {
            logger.warn(t)
            null
        }
    }

    private fun checkDidExists(did: String): Boolean {
        // Checked left to right, so the room map is consulted only when did is neither the
        // buddy-or-domain id nor my shelf.
        return settings.buddyOrDomainIdByAppType == did //It's buddy type
                || settings.isMyShelf(did) // It's my shelf
                || checkTidExists(did)//It's room id
    }


    private fun checkTidExists(tid: String): Boolean {
        return (SkyMessagingManager.checkRoomMapExist(tid))
    }

    /**
     * Cache first by tid and uid; only a miss sends a request.
     */
    fun retrieveMember(tid: String, uid: String, wid: String? = null): Member? {
        return memberDao.query(tid, uid) ?: forceRetrieveMember(tid, uid, wid)
    }

    fun retrieveMember(tid: String, userOid: Long, wid: String? = null): Member? {
        return memberDao.query(tid, userOid) ?: forceRetrieveMember(tid, userOid, wid)
    }

    fun forceRetrieveMember(tid: String, uid: String, wid: String? = null): Member? {
        return forceRetrieveMember(tid, uid, wid, null)
    }

    fun forceRetrieveMember(tid: String, uid: String, wid: String? = null, throwableForDebug: Throwable? = null): Member? {
        return doForceRetrieveMember(tid, uid, null, wid, throwableForDebug)
    }

    fun forceRetrieveMember(tid: String, userOid: Long, wid: String? = null): Member? {
        return forceRetrieveMember(tid, userOid, wid, null)
    }

    fun forceRetrieveMember(tid: String, userOid: Long, wid: String? = null, throwableForDebug: Throwable? = null): Member? {
        return doForceRetrieveMember(tid, null, userOid, wid, throwableForDebug)
    }


    /**
     * Shared body of the forced member lookups; uid is sent when non-blank, otherwise userOid.
     */
    private fun doForceRetrieveMember(tid: String, uid: String?, userOid: Long?, wid: String?, throwableForDebug: Throwable?): Member? {
        // Rejects a blank tid, the current official did, a non-null uid that fails
        // Utils.validateUid, or a call with no usable id; e.g. uid null with userOid 5 passes, uid
        // null with userOid -1 does not.
        if (tid.isBlank() || tid == settings.currentOfficialDidByAppType || (uid != null && !Utils.validateUid(uid))
                || (uid.isNullOrBlank() && !(userOid != null && userOid > 0L))) {
            logger.warn(IllegalArgumentException("forceRetrieveMember got incorrect input, tid: $tid, uid: $uid, userOid: $userOid, wid: $wid", throwableForDebug))
            return null
        }
        //check room map exist
        if (!checkTidExists(tid)) {
            logger.warn(IllegalArgumentException("Tid is not found in room map, tid: $tid", throwableForDebug))
            return null
        }

        val data = TenantUserMapExtGetMemberCacheDataArgData().apply {
            this.tid = tid
            if (!uid.isNullOrBlank()) {
                this.uid = uid
            } else {
                this.userOid = userOid?.toInt()
            }
        }

        // userOid.toString() turns a null userOid into the text "null" in the debug info.
        val result = RestRscHolder.getObjectMap(BDD899MRsc::class.java).getMemberCacheDataSync(data, Ids().tid(tid).wid(wid).setStacktraceForAssert(throwableForDebug)
                .addDebugInfo("uid", uid).addDebugInfo("userOid", userOid.toString())
                .addDebugInfo("tid", tid))
        // A success whose entity lacks tid or userOid is treated as not found.
        if (result.isSuccess && result.entity.tid != null && result.entity.userOid != null) {
            return cacheMember(result.entity)
        }
        return null
    }

    /**
     * Gives null when the DAO stores nothing and also when it throws. Only a stored member has its
     * image cache cleared and is broadcast, as update 1 of 1.
     */
    fun cacheMember(data: MemberCacheInfoData, ignoreCachingTeamName: Boolean = false): Member? {
        return try {
            memberDao.cacheMember(data, ignoreCachingTeamName)?.let {
                BDDImageLoader.keepClearCache("member", it.tid, it.uid, it.userOid)
                CacheUpdatedActionHelper.broadcastMemberUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), it.tid, it.uid, it.userOid, 1, 1)
                it
            }
        } catch (e: Exception) {
            logger.warn(e)
            null
        }
    }

    /**
     * Fetches member data for a group, passing uidList as the partial uid list, and stores it in
     * one batch. Biz groups are skipped before any request; errors are logged, not thrown, and
     * nothing is returned.
     */
    fun forceRetrieveMemberListByUidList(tid: String, uidList: List<String>? = null) {
        logger.debug("forceRetrieveMemberListByUidList() called")
        try {
            // The return sits inside the try, so an exception from isBizGroup is also logged and
            // swallowed.
            if (groupDao.isBizGroup(tid)) {
                return
            }

            val data = TenantUserMapExtGetMemberCacheDataListArgData().apply {
                this.tid = tid
                this.partialUids = uidList
            }
            val result = RestRscHolder.getObjectMap(BDD899MRsc::class.java).getMemberCacheDataListSync(data, Ids().tid(tid))
            if (result.isSuccess) {
                val t1 = System.currentTimeMillis()
                val list = memberDao.batchCacheMembers(result.entity.list)

                // The broadcast starts only after the whole batch is stored.
                announceMembersCacheUpdateEvent(list)

                val t2 = System.currentTimeMillis()
                val t = t2 - t1
                logger.debug("forceRetrieveMemberListByUidList, spent: ${t}ms, count: ${result.entity.list.size}")
            }
        } catch (e: Exception) {
            logger.warn(e)
        }
    }

    /**
     * Loads the member list of the group when no member of it is cached yet.
     */
    fun checkMemberCacheExist(tid: String) {
        // A count of zero is the only trigger; a group with some members cached is not fetched.
        if (memberDao.getMemberCountByTid(tid) == 0) {
            forceRetrieveMemberListByUidList(tid)
        }
    }

    /**
     * Loads and caches, on this thread, the member list of every cached group of every domain.
     */
    fun syncAllDomainsGroupMemberList() {
        // Runs one blocking request per group; it[0] of each tenant entry is passed as the tid, so
        // every entry needs at least one element.
        groupDao.queryDomainTenantIdMap().values.forEach { tenants ->
            tenants.forEach { forceRetrieveMemberListByUidList(it[0]) }
        }
    }

    /**
     * All broadcasts share one id and carry the total with a 1-based index; e.g. three members go
     * out as 1 of 3, 2 of 3, 3 of 3.
     */
    fun announceMembersCacheUpdateEvent(members: List<Member>) {
        logger.debug("announceMembersCacheUpdateEvent() called")
        val total = members.size
        val broadcastId = CacheUpdatedActionHelper.nextBroadcastId(app)
        members.forEachIndexed { i, it ->
            BDDImageLoader.keepClearCache("member", it.tid, it.uid, it.userOid)
            CacheUpdatedActionHelper.broadcastMemberUpdate(app, broadcastId, it.tid, it.uid, it.userOid, total, i + 1)
        }
    }


    /**
     * Cache first; a miss fetches and caches the buddy through forceRetrieveBuddy.
     */
    fun retrieveBuddy(tid: String): Buddy? {
        return buddyDao.queryByTid(tid) ?: forceRetrieveBuddy(tid)
    }

    fun forceRetrieveBuddy(tid: String): Buddy? {
        val data = BuddyGetMyBuddyByTidArgData().apply {
            this.tid = tid
        }

        // No ids are sent with this request, unlike the user and member lookups.
        val result = RestRscHolder.getObjectMap(BDD750MRsc::class.java).getMyBuddyByTidSync(data, null)

        return if (result.isSuccess) {
            // What is stored and returned is up to buddyDao.cacheResult; a failed request gives
            // null with nothing cached.
            buddyDao.cacheResult(result.entity)
        } else {
            null
        }

    }

    fun retrieveGroup(tid: String): Group? {
        return groupDao.queryForId(tid) ?: forceRetrieveGroup(tid)
    }

    @Throws(SQLException::class)
    fun retrieveMyGroup(tid: String): Group? {
        // Only the cache lookup differs from retrieveGroup; a miss goes to the same forced fetch,
        // and a SQLException from the DAO reaches the caller.
        return groupDao.queryMyGroup(tid) ?: forceRetrieveGroup(tid)
    }

    fun forceRetrieveGroup(tid: String): Group? {
        // A null raw result skips the cache write.
        return forceRetrieveGroupRaw(tid)?.let { cacheGroup(it) }
    }

    /**
     * Returns the response entity without caching it, so callers can use it before or without
     * cacheGroup.
     */
    fun forceRetrieveGroupRaw(tid: String): MobDispGroupData? {
        val data = TenantExtGetGroupComprehensiveDataByTidArgData().apply {
            this.tid = tid
        }
        val result = RestRscHolder.getObjectMap(BDD790MRsc::class.java)
                .getGroupComprehensiveDataByTidSync(data, null)

        // A success that lacks groupInfos or groupType counts as a failure. Each failure sends an
        // assertion through BDD790MRscProxy with the request, result and tid before returning
        // null.
        return if (result.isSuccess && result.entity.groupInfos != null && result.entity.groupType != null) {
            result.entity
        } else {
            BDD790MRscProxy().sendAssertion(data, result, null, tid)
            null
        }
    }

    fun cacheGroup(data: MobDispGroupData): Group? {
        // GroupCreator builds the group with the current time passed in.
        val group = GroupCreator.create(data, System.currentTimeMillis())
        // Moment groups are returned as built and never written to the group or domain tables.
        if (group.isMomentGroup) {
            return group
        }
        try {
            val result = groupDao.createOrUpdateGroup(group)
            // A root group also copies its tenant name and photo url onto the domain row with the
            // same tid.
            if (group.isRootGroup) {
                domainDao.updateNameAndPhoto(group.tid, group.tenantName, T3File(group.photoUrl))

            }
            return result
        } catch (t: Throwable) {
            logger.warn(t)
            return null
        }
    }

    fun updateGroupPendingCount(tid: String, count: Int) {
        try {
            groupDao.updatePendingCnt(tid, count)
            // The 1-of-1 broadcast is sent only if the update did not throw.
            CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), tid, 1, 1)
        } catch (e: Exception) {
            logger.warn(e)
        }
    }

    /**
     * A DAO exception is logged and treated like a miss, so the server is asked instead.
     */
    fun retrieveApp(appCode: String): AppIcon? {
        return try {
            appIconDao.query(appCode)
        } catch (e: Exception) {
            logger.warn(e)
            null
        } ?: forceRetrieveApp(appCode)
    }

    fun forceRetrieveApp(appCode: String): AppIcon? {
        val result = RestRscHolder.getObjectMap(BDD899MRsc::class.java)
                .getAppCacheDataSync(GetAppCacheDataArgData().apply { this.appCode = appCode }, null)

        // On failure nothing is cached and no broadcast is sent.
        return if (result.isSuccess) {
            cacheApp(result.entity)
        } else {
            null
        }
    }

    private fun cacheApp(data: AppCacheInfoData): AppIcon? {
        return try {
            // The stored icon is broadcast as a one-element list; an exception skips the broadcast
            // and gives null.
            appIconDao.createOrUpdateAppIconInfo(data).also {
                CacheUpdatedActionHelper.broadcastAppIconUpdate(app, listOf(it))
            }
        } catch (e: Exception) {
            logger.warn(e)
            null
        }
    }

    fun forceRetrieveAppList() {
        // Anything thrown by this request is not caught here, and a failed result is ignored.
        val result = RestRscHolder.getObjectMap(BDD899MRsc::class.java).getAppCacheDataListSync(null)
        if (result.isSuccess) {
            cacheAppList(result.entity.list)
        }
    }

    /**
     * Items that fail to store are logged and dropped; the rest go out in one broadcast, which is
     * sent even when the list ends up empty.
     */
    private fun cacheAppList(list: List<AppCacheInfoData>) {
        val results = list.mapNotNull {
            try {
                appIconDao.createOrUpdateAppIconInfo(it)
            } catch (e: Exception) {
                logger.warn(e)
                null
            }
        }
        CacheUpdatedActionHelper.broadcastAppIconUpdate(app, results)
    }

    fun syncStickers() {
        try {
            // A null from queryAllStickerPackEbos skips the whole sync.
            stickerService.queryAllStickerPackEbos()?.also {
                //handle all sticker packs
                val packs = StickerPack.parse(it)
                // Stored and parsed packs are matched by id; the diff splits them into update,
                // delete and add, which are applied in one call and then broadcast as one SYNC
                // with the affected keys.
                val diffResult = DiffTool.diff(stickerPackDao.queryForAll(), packs, {
                    it?.id
                })
                stickerService.syncStickerPack(diffResult.update, diffResult.delete, diffResult.add)
                CacheUpdatedActionHelper.broadcastStickerPack(app, diffResult.effectKeys(), CacheUpdatedActionHelper.Method.SYNC)
            }
        } catch (e: Exception) {
            logger.warn(e)
        }
    }

    /**
     * Returns whether the request succeeded; write errors inside cacheMyFullSocialInfo are logged
     * there and do not change the result. The did passed on is null.
     */
    fun syncMyFullSocialInfo(reason: String? = null, wid: String? = null): Boolean {
        logger.debug("syncMyFullSocialInfo, reason: $reason, wid: $wid")
        val result = RestRscHolder.getObjectMap(BDD800MRsc::class.java)
                .getMyFullSocialInfoSync(Ids().wid(wid))
        return if (result.isSuccess) {
            cacheMyFullSocialInfo(null, result.entity)
            true
        } else {
            false
        }

    }

    /**
     * Resyncs when the clock has passed the last app-open time plus the ReSyncInterval limit, and
     * returns whether it did.
     */
    fun checkReSync(currentDid: String?, sync: Boolean = true): Boolean {
        val lastest = UserDefaultPreference.getLatestAppOpenedTime()
        val reSyncInterval = settings.getTimeLimitMilliSecs(TimeLimitType.ReSyncInterval)
        val current = System.currentTimeMillis()
        val deviceSystemTime = System.currentTimeMillis()
        // Example: last opened at 1,000 ms with an interval of 500 ms means a resync once the
        // clock passes 1,500 ms.
        val shouldReSync = deviceSystemTime > lastest + reSyncInterval

        logger.debug("checkReSync(), shouldReSync: $shouldReSync, current: $current, latestAppOpenedTime: $lastest, reSyncInterval: $reSyncInterval")
        // A negative stored time returns false here, even when shouldReSync came out true.
        if (lastest < 0) {
            logger.debug("No latest app opened time, skip.")
            return false
        }

        if (shouldReSync) {
            logger.debug("ReSync full cache")
            // Each triggered resync is reported with code 553 and the three timing values.
            AssertReportService.report(app, Exception("ReSync triggered"), "553", mapOf("LatestAppOpenedTime" to lastest.toString(), "ReSyncInterval" to reSyncInterval.toString(), "DeviceSystemTime" to current.toString()))
            // With sync true the full sync runs on this thread; otherwise it goes to bgSilent and
            // the method returns at once.
            if (sync) {
                fullCacheSync(currentDid, "ReSync", true)
            } else {
                bgSilent(CacheRevampUtilBackgroundReSyncBlock(currentDid))
            }
        }
        return shouldReSync
    }

    /**
     * Rebuilds the whole cache from one server response; forceSyncMemberList decides whether
     * member lists are fetched even when some are cached.
     */
    fun fullCacheSync(currentDid: String?, reasonForMemberListSync: String, forceSyncMemberList: Boolean = false) {
        // Both caches are cleared before the request, so they stay empty if it fails.
        dbCacheManager.cleanAll()
        cacheManager.cleanAll()
        val result = RestRscHolder.getObjectMap(BDD899MRsc::class.java).fullCacheSyncSync(null)

        if (result.isSuccess) {
            val myInfo = result.entity.myFullSocialInfo
            cacheMyFullSocialInfo(null, myInfo)

            //validate current domain
            DomainUtil.validateCurrentDomain()

            //handle all notifications
            result.entity.allUnreadNotif.list?.apply {
                // Counts are stored in one batch, then one unread-count task is sent per entry,
                // with the count narrowed to Int.
                domainDao.batchUpdateNotificationCount(this)
                forEach {
                    UnreadCountManager.sendNotificationUnreadCountChangedTask(it.did, it.count.toInt())
                }
            }

            //handle all chat rooms
            result.entity.myChatRooms.list?.also {
                // An empty room list is skipped.
                if (it.size > 0) {
                    roomDao.cacheAndRetrieveGroup(it)
                }
            }

            //handle all apps
            result.entity.appList.list?.also {
                cacheAppList(it)
            }

            // Member lists are fetched when forced or when no member is cached at all; checkReSync
            // forces it, while fullETag leaves it to the count check.
            if (forceSyncMemberList || memberDao.count() == 0L) {
                @Suppress("DEPRECATION")
                jobApi.fetchAllMemberList(reasonForMemberListSync, currentDid)
            }
            // Called with true so every DAO updates its zero-checking state; the result is not
            // used.
            needMigration(true)
            // The sync time is saved only after a successful response.
            latestFullCacheSyncTime = System.currentTimeMillis()
        }
    }

    /**
     * Told by fullETag when the full cache sync has ended.
     */
    abstract class BaseFullETagListener {
        abstract fun done()

        /**
         * Gets what stopped the sync or done(); a RestException thrown here goes on to the caller
         * of fullETag.
         */
        @Throws(RestException::class)
        abstract fun onProcessDataError(exception: Throwable)
    }

    /**
     * Syncs the full cache again for the current domain, then calls done(); a failure on the way
     * goes to onProcessDataError instead. The reason and the code are logged with the sync.
     */
    @Throws(RestException::class)
    fun fullETag(listener: BaseFullETagListener, reason: String, code: String) {
        try {
            @Suppress("DEPRECATION")
            fullCacheSync(settings.currentDomainIdEvenNotOnMainThread, "$reason ($code)")
            // If done() itself throws, that throwable also goes to onProcessDataError, so both
            // methods can run.
            listener.done()
        } catch (t: Throwable) {
            listener.onProcessDataError(t)
        }
    }

    /**
     * Has no field of its own; each get and set goes to UserDefaultPreference.
     */
    var latestFullCacheSyncTime: Long
        get() = UserDefaultPreference.getLatestFullCacheSyncTime()
        set(value) {
            UserDefaultPreference.setLatestFullCacheSyncTime(value)
        }


    /**
     * Handles three independent parts, each in its own try, so a failure in one does not stop the
     * others; null parts are skipped.
     */
    fun cacheMyFullSocialInfo(did: String? = null, data: MyFullSocialInfoData) {
        data.myDomainInfo?.also {
            try {
                domainDao.cache(it)
            } catch (e: Exception) {
                logger.warn(e)
            }
        }

        data.mySocialInfo?.also {

            // Groups and buddies are cached only when both mySocialInfo and myProcReqInfo are
            // present; if the group write throws, the buddy write is skipped.
            data.myProcReqInfo?.also { rawReqInfo ->
                try {
                    groupDao.cacheCompleteGroupInfoData(did, it.groupInfo, rawReqInfo)
                    buddyDao.cacheCompleteBuddyInfoData(did, it.buddyInfo, rawReqInfo)
                } catch (e: Exception) {
                    logger.warn(e)
                }
            }
        }

        data.selfDomainInfo?.also {
            try {
                //create or update group
                it.groupData?.also {
                    groupDao.createOrUpdateGroup(it)
                }
                //create or update my Shelf(self domain)
                it.domainEbo?.apply {
                    // The self domain is stored with type MyShelf.
                    domainDao.cache(this, DomainType.MyShelf)
                }
            } catch (e: Exception) {
                logger.warn(e)
            }
        }

    }

    fun syncMySocialInfo(did: String? = null) {
        try {
            // A null did is passed as it stands to both the ids and the DAOs; a failed result
            // writes nothing.
            RestRscHolder.getObjectMap(BDD800MRsc::class.java).getMySocialInfoSync(Ids().did(did)).also {
                if (it.isSuccess) {
                    groupDao.cacheGroupInfoData(it.entity.groupInfo, did)
                    buddyDao.cacheBuddyInfoData(it.entity.buddyInfo, did)
                }
            }
        } catch (e: Exception) {
            logger.warn(e)
        }
    }

    fun syncMyProcReqInfo(did: String): SocialReqList {
        return try {
            RestRscHolder.getObjectMap(BDD800MRsc::class.java).getMyProcReqInfoSync(Ids().did(did)).let { result ->
                if (result.isSuccess) {
                    val procReqs = result.entity
                    // Group requests are stored before buddy requests, and the merged lists keep
                    // that order in both directions.
                    val groupList = groupDao.cacheGroupReqInfoData(did, procReqs)
                    val buddyList = buddyReqDao.cacheBuddyReqInfoData(did, procReqs)
                    SocialReqList().also {
                        it.inComingInfos.addAll(groupList.inComingInfos)
                        it.inComingInfos.addAll(buddyList.inComingInfos)

                        it.outGoingInfos.addAll(groupList.outGoingInfos)
                        it.outGoingInfos.addAll(buddyList.outGoingInfos)
                    }
                } else {
                    // A failed request or an exception gives an empty list, never null.
                    SocialReqList()
                }
            }
        } catch (e: Exception) {
            logger.warn(e)
            SocialReqList()
        }

    }


    fun needMigration(): Boolean {
        return needMigration(false)
    }

    /**
     * Every DAO is asked even after one returns true, so each receives the flag; any exception
     * counts as needing migration.
     */
    private fun needMigration(updateZeroCheckingState: Boolean): Boolean {
        return try {
            val buddy_needMigration = buddyDao.needMigration(updateZeroCheckingState)
            val group_needMigration = groupDao.needMigration(updateZeroCheckingState)
            val domain_needMigration = domainDao.needMigration(updateZeroCheckingState)
            val member_needMigration = memberDao.needMigration(updateZeroCheckingState)
            val room_needMigration = roomDao.needMigration(updateZeroCheckingState)
            (buddy_needMigration || group_needMigration || domain_needMigration || member_needMigration || room_needMigration).apply {
                if (this) {
                    logger.debug("needMigrate buddy:$buddy_needMigration | group:$group_needMigration | domain:$domain_needMigration | member:$member_needMigration | room:$room_needMigration")
                }
            }
        } catch (e: Exception) {
            logger.error("", e)
            true
        }
    }

    fun syncRecomputeAllMemberAndBuddyNames() {
        logger.debug("syncRecomputeAllMemberAndBuddyNames() called")
        val t1 = System.currentTimeMillis()
        try {
            // Names are recomputed per domain with that domain's team-name flag; an exception
            // stops the remaining domains but the timing is still logged.
            domainDao.queryForAll().forEach {
                val teamNameEnabled = it.isTeamNameEnabled
                logger.debug("start to sync domain[${it.name}(${it.id})], teamEnabled: $teamNameEnabled")
                userExtDao.syncAllUserDisplayName(it.id, teamNameEnabled)
            }
        } catch (e: Exception) {
            logger.warn(e)
        }
        val t = System.currentTimeMillis() - t1
        logger.debug("syncRecomputeAllMemberAndBuddyNames() finished, spent: $t ms")
    }
}

package com.cydador.bdd.android.util

import android.content.Context
import com.belvalia.bdd.R
import com.cydador.acc.android.data.GroupTypeEnum
import com.cydador.acc.android.data.TenantTypeEnum
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.cache.AppIcon
import com.cydador.bdd.android.data.cache.AppIconDao_
import com.cydador.bdd.android.data.cache.Buddy
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.data.cache.Member
import com.cydador.bdd.android.data.cache.MemberDao_
import com.cydador.bdd.android.data.cache.UserExt
import com.cydador.bdd.android.data.cache.UserExtDao_
import com.cydador.bdd.android.provider.DomainDao
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.name.DispNameRetriever
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.error
import com.ralvovo.ama.util.isNotNull
import com.ralvovo.ama.util.warn
import java.sql.SQLException
import org.slf4j.Logger

private const val BATCH_USER_OID = "UserOid_"

private const val BATCH_GROUP = "Group_"

/**
 * Display name used when nothing can be resolved.
 */
private const val EMPTY_NAME = ""

/**
 * Retriever for display name.
 */
object DisplayNameRetriever : DispNameRetriever {
    /**
     * Every dependency is resolved lazily on first use, so touching this object does not pull in
     * the DAOs or settings until a name is actually requested.
     */
    internal val logger: Logger by lazy(DisplayNameRetrieverLoggerProvider)
    private val userExtDao: UserExtDao_ by lazy(DisplayNameRetrieverUserExtDaoProvider)
    private val memberDao: MemberDao_ by lazy(DisplayNameRetrieverMemberDaoProvider)
    private val buddyDao: BuddyDao_ by lazy(DisplayNameRetrieverBuddyDaoProvider)
    private val groupDao: GroupDao_ by lazy(DisplayNameRetrieverGroupDaoProvider)
    private val domainDao: DomainDao by lazy(DisplayNameRetrieverDomainDaoProvider)
    private val appIconDao: AppIconDao_ by lazy(DisplayNameRetrieverAppIconDaoProvider)

    internal val cacheRevampUtil: CacheRevampUtil by lazy(DisplayNameRetrieverCacheRevampUtilProvider)
    internal val setting: SkyMobileSetting_ by lazy(DisplayNameRetrieverSettingProvider)
    internal val bam: BuddyAccountManager_ by lazy(DisplayNameRetrieverBuddyAccountManagerProvider)

    private val debugMode: Boolean by lazy(DisplayNameRetrieverDebugModeProvider)

    /**
     * Per-tid memo of buddy/biz classification, kept for the life of the object. A DAO exception
     * escapes getOrPut before the put, so a failed lookup is not cached and is retried on the next
     * call.
     */
    private val buddyGroupCache = HashMap<String /*tid*/, Boolean>()
    private val bizGroupCache = HashMap<String /*tid*/, Boolean>()

    /**
     * These lists hold keys whose background load has already been started, so repeated list-view
     * calls do not start duplicate loads. Member keys are "tid_uid" or "tid_userOid", user keys
     * are "did_uid" or "did_userOid", and group keys are plain tids.
     */
    internal val requestingMemberList = mutableListOf<String /*tid_uid*/>()
    internal val requestingUserList = mutableListOf<String /*did_uid*/>()
    internal val requestingGroupList = mutableListOf<String /*tid*/>()

    internal val context: Context
        get() = CoreApplication_.getInstance()

    private val myShelfDid: String by lazy(DisplayNameRetrieverMyShelfDidProvider)
    private val officialDomainId: String by lazy(DisplayNameRetrieverOfficialDomainIdProvider)

    /**
     * A lookup failure reads as "not a buddy group", so the caller falls through to the next
     * classification instead of failing.
     */
    private fun isBuddyGroup(tid: String): Boolean = try {
        synchronized(buddyGroupCache) { buddyGroupCache.getOrPut(tid) { buddyDao.isBuddyGroup(tid) } }
    } catch (e: Throwable) {
        logger.warn(e)
        false
    }

    private fun isBizGroup(tid: String): Boolean = try {
        synchronized(bizGroupCache) { bizGroupCache.getOrPut(tid) { groupDao.isBizGroup(tid) } }
    } catch (e: Throwable) {
        logger.warn(e)
        false
    }

    override fun obtainDisplayName(tid: String, uid: String, wid: String?): String =
            doObtainDisplayName(tid, uid, null, null, wid, false)

    override fun obtainDisplayName(tid: String, uid: String, did: String, wid: String?): String =
            doObtainDisplayName(tid, uid, null, did, wid, false)

    override fun obtainDisplayName(tid: String, userOid: Long, wid: String?): String =
            doObtainDisplayName(tid, null, userOid, null, wid, false)

    override fun obtainDisplayName(tid: String, userOid: Long, did: String, wid: String?): String =
            doObtainDisplayName(tid, null, userOid, did, wid, false)

    /**
     * This method obtains the user display name when the group is a buddy group or a biz group.
     * Otherwise, it obtains the member display name.
     *
     * ## The logic of obtaining user display name:
     *
     * ### Buddy group
     *
     * Logic
     * 1. Check if this group is BuddyGroup
     * 2. If `did` is null, query the `Buddy` via `tid`
     * 3. Pass the `did` retrieved from Step 2 to #doObtainUserDisplayName() to get the display name
     *
     * ### Biz group
     *
     * Logic
     * 1. Check if this group is BizGroup
     * 2. If `did` is null, query the Group via `tid`
     * 3. Pass the `did` retrieved from Step 2 to #doObtainUserDisplayName() to get the display name
     */
    @Deprecated(message = "")
    fun syncObtainDisplayName(tid: String, userOid: Long, wid: String?, did: String): String =
            doObtainDisplayName(tid, null, userOid, did, wid, true)

    /**
     * Returns "" rather than throwing whenever nothing can be resolved yet; callers treat "" as
     * "not loaded".
     */
    private fun doObtainDisplayName(tid: String, uid: String?, userOid: Long?, did: String?, wid: String?, sync: Boolean = false): String {
        if (uid == null && userOid == null) {
            logger.error(IllegalArgumentException("Both uid and userOid are null, tid: $tid, uid: $uid, userOid: $userOid, did: $did, wid: $wid"))
            return ""
        }

        // Buddy groups are checked before biz groups. A caller-supplied did wins over the stored
        // one, and any other group yields null so the member path is used.
        val did_: String? = when {
            isBuddyGroup(tid) -> did ?: buddyDao.queryByTid(tid)?.did
            isBizGroup(tid) -> did ?: groupDao.queryBizGroup(tid)?.did
            else -> null
        }
        // The member path gets the caller's original did, not did_, because did_ is null here.
        if (did_ == null) return doObtainMemberDisplayName(tid, uid, userOid, did, wid, sync)

        return try {
            // Only the user path is guarded; an exception from a classification query on 120 or
            // 121 still propagates.
            doObtainUserDisplayName(uid, userOid, did_, wid, sync)
        } catch (e: Exception) {
            logger.warn(e)
            ""
        }
    }

    override fun obtainMemberDisplayName(tid: String, uid: String, wid: String?): String =
            doObtainMemberDisplayName(tid, uid, null, null, wid, false)

    fun obtainMemberDisplayName(tid: String, userOid: Long): String =
            doObtainMemberDisplayName(tid, null, userOid, null, null, false)

    override fun obtainMemberDisplayName(tid: String, userOid: Long, wid: String?): String =
            doObtainMemberDisplayName(tid, null, userOid, null, wid, false)

    fun syncObtainMemberDisplayName(tid: String, uid: String, wid: String? = null): String =
            doObtainMemberDisplayName(tid, uid, null, null, wid, true)

    fun syncObtainMemberDisplayName(tid: String, userOid: Long, wid: String? = null): String =
            doObtainMemberDisplayName(tid, null, userOid, null, wid, true)


    private fun doObtainMemberDisplayName(tid: String, uid: String?, userOid: Long?, did: String?, wid: String?, sync: Boolean = false): String {
        if (uid == null && userOid == null) {
            logger.error(IllegalArgumentException("Both uid and userOid are null, tid: $tid, uid: $uid, userOid: $userOid, did: $did, wid: $wid"))
            return ""
        }

        val member: Member? = when {
            uid != null -> memberDao.query(tid, uid)
            userOid != null -> memberDao.query(tid, userOid)
            else -> null
        }

        // A cached member name returns immediately, with no background request.
        if (member != null && member.displayName.isNotNull()) return member.displayName

        // Example: tid "t1" with userOid 42 gives the memberId "t1_42". The uid branch defers to
        // Member.generateID.
        val memberId: String = when {
            uid != null -> Member.generateID(tid, uid)
            userOid != null -> "${tid}_$userOid"
            else -> return ""
        }
        // A user key is reserved only when the caller supplied a did, so the matching user load is
        // also marked as requested.
        val userId: String? = when {
            did != null && uid != null -> "${did}_$uid"
            did != null && userOid != null -> "${did}_$userOid"
            else -> null
        }

        // Lock order is requestingMemberList, then requestingUserList. The user path on 304 takes
        // only the inner lock, so the two paths cannot wait on each other in opposite order.
        val toLoad = synchronized(requestingMemberList) {
            if (!requestingMemberList.contains(memberId)) {
                requestingMemberList.add(memberId)
                if (userId != null) {
                    synchronized(requestingUserList) {
                        requestingUserList.add(userId)
                    }
                }
                true
            } else {
                false
            }
        }

        // sync bypasses the dedupe and always loads on this thread, even while a background load
        // for the same key is in flight.
        if (toLoad || sync) {
            // In debug builds a Throwable records the caller's stack, so a background load can be
            // traced back to whoever triggered it. It is never thrown.
            val loadFrom = if (!sync && debugMode) Throwable() else null
            val memberRet = runBlock(sync, DisplayNameRetrieverLoadMemberTask(uid, tid, wid, loadFrom, userOid, toLoad, userId, memberId))
            // In async mode runBlock returns null, so the first call for an uncached member always
            // yields "".
            memberRet?.displayName?.let { return it }
        }

        return ""
    }

    /**
     * Retrieve the display name of the buddy
     *
     * @param tid the tid of a GroupBuddy
     */
    fun obtainBuddyDisplayName(tid: String): String {
        val buddy: Buddy? = try {
            buddyDao.queryByTid(tid)
        } catch (e: Throwable) {
            logger.warn(e)
            null
        }
        return buddy?.displayName ?: ""
    }

    override fun obtainUserDisplayName(uid: String, did: String, wid: String?): String =
            doObtainUserDisplayName(uid, null, did, wid, false)

    override fun obtainUserDisplayName(userOid: Long, did: String, wid: String?): String =
            doObtainUserDisplayName(null, userOid, did, wid, false)

    fun obtainUserDisplayName(userExt: UserExt): String = DisplayName.compute(userExt) ?: ""

    /**
     * The user's display name in the domain, with the user's cached team name ("" when none).
     */
    fun collectUserDisplayName(uid: String, did: String): DisplayName =
            DisplayName(obtainUserDisplayName(uid, did, null), userExtDao.queryByUidDid(uid, did)?.userTeamName ?: "")

    /**
     * Without a tid this is the user's name in the domain; with one, the name as shown in that group.
     */
    fun collectDisplayName(did: String, tid: String?, uid: String): DisplayName =
            if (tid == null) collectUserDisplayName(uid, did)
            else DisplayName(doObtainDisplayName(tid, uid, null, did, null, false), userExtDao.queryByUidDid(uid, did)?.userTeamName ?: "")

    /**
     * The alias the current user gave this buddy, or null when the buddy is not cached.
     */
    fun queryBuddyAlias(buddyUserOid: Long, did: String): String? = buddyDao.queryByUserExtOid(buddyUserOid, did)?.alias

    fun obtainUserDisplayNameForActionBarSubtitle(userOid: Long, did: String): String =
            StringUtil.decorateSubTitle(obtainUserDisplayName(userOid, did, null))

    fun obtainBuddyGroupActionBarSubtitle(buddyUserUid: String, did: String, wid: String?): String {
        return context.getString(R.string.bdd_system_common_txt_buddyAndMe, obtainUserDisplayName(buddyUserUid, did, wid))
    }

    @Deprecated(message = "")
    fun obtainBuddyGroupActionBarSubtitle(buddyUserOid: Long, did: String, wid: String?): String {
        return context.getString(R.string.bdd_system_common_txt_buddyAndMe, obtainUserDisplayName(buddyUserOid, did, wid))
    }

    fun syncObtainUserDisplayName(uid: String, did: String): String = doObtainUserDisplayName(uid, null, did, null, true)

    fun syncObtainUserDisplayName(userOid: Long, did: String): String = doObtainUserDisplayName(null, userOid, did, null, true)

    private fun doObtainUserDisplayName(uid: String?, userOid: Long?, did: String, wid: String?, sync: Boolean = false): String {
        if (uid == null && userOid == null) {
            logger.error(IllegalArgumentException("Both uid and userOid are null, uid: $uid, userOid: $userOid, did: $did, wid: $wid"))
            return ""
        }
        // The my-shelf domain has no user records of its own; its users are looked up under the
        // official domain.
        val did1 = if (did == myShelfDid) officialDomainId else did

        val teamNameEnabled = domainDao.isTeamNameEnabled(did1)
        val userExt: UserExt? = when {
            uid != null -> userExtDao.queryByUidDid(uid, did1)
            userOid != null -> userExtDao.queryByUserOid(did1, userOid)
            else -> null
        }

        return doObtainUserDisplayName(userExt, teamNameEnabled, uid, userOid, did1, wid, sync)
    }

    fun genBatchObtainUserDisplayNameByUserOidKey(userOid: Long): String = "UserOid_$userOid"
    fun batchObtainUserDisplayNameByUserOidKeys(batchKeyList: Set<String>, did: String): Map<String, String> {
        // Example: "UserOid_42" maps to 42L. Keys without the prefix are dropped, and a
        // non-numeric suffix throws NumberFormatException.
        val key2oidMap = batchKeyList.filter { it.startsWith("UserOid_") }.map { it to it.split("_")[1].toLong() }.toMap()
        if (key2oidMap.isEmpty()) return emptyMap()

        val resultMap: Map<Long, String> = doBatchObtainUserDisplayName(key2oidMap.values.toSet(), did)
        // Every accepted key gets an entry; users that could not be resolved map to "".
        return key2oidMap.map { it.key to (resultMap[it.value] ?: "") }.toMap()
    }

    /**
     * The result map may omit ids whose name could not be resolved.
     */
    private inline fun <reified T> doBatchObtainUserDisplayName(idList: Set<T>, did: String?, wid: String? = null, sync: Boolean = false): Map<T, String> {
        if (idList.isEmpty()) return mapOf()

        // 因為 Kotlin 編譯後在 JVM 上是泛型消除 (type erasure)，
        // 以至於 runtime type checking 不會知道 Set<T> 中的 T 到底是什麼型態，
        // 所以需要依照 Set 中的第一個元素型態來判斷此 Set 需要換成什麼型態。
        // 但此方法無法解決空集合的情況，因為空集合沒有元素，使得 runtime type checking
        // 真的不知道它到底是什麼型態
        val idList_ = when (idList.firstOrNull()) {
            is String -> idList as Set<String>
            is Long -> idList as Set<Long>
            else -> {
                logger.error(IllegalArgumentException("The id list should be Set<String> or Set<Long>, type: ${T::class.java}, idList: $idList, did: $did, wid: $wid"))
                return mapOf()
            }
        }
        // Only one of these two lists is non-empty, because the set was cast by the type of its
        // first element.
        val idListStr: List<String> = idList_.filterIsInstance<String>()
        val idListLong: List<Long> = idList_.filterIsInstance<Long>()
        val did1 = if (did == myShelfDid) officialDomainId else did

        val teamNameEnabled = domainDao.isTeamNameEnabled(did1)
        val userExtList: List<UserExt>? = when {
            idListStr.isNotEmpty() -> userExtDao.queryByUidListDid(idListStr, did1)
            idListLong.isNotEmpty() -> userExtDao.queryByUserOidList(did1, idListLong)
            else -> null
        }

        // With no rows there is nothing to compute, so an empty map is returned instead of
        // starting loads.
        if (userExtList == null) return mapOf()

        return idList.asSequence()
                .map(DisplayNameRetrieverUserExtPairMapper(userExtList))
                .mapNotNull(DisplayNameRetrieverDisplayNamePairMapper(teamNameEnabled, did1, wid, sync))
                .toMap()
    }

    /**
     * A UserExt already in hand is formatted directly; otherwise this falls back to a dedup'd load
     * keyed "did_uid" or "did_userOid".
     */
    internal fun doObtainUserDisplayName(userExt: UserExt?, teamNameEnabled: Boolean, uid: String? = null, userOid: Long? = null, did: String, wid: String? = null, sync: Boolean = false): String {
        if (userExt != null) return DisplayName.compute(userExt, teamNameEnabled) ?: ""

        val userId: String = when {
            uid != null ->  "${did}_$uid"
            userOid != null -> "${did}_$userOid"
            else -> return ""
        }

        // The key must match the one reserved on 180 so that a member request and a user request
        // for the same person are not loaded twice.
        val toLoad = synchronized(requestingUserList) {
            if (!requestingUserList.contains(userId)) {
                requestingUserList.add(userId)
                true
            } else {
                false
            }
        }

        if (toLoad || sync) {
            val loadFrom = if (!sync && debugMode) Throwable() else null
            val userExtRet = runBlock(sync, DisplayNameRetrieverLoadUserTask(uid, did, wid, loadFrom, userOid, toLoad, userId))
            if (userExtRet != null) {
                return DisplayName.compute(userExtRet, teamNameEnabled) ?: ""
            }
        }

        return ""
    }

    fun obtainAppNameFromAppCode(appCode: String): String {
        val app: AppIcon? = try {
            appIconDao.query(appCode)
        } catch (e: Exception) {
            logger.warn(e)
            null
        }
        if (app == null) {
            // "ckn" has a fixed fallback label. Any other missing app schedules a background
            // refresh and shows "" for now.
            return if (appCode == "ckn") {
                "CKN"
            } else {
                bgSilent(DisplayNameRetrieverMissingAppRefreshBlock())
                ""
            }
        }

        val localeDispName = app.localeDispName
        // A blank localized name counts as missing and triggers a refresh.
        return if (localeDispName.isNullOrBlank()) {
            bgSilent(DisplayNameRetrieverBlankAppNameRefreshBlock())
            ""
        } else {
            localeDispName!!
        }
    }

    /**
     * Obtain the group name of a given group.
     * This method may generate a background task, and it is suitable for list view display.
     *
     *  * If the group information is not found within cache, it will store the `tid` in a [List]
     * and then generate a background task to load the group information.
     *
     * @param tid the tid of a group.
     * @return When the information of a group is found, it will return the name of the group.
     * Otherwise, it will return a blank [String].
     *
     * @see .syncObtainGroupName
     * @see .obtainGroupNameForActionbarSubtitle
     */
    fun obtainGroupName(tid: String): String = doObtainGroupName(tid)

    /**
     * Obtain the name of the given group.
     *
     * @param group the group.
     * @return the name of the group, or a blank [String] if it cannot be determined.
     *
     * @see .obtainGroupName
     * @see .syncObtainGroupName
     * @see .obtainGroupNameForActionbarSubtitle
     */
    fun obtainGroupName(group: Group): String = doObtainGroupName(group)

    fun syncObtainGroupName(tid: String): String = doObtainGroupName(tid, true)

    fun obtainGroupNameForActionbarSubtitle(tid: String): String = StringUtil.decorateSubTitle(obtainGroupName(tid))

    fun obtainGroupNameForActionbarSubtitle(group: Group): String = StringUtil.decorateSubTitle(obtainGroupName(group))

    /**
     * The method obtains the group name.
     * - If the group is saved, its name will be returned immediately.
     * - If the group has not been saved, it will:
     *   * If `sync` is `true`: load the group information directly.
     *   * If `sync` is `false`: generate a task to load the group information.
     *
     * @param tid the id of a group.
     * @param sync whether to load the group information on the current thread
     * @return the name of a group.
     */
    private fun doObtainGroupName(tid: String, sync: Boolean = false): String {
        // The official and my-shelf ids are not stored groups, so they are answered before the DAO
        // query.
        if (setting.isOfficialDomain(tid)) return setting.get8x0Or8x1DomainNameByAppType()
        if (setting.isMyShelf(tid)) return context.getString(R.string.bdd_781m_1_header_myShelf)
        // A cached group is formatted right away and never reaches the request list.
        groupDao.queryGroup(tid)?.let { return doObtainGroupName(it) }

        val toLoad = synchronized(requestingGroupList) {
            when (tid) {
                in requestingGroupList -> false
                else -> {
                    requestingGroupList.add(tid)
                    true
                }
            }
        }
        if (toLoad || sync) {
            // A loaded group goes through the same formatting as a cached one. Async mode always
            // falls through to "".
            runBlock(sync, DisplayNameRetrieverLoadGroupTask(tid, toLoad))?.let { return doObtainGroupName(it) }
        }

        return ""
    }

    /**
     * Get the display name of the group according to the specified [group].
     *
     * @param group the `Group` object retrieved from `GroupDao`
     */
    private fun doObtainGroupName(group: Group): String {

        // An uncustomized temp chat has no usable tenant name, so its title is built from members
        // instead; for a RawGroup it stays "".
        if (group.tenantType == TenantTypeEnum.TempChat && !group.isTempChatTenantNameCustomized) {
            if (group.groupType == GroupTypeEnum.RawGroup) return ""
            // Temp chat without a custom name: join the names of up to 4 members
            return try {
                val memberResult = memberDao.get4MembersFromGroup(group.tid, true)
                if (memberResult.first.size == 0) {
                    context.getString(R.string.bdd_system_common_header_noMembers)
                } else {
                    memberResult.first.mapNotNull { it.displayName }.joinToString(", ").let {
                        // The second flag marks that more than the fetched members exist, so "A,
                        // B, C, D" becomes "A, B, C, D...".
                        if (memberResult.second) {
                            "$it..."
                        } else {
                            it
                        }
                    }
                }
            } catch (e: Exception) {
                logger.warn(e)
                ""
            }
        }

        val group_ = when (group.tenantType) {
            TenantTypeEnum.ForBuddy -> {
                // A buddy group is titled with the buddy user's name in the buddy's domain, using
                // an empty wid.
                buddyDao.queryByTid(group.tid)?.let {
                    obtainUserDisplayName(it.buddyUserUid, it.did, "")
                } ?: return ""
            }
            else -> group.tenantName ?: return ""
        }

        return group_
    }

    fun genBatchObtainGroupNameKey(tid: String): String = "Group_$tid"
    @Throws(SQLException::class)
    fun batchObtainGroupNameByKey(batchKeyList: Set<String>): Map<String, String> {
        // Example: "Group_t1" maps to "t1"; only the text between the first and second underscore
        // is kept.
        val key2tidMap = batchKeyList.filter { it.startsWith("Group_") }.map { it to it.split("_")[1] }.toMap()
        if (key2tidMap.isEmpty()) return emptyMap()

        val tidGroupMap = groupDao.queryGroupForBatchRetrievingName(key2tidMap.values.toSet())
        // Groups not found by the batch query are absent here and map to "" on the next line.
        val resultMap: Map<String /*tid*/, String> = tidGroupMap.map { it.key to doObtainGroupName(it.value) }.toMap()
        return key2tidMap.map { it.key to (resultMap[it.value] ?: "") }.toMap()
    }

    override fun obtainDomainName(did: String): String = setting.run {
        if (isOfficialDomain(did)) {
            get8x0Or8x1DomainNameByAppType()
        } else {
            (obtainGroupName(did)).let {
                if (it.isNotBlank()) {
                    return@let it
                }

                domainDao.queryDomainByDid(did)?.name ?: ""
            }
        }
    }

    fun obtainDomainNameForActionbarSubtitle(did: String): String = StringUtil.decorateSubTitle(obtainDomainName(did))


    /**
     * When sync is true the task runs on the caller's thread and its result is returned. Otherwise
     * the task is handed to bgSilent and the result is always null.
     */
    private fun <T> runBlock(sync: Boolean, task: () -> T): T? {
        return if (sync) {
            task()
        } else {
            bgSilent(DisplayNameRetrieverBackgroundTaskBlock(task))
            null
        }
    }

    /**
     * Retrieve the display name of users according to the specific [Collection] of user IDs.
     *
     * @param uidList the [Collection] of user IDs, only allows [String] (uid) or [Long] (userOid).
     * @param did the ID of the domain.
     * @return a [Map] with key as uid/userOid and value as the display name of the user.
     */
    fun batchObtainUserDisplayNameByUids(uidList: Set<String>, did: String) = doBatchObtainUserDisplayName(uidList, did, null, false)

    /**
     * Retrieve the display name of users according to the specific [Collection] of user IDs.
     *
     * @param userOidList the [Collection] of user IDs, only allows [String] (uid) or [Long] (userOid).
     * @param did the ID of the domain.
     * @return a [Map] with key as uid/userOid and value as the display name of the user.
     */
    fun batchObtainUserDisplayNameByUserOids(userOidList: Set<Long>, did: String) = doBatchObtainUserDisplayName(userOidList, did, null, false)

    /**
     * Retrieve the display name of users according to the specific [Collection] of user IDs.
     * This method runs on the current thread.
     *
     * @param uidList the [Collection] of user IDs, only allows [String] (uid) or [Long] (userOid).
     * @param did the ID of the domain.
     * @return a [Map] with key as uid/userOid and value as the display name of the user.
     */
    fun syncBatchObtainUserDisplayNameByUids(uidList: Set<String>, did: String) = doBatchObtainUserDisplayName(uidList, did, null, true)

    /**
     * Retrieve the display name of users according to the specific [Collection] of user IDs.
     * This method runs on the current thread.
     *
     * @param userOidList the [Collection] of user IDs, only allows [String] (uid) or [Long] (userOid).
     * @param did the ID of the domain.
     * @return a [Map] with key as uid/userOid and value as the display name of the user.
     */
    fun syncBatchObtainUserDisplayNameByUserOids(userOidList: Set<Long>, did: String) = doBatchObtainUserDisplayName(userOidList, did, null, true)
}

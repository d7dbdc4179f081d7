package com.cydador.bdd.android.provider

import android.content.Context
import com.belvalia.bdd.api.android.data.DomainClassEnum
import com.belvalia.bdd.api.android.data.DomainEbo
import com.belvalia.bdd.api.android.data.DomainPlanData
import com.belvalia.bdd.api.android.data.JoinedDomainData
import com.belvalia.bdd.api.android.data.MyDomainData
import com.belvalia.bdd.api.android.data.UnreadNotifInfoData
import com.belvalia.bdd.api.android.resource.BDD800MRsc
import com.cydador.acc.android.data.chat.Domain
import com.cydador.acc.android.data.chat.DomainType
import com.cydador.acc.android.notification.PushNotificationUtil
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.acc.android.util.DomainUtil
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.MemberDao
import com.cydador.bdd.android.data.cache.UserExtDao
import com.cydador.bdd.android.util.PaidLockUtil
import com.cydador.bdd.android.util.UnreadCountManager
import com.cydador.bdd.android.util.Utils
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.Where
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.FeatureUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.warn

import java.sql.SQLException
import java.util.Date

import org.slf4j.Logger

/**
 * Singleton DAO keyed by the domain id string; the lazy delegates fetch each collaborator only on
 * first use, so building the object does not touch them.
 */
object DomainDao: DomainAwareDao<Domain, String>(CoreApplication.getInstance()) {
    private val logger: Logger by lazy(DomainDaoLoggerProvider)
    private val bam: BuddyAccountManager by lazy(DomainDaoBuddyAccountManagerProvider)
    private val setting: SkyMobileSetting by lazy(DomainDaoSettingProvider)
    private val paidLockUtil: PaidLockUtil by lazy(DomainDaoPaidLockUtilProvider)
    private val groupDao: GroupDao by lazy(DomainDaoGroupDaoProvider)
    private val memberDao: MemberDao by lazy(DomainDaoMemberDaoProvider)
    private val buddyDao: BuddyDao by lazy(DomainDaoBuddyDaoProvider)
    private val roomDao = RoomDao
    private val userExtDao: UserExtDao by lazy(DomainDaoUserExtDaoProvider)

    /**
     * ORMLite's Dao.queryBuilder() makes a new builder on every call, so each read of this
     * property starts with empty clauses; a method that needs several clauses on one query keeps
     * the returned Where in a local.
     */
    private val queryBuilder: QueryBuilder<Domain, String> get() = rawDao.queryBuilder()

    override fun getEntityId(entity: Domain): String = entity.id

    /**
     * A null or blank did returns null without touching the database, and an SQLException also
     * gives null after it is handled.
     */
    fun queryDomainByDid(did: String?): Domain? {
        try {
            if (!did.isNullOrBlank()) {
                return queryForId(did)
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return null
    }

    /**
     * Returns true when the cached table needs rebuilding from the server: the table is empty and
     * that state has not been recorded yet, no Self-class domain exists, a domain of any type
     * except Pending, Invited or MyShelf lacks either group tid, or a Pending domain lacks its
     * join request id.
     */
    override fun needMigration(updateZeroCheckingState: Boolean): Boolean {
        if (count() == 0L && !UserDefaultPreference.hasCheckedTableNoneData("domain")) {
            // Callers that only probe pass false, so the empty-table check stays armed until a
            // caller chooses to record it.
            if(updateZeroCheckingState) {
                UserDefaultPreference.setHasCheckedTableNoneData("domain")
            }

            return true;
        }
        if (queryBuilder.where().eq("domain_class", DomainClassEnum.Self).countOf() == 0L) {
            return true
        }
        // One Where holds all the clauses; and(a, b) and or(x, y) combine the clauses built just
        // before them on this same object, so the three inner calls must come before the outer
        // and().
        val where = queryBuilder.where()
        if (where.and(
            where.notIn("domain_type", DomainType.Pending, DomainType.Invited, DomainType.MyShelf),
            where.or(where.isNull("account_group_tid"), where.isNull("self_group_tid"))
        ).countOf() > 0L) {
            return true
        }
        return queryBuilder.where().eq("domain_type", DomainType.Pending).and().isNull("domain_req_iid").countOf() > 0L
    }

    /**
     * Every save through this method fills in a missing domain class first, so rows stored here
     * always have one.
     */
    override fun createOrUpdate(entity: Domain): Domain {
        return super.createOrUpdate(entity.correctDomainClass())
    }

    @Throws(SQLException::class)
    override fun syncWithServer() {
        if (!bam.isUserLogin) {
            logger.debug("The user hasn't been logged in yet. Do nothing in syncWithServer()")
            return
        }

        // The call is synchronous and runs on the caller's thread; a failed result leaves the
        // cache unchanged.
        val result = RestRscHolder.getObjectMap(BDD800MRsc::class.java).listMyAllSync(null)

        if (result.isSuccess) {
            cache(result.entity)
        }
    }

    /**
     * Runs in one transaction, so the upserts and the deletion of stale domains are applied
     * together.
     */
    fun cache(wrapper: MyDomainData) {
        this.transaction {
            // Collects every server entry from all three lists, so a domain is kept if it appears
            // in any of them.
            val all = mutableListOf<DomainEbo>()

            // Domains which already joined.
            wrapper.joined?.list?.let {
                cacheDomainList(it, DomainType.Others)
                all.addAll(it)
            }
            // Domains which pend approval.
            wrapper.pending?.list?.let {
                cacheDomainList(it, DomainType.Pending)
                all.addAll(it)
            }
            // Domains which received invitation.
            wrapper.invite?.list?.let {
                cacheDomainList(it, DomainType.Invited)
                all.addAll(it)
            }

            if (!all.isEmpty()) {
                // Delete domains which are not listed in my domain response.
                val deprecated = queryForAll()
                // Example: local ids {a, b, c} and server dids {a, c} delete only b;
                // deleteDomain(did) skips the MyShelf domain, so that row stays.
                deprecated
                    .filter { local -> all.none { server -> local.id == server.did } }
                    .toList()
                    .let { list ->
                        if (!list.isEmpty()) {
                            logger.info("Delete domains that is not listed in the my domain response: ${list}")
                            list.forEach { deleteDomain(it.id) }
                        }
                    }
            } else {
                // Server will return empty list if the user is NoDomain.
                queryForAll().forEach {
                    deleteDomain(it.id)
                    setting.setUserNoDomain()
                }
            }
        }
    }

    @Throws(SQLException::class)
    fun cache(ebo: DomainEbo, type: DomainType) {
        this.transaction {
            this.createOrUpdate(ebo.toDomain(type))

            // Clear cache after update domain.
            paidLockUtil.clearAllMemoryCache()
        }
    }

    /**
     * A domain counts as joined when the server sent its group, as it does once the user is in it;
     * otherwise it is cached as pending.
     */
    fun cache(data: JoinedDomainData) {
        try {
            this.transaction {
                // The group is stored before the domain in the same transaction, so both are saved
                // or neither is.
                data.groupData?.let { groupDao.createOrUpdateGroup(it) }
                data.domainEbo?.also { ebo ->
                    val type = if (data.groupData != null) {
                        // joined
                        DomainType.Others
                    } else {
                        // pending
                        DomainType.Pending
                    }
                    cache(ebo, type)
                }
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
    }

    private fun cacheDomainList(list: List<DomainEbo>, type: DomainType) {
        this.transaction {
            val tasks = list.map { it.toDomain(type) }.toList()
            batchCreateOrUpdate(tasks)

            // Clear cache after update domain.
            paidLockUtil.clearAllMemoryCache()
        }
    }

    /**
     * Returns true only when both values are non-blank and a row with that id exists and was
     * updated.
     */
    fun updateDomainEmail(did: String?, email: String?): Boolean {
        try {
            if (!did.isNullOrBlank() && !email.isNullOrBlank()) {
                return this.transaction {
                    val domain = queryBuilder.where().eq("_id", did).queryForFirst()

                    if (domain != null) {
                        domain.domainEmail = email
                        update(domain)
                        true
                    } else {
                        false
                    }
                }
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * Uses one UPDATE statement per entry, so it does not need to read the rows; an id with no row
     * updates nothing and raises no error.
     */
    fun batchUpdateNotificationCount(data: List<UnreadNotifInfoData>) {
        try {
            this.transaction {
                data.forEach {
                    // Create an updateBuilder for Domain
                    val updateBuilder = rawDao.updateBuilder()

                    updateBuilder.updateColumnValue("notification_count", it.count)
                    updateBuilder.where().eq("_id", it.did)
                    updateBuilder.update()
                }
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
    }

    /**
     * Only plan fields the server sent overwrite the cached values; an update failure is handled
     * per domain so the loop goes on to the next entry.
     */
    fun batchUpdateDomainPlan(dataList: List<DomainPlanData>) {
        this.transaction {
            dataList.forEach { data ->
                queryDomainByDid(data.did)?.let { domain ->
                    data.planType?.let { domain.planType = it.value() }
                    data.planState?.let { domain.planState = it.value() }
                    data.planLockDate?.let { domain.planLockDate = it.toString() }
                    data.planDispLockDate?.let { domain.planDispLockDate = it.toString() }
                    data.planEndDate?.let { domain.planEndDate = it.toString() }
                    data.alreadyPaid?.let { domain.alreadyPaid = it }
                    data.suppressWarnMember?.let { domain.suppressWarnMember = it }

                    try {
                        update(domain)
                    } catch (e: SQLException) {
                        SkyServiceUtil.handleException(context, e)
                    }
                }
            }
        }

        // Clear cache after update domain.
        paidLockUtil.clearAllMemoryCache()
    }

    /**
     * Deletes a domain without its chat rooms and broadcasts the group deletion; the MyShelf
     * domain is never deleted through this path.
     */
    fun deleteDomain(did: String) {
        // Do nothing for passed in MyShelf did.
        if (setting.isMyShelf(did)) {
            return
        }

        deleteDomain(did, false)
        CacheUpdatedActionHelper.broadcastGroupDelete(
            context, CacheUpdatedActionHelper.nextBroadcastId(context), did, 1, 1
        )
    }

    /**
     * Cascades by did; the rows are deleted one table at a time and not inside a transaction here,
     * so an SQLException stops the cascade where it happens.
     */
    fun deleteDomain(did: String, deleteChatRoom: Boolean) {
        try {
            // Delete domain
            val deleteBuilderDomain = rawDao.deleteBuilder()
            deleteBuilderDomain.where().eq("_id", did)
            deleteBuilderDomain.delete()

            // Delete buddies which in this domain
            val deleteBuilderBuddy = buddyDao.rawDao.deleteBuilder()
            deleteBuilderBuddy.where().eq("did", did)
            deleteBuilderBuddy.delete()

            // Delete members in groups which in this domain
            val groupIds = groupDao.rawDao.queryBuilder()
                .selectColumns("_id")
                .where()
                .eq("did", did)
                .queryRaw().map { it[0] }.toList()

            val deleteBuilderMember = memberDao.rawDao.deleteBuilder()
            deleteBuilderMember.where().`in`("tid", groupIds)
            deleteBuilderMember.delete()

            // Delete groups in this domain
            val deleteBuilderGroup = groupDao.rawDao.deleteBuilder()
            deleteBuilderGroup.where().eq("did", did)
            deleteBuilderGroup.delete()

            if (deleteChatRoom) {
                // Delete chat rooms in this domain
                val roomIds = roomDao
                    .rawDao
                    .queryBuilder()
                    .selectColumns("_id")
                    .where()
                    .eq("did", did)
                    .queryRaw().map { it[0] }

                // Removes the rooms through the messaging manager by id rather than by deleting
                // rows in this DAO.
                SkyMessagingManager.removeChatRoomByTid(roomIds.toTypedArray())
            }

            // Clear the domain unread count
            UnreadCountManager.sendNotificationUnreadCountChangedTask(did, 0)
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
    }

    /**
     * After a domain has been removed: a current domain that is no longer active is replaced by
     * another one, and the app restarts on it.
     */
    fun afterDeleteDomain(context: Context) {
        // The current domain is checked again before the restart, so the app comes back on a
        // domain that still exists.
        DomainUtil.validateCurrentDomain(setting.currentDomainId)
        (context.applicationContext as CoreApplication).restart()
    }

    /**
     * True only in the work app type when at least one Brand-class domain row exists and the group
     * count for the fixed did is positive.
     */
    fun isWorkDoBrandDomainAvailable(): Boolean {
        // WD x WD mode, check if official domain existed
        if (!AppType.isWorkType(context)) {
            return false
        }

        val isBrandDomainExisting = queryBuilder.where()
            .eq("domain_class", DomainClassEnum.Brand)
            .countOf() > 0L

        // The group count query runs only when a Brand domain was found, because && stops at the
        // first false operand.
        val isBrandGroupExisting = isBrandDomainExisting &&
                groupDao.queryBizGroupCountByDid("11111111") > 0L

        return isBrandDomainExisting && isBrandGroupExisting
    }

    /**
     * Returns the active domains minus the given ids; with no excludes the notIn clause is not
     * added, since limitActiveDomain must not be preceded by a dangling and().
     */
    fun queryActiveDomains(vararg excludes: String): List<Domain> {
        try {
            val where = queryBuilder.where()

            if (excludes.isNotEmpty()) {
                where.notIn("_id", *excludes).and()
            }

            val domains = limitActiveDomain(where).query().toMutableList()

            // Moves the first Brand domain to the front, e.g. [A, B(Brand), C] becomes [B, A, C];
            // the other domains keep their order.
            domains.firstOrNull { it.domainClass == DomainClassEnum.Brand }?.let {
                domains.remove(it)
                domains.add(0, it)
            }

            return domains
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return listOf()
    }

    /**
     * With excludeOfficial the Brand class is dropped, and this condition is added on top of any
     * Brand filter limitActiveDomain already applied.
     */
    fun countActiveDomains(excludeOfficial: Boolean = false): Long {
        try {
            val where = queryBuilder.where()

            limitActiveDomain(where).let {
                if (excludeOfficial) {
                    it.and().ne("domain_class", DomainClassEnum.Brand)
                }
                return it.countOf()
            }

        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return 0
    }

    fun queryFirstActiveDomain(): Domain? {
        try {
            val where = queryBuilder.where()

            // Gives the first active row in the order the database returns, since no ordering
            // clause is set.
            return limitActiveDomain(where).queryForFirst()
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return null
    }

    /**
     * Finds the MyShelf domain by its Self class rather than by a stored id; null when no such row
     * exists.
     */
    fun queryMyShelfDid(): String? {
        try {
            return queryBuilder.where()
                .eq("domain_class", DomainClassEnum.Self)
                .queryForFirst()?.id
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return null
    }

    fun isActiveDomain(did: String?): Boolean {
        if (did.isNullOrBlank()) {
            return false
        }

        try {
            val where = queryBuilder.where()

            // The trailing and() joins the id clause to the type clause that limitActiveDomain
            // adds next.
            return limitActiveDomain(where.eq("_id", did).and()).countOf() > 0
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * True only when a row with this id has the Pending type; a blank did returns false without a
     * query.
     */
    fun isPendingDomain(did: String?): Boolean {
        if (did.isNullOrBlank()) {
            return false
        }

        try {
            queryBuilder.where()
                .eq("_id", did)
                .let {
                    return it.and().eq("domain_type", DomainType.Pending).countOf() > 0
                }

        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * True only when a row with this id has the Invited type.
     */
    fun isInvitingDomain(did: String?): Boolean {
        if (did.isNullOrBlank()) {
            return false
        }

        try {
            queryBuilder.where()
                .eq("_id", did)
                .let {
                    return it.and().eq("domain_type", DomainType.Invited).countOf() > 0
                }

        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * An unknown did and a blank did both give false.
     */
    fun isTeamNameEnabled(did: String?): Boolean {
        if (did.isNullOrBlank()) {
            return false
        }

        try {
            queryForId(did)?.let {
                return it.isTeamNameEnabled()
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    @JvmOverloads
    fun cacheNotificationUnreadCount(did: String, count: Int, clearBefore: Long? = null): Boolean {
        if (count == 0) {
            PushNotificationUtil.cancelNonIMNotify(did, clearBefore)
        }

        val result = updateNotificationCount(did, count)

        if (result) {
            UnreadCountManager.sendNotificationUnreadCountChangedTask(did, count)
        }

        return result
    }

    /**
     * Returns true only when the row exists and its count differs, so writing the same count again
     * neither updates nor notifies.
     */
    private fun updateNotificationCount(did: String?, count: Int): Boolean {
        if (did.isNullOrBlank()) {
            return false
        }

        try {
            return this.transaction {
                val domain = queryForId(did)

                if (domain != null && domain.notificationCount != count) {
                    domain.notificationCount = count
                    update(domain)
                    return@transaction true
                }

                return@transaction false
            } ?: false
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * Only a changed rule is written; then user display names are synced with the domain's team
     * name setting and a domain profile update is broadcast.
     */
    fun updateTeamNameEnabled(did: String?, nameDisplayRule: Int): Boolean {
        if (did.isNullOrBlank()) {
            logger.error("updateTeamNameEnabled(), the did is null or blank: ${did}")
            return false
        }

        try {
            return this.transaction {
                logger.debug("updateTeamNameEnabled(), start, did: ${did}")

                val domain = queryForId(did)

                if (domain == null) {
                    return@transaction false
                }

                if (domain.nameDispRule != nameDisplayRule) {
                    domain.nameDispRule = nameDisplayRule

                    // update the domain cache
                    val updatedDomain = createOrUpdate(domain)

                    // sync user display name
                    userExtDao.syncAllUserDisplayName(did, updatedDomain.isTeamNameEnabled())

                    CacheUpdatedActionHelper.broadcastDomainProfileUpdate(
                        context, CacheUpdatedActionHelper.nextBroadcastId(context),
                        did, 1, 1)

                    return@transaction true
                }

                return@transaction false
            } ?: false
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * A null flag leaves the matching permission as cached, so callers can change one without the
     * other.
     */
    fun updateAllowCreateGroups(did: String?, allowPrivate: Boolean?, allowPublic: Boolean?): Boolean {
        if (did.isNullOrBlank()) {
            return false
        }

        try {
            return this.transaction {
                queryForId(did)?.let {
                    allowPrivate?.let { allow ->
                        it.allowCrPrivateGrp = allow
                    }
                    allowPublic?.let { allow ->
                        it.allowCrPublicGrp = allow
                    }

                    update(it)
                }

                // The block returns true whether or not a row with this id was found.
                return@transaction true
            }

        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * Returns Unit after the transaction ends and null when an SQLException was handled, so
     * callers can tell whether the write was attempted without error.
     */
    fun updateDomainUrlWithGroupId(did: String, groupId: String): Unit? {
        try {
            this.transaction {
                this.queryForId(did)?.let {  domain ->
                    domain.domainId = groupId
                    if (domain.domainUrl.isNotNullOrBlank()) {
                        var domainUrl = domain.domainUrl
                        // Replaces the last path segment with the group id: "a/b/old" with group
                        // id "g9" becomes "a/b/g9"; a url without "/" is kept unchanged.
                        val index = domainUrl.lastIndexOf("/")
                        if (index >= 0) {
                            domainUrl = domainUrl.substring(0, index + 1) + groupId
                            domain.domainUrl = domainUrl
                        }
                    }
                    update(domain)
                }
            }
            return Unit
        }  catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
        return null
    }


    /**
     * Adds count to the stored value inside a transaction, so the read and the write see the same
     * row; a negative count lowers it.
     */
    fun increaseNotificationCount(did: String, count: Int) {
        if (did.isBlank()) {
            return
        }
        try {
            this.transaction {
                val domain = queryForId(did)
                if (domain != null) {
                    domain.notificationCount += count
                    update(domain)
                }
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
    }

    /**
     * A missing row and a handled error both read as zero.
     */
    fun queryNotificationCount(did: String): Int {
        try {
            val domain = queryForId(did)
            if (domain != null) {
                return domain.notificationCount
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
        return 0
    }

    fun countNotificationForAllDomain(): Int {
        try {
            val builder = queryBuilder
            // SUM over an empty table gives SQL NULL, which becomes 0 here; a value that is not an
            // integer also becomes 0.
            return builder.selectRaw("SUM(notification_count)").queryRawFirst()[0]?.toIntOrNull() ?: 0
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
        return 0
    }

    @Deprecated(message = "")
    fun queryAllNotificationCountMap(filterOutZero: Boolean = false): Map<String, Int> {
        try {
            val builder = queryBuilder.selectColumns("_id", "notification_count")

            if (filterOutZero) {
                builder.where().gt("notification_count", 0)
            }

            return builder.query().map { it.id to it.notificationCount }.toMap()
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return mapOf()
    }

    /**
     * countActiveDomains handles its own SQLException and returns 0, so a failed count makes this
     * return true.
     */
    fun isNoActiveDomain(): Boolean {
        try {
            return countActiveDomains() == 0L
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    fun checkDeleteTimeIsAfterJoinTime(did: String, deleteTime: Date): Boolean {
        return roomDao.checkDeleteTimeIsAfterJoinTime(did, deleteTime)
    }

    /**
     * apply reads the queryBuilder property once, so where() and countOf() act on the same builder
     * and the id filter is counted.
     */
    fun isDomainExist(did: String): Boolean {
        try {
            queryBuilder.apply {
                where().eq("_id", did)
                return countOf() > 0
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }

        return false
    }

    /**
     * True only when the row exists and also has the given type.
     */
    fun isDomainExist(did: String, domainType: DomainType): Boolean {
        try {
            queryBuilder.apply {
                where().eq("_id", did).and().eq("domain_type", domainType)
                return countOf() > 0
            }
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
        }
        return false
    }

    /**
     * Returns ids of the domains whose original photo url contains the given [path].
     */
    fun containsPhoto(path: String) =
        try {
            // The path is inserted into a LIKE pattern as it is, so % or _ inside it act as
            // wildcards; the result is null when the query fails.
            queryBuilder.selectColumns("_id")
                .where()
                .like("photo_url_original", "%" + path + "%")
                .queryRaw()
                .map { it[0] }
                .toList()
        } catch (e: SQLException) {
            logger.warn(e)

            null
        }


    /**
     * Writes the name and all photo sizes in one UPDATE statement; an unknown did changes nothing,
     * and a failure is only logged.
     */
    fun updateNameAndPhoto(did: String, name: String, photo: T3File) {
        try {
            val updateBuilder = rawDao.updateBuilder()
            updateBuilder.where().eq("_id", did)
            updateBuilder.updateColumnValue("name", name)
            updateBuilder.updateColumnValue("photo_url_original", photo.url)
            updateBuilder.updateColumnValue("photo_url_large", photo.largeUrl)
            updateBuilder.updateColumnValue("photo_url_medium", photo.mediumUrl)
            updateBuilder.updateColumnValue("photo_url_small", photo.smallUrl)
            updateBuilder.updateColumnValue("photo_url_tiny", photo.tinyUrl)
            updateBuilder.update()
        } catch (e: SQLException) {
            logger.warn(e)
        }
    }

    /**
     * Adds clauses to the given Where and returns it, so a caller's earlier clauses must end with
     * and(); active means Current or Others type.
     */
    private fun limitActiveDomain(where: Where<Domain, String>): Where<Domain, String> {
        where.`in`("domain_type", DomainType.Current, DomainType.Others)

        // Only return 1x8 domain if WD x WD and feature flag is enabled
        if (AppType.isWorkType(context) && !FeatureUtils.isWorkDo1x8DomainEnabled(context)) {
            where.and().ne("domain_class", DomainClassEnum.Brand)
        }

        return where
    }

    /**
     * Starts from the cached row when one exists, so fields the server does not send, such as the
     * notification count, keep their local values.
     */
    private fun DomainEbo.toDomain(type: DomainType): Domain {

        val domain = queryForId(this.did) ?: Domain()

        domain.id = this.did
        domain.name = this.domainName
        domain.accountGroupTid = this.accountTid
        domain.selfGroupTid = this.selfTid
        domain.domainEmail = this.emailDomain
        domain.domainId = this.domainId
        domain.domainUrl = this.domainUrl
        domain.publicTenant = Utils.safeGet(this.publicTenant)

        // Photo urls are overwritten only when the server sent a photo; otherwise the cached urls
        // stay.
        if (this.domainPhoto != null) {
            domain.tinyPhotoUrl = this.domainPhoto.tinyUrl
            domain.smallPhotoUrl = this.domainPhoto.smallUrl
            domain.mediumPhotoUrl = this.domainPhoto.mediumUrl
            domain.largePhotoUrl = this.domainPhoto.largeUrl
        }

        domain.memberCnt = this.numOfMembers
        domain.domainType = type
        // The join request id is set only for Pending and Invited entries; joined domains keep
        // whatever value was cached.
        if(type == DomainType.Pending || type == DomainType.Invited) {
            domain.iid = this.joinReqItemId
        }

        this.nameDispRule?.let {
            domain.nameDispRule = it.value()
        }

        domain.domainClass = this.domainClass
        // Fills in a class when the server sent none, before the plan fields are applied.
        domain.correctDomainClass()

        // plan
        this.planType?.let { domain.planType = it.value() }
        this.planState?.let { domain.planState = it.value() }
        this.planDispLockDate?.let { domain.planDispLockDate = it.toString() }
        this.planLockDate?.let { domain.planLockDate = it.toString() }
        this.planEndDate?.let { domain.planEndDate = it.toString() }
        this.alreadyPaid?.let { domain.alreadyPaid = it }

        // groups creation feature rules
        this.allowCrPrivateGrp?.let { domain.allowCrPrivateGrp = it }
        this.allowCrPublicGrp?.let { domain.allowCrPublicGrp = it }

        return domain
    }

    /**
     * Only a null class is changed: it becomes Brand when the setting marks the id as the official
     * domain and Normal otherwise; the same object is returned so calls can be chained.
     */
    private fun Domain.correctDomainClass(): Domain {
        if (this.domainClass == null) {
            logger.warn("Correct domain class for domain: ${this.id}")
            this.domainClass = if (setting.isOfficialDomain(this.id)) {
                DomainClassEnum.Brand
            } else {
                DomainClassEnum.Normal
            }
        }

        return this
    }

    override val domainIdColumn = "_id"
}

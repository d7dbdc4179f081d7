/*
 * Repairs cached image references after an image fails to load with one of a few error codes.
 * fixUrl pulls a token from the failed URL and searches the cached group, domain, userExt, buddy,
 * member and app icon tables for rows whose photo contains it. It then force-retrieves each
 * affected group, user or app and, for groups and users, broadcasts an update. All searches and
 * retrievals run synchronously on the caller's thread, and each step logs its timing. A URL that
 * does not fit the pattern is sent as an assertion report instead of being repaired.
 */
package com.ralvovo.ama.util

import android.content.Context

import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.cache.AppIconDao_
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.data.cache.MemberDao_
import com.cydador.bdd.android.data.cache.UserExtDao_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.service.AssertReportService
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.T3File

import kotlin.text.Regex

import org.slf4j.LoggerFactory

object ImageLoadFailedManager {

    private val logger = LoggerFactory.getLogger(ImageLoadFailedManager::class.java)

    /**
     * The application instance is fetched on first access and shared by every DAO below and by the
     * report and broadcast calls; each DAO is likewise created only when its table is first
     * searched.
     */
    internal val context: Context by lazy {
        CoreApplication_.getInstance() as CoreApplication
    }

    private val groupDao by lazy { GroupDao_.getInstance_(context) }
    private val userExtDao by lazy { UserExtDao_.getInstance_(context) }
    private val memberDao by lazy { MemberDao_.getInstance_(context) }
    private val buddyDao by lazy { BuddyDao_.getInstance_(context) }
    private val appIconDao by lazy { AppIconDao_.getInstance_(context) }

    /**
     * Only failures with one of these error codes start a repair; fixUrl returns for any other
     * code before logging anything.
     */
    private val needFix = arrayOf(
            1566,
            1567
    )

    private fun needFix(errorCode: Int): Boolean {
        return needFix.contains(errorCode)
    }

    /**
     * Captures the letters and digits right after "/t3/" up to the first dot or underscore, so
     * ".../t3/Ab12_s.png" yields "Ab12"; ".../t3/Ab12/x.png" does not match, because a slash comes
     * before any dot or underscore.
     */
    private const val patternString = "/t3/([0-9a-zA-Z]+)[._]"

    private val imageRegex: Regex = Regex(patternString)

    fun fixUrl(errorCode: Int, url: String) {
        if (!needFix(errorCode)) return

        logger.debug("Try to fix URL: ${url}")

        val matchResult = imageRegex.find(url)

        // groupValues holds the whole match first and the capture last, so lastOrNull picks the
        // token; a failed match leaves it null.
        val path = matchResult?.groupValues?.lastOrNull()
        if (path != null) {
            logger.debug("The matched path: $path")
            // The three searches are independent, and each one finishes its lookups and forced
            // retrievals before the next starts.
            findInGroupAndDomain(path)
            findInUserMemberBuddy(path)
            findInAppIcon(path)
        } else {
            // The code, the pattern and the URL all go into the report so that the shape mismatch
            // can be seen; nothing is repaired in this branch.
            val params = mutableMapOf<String, String>()
            params["errorCode"] = "$errorCode"
            params["pattern"] = patternString
            params["url"] = url
            AssertReportService.report(context, IllegalArgumentException("Image invalid but not matched the format, errorCode: $errorCode, pattern: $patternString, url: $url"), "552", params)
        }
    }

    private fun findInGroupAndDomain(matched: String) {
        // Group ids from both the group and the domain table collect here, so an id found in both
        // is retrieved only once after distinct().
        val gidList = mutableListOf<String>()
        //group
        run {
            val startTime = System.currentTimeMillis()
            // A null or empty result adds nothing.
            groupDao.containsPhoto(matched)?.let { list ->
                if (list.isNotEmpty()) {
                    logger.debug("Find in group table, size: ${list.size}")
                    gidList.addAll(list)
                }
            }

            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to find path in group table")

        }

        //domain
        run {
            val startTime = System.currentTimeMillis()
            DomainDao.containsPhoto(matched)?.let { list ->
                if (list.isNotEmpty()) {
                    logger.debug("Find in domain table, size: ${list.size}")
                    gidList.addAll(list)
                }
            }

            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to find path in domain table")
        }

        // Each distinct id is force-retrieved first and only then broadcast with a fresh broadcast
        // id, so listeners reload after the cache holds the new data.
        gidList.distinct().takeIf { it.isNotEmpty() }?.let {
            logger.debug("Try to fix groups: ${it}")
            val startTime = System.currentTimeMillis()
            it.forEach {
                CacheRevampUtil.forceRetrieveGroup(it)
                CacheUpdatedActionHelper.broadcastGroupUpdate(context, CacheUpdatedActionHelper.nextBroadcastId(context), it, 1, 1)
            }
            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to retrieve and cache group data")
        }
    }

    private fun findInUserMemberBuddy(matched: String) {
        // Holds (uid, did) pairs: userExt and buddy hits are added as returned, and member hits
        // only after their tid is turned into a did.
        val userInfo = mutableListOf<Pair<String, String>>()
        //userext
        run {
            val startTime = System.currentTimeMillis()
            userExtDao.containsPhoto(matched)?.let { list ->
                if (list.isNotEmpty()) {
                    logger.debug("Find in userExt table, size: ${list.size}")
                    userInfo.addAll(list)
                }
            }

            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to find path in userExt table")
        }

        //buddy
        run {
            val startTime = System.currentTimeMillis()
            buddyDao.containsPhoto(matched)?.let { list ->
                if (list.isNotEmpty()) {
                    logger.debug("Find in buddy table, size: ${list.size}")
                    userInfo.addAll(list)
                }
            }
            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to find path in buddy table")

        }

        //member
        run {
            val startTime = System.currentTimeMillis()
            memberDao.containsPhoto(matched)?.let { list ->
                if (list.isNotEmpty()) {
                    logger.debug("Find in member table, size: ${list.size}")
                    // Member hits come as (uid, tid) pairs, and all of their tids are resolved to
                    // dids in one batch; a hit whose tid has no did is dropped, so ("u1", "t9")
                    // adds nothing when "t9" is missing from didMap.
                    val didMap = groupDao.getDidMapByTidList(list.map { it.second }.toList())

                    userInfo.addAll(list.mapNotNull { (uid, tid) ->
                        didMap[tid]?.let { did -> uid to did }
                    }.toList())
                }
            }
            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to find path in member table")
        }

        // Pairs are deduplicated on the joined key uid_did, so a user found in several tables is
        // retrieved once per did.
        userInfo.distinctBy { "${it.first}_${it.second}" }.takeIf { it.isNotEmpty() }?.let {
            logger.debug("Try to fix users: ${it}")
            val startTime = System.currentTimeMillis()
            it.forEach { (uid, did) ->
                logger.debug("Retrieve userExt, uid: ${uid}, did: ${did}")
                // A null result skips the pair. Otherwise the retrieved user's original photo goes
                // into the buddy row and into the member rows of every tid under that did, and
                // only then is the user-updated broadcast sent.
                CacheRevampUtil.forceRetrieveUser(uid, did, "A1134")?.apply {
                    val photo = T3File(photoUrloriginal)
                    logger.debug("Update buddy, uid: ${uid}, did: ${did}, photo: ${photo.url}")
                    buddyDao.updatePhoto(uid, did, photo)
                    logger.debug("Buddy updated")

                    groupDao.getTidListByDid(did).apply {
                        logger.debug("Update member, uid: ${uid}, tidList: ${this}, photo: ${photo.url}")
                        memberDao.updatePhoto(uid, this, photo)
                        logger.debug("Member updated")
                    }

                    CacheUpdatedActionHelper.broadcastUserUpdated(context, CacheUpdatedActionHelper.nextBroadcastId(context), did, uid, userOid)
                }
            }
            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to retrieve and cache user data")
        }
    }

    private fun findInAppIcon(matched: String) {
        // App icon hits are deduplicated and each app is force-retrieved; unlike groups and users,
        // no broadcast follows.
        val didList = mutableListOf<String>()

        run {
            val startTime = System.currentTimeMillis()
            appIconDao.containsPhoto(matched)?.let { list ->
                if (list.isNotEmpty()) {
                    logger.debug("Find in app icon table, size: ${list.size}")
                    didList.addAll(list)
                }
            }

            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to find path in app icon table")

        }

        didList.distinct().takeIf { it.isNotEmpty() }?.let {
            logger.debug("Try to fix app icon: ${it}")
            val startTime = System.currentTimeMillis()
            it.forEach {
                CacheRevampUtil.forceRetrieveApp(it)
            }
            logger.debug("It spent ${System.currentTimeMillis() - startTime} ms to retrieve and cache app icon data")
        }
    }
}

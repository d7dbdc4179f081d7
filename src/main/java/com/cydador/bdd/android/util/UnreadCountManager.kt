package com.cydador.bdd.android.util

import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.provider.RoomDao
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.unreadCountManagerContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds the unread chat count and the unread notification count of every domain, and tells the
 * registered views the counts of the current domain whenever they change.
 */
object UnreadCountManager {
    private val logger: Logger by lazy { LoggerFactory.getLogger(UnreadCountManager::class.java) }

    /** did -> unread chat messages */
    private val chatUnreadCountMap = MutableStateFlow<Map<String, Int>>(emptyMap())

    /** did -> unread notifications */
    private val notificationUnreadCountMap = MutableStateFlow<Map<String, Int>>(emptyMap())

    /**
     * Loads the counts of all domains from the local cache.
     */
    fun prepare() {
        unreadCountManagerContext.launch {
            chatUnreadCountMap.value = RoomDao.queryUnreadCountGroupByDid()
            notificationUnreadCountMap.value = DomainDao.queryAllNotificationCountMap()
            logger.debug("prepare(), chat: ${chatUnreadCountMap.value}, notification: ${notificationUnreadCountMap.value}")
        }
    }

    /**
     * Forgets every count, e.g. on logout.
     */
    fun release() {
        chatUnreadCountMap.value = emptyMap()
        notificationUnreadCountMap.value = emptyMap()
    }

    fun sendNotificationUnreadCountChangedTask(did: String, count: Int) {
        unreadCountManagerContext.launch {
            notificationUnreadCountMap.value = notificationUnreadCountMap.value + (did to count)
        }
    }

    /**
     * Counts the unread chat messages of the domain again from the rooms.
     */
    fun sendChatUnreadCountChangedTask(did: String) {
        unreadCountManagerContext.launch {
            val count = RoomDao.queryUnreadCountGroupByDid()[did] ?: 0
            chatUnreadCountMap.value = chatUnreadCountMap.value + (did to count)
        }
    }

    /**
     * The callback runs on the UI thread with the unread chat count of the current domain, now and
     * on each change, until the returned job is cancelled.
     */
    fun registerCurrentDomainChatUnreadCountFlow(callback: (Int) -> Unit): Job {
        return register(chatUnreadCountMap, callback)
    }

    fun registerCurrentDomainNotificationUnreadCountFlow(callback: (Int) -> Unit): Job {
        return register(notificationUnreadCountMap, callback)
    }

    private fun register(countMap: StateFlow<Map<String, Int>>, callback: (Int) -> Unit): Job {
        return threadUI {
            countMap.map { it[currentDomainId()] ?: 0 }
                    .distinctUntilChanged()
                    .collect { callback(it) }
        }
    }

    /** None once the user has logged out (the user's preferences then refuse the read), as LongTermAsyncTask reads it. */
    private fun currentDomainId(): String? {
        if (!BuddyAccountManager_.getInstance_(CoreApplication_.getInstance()).isUserLogin) {
            return null
        }
        return SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()).currentDomainId
    }
}

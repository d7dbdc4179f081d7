package com.cydador.acc.android.notification.event

import android.content.Context
import com.cydador.acc.android.notification.EventGroup
import com.cydador.acc.android.service.BlackBox
import com.cydador.acc.android.service.BlackBox_
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.util.app
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.`in`
import org.slf4j.LoggerFactory

object EventJobUtils {
    private const val EVENT_TAG_PREFIX = "Event_"
    private const val EVENT_TAG_TID: String = "_TID_"
    private val logger by lazy { LoggerFactory.getLogger(EventJobUtils::class.java) }
    private val blackBox: BlackBox by lazy { BlackBox_.getInstance_(app as Context) }
    private val eventJobQueueManager: EventJobQueueManager by lazy { EventJobQueueManager.getInstance() }
    /**
     * This is a list, so duplicates are kept, and contains scans it linearly. A notification with
     * a null eventId never matches.
     */
    private val eventWhiteList = mutableListOf<Int>()
    /**
     * Stays 0 until recordJobCompleteTime is first called. The time is in wall-clock epoch millis.
     */
    var lastJobCompletionTime: Long = 0
        private set

    //Event ids accepted by isInEventWhiteList whatever the notification type
    init {
        eventWhiteList.add(2002)
        eventWhiteList.add(2950)
        eventWhiteList.add(2952)
        eventWhiteList.add(2954)
        eventWhiteList.add(2957)
        eventWhiteList.add(2958)
        eventWhiteList.add(2959)
        eventWhiteList.add(2965)
        eventWhiteList.add(2971)
        eventWhiteList.add(2981)
        eventWhiteList.add(2982)
        eventWhiteList.add(2983)
        eventWhiteList.add(2984)
        eventWhiteList.add(2987)
        eventWhiteList.add(3001)
        eventWhiteList.add(3002)
        eventWhiteList.add(3005)
        eventWhiteList.add(3006)
        eventWhiteList.add(3007)
        eventWhiteList.add(3008)
        eventWhiteList.add(3009)
        eventWhiteList.add(3011)
        eventWhiteList.add(3012)
        eventWhiteList.add(3013)
        eventWhiteList.add(3014)
        eventWhiteList.add(3016)
        eventWhiteList.add(7726)
        eventWhiteList.add(11810)
        eventWhiteList.add(11811)
        eventWhiteList.add(14150)
        eventWhiteList.add(14151)
        // Adds every red-dot event id, so those ids pass isInEventWhiteList regardless of
        // notification type.
        eventWhiteList.addAll(EventGroup.GroupRedDot.eventList)
    }

    fun onEventJobStart(eventId: Int?) {
        // The current event is recorded before the queue is marked as running.
        blackBox.setCurrentEvent(eventId)
        //Set event queue running state after job started
        eventJobQueueManager.setJobRunning(true)
    }

    fun recordJobCompleteTime() {
        // System.currentTimeMillis follows the device clock, so this value can move backwards if
        // the clock is changed.
        EventJobUtils.lastJobCompletionTime = System.currentTimeMillis()
    }

    /**
     * For example, tid "abc" and eventId 2910 give "Event_2910_TID_abc". A null eventId is
     * rendered as "Event_null_TID_abc".
     */
    fun genEventTag(tid: String, eventId: Int?) = EVENT_TAG_PREFIX + eventId + EVENT_TAG_TID + tid

    /**
     * The tags come back in the same order as the ids, one tag per id.
     */
    private fun genEventTags(tid: String, vararg eventIds: Int) = eventIds.map { genEventTag(tid, it) }.toTypedArray()

    //Get the event tags of the batch group the event belongs to; null if it belongs to none
    fun isSameBatchGroupEvents(tid: String, eventId: Int): Array<String>? =
        when (eventId) {
            //Combine group update events as batch handling
            2910 -> genEventTags(tid, 2910)
            2914 -> genEventTags(tid, 2914)
            2923 -> genEventTags(tid, 2923)
            11850 -> genEventTags(tid, 11850)
            11880 -> genEventTags(tid, 11880)

            // These branches are matched before the red-dot check in else, so these ids always get
            // the member-left tags even if GroupRedDot also contains them.
            2983,
            3016,
            3006,
            3007 -> {
                //Filter with all the member-left group event ids
                genEventTags(tid, *EventGroup.MemberLeftGroup.eventList.toIntArray())
            }
            else -> {
                //Filter with only red-dot group-related event ids
                if (EventGroup.GroupRedDot.contains(eventId)) {
                    // Any red-dot id expands to the tags for the whole red-dot group, including
                    // its own tag.
                    genEventTags(tid, *EventGroup.GroupRedDot.eventList.toIntArray())
                } else {
                    // Null means no batch group, which is different from an empty array.
                    null
                }
            }
        }

    /**
     * Event and GroupEvent notifications are accepted, as are notifications whose event id is in the white list.
     */
    fun isInEventWhiteList(notifyData: NotifyData): Boolean =
        if (notifyData.type?.`in`(NotifyData.NotifTypeEnum.Event, NotifyData.NotifTypeEnum.GroupEvent) == true
            //Add event id as white list criterion
            || eventWhiteList.contains(notifyData.eventId)
        ) {
            true
        } else
            false

    //Events that don't hit the local db, accepted whatever their creation time
    private val notEffectDbEvents =
        listOf(11890,
            11891,
            2002,
            14150,
            14151,
            11824,
            11879,
            *EventGroup.GroupRedDot.eventList,
            11885,
            7726,
            2924,
            11551,
            11897,
            11898)

    /**
     * Checks whether the event may enter the event job queue with respect to the latest full cache sync:
     * 1. Accepted when there is no full cache sync time yet, or the event doesn't hit the local db
     * 2. Events hitting the local db are rejected when created before the full cache sync time
     * 3. Events in neither list are rejected
     */
    fun isAfterCacheSyncTime(notifyData: NotifyData): Boolean {
        val fullSyncTime = CacheRevampUtil.latestFullCacheSyncTime
        // A negative value means no full cache sync has been recorded yet, so every event is
        // accepted.
        if (fullSyncTime < 0) {
            //No full cache sync yet
            logger.debug("No full cache sync time")
            return true
        } else {
            val eventId = notifyData.eventId
            // The not-db list is checked first, so an id listed in both lists is always accepted
            // without a time check.
            if (notEffectDbEvents.contains(eventId)) {
                //There is no need to check time as those type of events won't hit local db directly
                logger.debug("Add a not effect db event to event queue: $eventId")
                return true
            } else if (effectDbEvents.contains(eventId)) {
                //Check if creation time is earlier than the full cache sync time
                val workTime = notifyData.createTime
                // A null creation time is accepted. Otherwise the epoch millis are compared with
                // the sync time, so an event created exactly at the sync time is still accepted.
                if (workTime?.time?.let { it < fullSyncTime } == true) {
                    logger.debug("Ignore an out-of-date event: ${notifyData.toJson()}")
                    return false;
                } else {
                    logger.debug("Add an in-time/no-creation-time event: ${notifyData.toJson()}")
                    return true
                }
            } else {
                //Maintain the future new events in this list to avoid missing event handling
                logger.warn("Event[$eventId] is not listed on the event job list")
                // An id found in neither list is always rejected, so each new event id has to be
                // added to one of the lists.
                return false
            }
        }
    }

    /**
     * Always returns null whatever the tid or eventId.
     */
    fun canBeReplacedWithEvents(tid: String, eventId: Int): Array<String>? = null

    /**
     * Always returns null whatever the tid or eventId.
     */
    fun ignoreOtherEvents(tid: String, eventId: Int): Array<String>? = null

    //Events that hit the local db, checked against the full cache sync time
    private val effectDbEvents = listOf(
        2906,
        2905,
        2910,
        2911,
        2952,
        2982,
        2983,
        3001,
        3005,
        3006,
        3007,
        3008,
        3011,
        3012,
        3013,
        3014,
        3016,
        11881,
        11851,
        11852,
        11853,
        11855,
        11864,
        11878,
        2910,
        2915,
        2916,
        2919,
        2920,
        2923,
        2950,
        2954,
        2957,
        2965,
        2971,
        2981,
        2984,
        2987,
        3002,
        3009,
        4900,
        4901,
        4902,
        11810,
        11811,
        11848,
        11849,
        11863,
        11877,
        11880,
        11882,
        11883,
        11884,
        11886,
        11887,
        11893,
        11896,
        11899,
        11862,
        2921,
        2922,
        11850,
        11854,
        2909,
        2918,
        2908,
        2958,
        2959,
        11869,
        11870,
        11871,
        11872,
        11873,
        11874,
        11892)
}

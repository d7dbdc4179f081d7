/*
 * Turns posted status-bar notifications into ActiveNotify records so callers can find and match
 * them. fromStatusBarNotification first checks the API level, then validFormat splits the tag on
 * "//". It requires at least three parts and the grouping group key. The first part picks IM or
 * non-IM, and the next two fill either tid and msgId or did and uuid. filterIM and filterNonIM
 * then test a record against a target id and an optional timestamp cutoff.
 */
package com.cydador.acc.android.notification

import android.os.Build
import android.service.notification.StatusBarNotification

data class ActiveNotify(
        /** 是否為 IM notify，否則就是 非IM notify */
        val isImNotify: Boolean,
        /** if imNotify, tid != null, else did != null; */
        val tid: String?,
        val did: String?,
        /** if imNotify, msgId != null, else uuid != null; */
        val msgId: String?,
        val uuid: String?,
        val count: Int,
        val timestamp: Long,
        val id: Int,
        val tag: String
) {
        companion object {
                /**
                 * Below API 23 (M) this is always false; otherwise a fixed notification id marks
                 * the summary.
                 */
                fun StatusBarNotification.isSummary(): Boolean {
                        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && id == 2018;
                }

                fun StatusBarNotification.isGroupingNotification(): Boolean {
                        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notification?.group == "BUDDY_GROUP_ID"
                }

                /**
                 * Returns null below M, for a null tag, for fewer than three parts, or outside the
                 * grouping group; parts beyond the third are kept but never read.
                 */
                fun StatusBarNotification.validFormat(): List<String>? {
                        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                null
                        } else {
                                val parts: List<String>? = tag?.split("//")
                                if (parts != null && parts.size >= 3 && isGroupingNotification())  parts else null
                        }
                }

                fun fromStatusBarNotification(notify: StatusBarNotification): ActiveNotify? {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                return null
                        }

                        val parts: List<String> = notify.validFormat() ?: return null

                        val type: String = parts[0]
                        val first: String = parts[1]
                        val second: String = parts[2]
                        // Any type other than "CHAT_MESSAGE" is treated as non-IM; for example,
                        // tag "CHAT_MESSAGE//t1//m9" gives tid "t1" and msgId "m9".
                        val isImNotify = type == "CHAT_MESSAGE"

                        // count and timestamp come from the Notification itself, not from the tag.
                        return ActiveNotify(
                                isImNotify = isImNotify,
                                tid = if (isImNotify) first else null,
                                did = if (isImNotify) null else first,
                                msgId = if (isImNotify) second else null,
                                uuid = if (isImNotify) null else second,
                                count = notify.notification.number,
                                timestamp = notify.notification.`when`,
                                id = notify.id,
                                tag = notify.tag
                        )
                }
        }

        /**
         * Matches non-IM records for one did; a null before means no time limit, otherwise
         * timestamp must be at or before it, inclusive.
         */
        fun filterNonIM(did: String, before: Long?): Boolean {
                return !isImNotify && this.did == did && (before == null || timestamp <= before)
        }

        /**
         * A null msgId matches every message in thread tid, still subject to the same inclusive
         * timestamp cutoff.
         */
        fun filterIM(tid: String, msgId: String?, before: Long?): Boolean {
                return isImNotify && this.tid == tid &&
                        (msgId == null || this.msgId == msgId) &&
                        (before == null || timestamp <= before)
        }
}

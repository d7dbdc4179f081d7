/*
 * Orders GcmNotificationUtil.Notify items by ascending timestamp; any other element type throws
 * ClassCastException.
 */
package com.cydador.acc.android.gcm

class GcmNotificationUtilNotifyTimestampComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        a as GcmNotificationUtil.Notify
        return compareValues(a.timestamp, (b as GcmNotificationUtil.Notify).timestamp)
    }
}

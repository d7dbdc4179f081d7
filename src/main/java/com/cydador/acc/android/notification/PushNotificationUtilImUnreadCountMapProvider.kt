/*
 * Returns the room store's unread count map, from string keys to counts, for the summary
 * notification.
 */
package com.cydador.acc.android.notification

import com.cydador.bdd.android.provider.RoomDao

internal object PushNotificationUtilImUnreadCountMapProvider : () -> Map<String, Int> {

  override fun invoke(): Map<String, Int> {
    return RoomDao.queryUnreadCountMap()
  }

}

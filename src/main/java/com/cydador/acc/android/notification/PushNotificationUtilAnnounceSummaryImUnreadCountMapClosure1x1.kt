package com.cydador.acc.android.notification

import com.cydador.bdd.android.provider.RoomDao

internal object PushNotificationUtilAnnounceSummaryImUnreadCountMapClosure1x1 : () -> Map<String, Int> {

  override fun invoke(): Map<String, Int> {
    return RoomDao.queryUnreadCountMap()
  }

}

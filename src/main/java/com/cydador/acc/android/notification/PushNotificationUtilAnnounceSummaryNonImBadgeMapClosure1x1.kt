package com.cydador.acc.android.notification

internal object PushNotificationUtilAnnounceSummaryNonImBadgeMapClosure1x1 : () -> Map<String, Int> {

  override fun invoke(): Map<String, Int> {
    return PushNotificationUtil.domainDao.queryAllNotificationCountMap(true)
  }

}

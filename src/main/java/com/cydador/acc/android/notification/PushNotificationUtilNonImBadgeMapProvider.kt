/*
 * Returns the domain store's notification count map, queried with true, for the summary's non-IM
 * side.
 */
package com.cydador.acc.android.notification

internal object PushNotificationUtilNonImBadgeMapProvider : () -> Map<String, Int> {

  override fun invoke(): Map<String, Int> {
    return PushNotificationUtil.domainDao.queryAllNotificationCountMap(true)
  }

}

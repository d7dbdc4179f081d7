/*
 * Supplies the mobile settings singleton bound to the notification utility's context.
 */
package com.cydador.acc.android.notification

import com.ralvovo.ama.util.SkyMobileSetting_

internal object PushNotificationUtilSettingProvider : () -> SkyMobileSetting_ {
    override fun invoke(): SkyMobileSetting_ = SkyMobileSetting_.getInstance_(PushNotificationUtil.context)
}

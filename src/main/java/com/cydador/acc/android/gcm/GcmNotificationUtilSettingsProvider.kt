/*
 * Supplies the SkyMobileSetting_ instance, looked up with GcmNotificationUtil's context each call.
 */
package com.cydador.acc.android.gcm

import com.ralvovo.ama.util.SkyMobileSetting_

internal object GcmNotificationUtilSettingsProvider: () -> SkyMobileSetting_ {
    override fun invoke(): SkyMobileSetting_ = SkyMobileSetting_.getInstance_(GcmNotificationUtil.context)
}

/*
 * Reports whether grouped notifications are possible, which is true on Android 8.0 (API 26) and
 * later.
 */
package com.cydador.acc.android.notification

import android.os.Build

internal object PushNotificationUtilGroupingSupportedProvider : () -> Boolean {
    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

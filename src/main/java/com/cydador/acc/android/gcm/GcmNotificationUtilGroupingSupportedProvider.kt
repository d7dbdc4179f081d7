/*
 * True on API level 26, Android 8.0, and any later release.
 */
package com.cydador.acc.android.gcm

import android.os.Build

internal object GcmNotificationUtilGroupingSupportedProvider: () -> Boolean {
    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= 26
}

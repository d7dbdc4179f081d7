/*
 * Hands out the CMUtils object itself as a zero-argument function.
 */
package com.cydador.acc.android.gcm

import com.cydador.acc.android.service.CMUtils

internal object GcmNotificationUtilCmUtilsProvider: () -> CMUtils {
    override fun invoke(): CMUtils = CMUtils
}

package com.cydador.acc.android.gcm

import com.cydador.acc.android.service.CMUtils

/**
 * Supplies the CMUtils_ instance bound to the shared application context.
 */
internal object GcmNotificationUtilCmUtilsClosure2: () -> CMUtils {
    override fun invoke(): CMUtils = CMUtils
}

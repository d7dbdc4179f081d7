package com.cydador.acc.android.gcm

import com.cydador.acc.android.service.CMUtils_

/**
 * Supplies the CMUtils_ instance bound to the shared application context.
 */
internal object GcmNotificationUtilCmUtilsClosure2: () -> CMUtils_ {
    override fun invoke(): CMUtils_ = CMUtils_.getInstance_(GcmNotificationUtil.context)
}

/*
 * Returns the localized message, read from the application resources, for a notification that
 * cannot be located.
 */
package com.cydador.acc.android.service

import com.belvalia.bdd.R

internal object CMUtilsNotifyNotFoundStringProvider : () -> String {
    override fun invoke(): String
            = CMUtils.app.getString(R.string.bdd_system_common_msg_cannotLocateNotif)
}

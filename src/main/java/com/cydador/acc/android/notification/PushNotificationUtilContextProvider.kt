/*
 * Returns the application singleton that the notification utility uses as its context.
 */
package com.cydador.acc.android.notification

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object PushNotificationUtilContextProvider : () -> CoreApplication {
    override fun invoke(): CoreApplication = CoreApplication_.getInstance()
}

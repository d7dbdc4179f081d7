/*
 * Supplies the running application as a CoreApplication, fetched anew on every invocation.
 */
package com.cydador.acc.android.gcm

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object GcmNotificationUtilContextProvider: () -> CoreApplication {
    override fun invoke(): CoreApplication = CoreApplication_.getInstance()
}

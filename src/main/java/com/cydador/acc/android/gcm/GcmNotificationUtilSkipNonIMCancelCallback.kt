/*
 * A no-op cancel callback for notify data: invoking it does nothing.
 */
package com.cydador.acc.android.gcm

import com.ralvovo.ama.data.NotifyData

internal object GcmNotificationUtilSkipNonIMCancelCallback: (NotifyData) -> Unit {
    override fun invoke(notifyData: NotifyData) {
    }
}

/*
 * Supplies the CoreApplication instance as an Application; the shared view model uses it to
 * initialize its lazy context.
 */
package com.cydador.acc.android.ui.notificationCenter

import android.app.Application

import com.ralvovo.ama.CoreApplication

internal object BDD704M1NotificationListViewModelAppContextProvider : () -> Application {
    override fun invoke(): Application = CoreApplication.getInstance()
}

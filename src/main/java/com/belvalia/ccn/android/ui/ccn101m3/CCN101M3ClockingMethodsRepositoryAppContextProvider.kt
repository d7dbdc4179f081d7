/*
 * Returns the application instance held by CoreApplication, as a no-argument function.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import android.app.Application

import com.ralvovo.ama.CoreApplication

internal object CCN101M3ClockingMethodsRepositoryAppContextProvider : () -> Application {
    override fun invoke(): Application = CoreApplication.getInstance()
}

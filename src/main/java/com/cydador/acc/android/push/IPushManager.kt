package com.cydador.acc.android.push

import android.content.Context

/**
 * Contract for a push provider; the token arrives asynchronously through onSuccess, so callers
 * must not expect it on return.
 */
interface IPushManager {
    /**
     * Retrieves the push token.
     * @param onSuccess Callback with the token string.
     */
    fun retrieveToken(context: Context, onSuccess: (String) -> Unit)

    /**
     * Registers the device with the push provider.
     * @param context Context
     */
    fun register(context: Context)

    /**
     * Unregisters the device from the push provider.
     * @param context Context
     */
    fun unregister(context: Context)
}

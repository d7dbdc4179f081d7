/*
 * Adapts a callback that receives latitude, longitude, address and error, so that the pending
 * loading dialog is closed before the wrapped callback is called.
 */
package com.belvalia.map

import com.ralvovo.ama.widget.LoadingIndicatorDialog
import java.util.concurrent.atomic.AtomicReference

/**
 * Decorate the call back so that it will dismiss the [LoadingIndicatorDialog] automatically
 */
internal class LocationServiceProviderDismissLoadingAddressCallback(private val loadingDialog: AtomicReference<LoadingIndicatorDialog?>,
                                           private val callback: (Double, Double, String?, Throwable?) -> Unit)
    : (Double, Double, String?, Throwable?) -> Unit {

    override fun invoke(lat: Double, lng: Double, address: String?, th: Throwable?) {
        // The reference is read at call time, so a dialog set after construction is the one
        // dismissed; if the reference is empty, nothing is dismissed.
        loadingDialog.get()?.dismiss()
        callback(lat, lng, address, th)
    }
}

/*
 * Shows the positioning dialog only while the scanner is started and no result is settled. The
 * dialog is created once as a non-cancellable LoadingIndicatorDialog on the scanner's activity and
 * reused on later calls.
 */
package com.belvalia.ccn.android.ui

import com.ralvovo.ama.widget.LoadingIndicatorDialog

internal object CCNLocationScannerShowPositioningDialogAction :
        Function1<CCNLocationScanner, Unit> {
    override fun invoke(scanner: CCNLocationScanner) {
        if (!scanner.hasResult && scanner.started) {
            if (scanner.positioningDialog == null) {
                scanner.positioningDialog =
                        LoadingIndicatorDialog(scanner.activity)
                        .apply {
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }
            }
            scanner.positioningDialog?.show()
        }
    }
}

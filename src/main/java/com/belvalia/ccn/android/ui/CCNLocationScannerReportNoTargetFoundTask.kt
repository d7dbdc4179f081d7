/*
 * Reports FailedReason.NoTargetFound to the scanner's callback when one is set; the start-scan
 * action runs it through threadUI when neither scan can start.
 */
package com.belvalia.ccn.android.ui

import kotlinx.coroutines.CoroutineScope

internal class CCNLocationScannerReportNoTargetFoundTask(private val scanner: CCNLocationScanner) :
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scanner.callback?.onFailed(CCNLocationScanner.FailedReason.NoTargetFound)
    }
}

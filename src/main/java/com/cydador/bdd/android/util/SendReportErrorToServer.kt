/*
 * Logs a client error and sends it to the server with a blocking call. The report is filled with
 * the current account's uid and display name along with the given fields.
 */
package com.cydador.bdd.android.util

import com.belvalia.bdd.api.android.data.ActionEnum112AEnum
import com.belvalia.bdd.api.android.data.ClientErrorMessageReportErrorArgData
import com.belvalia.bdd.api.android.resource.BDD706MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.isNotNull

internal fun sendReportErrorToServer(
    action: ActionEnum112AEnum,
    clientErrorCode: Int?,
    serverErrorCode: Int?,
    errorMessage: String?,
    locale: String?,
    time: Long
) {
    // Each ${"$"} template inserts a literal dollar sign, which produces the positional specifiers
    // %1$s to %7$s for format.
    BddDataPoint.logger.debug(
        "[ServerTrack] [%1${"$"}s, %2${"$"}s] action: %3${"$"}s %4${"$"}s %5${"$"}s %6${"$"}s %7${"$"}s".format(
            "112A",
            "ErrorCode",
            action.toString(),
            clientErrorCode,
            serverErrorCode,
            errorMessage,
            locale
        )
    )
    // Turns off automatic REST exception handling for this request.
    val ids = Ids().autoHandleRestException(false)
    val data = ClientErrorMessageReportErrorArgData().apply {
        this.time = time
        uid = BddDataPoint.buddyAccountManager.uid
        dispName = BddDataPoint.buddyAccountManager.displayName
        this.action = action
        // A null code leaves the field unset; a code such as 404 is sent as the string "404".
        if (clientErrorCode.isNotNull()) {
            this.clientErrorCode = clientErrorCode.toString()
        }
        if (serverErrorCode.isNotNull()) {
            this.serverErrorCode = serverErrorCode.toString()
        }
        // The message and locale are copied as given, including null.
        this.errorMsg = errorMessage
        this.locale = locale
    }
    // Runs synchronously, and the response is not inspected.
    RestRscHolder.getObjectMap(BDD706MRsc::class.java).reportErrorSync(data, ids)
}

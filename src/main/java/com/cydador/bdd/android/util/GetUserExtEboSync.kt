/*
 * Fetches the current user's extended info with a blocking REST call and passes it to the callback
 * only on success.
 */
package com.cydador.bdd.android.util

import com.belvalia.bdd.api.android.data.UserExtEbo
import com.belvalia.bdd.api.android.resource.BDD775MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.Callback

internal fun getUserExtEboSync(callBack: Callback<UserExtEbo>) {
    try {
        // The ids combine the fixed wid with the official did for the current app type, read from
        // settings.
        val ids = Ids().wid("A1124").did(BddDataPoint.settings.currentOfficialDidByAppType)
        val result =
            RestRscHolder.getObjectMap(BDD775MRsc::class.java).getMyInfoSync(ids)
        // An unsuccessful result calls nothing, so the caller gets no signal.
        if (result.isSuccess) {
            callBack.call(result.entity)
        }
    } catch (e: RestException) {
        // A RestException is logged and swallowed, and the callback is not called.
        BddDataPoint.logger.error(e.localizedMessage, e)
    }
}

/*
 * Resolves a sender name: a plain user display name when no chat id is given or the notification
 * shows buddies, otherwise the chat-scoped name with wid.
 */
package com.cydador.acc.android.service

import com.ralvovo.ama.data.NotifyData

public class CMUtilsUserDisplayNameLookupExtractor(private val config: TextParamTransformer.Config, private val wid: String?) : TextParamTransformer.NameExtractor() {
    override fun call(data: NotifyData, tid: String?, userOid: Long): String {
        return if(tid.isNullOrBlank() || with(CMUtils) { data.isDisplayBuddy() }) {
            CMUtils.obtainUserDisplayName(config, userOid, data.did)
        } else {
            CMUtils.obtainDisplayName(config, userOid, tid, data.did, wid)
        }
    }
}

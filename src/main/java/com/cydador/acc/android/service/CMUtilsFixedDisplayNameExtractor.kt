/*
 * Name extractor that returns the given display name whatever the notification, chat or user.
 */
package com.cydador.acc.android.service

import com.ralvovo.ama.data.NotifyData

public class CMUtilsFixedDisplayNameExtractor(private val displayName: String) : TextParamTransformer.NameExtractor() {
    override fun call(data: NotifyData?, tid: String?, userOid: Long?): String {
        return displayName
    }
}

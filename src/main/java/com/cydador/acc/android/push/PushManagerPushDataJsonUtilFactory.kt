/*
 * Creates a fresh JSON helper for PushData on each call.
 */
package com.cydador.acc.android.push

import com.ralvovo.ama.util.JsonUtil

internal object PushManagerPushDataJsonUtilFactory : () -> JsonUtil<PushData> {
    override fun invoke(): JsonUtil<PushData> = JsonUtil()
}

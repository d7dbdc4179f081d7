package com.cydador.acc.android.push

import com.ralvovo.ama.util.JsonUtil

/**
 * Supplies a new JsonUtil for PushData on every call.
 */
internal object PushManagerJsonUtilClosure2 : () -> JsonUtil<PushData> {
    override fun invoke(): JsonUtil<PushData> = JsonUtil()
}

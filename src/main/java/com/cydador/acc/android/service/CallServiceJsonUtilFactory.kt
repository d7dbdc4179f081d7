/*
 * Creates a fresh untyped JSON helper for the call service.
 */
package com.cydador.acc.android.service

import com.ralvovo.ama.util.JsonUtil

object CallServiceJsonUtilFactory : () -> JsonUtil<Any?> {
    override fun invoke(): JsonUtil<Any?> =
            JsonUtil<Any?>()
}

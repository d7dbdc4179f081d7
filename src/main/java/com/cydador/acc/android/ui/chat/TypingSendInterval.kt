package com.cydador.acc.android.ui.chat

import com.ralvovo.ama.data.TimeLimitType

/**
 * The time interval to send typing status
 */
internal object TypingSendInterval : () -> Long {
    /**
     * Read from settings on every call, in milliseconds.
     */
    override fun invoke(): Long {
        return TypingStateManager.setting.getTimeLimitMilliSecs(TimeLimitType.RemindTypingInterval)
    }
}

package com.cydador.acc.android.ui.chat

import com.ralvovo.ama.data.TimeLimitType

/**
 * The timeout interval to cancel typing status
 */
internal object TypingReceiveTimeout : () -> Long {
    /**
     * Read from settings on every call, in milliseconds.
     */
    override fun invoke(): Long {
        return TypingStateManager.setting.getTimeLimitMilliSecs(TimeLimitType.RemindTypingPeriod)
    }
}

/*
 * Stores a compression progress value on a wrapper; this action does not trigger a redraw itself.
 */
package com.cydador.acc.android.ui.chat

internal class MessageLoaderSetCompressionProgressAction(private val progress: Float): (ChatMessageWrapper) -> Unit {
    override fun invoke(containsThen: ChatMessageWrapper) {
        containsThen.compressionProgress = progress
    }
}

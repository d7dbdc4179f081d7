/*
 * Sets a shown message's video as failed or playable and redraws that row. A message without a
 * video file is left unchanged and causes no redraw.
 */
package com.cydador.acc.android.ui.chat

internal class MessageLoaderSetVideoPlayFailedAction(
    private val isPlayFailed: Boolean,
    private val loader: MessageLoader,
): (ChatMessageWrapper) -> Unit {
    override fun invoke(containsThen: ChatMessageWrapper) {
        if(containsThen.cm.videoFile != null) {
            containsThen.cm.videoFile?.isPlayFailed = isPlayFailed
            val indexOf = loader.currentWrapperList.indexOf(containsThen)
            loader.notifyNewData(updatedInfo = listOf(MessageLoader.ItemUpdatedAction(MessageLoader.UpdatedAction.ChangedSingle, indexOf)))
        }
    }
}

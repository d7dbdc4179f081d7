package com.cydador.acc.android.ui.chat

internal class BDD761M1ChatRoomFragmentSendTextTask(
    private val fragment: BDD761M1ChatRoomFragment,
    private val text: String
) : (Boolean, Int) -> Unit {
    /**
     * In reply mode the status is put before the text with an underscore, e.g. status 3 and "hi"
     * give "3_hi".
     */
    override fun invoke(isReply: Boolean, status: Int) = if (isReply) {
        fragment.messageSendProxy.sendTextMessage("${status}_${text}")
    } else {
        fragment.messageSendProxy.sendTextMessage(text)
    }
}

package com.cydador.acc.android.ui.chat

internal class BDD761M1ChatRoomFragmentSendTextTask(
    private val fragment: BDD761M1ChatRoomFragment,
    private val text: String
) : (Boolean, Int) -> Unit {
    /**
     * While performance tuning runs, the test degree is put before the text with an underscore,
     * e.g. degree 3 and "hi" give "3_hi".
     */
    override fun invoke(tuning: Boolean, testDegree: Int) = if (tuning) {
        fragment.messageSendProxy.sendTextMessage("${testDegree}_${text}")
    } else {
        fragment.messageSendProxy.sendTextMessage(text)
    }
}

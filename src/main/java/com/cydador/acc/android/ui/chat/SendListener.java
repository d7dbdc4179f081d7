package com.cydador.acc.android.ui.chat;

/**
 * Receives the text of the input bar when its send button (or the IME send action) is pressed.
 */
public interface SendListener {
    void onSendButtonClick(String content);
}

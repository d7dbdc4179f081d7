/*
 * Callbacks for typing events: a named user is typing, or the indicator times out.
 */
package com.cydador.acc.android.ui.chat

interface OnTypingStateChanged {
    fun onSomeoneTyping(userName : String)
    fun onShowTypingTimeout()
}

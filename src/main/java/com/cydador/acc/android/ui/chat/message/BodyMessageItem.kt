/*
 * Adds show and hide control of the message's own item view on top of MessageItem. hideIfVisible
 * changes the view only when it is currently visible. enableMinWidth200 is false unless a subclass
 * overrides it.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.isVisible
import com.ralvovo.ama.util.show

abstract class BodyMessageItem(context: Context, private val msgItemView: View) : MessageItem(context) {
    open val enableMinWidth200: Boolean
        get() = false

    fun show() {
        msgItemView.show()
    }

    fun hideIfVisible() {
        if (msgItemView.isVisible()) {
            msgItemView.hide()
        }
    }
}

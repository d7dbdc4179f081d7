/*
 * Shows or hides a "someone is typing" row in the chat list, where show and hide store the name
 * and the visibility flag and refreshView rebuilds the row from them, so calling refreshView again
 * reapplies the last state.
 */
package com.cydador.acc.android.ui.chat

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvalia.bdd.R
import com.ralvovo.ama.util.show

class TypingViewHolder(val context: Context, itemView: View): RecyclerView.ViewHolder(itemView) {
    companion object {
        val getLayoutRes = R.layout.bdd761m_chat_room_someone_typing
    }

    private val tvSomeoneIsTyping by lazy {
        itemView.findViewById(R.id.tv_someoneIsTyping) as TextView }
    var display: Boolean = false
    var userName: String = ""

    fun show(userName: String) {
        this.userName = userName
        display = true
        refreshView()
    }

    fun hide() {
        display = false
        refreshView()
    }

    fun refreshView() {
        // The text is formatted even while hidden, using the last name or an empty string if show
        // was never called.
        tvSomeoneIsTyping.text = context.getString(R.string.bdd_system_common_is_typing, userName);

        tvSomeoneIsTyping.show(display)
    }
}

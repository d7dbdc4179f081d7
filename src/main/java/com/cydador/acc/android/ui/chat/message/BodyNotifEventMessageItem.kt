/*
 * Fills a system notification bubble by copying the wrapper's notify display time and notify
 * message into two text views. The views are looked up lazily on first bind, and each bind
 * overwrites both texts.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter

class BodyNotifEventMessageItem(context: Context, msgItemView: View) : BodyMessageItem(context, msgItemView) {

    private val tvDate: TextView by lazy { rootView.findViewById<TextView>(com.belvalia.bdd.R.id.tv_date) }
    private val tvMessage: TextView by lazy { rootView.findViewById<TextView>(com.belvalia.bdd.R.id.tv_message) }

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        tvDate.text = wrapper.systemNotifyDisplayTime
        tvMessage.text = wrapper.notifyMessage
    }
}

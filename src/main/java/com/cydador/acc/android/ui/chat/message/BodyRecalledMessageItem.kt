/*
 * Shows placeholder text for a recalled message, using the admin wording when isAdminRecalled is
 * set and the ordinary wording otherwise.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.TextView

import com.belvalia.bdd.R
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter

class BodyRecalledMessageItem(context: Context, msgItemView: View) : BodyMessageItem(context, msgItemView) {
    private val tvMessage: TextView by lazy { rootView.findViewById<TextView>(R.id.view_recalledMsgItem) }

    /**
     * setViews reads this flag, so it must be set before binding; the default false selects the
     * ordinary text.
     */
    var isAdminRecalled :Boolean = false

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter)
    {
        tvMessage.setText(if (isAdminRecalled) R.string.bdd_761m_1_chatMsg_recalledMsgAdmin else R.string.bdd_761m_1_chatMsg_recalledMsg)
    }
}

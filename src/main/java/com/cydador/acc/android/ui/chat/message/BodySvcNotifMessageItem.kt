/*
 * Binds a service notification message. Mentions in the text are parsed into a styled
 * CharSequence, and the notification's appCode is mapped to an app enum that selects both the
 * background and a leading icon. The view's padding is captured before the icon is set and then
 * reapplied.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.TextView

import com.belvalia.bdd.R
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.bdd.android.util.AppServiceUtil
import com.cydador.bdd.android.util.UiUtils
import com.cydador.common.android.widget.mention.MentionUtils

class BodySvcNotifMessageItem(context: Context, msgItemView: View) : BodyMessageItem(context, msgItemView) {
    private val tvMessage: TextView by lazy { rootView.findViewById<TextView>(R.id.view_svcNotifMsgItem) }

    override val needsMaxWidth : Boolean get() = true

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter)
    {
        val sequence = MentionUtils.parserMentionStringForTextView(context, wrapper.message, listAdapter.tid) as CharSequence
        val notifyData = wrapper.notifyData
        val acte = AppServiceUtil.appCodeToEnum(notifyData?.appCode)
        // An unknown or missing appCode gives 0, which clears the background and leaves no left
        // icon.
        val bgRId = if (acte != null) UiUtils.getSvcItemChatBackgroundResourceId(acte) else 0
        val svcImageId = if (acte != null) UiUtils.getSvcItemChatIconResourceId(acte) else 0

        tvMessage.setText(sequence)
        tvMessage.setBackgroundResource(bgRId)
        // The current padding values are saved first and written back after the drawable change.
        // The left padding is replaced with 2dp converted to pixels, while the other three sides
        // keep their values.
        val paddingPixels = tvMessage.compoundDrawablePadding
        var tupal = arrayOf(UiUtils.getPxFromDp(tvMessage.context, 2).toInt(), tvMessage.paddingTop, tvMessage.paddingRight, tvMessage.paddingBottom)
        tvMessage.setCompoundDrawablesWithIntrinsicBounds(svcImageId, 0, 0, 0)
        tvMessage.setCompoundDrawablePadding(paddingPixels)
        tvMessage.setPadding(tupal[0], tupal[1], tupal[2], tupal[3])
        tvMessage.requestLayout()
    }
}

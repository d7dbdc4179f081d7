/*
 * Binds a one-to-one call record message, taking its text from CMUtils for the message and the
 * sender side, and choosing an audio or video icon in a light or dark variant by whether the
 * message is the user's own.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.vcall.service.CallInfo
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter

class BodyBuddyCallMessageItem(context: Context, msgItemView: View): BodyMessageItem(context, msgItemView) {
    private val tvMessage by lazy { rootView.findViewById(R.id.view_callMsgItem) as TextView }

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        val isMyMessage = wrapper.isMyMessage
        tvMessage.text = CMUtils.genBuddyCallMessage(wrapper.cm, isMyMessage)

        // Only the Audio type picks the audio icon, and a null callInfo or any other type falls to
        // the video icon.
        when (wrapper.cm.callInfo?.type) {
            CallInfo.Type.Audio -> {
                if(isMyMessage)
                    // Passing zero for top, right and bottom leaves only the left icon, which
                    // replaces any icon set by an earlier binding of this recycled view.
                    tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_audio_light,0,0,0)
                else
                    tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_audio_dark,0,0,0)
            }
            else -> {
                if(isMyMessage)
                    tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_video_light,0,0,0)
                else
                    tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_video_dark,0,0,0)
            }
        }
    }
}

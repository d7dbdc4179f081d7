/*
 * Binds an audio message bubble that always asks for the 200 minimum width and rounds the player's
 * corners according to whether a replied item is shown above it.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View

import com.belvalia.bdd.R
import com.cydador.acc.android.ui.chat.AudioPlayerView
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter

class BodyAudioMessageItem(context: Context, itemView: View): BodyMessageItem(context, itemView) {
    override val enableMinWidth200: Boolean
        get() = true
    val playerView by lazy { rootView.findViewById(R.id.view_audioMsgItem) as AudioPlayerView }

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        // With a reply preview, the first two radii are 0 so the player joins it flush, and
        // otherwise all four are 18.
        if(hasRepliedItem)
            playerView.updateRadius(0,0,18,18)
        else
            playerView.updateRadius(18,18,18,18)
    }
}

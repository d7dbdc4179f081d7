/*
 * Fills the reply preview of a chat message row from a ChatMessageWrapper, and can hide it again.
 * Each view is looked up under rootView and may be absent from the layout, so every step runs only
 * when its view exists. setViews shows and fills the views, and hideAllViews hides all seven.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvalia.bdd.R
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.isVisible
import com.ralvovo.ama.util.show

class RepliedMessageItem(context: Context) : MessageItem(context) {

    /**
     * Each lookup runs once, on first access, and the result is kept, so a view missing from the
     * layout stays null and its steps are skipped on every later call.
     */
    private val viewReplyWrapper: View? by lazy { rootView.findViewById(R.id.view_replyWrapper) }
    private val ivReplyUserPhoto: ImageView? by lazy { rootView.findViewById(R.id.iv_reply_user_photo) as ImageView? }
    private val tvReplyUserName: TextView? by lazy { rootView.findViewById(R.id.tv_reply_user_name) as TextView? }
    private val tvReplyMessage: TextView? by lazy { rootView.findViewById(R.id.tv_reply_message) as TextView? }
    private val ivReplyTypeIcon: ImageView? by lazy { rootView.findViewById(R.id.iv_replyTypeIcon) as ImageView? }
    private val ivReplyTypeIconPlay: View? by lazy { rootView.findViewById(R.id.iv_replyTypeIconPlay) }
    private val viewDivider: View? by lazy { rootView.findViewById(R.id.view_divider) }
    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        viewReplyWrapper?.let { it.show() }
        ivReplyUserPhoto?.let {
            it.show()
            val photoPath = wrapper.photoPath
            it.loadPhoto(photoPath)
        }
        tvReplyUserName?.let { it.show(); it.text = wrapper.senderDisplayName }
        tvReplyMessage?.let {
            it.show()
            it.text = CMUtils.genMessageTextForRepliedMsg(it.context, wrapper, listAdapter.tid, false)
        }
        val replyTypeIcon = ivReplyTypeIcon
        val replyTypeIconPlay = ivReplyTypeIconPlay
        // Media setup needs both icon views; if either is missing, this step is skipped and the
        // icons keep whatever visibility they had before.
        if(replyTypeIcon != null && replyTypeIconPlay != null) {
            CMUtils.setupRepliedMediaViews(context, wrapper, replyTypeIcon, replyTypeIconPlay)
        }

        viewReplyWrapper?.let {
            // This is read after media setup, so the right padding makes room for the type icon
            // only when setup left it visible; a null icon gives zero padding.
            val rightPadding = if (replyTypeIcon?.isVisible() ?: false) {
                UiUtils.getPxFromDp(it.context, 60).toInt()
            } else
                0
            it.setPadding(0, 0, rightPadding, 0)
        }
        viewDivider?.let { it.show() }
    }

    /**
     * Only visibility changes here; text, photo and padding stay until the next setViews call
     * shows and fills the views again.
     */
    fun hideAllViews() {
        viewReplyWrapper?.let { it.hide() }
        ivReplyUserPhoto?.let { it.hide() }
        tvReplyUserName?.let { it.hide() }
        tvReplyMessage?.let { it.hide() }
        ivReplyTypeIcon?.let { it.hide() }
        ivReplyTypeIconPlay?.let { it.hide() }
        viewDivider?.let { it.hide() }
    }
}

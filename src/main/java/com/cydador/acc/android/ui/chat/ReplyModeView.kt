/*
 * Shows a preview of the message being replied to, with a cancel button, as a ConstraintLayout.
 * Each constructor inflates the same layout into this view and then wires the cancel button.
 * Inflating first matters because the lazy view lookups only find children that already exist.
 * setReplyMessage fills the sender photo and name from a ChatMessageWrapper. It leaves the summary
 * text and the media-type icons to CMUtils.
 */
package com.cydador.acc.android.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.cydador.acc.android.service.CMUtils
import com.cydador.bdd.android.imageloader.loadPhoto

class ReplyModeView : ConstraintLayout {

    /**
     * Each lazy property runs findViewById once, on first access. Any access before inflate would
     * cache a failed lookup.
     */
    private val bt_cancelReply: View by lazy { findViewById<View>(R.id.bt_cancelReply) }
    private val iv_replyUserIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_replyUserIcon) }
    private val tv_replyUserName: TextView by lazy { findViewById<TextView>(R.id.tv_replyUserName) }
    private val tv_replyContentText: TextView by lazy { findViewById<TextView>(R.id.tv_replyContentText) }
    private val iv_replyTypeIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_replyTypeIcon) }
    private val iv_replyTypeIconPlay: ImageView by lazy { findViewById<ImageView>(R.id.iv_replyTypeIconPlay) }
    /**
     * A cancel click calls this function. While it is null, the click does nothing.
     */
    var onCancelledClicked : (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.bdd_custom761m1_reply_base, this)
        bt_cancelReply.setOnClickListener { onCancelledClicked?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.bdd_custom761m1_reply_base, this)
        bt_cancelReply.setOnClickListener { onCancelledClicked?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.bdd_custom761m1_reply_base, this)
        bt_cancelReply.setOnClickListener { onCancelledClicked?.invoke() }
    }

    /**
     * tid goes unchanged to CMUtils, along with the fixed true flag, when the reply summary text
     * is built.
     */
    fun setReplyMessage(wrapper: ChatMessageWrapper, tid: String) {

        iv_replyUserIcon.loadPhoto(wrapper.photoPath)
        tv_replyUserName.text = wrapper.senderDisplayName
        tv_replyContentText.text = CMUtils.genMessageTextForRepliedMsg(context, wrapper, tid, true)

        CMUtils.setupRepliedMediaViews(context, wrapper, iv_replyTypeIcon, iv_replyTypeIconPlay)
    }

}

/*
 * Shows a text chat message in a LinkTouchTextView. setViews finds the view lazily and passes it
 * to setupTextView, which builds the text from mention parsing and optional keyword highlighting,
 * applies link formatting and routes click and long-press to the onTextViewClicked and
 * onLongClicked hooks. The bound view is stored in textView so that onTouchEvent can forward
 * touches to it later. The holder's multi-select and scroll state decides whether links respond
 * and whether long presses count.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.acc.android.ui.widget.LinkTouchTextView
import com.cydador.bdd.android.util.UiUtils
import com.cydador.common.android.widget.mention.MentionUtils
import com.ralvovo.ama.util.Views
import com.ralvovo.ama.util.hitMotionEventLocation

/**
 * The message item for text message
 */
public open class BodyTextMessageItem(context: Context, itemView: View, val holder: MessageViewHolder) : BodyMessageItem(context, itemView) {
    private val tvMessage : LinkTouchTextView? by lazy { rootView.findViewById<LinkTouchTextView>(R.id.view_textMsgItem) }
    public var onLongClicked: (() -> Unit)? = null
    public var onTextViewClicked: (() -> Unit)? = null

    private var textView: LinkTouchTextView? = null

    // forward the touch event to the text view when it hits the text view or is a cancel
    fun onTouchEvent(e: MotionEvent) {
        // textView stays null until setupTextView has run, so touches that arrive before binding
        // are dropped.
        val v = textView

        val link = v?.hitMotionEventLocation(e)
        val span = link
        // A touch is forwarded only when it hits a link or is a cancel, so a gesture the text view
        // has already received can still end there.
        if (span != null || e.actionMasked == MotionEvent.ACTION_CANCEL) {
            v?.onTouchEvent(e)
        }
    }

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        tvMessage?.let { tv ->
            setupTextView(tv, wrapper, listAdapter)
        }
    }

    protected fun setupTextView(textView: LinkTouchTextView, wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        this.textView = textView
        // Mentions are parsed first so that the highlighting below works on the same text that
        // gets displayed.
        var sequence: CharSequence = MentionUtils.parserMentionStringForTextView(context, wrapper.message, listAdapter.tid) as CharSequence

        // A null or blank keyword leaves the text unhighlighted.
        listAdapter.highlightKeyword?.let { keyword ->
            if (keyword.isNotBlank()) sequence = UiUtils.highlight(sequence, keyword, keyword.length, listAdapter.highlightColorRes)
        }

        textView.text = sequence
        //Apply the link format to the string with link
        Views.applyLinks(textView)
        // This is read once at bind time, so links stay off during multi-select until the item is
        // bound again.
        textView.isLinkActive = !holder.isMultiSelecting
        textView.onClicked = {
            onTextViewClicked?.invoke()
        }
        textView.onLongPressed = {
            //Ignore the long press after the list has been scrolled or while multi-selecting
            if(!holder.getHasBeenScrolled() && !holder.isMultiSelecting){
                onLongClicked?.invoke()
            }
        }
    }
}

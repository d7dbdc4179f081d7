/*
 * Chat row that shows a text message in a bubble. setMessage turns the raw text into styled text
 * through MentionUtils, optionally highlights a search string, and hands the result to setText.
 * setText wires link and long-press handling according to the linkify and multi-select flags. The
 * bubble drawable depends on sender style and on whether the row is selected during
 * multi-selection, and it is recomputed whenever either flag changes.
 */
package com.cydador.acc.android.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.util.Views;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class TextMessageView extends MessageView {

    @ViewById(resName = "message")
    protected TextView messageTx;

    /**
     * When false, setText only sets the text and leaves listeners and link settings as they were.
     */
    private boolean enableLinkfy = true;
    /**
     * Set by the long-click listener and cleared by the next touch-up, which the touch listener
     * then consumes.
     */
    private boolean isLongClick;
    private boolean isMultiSelecting = false;

    public TextMessageView(Context context, boolean isSenderStyle) {
        super(context, isSenderStyle);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.bdd761m_text_message_view;
    }

    /**
     * Creates the body's layout params if it has none; otherwise only the width changes. A
     * msg_block that is not a CustomBodyLayout is left as it is.
     */
    public void setBackgroundMatchParent() {
        View body = findViewById(R.id.body);
        ViewGroup.LayoutParams layout = body.getLayoutParams();
        if (layout == null) {
            layout = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        } else {
            layout.width = LayoutParams.MATCH_PARENT;
        }

        body.setLayoutParams(layout);

        View msgBlock = findViewById(R.id.msg_block);
        if (msgBlock instanceof CustomBodyLayout) {
            ((CustomBodyLayout) msgBlock).setBodyMode(MeasureSpec.EXACTLY);
        }
    }

    /**
     * The flags are read inside setText, so setMultiSelecting must be called before setMessage for
     * the chosen mode to apply to this text.
     */
    public void setMessage(String message, String tid) {
        CharSequence formattedMsg = MentionUtils.parserMentionStringForTextView(getContext(), message, tid);
        setText(formattedMsg);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setText(CharSequence msg) {
        messageTx.setText(msg);
        if (enableLinkfy) {
            if (!isMultiSelecting) {
                // Returning false lets the long click reach other handlers; the flag only records
                // that one happened.
                messageTx.setOnLongClickListener(v -> {
                    isLongClick = true;
                    return false;
                });

                // consume the touch-up that ends a long click so no link gets opened
                messageTx.setOnTouchListener((v, event) -> {
                    boolean isLongPress = false;
                    if (event.getAction() == MotionEvent.ACTION_UP && isLongClick) {
                        isLongClick = false;
                        isLongPress = true;
                    }
                    return isLongPress;
                });

                messageTx.setLinksClickable(true);
                Views.applyLinks(messageTx);
            } else {
                // In multi-select mode every listener is removed and clicks are turned off, so the
                // text view itself takes no clicks or long clicks.
                messageTx.setOnLongClickListener(null);
                messageTx.setOnTouchListener(null);
                messageTx.setClickable(false);
                messageTx.setLongClickable(false);
                messageTx.setLinksClickable(false);
                Views.applyLinks(messageTx);
            }
            messageTx.setFocusable(false);
        }
    }

    /**
     * highlightStr must be non-null because its length is read; that length is passed to
     * UiUtils.highlight along with the string.
     */
    public void setMessage(String message, String tid, String highlightStr, int highlightColorCode) {
        CharSequence formattedMsg = MentionUtils.parserMentionStringForTextView(getContext(), message, tid);

        //add highlight mark
        CharSequence msg = UiUtils.highlight(formattedMsg, highlightStr, highlightStr.length(), highlightColorCode);

        setText(msg);
    }

    @AfterViews
    public void afterView() {
        resetBackground();
    }

    /**
     * Four cases: selected while multi-selecting gives the blue or white selected bubble for
     * sender or receiver style; otherwise the row gets the plain blue or white bubble.
     */
    protected void resetBackground() {
        if (isDarkBackgroundMode()) {
            if (isSenderStyle()) {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_blue_selected);
            } else {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_white_selected);
            }
        } else {
            if (isSenderStyle()) {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_blue);
            } else {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_white);
            }
        }
    }

    protected TextView getTextView() {
        return messageTx;
    }

    protected void setEnableLinkfy(boolean enableLinkfy) {
        this.enableLinkfy = enableLinkfy;
    }

    protected void setMultiSelecting(boolean isMultiSelecting) {
        this.isMultiSelecting = isMultiSelecting;
        resetBackground();
    }

    /**
     * True only when multi-select mode is on and this row is selected; either flag alone keeps the
     * normal bubble.
     */
    public boolean isDarkBackgroundMode() {
        return isMultiSelecting && isMultiSelected();
    }

    @Override
    public void setMultiSelected(boolean isMultiSelected) {
        super.setMultiSelected(isMultiSelected);
        resetBackground();
    }
}

/*
 * Row for notification events that is always built in received style; it swaps in its own frame
 * and body layouts and sets message and date text, and both setters need the views bound first.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup()
public class NotifEventMessageView
    extends MessageView
{

    @ViewById(resName = "message")
    protected TextView messageTx;
    @ViewById(resName = "date")
    protected TextView mDate;

    public NotifEventMessageView(Context context) {
        super(context, false);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.bdd761m_notif_event_text_message_view;
    }

    /**
     * Overrides the sent/received choice, so senderStyle has no effect on the frame.
     */
    @Override
    protected int getFrameLayout() {
        return R.layout.bdd761m_message_view_notif;
    }

    public void setMessage(String text) {
        messageTx.setText(text);
    }

    public void setDate(String text) {
        mDate.setText(text);
    }

}

/*
 * Shows a recalled chat message with its own body layout and gives callers and subclasses the
 * message text view; afterView is an empty hook that subclasses may override.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class RecalledMessageView extends MessageView {
    @ViewById(resName = "message")
    protected TextView messageTx;

    public RecalledMessageView(Context context, boolean isSenderStyle) {
        super(context, isSenderStyle);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.bdd761m_recalled_message_view;
    }

    @AfterViews
    public void afterView() {
    }

    protected TextView getTextView() {
        return messageTx;
    }
}

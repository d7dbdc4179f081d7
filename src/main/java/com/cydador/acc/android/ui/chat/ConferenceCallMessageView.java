/*
 * Chat row that shows a conference-call message as text, with a conference-call icon on its left,
 * reusing the TextMessageView layout.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.UiUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ConferenceCallMessageView extends TextMessageView {

    private static final int DRAWABLE_PADDING_DP = 4;
    /**
     * This field is static and recomputed on each construction, so all instances use the 4 dp
     * value converted with the density of the last context.
     */
    private static int DRAWABLE_PADDING;

    public ConferenceCallMessageView(Context context, boolean senderStyle) {
        super(context, senderStyle);
        DRAWABLE_PADDING = (int) UiUtils.getPxFromDp(context, DRAWABLE_PADDING_DP);
    }

    @Override
    protected int getBodyLayout() {
        return super.getBodyLayout();
    }

    @AfterViews
    protected void afterViews() {
        super.afterView();
        messageTx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_conference_call_dark, 0, 0, 0);
        messageTx.setCompoundDrawablePadding(DRAWABLE_PADDING);
    }

    public void setMessage(String message) {
        messageTx.setText(message);
    }

}

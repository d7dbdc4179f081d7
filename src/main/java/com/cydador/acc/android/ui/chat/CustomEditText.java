package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.cydador.common.android.widget.mention.ContactsCompletionView;

/**
 * Message field of the chat keyboard: a mention field, so people can be mentioned in a message
 * (see MentionUtils); ImageKeyboardSupportEditText builds on it.
 */
public class CustomEditText extends ContactsCompletionView {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

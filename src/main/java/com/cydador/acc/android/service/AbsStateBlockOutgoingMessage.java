package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;

import java.sql.SQLException;

/**
 * This class is a place holder for states that should block sending messages.
 * Thus, messages submitted to this state are cancelled immediately.
 *
 */
class AbsStateBlockOutgoingMessage extends BaseStateImpl {

    AbsStateBlockOutgoingMessage(SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void sendMessage(final ChatMessage cm) throws SQLException {
        super.sendMessage(cm);
        // The base call only logs; the message is then failed and listeners notified, so nothing
        // is queued while this state is active.
        getHandler().createFailMessageAndNotify(cm);
    }
}

/*
 * Contract for the state objects of a chat room. Implementations handle sending messages and
 * extension stanzas, react to room entry, history query results or errors and connection closure,
 * and decide through allowUpdateUTID whether UTID updates apply. The send methods report success
 * as a boolean and may throw Smack connection exceptions.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.service.iqext.MucHistoryQueryResult;

import java.sql.SQLException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Presence;

public interface RoomState {
    void enterState();

    void fullDelete() throws SQLException;

    boolean sendMessage(ChatMessage msg) throws XMPPException, SmackException.NotConnectedException;

    boolean sendExtensionStanza(ExtensionElement... extension) throws SmackException.NotConnectedException;

    void onEnteringSuccess(Presence presence);

    void onQueryResult(MucHistoryQueryResult result);

    void onConnectionClosed();

    void activate();

    boolean allowUpdateUTID();

    void onQueryError(MucHistoryQueryResult result);
}

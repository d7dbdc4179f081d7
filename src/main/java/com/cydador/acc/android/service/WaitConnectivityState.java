/*
 * Service state used while waiting for a network, with outgoing messages blocked by its
 * superclass. Entering it sends a ConnectFailed tracking event unless the other state is
 * ReadyState or WaitReconnect. A network-available event moves straight to the connecting state.
 * Sending, resending, starting a chat, reading and retrying each run the superclass behaviour
 * first and then move to connecting if the network is already up.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.bdd.android.util.Utils;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;

class WaitConnectivityState extends AbsStateBlockOutgoingMessage {

    WaitConnectivityState(SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void enterState(ServiceState oldState) {
        super.enterState(oldState);
        if (!(oldState instanceof ReadyState) && !(oldState instanceof WaitReconnect)) {
            getHandler().sendIMStateTrack(AbsCoreDataPoint.ActionEnum113A.ConnectFailed);
        }
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();

        // This moves to connecting without checking the network again, unlike the handlers below.
        getHandler().enterState(getHandler().STATE_CONNECTING);
    }

    @Override
    public void sendMessage(ChatMessage msg) throws SQLException {
        super.sendMessage(msg);
        _checkNetworkingAndReconnect();
    }

    @Override
    public void resendMessage(String id) throws SQLException {
        super.resendMessage(id);
        _checkNetworkingAndReconnect();
    }

    @Override
    public void startChat(String roomId) throws SQLException {
        super.startChat(roomId);

        _checkNetworkingAndReconnect();
    }

    @Override
    public ChatMessage readMessage(String messageId) throws SQLException {
        // The message is read before the connectivity check, and it is returned even if the state
        // changes.
        ChatMessage ret = super.readMessage(messageId);

        _checkNetworkingAndReconnect();

        return ret;
    }

    @Override
    public void retry() {
        super.retry();

        _checkNetworkingAndReconnect();
    }

    private void _checkNetworkingAndReconnect() {
        boolean networkConnected = Utils.isNetworkConnected(getContext());
        logger.debug("_checkNetworkingAndReconnect(), networkConnected: " + networkConnected);

        // Without a network nothing happens and the service stays in this state.
        if (networkConnected) {
            IMConnectionStateLogger.INSTANCE.logInfo(
              "Network available, start reconnecting");
            getHandler().enterState(getHandler().STATE_CONNECTING);
        }
    }
}

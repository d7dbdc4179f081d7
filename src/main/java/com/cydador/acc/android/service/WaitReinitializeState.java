package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;

/**
 * State after the service could not be initialized (the user or IM system data could not be
 * fetched, or the server refused). Outgoing messages fail at once; the house keeper schedules a new
 * initialization, with a delay that grows with every retry, and a network that comes back or a user
 * action starts it right away.
 */
class WaitReinitializeState extends AbsStateBlockOutgoingMessage {

    WaitReinitializeState(SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void enterState(ServiceState oldState) {
        super.enterState(oldState);
        if (!(oldState instanceof WaitReinitializeState)) {
            getHandler().sendIMStateTrack(AbsCoreDataPoint.ActionEnum113A.InitiateFailed);
        }
        getHandler().getHouseKeeper().scheduleRetry();
    }

    @Override
    public void retry() {
        super.retry();
        getHandler().enterState(getHandler().STATE_INITIALIZING);
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        getHandler().getHouseKeeper().cancelAndRetryImmediately();
    }

    @Override
    public void sendMessage(ChatMessage msg) throws SQLException {
        super.sendMessage(msg);
        getHandler().getHouseKeeper().cancelAndRetryImmediately();
    }

    @Override
    public void startChat(String roomId) throws SQLException {
        super.startChat(roomId);
        getHandler().getHouseKeeper().cancelAndRetryImmediately();
    }
}

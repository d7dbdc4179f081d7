package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.bdd.android.util.Utils;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;

/**
 * State after a connection attempt failed or an established connection closed on an error.
 * Outgoing messages fail at once. Another address of the server that has not been tried yet is
 * tried right away; once all were tried (or the last attempt asked for a delay) the house keeper
 * schedules the next attempt, with a delay that grows with every retry. A lost network moves on to
 * WaitConnectivityState instead.
 */
class WaitReconnect extends AbsStateBlockOutgoingMessage {

    WaitReconnect(SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void enterState(ServiceState oldState) {
        super.enterState(oldState);

        // Only the first failure after a working connection is tracked; repeated failures while
        // retrying would count the same outage again.
        if (!(oldState instanceof WaitReconnect) && !(oldState instanceof WaitConnectivityState)) {
            getHandler().sendIMStateTrack(AbsCoreDataPoint.ActionEnum113A.ConnectFailed);
        }

        if (!Utils.isNetworkConnected(getContext())) {
            getHandler().enterState(getHandler().STATE_WAIT_CONNECTIVITY);
            return;
        }

        getHandler().getBlackBox().onScheduleReconnect();

        // isForceDelayNextRetry() also clears the flag, so it is read once per failure.
        boolean forceDelay = getHandler().isForceDelayNextRetry();
        if (!forceDelay && !getHandler().isLastIp()) {
            IMConnectionStateLogger.INSTANCE.logInfo("Connection failed, try the next address of the server");
            getHandler().enterState(getHandler().STATE_CONNECTING);
        } else {
            getHandler().getHouseKeeper().scheduleRetry();
        }
    }

    @Override
    public void retry() {
        super.retry();
        getHandler().enterState(getHandler().STATE_CONNECTING);
    }

    @Override
    public void onLostConnectivity() {
        super.onLostConnectivity();
        getHandler().getHouseKeeper().cancelRetrySchedule();
        getHandler().enterState(getHandler().STATE_WAIT_CONNECTIVITY);
    }

    /**
     * A user action (sending, opening a room) does not wait for the scheduled attempt.
     */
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

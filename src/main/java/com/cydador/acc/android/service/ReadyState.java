/*
 * On entry, the ready state cancels scheduled retries, marks IM as initialized, clears the last
 * connection error, notifies BlackBox and sends a Ready tracking event, and then starts tracking
 * the latest message. Leaving stops that tracking before the superclass cleanup runs.
 */
package com.cydador.acc.android.service;

import com.solrotor.abs.android.AbsCoreDataPoint;

class ReadyState extends AuthenticatedState {
    ReadyState(SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void enterState(ServiceState oldState) {
        super.enterState(oldState);
        getHandler().getHouseKeeper().cancelRetrySchedule();
        settings.setIMInitialized(true);
        getHandler().getBlackBox().setLastConnectionError(null);
        getHandler().getBlackBox().onReady();
        getHandler().sendIMStateTrack(AbsCoreDataPoint.ActionEnum113A.Ready);
        getHandler().getHouseKeeper().startTrackingLatestMessage();
    }

    @Override
    public void leaveState() {
        getHandler().getHouseKeeper().cancelTrackingLatestMessage();
        super.leaveState();
    }
}

/*
 * Runs the superclass entry logic, activates the mail room, then moves the manager straight to its
 * authenticating state.
 */
package com.cydador.acc.android.service;

class ConnectedState extends AbsStateBlockOutgoingMessage {
    
    public ConnectedState(SkyMessagingManager handler) {
        super(handler);
    }

    public void enterState(ServiceState fromState) {
        super.enterState(fromState);
        getHandler().activateMailRoom();
        getHandler().enterState(getHandler().STATE_AUTHENTICATING);
    }
}

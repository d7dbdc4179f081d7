/*
 * On entry, runs the superclass entry logic and then asks the manager to connect.
 */
package com.cydador.acc.android.service;

class ConnectingState  extends AbsStateBlockOutgoingMessage{
    ConnectingState(SkyMessagingManager handler) {
        super(handler);
    }
    
    @Override
    public void enterState(ServiceState fromState) {
        super.enterState(fromState);
        getHandler().connect();
    }
}

/*
 * Service state that adds nothing to AbsStateBlockOutgoingMessage and inherits all of its
 * behaviour.
 */
package com.cydador.acc.android.service;

class StandbyState extends AbsStateBlockOutgoingMessage {

    StandbyState(SkyMessagingManager handler) {
        super(handler);
    }
}

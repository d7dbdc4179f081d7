/*
 * Logs the connection in as soon as the state is entered, and as a blocking state it fails any
 * message sent in the meantime. An AlreadyLoggedInException goes straight to STATE_AUTHENTICATED;
 * any other failure is stored in the black box, the connection is disconnected and the manager
 * moves to STATE_WAIT_RECONNECT.
 */
package com.cydador.acc.android.service;

import org.jivesoftware.smack.SmackException;

/**
 * Log in state should block outgoing messages.
 * 
 */
class AuthenticatingState extends AbsStateBlockOutgoingMessage {

    AuthenticatingState(final SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void enterState(final ServiceState oldState) {
        super.enterState(oldState);

        final String myJid = getHandler().getMyJid();
        logger.debug("ready to login, " + myJid);

        try {
            getConnection().login();
        }
        catch (final SmackException.AlreadyLoggedInException e) {
            getHandler().enterState(getHandler().STATE_AUTHENTICATED);
        }
        catch (final Exception e) {
            logger.error("login fail", e);
            getHandler().getBlackBox().setLastConnectionError(e);
            getHandler().disconnect();
            getHandler().enterState(getHandler().STATE_WAIT_RECONNECT);
        }
    }
}

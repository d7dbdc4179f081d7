/*
 * Gives each SessionState event a default that only logs the event name at debug level, so a
 * subclass overrides just the events its state reacts to. The one default with an effect is
 * receiveSessionAccept, which still answers the accept through the session. getStateName is left
 * to subclasses.
 */
package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.IceCandidate;

public abstract class BaseSessionState implements SessionState {

    /**
     * Not static, because getClass() is resolved per instance and each singleton state then logs
     * under its own concrete class name.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    public BaseSessionState() {
    }

    @Override
    public void enter(VideoCallSession session) {
        logger.debug("enter()");
    }

    @Override
    public void exit(VideoCallSession session) {
        logger.debug("exit()");
    }

    @Override
    public void call(VideoCallSession session) {
        logger.debug("call()");
    }

    @Override
    public void receiveSessionInit(VideoCallSession session, Stanza iq, String id) {
        logger.debug("receiveSessionInit()");
    }
    
    @Override
    public void answer(VideoCallSession session) {
        logger.debug("answer()");
    }

    @Override
    public void onIceCandidate(VideoCallSession session, IceCandidate candidate) {
        logger.debug("onIceCandidate()");
    }

    @Override
    public void hangUp(VideoCallSession session) {
        logger.debug("hangUp()");
    }

    @Override
    public void receiveSessionTerminate(VideoCallSession session) {
        logger.debug("receiveSessionTerminate()");
    }

    @Override
    public void receiveSessionInfo(VideoCallSession session, JingleIQ iq) {
        logger.debug("receiveSessionInfo()");
    }

    @Override
    public void receiveContentModification(VideoCallSession session, JingleIQ iq) {
        logger.debug("receiveContentModification()");
    }

    @Override
    public void receiveSessionAccept(VideoCallSession session, JingleIQ iq) {
        logger.debug("receiveSessionAccept()");
        // An accept reaching a state that does not expect one is answered through
        // sendNonSessionAccept rather than dropped; SessionStateOutgoing and SessionStateActive
        // override this with their own handling.
        session.sendNonSessionAccept(iq);
    }

    @Override
    public void timeout(VideoCallSession session) {
        logger.debug("timeout()");
    }

    @Override
    public void receivePreReceivedCall(VideoCallSession session) {
        logger.debug("receivePreReceivedCall()");
    }

}

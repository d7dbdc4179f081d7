package com.belvalia.bdd.vcall.service.session;

import com.belvalia.bdd.vcall.jinglertc.JingleRtcFactory;
import com.belvalia.bdd.vcall.service.CallInfo;
import com.belvalia.bdd.vcall.ui.SessionUserInfo;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.jingle.packet.Reason;

/**
 * Passing state that ends a call: listeners are told, the other party gets a session-terminate
 * when this side ends the call, the caller records the call in the chat, the peer connection stops
 * and the session moves on to Ended.
 */
public class SessionStateTerminating extends SessionStateStarted {

    private static SessionState INSTANCE = new SessionStateTerminating();

    public static SessionState getInstance() {
        return INSTANCE;
    }

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Terminating;
    }

    @Override
    public void enter(VideoCallSession session) {
        session.dispatchSessionTerminating();

        if (session.isTerminateByMe()) {
            sendSessionTerminate(session);
        }
        // Only the caller writes the call record, so each call is recorded once.
        if (session.isInitiator()) {
            session.sendBuddyCallMessage(buildCallInfo(session));
        }

        session.stopPeerConnection();
        session.enterState(SessionStateEnded.getInstance());
    }

    private void sendSessionTerminate(VideoCallSession session) {
        String target = session.getNegotiateTarget();
        if (session.getCid() == null || target == null) {
            // The call never reached the other party, so there is no one to tell.
            return;
        }
        Message sessionTerminate = JingleRtcFactory.buildSessionTerminate(session.getXMPPService().newStanzaId(),
                session.getCid(),
                session.getDid(),
                target,
                session.getTerminateReason(),
                session.getCalleeClientTypeIfIsCallee());
        try {
            session.sendStanza(sessionTerminate);
        } catch (SmackException.NotConnectedException e) {
            logger.warn("fail to send session-terminate", e);
        }
    }

    /**
     * The record shown in the chat: connected calls carry their duration in seconds; other calls
     * tell why they ended (error, busy, no answer, cancelled by the caller or declined by the
     * callee).
     */
    private CallInfo buildCallInfo(VideoCallSession session) {
        CallInfo info = new CallInfo(session.isEnableVideo() ? CallInfo.Type.Video : CallInfo.Type.Audio);
        Reason reason = session.getTerminateReason();
        boolean byMe = session.isTerminateByMe();

        info.initTime = session.getInitTime();
        info.ackTime = session.getAckTime();
        info.answerTime = session.getAnswerTime();
        info.beginTime = session.getBeginTime();
        info.endTime = session.getEndTime();
        if (session.getConnectingStartTime() > 0 && session.getConnectingEndTime() > 0) {
            info.connElapse = session.getConnectingEndTime() - session.getConnectingStartTime();
        }
        info.reason = reason != null ? reason.getDesc() : null;
        info.errorCode = session.getCallErrorCode();
        info.errorMsg = session.getCallErrorMsg();

        SessionUserInfo userInfo = session.getSessionUserInfo();
        if (userInfo != null) {
            info.terminatorUid = byMe ? userInfo.myUid : userInfo.targetUserUid;
        }

        if (info.beginTime != null) {
            info.result = CallInfo.Result.connected;
            info.action = CallInfo.Action.Terminate;
            info.duration = (int) Math.max(0, (info.endTime - info.beginTime) / 1000);
        } else if (info.errorCode != null || is(reason, Reason.FAILED_APPLICATION)
                || is(reason, Reason.CONNECTIVITY_ERROR) || is(reason, Reason.NO_ACK)) {
            info.result = CallInfo.Result.error;
        } else if (is(reason, Reason.BUSY)) {
            info.result = CallInfo.Result.busy;
        } else if (is(reason, Reason.TIMEOUT)) {
            info.result = CallInfo.Result.noAnswer;
            info.action = CallInfo.Action.NobodyAnswer;
        } else if (info.answerTime != null) {
            // Answered, but the media connection was never made.
            info.result = CallInfo.Result.connecting;
        } else if (byMe) {
            info.result = CallInfo.Result.callerHangup;
            info.action = CallInfo.Action.Cancel;
        } else {
            info.result = CallInfo.Result.calleeHangup;
            info.action = CallInfo.Action.Cancel;
        }
        return info;
    }

    private static boolean is(Reason reason, Reason expected) {
        return reason != null && expected.getDesc().equals(reason.getDesc());
    }
}

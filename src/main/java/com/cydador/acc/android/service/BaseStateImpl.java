/*
 * Gives every chat service state its default behaviour: debug logging, entry and exit timestamps
 * for measuring how long a state lasted, and shared access to the message manager, DAOs and
 * settings. Most hooks are no-ops or log lines that subclasses extend by calling super first. The
 * shared actions that do real work are storing and clearing the chatting room in startChat and
 * stopChat, marking a message read, and logout, which shuts the manager down and moves it to
 * STATE_DISABLED.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base state of the chat service state machine, with default behaviour
 * shared by all states.
 * 
 */
class BaseStateImpl implements ServiceState {

    /**
     * Built from the runtime class, so log lines carry the name of the concrete state.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Both stay null until enterState and leaveState set them, and clearStateDuration sets both
     * back to null.
     */
    private Long     stateStartTime;
    private Long     stateEndTime;

    private SkyMessagingManager handler;

    protected ChatMessageDao chatMessageDao;
    protected RoomDao roomDao;

    protected SkyMobileSetting settings;
    protected ChatEventUtils chatEventUtils;
    protected BuddyAccountManager bam;

    BaseStateImpl(final SkyMessagingManager handler) {
        this.handler = handler;

        chatMessageDao = ChatMessageDao.INSTANCE;
        roomDao = RoomDao.INSTANCE;

        // These lookups go through getContext and therefore through the SkyMessagingManager_
        // instance, which must exist before any state is built.
        settings = SkyMobileSetting_.getInstance_(getContext());
        chatEventUtils = ChatEventUtils_.getInstance_(getContext());
        bam = BuddyAccountManager_.getInstance_(getContext());
    }

    public SkyMessagingManager getHandler() {
        return SkyMessagingManager_.getInstance();
    }

    protected Context getContext() {
        return getHandler().getContext();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public void init() {

    }

    @Override
    public void enterState(final ServiceState oldState) {
        logger.debug("enterState()");
        stateStartTime = System.currentTimeMillis();
    }

    @Override
    public void leaveState() {
        stateEndTime = System.currentTimeMillis();
    }

    @Override
    public Integer getStateDuration() {
        // Returns the time spent in the state in milliseconds, or null with an error log when
        // either timestamp is missing or the end comes before the start. Example: start 1,000 and
        // end 1,450 give 450; start 1,450 and end 1,000 give null.
        Integer duration = null;
        boolean isLegalTime = false;
        long startTime = 0;
        long endTime = 0;

        if (stateStartTime != null && stateEndTime != null) {
            if (stateEndTime >= stateStartTime) {
                isLegalTime = true;
                startTime = stateStartTime;
                endTime = stateEndTime;
            }
        }

        if (isLegalTime) {
            // Only return a not null duration time while start time is legal.
            try {
                duration = (int) (endTime - startTime);
            }
            catch (final Exception e) {
                logger.error("Cast long to int failed, start time: " + startTime + ", end time: " + endTime);
                duration = 0;
            }
        }
        else {
            logger.error("State times are not legal, state: " + getClass().getSimpleName() + ", stateStartTime: "
                    + stateStartTime + ", stateEndTime: " + stateEndTime);
        }

        return duration;
    }

    @Override
    public void clearStateDuration() {
        stateStartTime = null;
        stateEndTime = null;
    }

    @Override
    public void enable() {

    }

    @Override
    public void sendMessage(final ChatMessage cm) throws SQLException {
        logger.debug("enter sendMessage()");
    }

    @Override
    public void sendExtensionStanza(final String address, final ExtensionElement... extensions) {
        logger.debug("enter sendExtensionStanza");
    }

    @Override
    public void startChat(final String roomId) throws SQLException {
        logger.debug("enter startChat()");

        // The room is stored as the chatting room before the network check, so it is kept even
        // when the no-network event is sent.
        UserDefaultPreference.setChattingRoom(roomId);

        if (!getHandler().hasActivedNetwork()) {
            chatEventUtils.notifyOnNoActivedNetwork(roomId);
        }
    }

    @Override
    public void logout() {
        // The stopping event comes before shutdown and the stopped event comes after the move to
        // STATE_DISABLED, so listeners see both ends of the shutdown.
        chatEventUtils.notifyGlobalServiceStopping();
        getHandler().shutdown();
        getHandler().enterState(getHandler().STATE_DISABLED);
        chatEventUtils.notifyGlobalServiceStopped();
    }

    @Override
    public void stopChat(final String roomId) {
        UserDefaultPreference.clearChattingRoom();
    }

    @Override
    public void resendMessage(final String cmId) throws SQLException {

    }

    @Override
    public ChatMessage readMessage(final String cmId) throws SQLException {
        logger.debug("enter readMessage()");
        // The DAO marks the message seen and creates its receipt; a null result sends no read
        // event and is returned to the caller as is.
        final ChatMessage cm = chatMessageDao.updateSeenStateAndCreateReceipt(cmId);

        if (cm != null) {
            chatEventUtils.notifyGlobalMessageRead();
        }

        return cm;
    }

    @Override
    public void onLostConnectivity() {
        logger.debug("no network available, current state:" + this.toString());
    }

    @Override
    public void onNetworkAvailable() {
        logger.debug("onNetworkAvailable, current state:" + this.toString());
    }

    @Override
    public void onConnectionClosedOnError() {
        // do nothing as default
    }

    @Override
    public void retry() {
        // do nothing as default
    }

    /**
     * Fetched from the manager on every call rather than kept in the state.
     */
    protected AbstractXMPPConnection getConnection() {
        return getHandler().getConnection();
    }
}

/*
 * Holds a live diagnostic snapshot of the messaging connection: current state, per-attempt timing
 * milestones, incoming and outgoing queue sizes, the last exception and error, and the hosts, IPs
 * and socket results in use. Other components push values in through the update, set and on
 * methods, and getters read them back, formatting timestamps and exceptions as text. Timing
 * follows a fixed order: onAppStart stamps the start, and onConnectionBegin stamps each attempt
 * and clears the four milestone durations to -1. Then onConnected, onAuthenticated,
 * onScheduleReconnect and onReady each record their elapsed milliseconds once per attempt.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.exception.RestException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlackBox {
    private static Logger logger = LoggerFactory.getLogger(BlackBox.class);

    /**
     * Shared by getLastStateChangeTime and getLastMessageTime, so both report local time in the
     * same yyyy/MM/dd HH:mm:ss layout.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    private String previousState;
    private long lastStateChange;
    private long appStartTime;
    private long connectionBegin;
    /**
     * Stays at -1 until the first onConnectionBegin; it is set once and never cleared, so it marks
     * only the earliest attempt.
     */
    private long firstConnectionBegin = -1;
    /**
     * These four durations use -1 for a milestone not yet reached in the current attempt, and
     * onConnectionBegin resets them to -1.
     */
    private long lastConnectedTimeSpent = -1;
    private long lastAuthTimeSpent = -1;
    private long lastScheduleReconnectTimeSpent = -1;
    private long lastReadyTimeSpent = -1;
    private boolean supportKeepAlive;
    private boolean supportReflectionKeepAlive;
    private boolean isConnected;
    private int packerQueueSize;
    private int p2pQueueSize;
    private int mucQueueSize;
    private int eventQueueSize;
    private int receivedStanzaCount;
    /**
     * Works with reconnectDelaySince, the moment setNextRetryDelay was called, to compute
     * getReconnectRemain.
     */
    private long reconnectDelay;
    private long reconnectDelaySince;
    private Exception ue;
    private Integer currentEvent;
    private String connectedInfo;
    private String jid;
    private String host;
    private int port;
    private long lastMessageTimestamp;
    private String lastConnectionError;
    private String webRTCHost;
    private int webRTCPort;
    private List<String> webRTCLinkedServers = new ArrayList<String>();
    private String securityMode;
    private ArrayList<SkyMessagingManager.IpSet> ipList = new ArrayList<SkyMessagingManager.IpSet>();
    /**
     * Stays at -1 until setLastConnectIpIndex is called.
     */
    private int lastConnectIpIndex = -1;
    private int lastSocketCreationSpent = 0;
    /**
     * Starts as Error and stays so until setLastSocketStatus reports another status.
     */
    private BddDataPoint.SocketStatus lastSocketStatus = BddDataPoint.SocketStatus.Error;
    private String countryCode;
    protected Context context;
    /**
     * AtomicInteger, so increments and decrements from different threads are not lost.
     */
    private AtomicInteger messageSendingQueueSize = new AtomicInteger(0);

    public void updateConnectingHost(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void updateJid(String jid) {
        this.jid = jid;
    }

    /**
     * Repeating the current state returns early, so lastStateChange keeps the time the state
     * actually changed, and the repeated call's isConnected flag is ignored. The first call, while
     * previousState is null, always records.
     */
    public void onStateChange(String newState, boolean isConnected) {
        if (previousState != null && previousState.equals(newState))
            return;

        previousState = newState;
        lastStateChange = System.currentTimeMillis();
        this.isConnected = isConnected;
    }

    public void onAppStart() {
        logger.info("onAppStart()");

        appStartTime = System.currentTimeMillis();
    }

    /**
     * Starts a new attempt: the milestones below are measured from connectionBegin, and clearing
     * them here lets each record again.
     */
    public void onConnectionBegin() {
        connectionBegin = System.currentTimeMillis();
        if (firstConnectionBegin == -1) {
            firstConnectionBegin = connectionBegin;
        }

        // With onAppStart at 1000 ms and the first attempt at 1250 ms, this logs 250ms; later
        // attempts log the same value because firstConnectionBegin is fixed.
        logger.info("onConnectionBegin(), first conn delay: " + getFirstConnectionBeginDelay() + "ms");

        lastConnectedTimeSpent = -1;
        lastAuthTimeSpent = -1;
        lastScheduleReconnectTimeSpent = -1;
        lastReadyTimeSpent = -1;
    }

    /**
     * Only the first call per attempt counts. With connectionBegin at 5000 and a call at 5300,
     * this stores 300, and repeats are ignored until onConnectionBegin resets it to -1. The three
     * methods below follow the same rule.
     */
    public void onConnected() {
        if (lastConnectedTimeSpent == -1)
            lastConnectedTimeSpent = System.currentTimeMillis() - connectionBegin;
    }

    public void onAuthenticated() {
        if (lastAuthTimeSpent == -1)
            lastAuthTimeSpent = System.currentTimeMillis() - connectionBegin;
    }

    public void onScheduleReconnect() {
        if (lastScheduleReconnectTimeSpent == -1)
            lastScheduleReconnectTimeSpent = System.currentTimeMillis() - connectionBegin;
    }

    public void onReady() {
        if (lastReadyTimeSpent == -1)
            lastReadyTimeSpent = System.currentTimeMillis() - connectionBegin;
    }

    public void supportKeepAlive() {
        supportKeepAlive = true;
    }

    public void supportReflectionKeepAlive() {
        supportReflectionKeepAlive = true;
    }

    public void updatePackerQueueSize(int packerQueueSize) {
        this.packerQueueSize = packerQueueSize;
    }

    public void updateP2PQueueSize(int p2pQueueSize) {
        this.p2pQueueSize = p2pQueueSize;
    }

    public void updateMUCQueueSize(int mucQueueSize) {
        this.mucQueueSize = mucQueueSize;
    }

    /**
     * Counts stanzas since the last clearReceivedStanzaCount, using a plain int increment.
     */
    public void increaseReceivedStanzaCount() {
        this.receivedStanzaCount++;
    }

    public void clearReceivedStanzaCount() {
        this.receivedStanzaCount = 0;
    }

    /**
     * Stamps the start of the wait so that getReconnectRemain can subtract the time already
     * passed.
     */
    public void setNextRetryDelay(long delay) {
        reconnectDelaySince = System.currentTimeMillis();
        reconnectDelay = delay;
    }

    public void setUnexpectedException(Exception ue) {
        this.ue = ue;
    }

    public void setCurrentEvent(Integer event) {
        currentEvent = event;
    }

    public void setConnectedInfo(String ci) {
        connectedInfo = ci;
    }

    public void updateEventQueueSize(int queueSize) {
        eventQueueSize = queueSize;
    }

    /**
     * Difference of two stamps: before any attempt, firstConnectionBegin is -1, so the result is
     * negative, and without onAppStart, appStartTime is 0.
     */
    public long getFirstConnectionBeginDelay() {
        return firstConnectionBegin - appStartTime;
    }

    public String getImServiceState() {
        return previousState;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public String getConnectingHost() {
        return host + ":" + port;
    }

    public String getConnectingHostAddress() {
        return host;
    }

    /**
     * Before any state change, lastStateChange is 0, which formats as the epoch.
     */
    public String getLastStateChangeTime() {
        return dateFormat.format(lastStateChange);
    }

    /**
     * Whole seconds since the last recorded state change, truncated: 2500 ms gives 2.
     */
    public long getStateHasChangedTime() {
        return (System.currentTimeMillis() - lastStateChange) / 1000;
    }

    public long getLastConnectedTimeSpent() {
        return lastConnectedTimeSpent;
    }

    public long getLastAuthTimeSpent() {
        return lastAuthTimeSpent;
    }

    public long getLastScheduleReconnectTimeSpent() {
        return lastScheduleReconnectTimeSpent;
    }

    public long getLastReadyTimeSpent() {
        return lastReadyTimeSpent;
    }

    public boolean isSupportKeepAlive() {
        return supportKeepAlive;
    }

    public boolean isSupportReflectionKeepAlive() {
        return supportReflectionKeepAlive;
    }

    /**
     * Builds a fresh array on each call, ordered packer, P2P, MUC.
     */
    public int[] getIncomingQueueSize() {
        return new int[]{packerQueueSize, p2pQueueSize, mucQueueSize};
    }

    public int getReceivedStanzaCount() {
        return receivedStanzaCount;
    }

    /**
     * Clamped at 0: a 10000 ms delay set at t=1000 leaves 7000 at t=4000 and 0 from t=11000 on.
     */
    public long getReconnectRemain() {
        return Math.max(0, reconnectDelay - (System.currentTimeMillis() - reconnectDelaySince));
    }

    /**
     * Gives "SimpleName, message", adding the HTTP status and error code when the exception is a
     * RestException, and an empty string when none is set.
     */
    public String getImException() {
        if (ue != null) {
            String ret = ue.getClass().getSimpleName() + ", " + ue.getMessage();
            if (ue instanceof RestException) {
                RestException re = (RestException) ue;
                ret += ", http-status = " + re.getHttpResponseCode() + ", error-code = " + re.getErrorCode();
            }
            return ret;
        }

        return "";
    }

    public int getEventQueueSize() {
        return eventQueueSize;
    }

    public String getJid() {
        return jid;
    }

    public Integer getCurrentEvent() {
        return currentEvent;
    }

    public String getConnectedInfo() {
        return connectedInfo;
    }

    public void updateLastMessageTime() {
        lastMessageTimestamp = System.currentTimeMillis();
    }

    public String getLastMessageTime() {
        return dateFormat.format(lastMessageTimestamp);
    }

    /**
     * Keeps only the message text; null clears it, and getLastConnectionError turns a null value
     * into an empty string.
     */
    public void setLastConnectionError(Throwable error) {
        if (error != null) {
            lastConnectionError = error.getMessage();
        } else {
            lastConnectionError = null;
        }
    }

    public String getLastConnectionError() {
        return lastConnectionError != null ? lastConnectionError : "";
    }

    public void setWebRTCHost(String host) {
        webRTCHost = host;
    }

    public void setWebRTCPort(int port) {
        webRTCPort = port;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getWebRTCLinkedServers.
     */
    public void setWebRTCLinkedServers(List<String> linkedServers) {
        webRTCLinkedServers = linkedServers;
    }

    public String getWebRTCHost() {
        return webRTCHost;
    }

    public int getWebRTCPort() {
        return webRTCPort;
    }

    public List<String> getWebRTCLinkedServers() {
        return webRTCLinkedServers;
    }

    public void setSecurityMode(String securityMode) {
        this.securityMode = securityMode;
    }

    public String getSecurityMode() {
        return securityMode;
    }

    /**
     * Copies the given list, so later changes by the caller do not reach it; getIpList then hands
     * out this internal copy directly.
     */
    public void setIpList(ArrayList<SkyMessagingManager.IpSet> ipList) {
        this.ipList = new ArrayList<SkyMessagingManager.IpSet>(ipList);
    }

    public ArrayList<SkyMessagingManager.IpSet> getIpList() {
        return ipList;
    }

    public void setLastConnectIpIndex(int lastConnectIpIndex) {
        this.lastConnectIpIndex = lastConnectIpIndex;
    }

    public int getLastConnectIpIndex() {
        return lastConnectIpIndex;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLastSocketCreationSpent(int rawDelay) {
        this.lastSocketCreationSpent = rawDelay;
    }

    public int getLastSocketCreationSpent() {
        return lastSocketCreationSpent;
    }

    public void setLastSocketStatus(BddDataPoint.SocketStatus rawStatus) {
        this.lastSocketStatus = rawStatus;
    }

    public BddDataPoint.SocketStatus getLastSocketStatus() {
        return lastSocketStatus;
    }

    /**
     * Pairs with decreaseMessageSendingQueueSize, while clearMessageSendingQueueSize sets the
     * count back to 0 whatever increments are outstanding.
     */
    public void increaseMessageSendingQueueSize() {
        messageSendingQueueSize.incrementAndGet();
    }

    public void decreaseMessageSendingQueueSize() {
        messageSendingQueueSize.decrementAndGet();
    }

    public void clearMessageSendingQueueSize() {
        messageSendingQueueSize.set(0);
    }

    public int getMessageSendingQueueSize() {
        return messageSendingQueueSize.get();
    }
}

package com.cydador.acc.android.service

import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.ralvovo.ama.CoreApplication_
import java.io.Reader
import java.io.Writer
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.debugger.AbstractDebugger
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private const val RECV = "RECV"

private const val SENT = "SENT"

public class BddSmackDebugger(connection: XMPPConnection, writer: Writer, reader: Reader) : AbstractDebugger(connection, writer, reader) {

    companion object {

        private val logger: Logger by lazy { LoggerFactory.getLogger(BddSmackDebugger::class.java) }

        //this would be modified from different threads
        @Volatile
        private var lastSendTime = -1L
        @Volatile
        private var lastRecvTime = -1L

        /**
         * When false, every message goes straight to the debug log and no timing is measured.
         */
        private var startLoggingNegotiate = false
        /**
         * Resets both timestamps so a timing from an earlier session is never reported.
         */
        @JvmStatic
        public fun startLogNegotiate() {
            logger.debug("startLogNegotiate")
            lastSendTime = -1L
            lastRecvTime = -1L
            startLoggingNegotiate = true
        }

        /**
         * Stops the timing, and clears both timestamps so the next session starts with no pending
         * send or receive.
         */
        @JvmStatic
        public fun stopLogNegotiate() {
            logger.debug("stopLogNegotiate")
            startLoggingNegotiate = false
            lastSendTime = -1L
            lastRecvTime = -1L
        }
    }

    private val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(CoreApplication_.getInstance()) }
    /**
     * Read once per debugger instance, so a change of account after the first log call is not
     * seen.
     */
    private val isTestAccount: Boolean by lazy { bam.isTestUser() }
    override fun log(logMessage: String?) {
        //Only log negotiation XML stuff if we need it and this is test user
        if (startLoggingNegotiate && isTestAccount) {
            if (logMessage != null) {
                if (logMessage.startsWith(SENT)){
                    // time spent locally since the last received stanza
                    val time = System.currentTimeMillis()
                    // -1 means no stanza was received since the last send, so no local time is
                    // reported.
                    if (lastRecvTime != -1L) {
                        val last = time - lastRecvTime
                        IMConnectionStateLogger.logInfo("XMPP local execute time: $last ms")
                    }
                    lastSendTime = time
                    // Clearing the receive mark means only the first send after a receive is
                    // timed. Example: receive at 1000 ms, sends at 1040 and 1100 report 40 ms
                    // once.
                    lastRecvTime = -1L
                    IMConnectionStateLogger.logNone(logMessage)
                } else if (logMessage.startsWith(RECV)) {
                    // round trip since the last sent stanza
                    val time = System.currentTimeMillis()
                    IMConnectionStateLogger.logNone(logMessage)
                    // Only the first receive after a send gives a round trip. Later receives see
                    // -1 and report nothing.
                    if (lastSendTime != -1L) {
                        val last = time - lastSendTime
                        IMConnectionStateLogger.logInfo("XMPP round trip time: $last ms")
                    }
                    //set for marking received stanza
                    lastRecvTime = time
                    lastSendTime = -1L
                } else {
                    //when while negotiate, record XML message
                    logger.debug(logMessage)
                }
            }
        } else {
            // A null message is passed on here but dropped in the negotiation branch above.
            logger.debug(logMessage)
        }

    }
}

/*
 * Stand-in for the Jitsi Meet SDK's ConnectionService (Jitsi's own repository only, forked to make
 * abortConnections public). The stand-in opens no telecom connections, so there is none to abort.
 */
package org.jitsi.meet.sdk;

public class ConnectionService {

    private ConnectionService() {
    }

    public static void abortConnections() {
    }
}

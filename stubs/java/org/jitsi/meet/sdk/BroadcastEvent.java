/*
 * Stand-in for BroadcastEvent of the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk, served only by
 * Jitsi's own repository). The conference events are sent as local broadcasts whose actions these
 * types name; the stand-in JitsiMeetView sends CONFERENCE_TERMINATED.
 */
package org.jitsi.meet.sdk;

public class BroadcastEvent {

    private BroadcastEvent() {
    }

    public enum Type {
        CONFERENCE_JOINED("org.jitsi.meet.CONFERENCE_JOINED"),
        CONFERENCE_TERMINATED("org.jitsi.meet.CONFERENCE_TERMINATED");

        private final String action;

        Type(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}

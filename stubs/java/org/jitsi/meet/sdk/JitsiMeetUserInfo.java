/*
 * Stand-in for JitsiMeetUserInfo of the Jitsi Meet SDK (Jitsi's own repository only): who joins a
 * conference.
 */
package org.jitsi.meet.sdk;

import java.net.URL;

public class JitsiMeetUserInfo {

    private String displayName;
    private String email;
    private URL avatar;

    public JitsiMeetUserInfo() {
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatar(URL avatar) {
        this.avatar = avatar;
    }
}

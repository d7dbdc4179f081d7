/*
 * Stand-in for JitsiMeetConferenceOptions of the Jitsi Meet SDK (Jitsi's own repository only, in the
 * forked form the app calls, with putCustomConfig). The options of one conference, built with
 * Builder; the stand-in view reads the room.
 */
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

public class JitsiMeetConferenceOptions {

    private final URL serverURL;
    private final String room;
    private final String token;
    private final JitsiMeetUserInfo userInfo;
    private final Bundle flags;
    private final Bundle customConfig;

    private JitsiMeetConferenceOptions(Builder builder) {
        this.serverURL = builder.serverURL;
        this.room = builder.room;
        this.token = builder.token;
        this.userInfo = builder.userInfo;
        this.flags = new Bundle(builder.flags);
        this.customConfig = new Bundle(builder.customConfig);
    }

    String getRoom() {
        return room;
    }

    public static class Builder {
        private URL serverURL;
        private String room;
        private String token;
        private JitsiMeetUserInfo userInfo;
        private final Bundle flags = new Bundle();
        private final Bundle customConfig = new Bundle();

        public Builder() {
        }

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            flags.putBoolean("welcomepage.enabled", enabled);
            return this;
        }

        public Builder setAudioOnly(boolean audioOnly) {
            flags.putBoolean("audioOnly", audioOnly);
            return this;
        }

        public Builder setAudioMuted(boolean audioMuted) {
            flags.putBoolean("audioMuted", audioMuted);
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            flags.putBoolean("videoMuted", videoMuted);
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            flags.putBoolean(flag, value);
            return this;
        }

        /** A bundle handed to the conference page under the given name. */
        public Builder putCustomConfig(String name, Bundle value) {
            customConfig.putBundle(name, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}

/*
 * Stand-in for mobile-ffmpeg's MediaInformation (com.arthenica:mobile-ffmpeg, not served here): the
 * probe result, of which the app reads the duration in seconds as text.
 */
package com.arthenica.mobileffmpeg;

public class MediaInformation {

    private final String duration;

    MediaInformation(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }
}

/*
 * Stand-in for mobile-ffmpeg's LogMessage (com.arthenica:mobile-ffmpeg, not served here): one log
 * line handed to the log callback. The stand-in FFmpeg sends only its own notice.
 */
package com.arthenica.mobileffmpeg;

public class LogMessage {

    private final String text;

    LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}

/*
 * Stand-in for mobile-ffmpeg's LogCallback (com.arthenica:mobile-ffmpeg, not served here): what
 * Config.enableLogCallback takes (the app passes a lambda).
 */
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}

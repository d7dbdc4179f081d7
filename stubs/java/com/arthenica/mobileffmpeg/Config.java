/*
 * Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, not served here). It holds the
 * log and statistics callbacks the app installs; the stand-in FFmpeg logs through the first.
 */
package com.arthenica.mobileffmpeg;

public class Config {

    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;

    private Config() {
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    static void log(String text) {
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.apply(new LogMessage(text));
        }
    }
}

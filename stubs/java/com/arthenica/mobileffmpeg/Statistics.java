/*
 * Stand-in for mobile-ffmpeg's Statistics (com.arthenica:mobile-ffmpeg, not served here): encoding
 * progress, of which the app reads the processed time in milliseconds. The stand-in FFmpeg encodes
 * nothing and so never reports any.
 */
package com.arthenica.mobileffmpeg;

public class Statistics {

    private int time;

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{time=" + time + "}";
    }
}

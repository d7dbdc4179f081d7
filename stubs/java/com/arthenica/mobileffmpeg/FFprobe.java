/*
 * Stand-in for mobile-ffmpeg's FFprobe (com.arthenica:mobile-ffmpeg, not served here). The duration
 * the app asks for is read with Android's MediaMetadataRetriever instead of ffprobe; a file it
 * cannot read gives null.
 */
package com.arthenica.mobileffmpeg;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class FFprobe {

    private FFprobe() {
    }

    /** Media information with the duration in seconds (e.g. "12.345"), or null. */
    public static MediaInformation getMediaInformation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis == null) {
                return null;
            }
            double seconds = Long.parseLong(millis.trim()) / 1000.0;
            return new MediaInformation(String.format(Locale.US, "%.3f", seconds));
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}

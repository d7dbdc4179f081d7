/*
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, not served here). ffmpeg itself
 * is not rebuilt: execute runs nothing, logs a notice through the log callback and returns 1, the
 * return code of a failed run, so the app keeps its input or reports the failure.
 */
package com.arthenica.mobileffmpeg;

public class FFmpeg {

    /** Return code of a run that failed. */
    private static final int RETURN_CODE_FAILURE = 1;

    private FFmpeg() {
    }

    public static int execute(String[] arguments) {
        Config.log("ffmpeg is not available in this build; command not run");
        return RETURN_CODE_FAILURE;
    }

    /** Nothing runs, so there is nothing to cancel. */
    public static void cancel() {
    }
}

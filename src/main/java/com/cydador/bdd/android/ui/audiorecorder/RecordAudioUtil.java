/*
 * Records microphone audio into a new MPEG-4/AAC file in the app's external cache directory, using
 * one MediaRecorder that is reused between recordings. startRecording requests audio focus, then
 * configures and starts the recorder, retrying once after a failure. stopRecording abandons focus,
 * then stops and resets the recorder so the next start can configure it again, and release frees
 * it for good. The recorded file is exposed through getAudioFile, and the static helpers read the
 * audio time limit from settings and the capped duration of a saved file.
 */
package com.cydador.bdd.android.ui.audiorecorder;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;

import com.cydador.acc.android.ui.widget.AudioFocusManager;
import com.ralvovo.ama.data.TimeLimitType;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecordAudioUtil {
    @RootContext
    protected Context context;
    @Bean
    protected AudioFocusManager audioFocusManager;

    private static final Logger logger = LoggerFactory.getLogger(RecordAudioUtil.class);

    /**
     * Shortest recording, in milliseconds, that callers accept as a message.
     */
    public static final int MIN_RECORD_TIME = 1000;

    private final String PATTERN_FILE_NAME = "%d.m4a";
    private MediaRecorder mRecorder = null;
    private File          audioFile;

    /**
     * True between a start and the next stop or release; it decides whether the recorder must be
     * stopped before being reconfigured or reset.
     */
    private boolean isRecording = false;

    public RecordAudioUtil() {
        mRecorder = new MediaRecorder();
    }

    public int getMaxRecordTime() {
        return getMaxRecordTime(context);
    }

    public static int getMaxRecordTime(Context context) {
        return (int) SkyMobileSetting_.getInstance_(context).getTimeLimitMilliSecs(TimeLimitType.Audio);
    }

    /**
     * recordVoice
     */
    public void startRecording() {
        _startRecording(true);
    }

    /**
     * doRetry is true only on the first call, so a failing prepare or start is retried at most
     * once.
     */
    private void _startRecording(boolean doRetry) {
        if (isRecording) {
            try {
                // A recording still running is stopped and reset so the recorder is back in its
                // initial state before reconfiguration. Failures are only printed, since the
                // recorder is reset either way.
                mRecorder.stop();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                mRecorder.reset();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        audioFocusManager.requestAudioFocus();
        // MediaRecorder needs the source before the output format, the encoder after it, and all
        // setters before prepare and start. Mono at 8000 Hz sampling and 16000 bits per second
        // keeps files small.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // Each start names a new file from the current time in milliseconds, so an earlier
        // recording's file is not overwritten and getAudioFile now points at the new one.
        audioFile = getNewFileName();
        mRecorder.setOutputFile(audioFile.getAbsolutePath());
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels(1);
        mRecorder.setAudioSamplingRate(8000);
        mRecorder.setAudioEncodingBitRate(16000);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IllegalStateException | IOException e) {
            logger.error("prepare() & start() failed");
            e.printStackTrace();
            try {
                mRecorder.stop();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            // Reset clears the failed configuration so the retry can set everything up from
            // scratch.
            mRecorder.reset();
            if (doRetry) {
                _startRecording(false);
            }
        }
        isRecording = true;
    }

    void stopRecording() {
        audioFocusManager.abandonAudioFocus();
        // release sets the recorder to null, so a stop after release only gives up audio focus.
        if (mRecorder == null) {
            return;
        }
        if (isRecording) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reset runs even when not recording, which leaves the recorder ready for the next
        // configuration.
        mRecorder.reset();
        isRecording = false;
    }

    public void release() {
        isRecording = false;
        mRecorder.release();
        mRecorder = null;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public File getAudioFile() {
        return audioFile;
    }

    /**
     * Returns the duration in milliseconds, capped at the audio time limit, or -1 when the
     * metadata is missing or anything throws, such as an unparseable value. For example, with a
     * 60000 ms limit a reported 61234 becomes 60000, while 5400 stays 5400.
     */
    public static int getAudioFileDuration(Context context, Uri audioFile) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(context, audioFile);
            String durationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (StringUtil.isEmpty(durationStr)) {
                return -1;
            } else {
                int duration = Integer.parseInt(durationStr);
                int maxTime = getMaxRecordTime(context);
                if (duration > maxTime) {
                    //Make sure the duration won't exceed max record time
                    duration = maxTime;
                }
                return duration;
            }
        } catch (Throwable t) {
            return -1;
        } finally {
            try {
                // The retriever is released on every path, including the early returns.
                retr.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private File getNewFileName() {
        File newAudioFile = new File(
                context.getExternalCacheDir(),
                String.format(Locale.getDefault(), PATTERN_FILE_NAME, System.currentTimeMillis()));
        if (newAudioFile.exists()) {
            newAudioFile.deleteOnExit();
        }
        return newAudioFile;
    }
}

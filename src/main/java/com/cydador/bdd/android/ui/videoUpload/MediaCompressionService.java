/*
 * Runs ffmpeg commands through one ffmpeg instance to transcode video, grab a thumbnail, read a
 * duration or change audio volume, writing outputs into the external cache dir. init builds the
 * singleton and starts loading the binary, and the load handler later sets isInited or clears
 * isSupported. Every job goes through executeCmd, which refuses to start while another command
 * runs and turns ffmpeg's output lines into progress values and a MultiFileResult. The Sync
 * variants block the caller on a latch until onFinish, so they must be called from a thread other
 * than the one delivering the handler callbacks, or the latch never opens.
 */
package com.cydador.bdd.android.ui.videoUpload;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaCompressionService {

    /**
     * Returns null until init has been called.
     */
    public static MediaCompressionService getInstance() {
        return _instance;
    }

    /**
     * Outcome handed to onSuccess or onFailure. duration is in milliseconds, parsed from the
     * Duration line ffmpeg prints, and is 0 if that line was never seen.
     */
    public class MultiFileResult {
        public boolean success;
        public String message;
        public File inputFile;
        public File outputFile;
        public long duration;
    }

    /**
     * executeCmd forwards these in the order the ffmpeg handler reports them. The Sync helpers
     * read their result after onFinish, so they rely on onSuccess or onFailure arriving before it.
     */
    public interface MediaCompressionServiceCallback {
        void onStart();

        void onProgress(float progress, String message);

        void onSuccess(String message, MultiFileResult result);

        void onFailure(String message, MultiFileResult result);

        void onFinish();
    }

    /**
     * The extension string becomes the thumbnail file's suffix, and ffmpeg picks its output format
     * from that suffix.
     */
    public enum ThumbnailExt {
        JPEG("jpg"),
        PNG("png");

        private final String ext;

        ThumbnailExt(String ext) {
            this.ext = ext;
        }

        public String getExtString() {
            return ext;
        }
    }

    private static final Logger      logger  = LoggerFactory.getLogger(MediaCompressionService.class);
    private static MediaCompressionService  _instance;
    /**
     * While false, logE and logV drop every message.
     */
    private                 boolean printLog    = false;
    /**
     * Fills in a millisecond timestamp and an extension. For example, 123456 and mp4 give
     * 123456.mp4.
     */
    private final String    PATTERN_FILE_NAME   = "%d.%s";
    private final String    EXT_MP4             = "mp4";
    private final String    EXT_M4A             = "m4a";
    private FFmpeg ffmpeg;
    private final Context context;
    private String lastParseCmId;
    /**
     * Set only by the load handler's onSuccess. isSupported is cleared either by a throw during
     * loading or by the handler's onFailure.
     */
    private boolean isInited    = false;
    private boolean isSupported = true;

    private MediaCompressionService(final Context context) {
        this.context = context;
        ffmpeg = FFmpeg.getInstance(context);
        try {
            // The result arrives later through the handler, so right after construction isInited
            // may still be false.
            ffmpeg.loadBinary(loadBinaryResponseHandler);
        } catch (Throwable e) {
            logE("FFmpegNotSupportedException");
            Crashlytics.logException(e);

            e.printStackTrace();
            isSupported = false;
        }
    }

    /**
     * Field initializers run before the constructor body, so this handler already exists when the
     * constructor passes it to loadBinary.
     */
    private LoadBinaryResponseHandler loadBinaryResponseHandler = new LoadBinaryResponseHandler() {
        @Override
        public void onFailure() {
            super.onFailure();
            logE("LoadBinaryResponseHandler#onFailure()");
            isSupported = false;
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            logV("LoadBinaryResponseHandler#onSuccess()");
            isInited = true;
        }

        @Override
        public void onStart() {
            super.onStart();
            logV("LoadBinaryResponseHandler#onStart()");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            logV("LoadBinaryResponseHandler#onFinish()");
        }
    };

    /**
     * Each call builds a new instance and replaces the previous one, loading the binary again.
     */
    public static synchronized MediaCompressionService init(final Context context) {
        _instance = new MediaCompressionService(context);
        return _instance;
    }

    public boolean isInited() {
        return isInited;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public boolean isRunning() {
        return ffmpeg.isFFmpegCommandRunning();
    }

    /**
     * Stored only for callers. Nothing in this class reads it.
     */
    public void setLastParseCmId(String id) {
        lastParseCmId = id;
    }

    public String getLastParseCmId() {
        return lastParseCmId;
    }

    public boolean killProcesses() {
        return ffmpeg.killRunningProcesses();
    }

    /**
     * Returns the output file immediately, before ffmpeg has written it. Completion is signalled
     * only through the callback.
     */
    public synchronized File parseVideo(String path, MediaCompressionServiceCallback callback) throws FFmpegCommandAlreadyRunningException {
        final File outputFile = getNewFileName(EXT_MP4);
        // Scale the shorter side down to 360 px, keeping aspect ratio
        String[] cmds = new String[]{"-i", path, "-y", "-c:v", "libx264", "-preset", "ultrafast", "-movflags", "+faststart", "-vf", "scale='if(lte(min(iw\\,ih\\),360),-2,if(lte(iw\\,ih\\), 360, -2))':'if(lte(min(iw\\,ih\\),360),-2,if(lt(ih\\,iw\\), 360, -2))'", outputFile.getAbsolutePath()};

        executeCmd(cmds, new File(path), outputFile, callback);

        return outputFile;
    }

    /**
     * Blocks until the command finishes and returns its result. If an interrupt arrives while
     * waiting, the return happens early and may be null.
     */
    public MultiFileResult parseVideoSync(String path) throws FFmpegCommandAlreadyRunningException {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final Boolean[] isFinished = {false};
        final MultiFileResult[] returnResult = new MultiFileResult[1];

        MediaCompressionService.this.parseVideo(path, new MediaCompressionServiceCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, String message) {
            }

            @Override
            public void onSuccess(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFailure(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFinish() {
                isFinished[0] = true;
                countDownLatch.countDown();
            }
        });

        try {
            // If onFinish already ran, the latch is already at zero and waiting is skipped.
            if (!isFinished[0]) {
                countDownLatch.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return returnResult[0];
    }

    /**
     * Seeks to one second in, writes a single frame at JPEG quality 2, and returns the target file
     * before it exists.
     */
    public synchronized File getVideoThumbnail(String path, ThumbnailExt ext, MediaCompressionServiceCallback callback) throws FFmpegCommandAlreadyRunningException {
        final File outputFile = getNewFileName(ext.getExtString());
        String[] cmds = new String[]{"-ss", "00:00:01.000", "-i", path, "-vframes", "1", "-q:v", "2", outputFile.getAbsolutePath()};

        executeCmd(cmds, new File(path), outputFile, callback);

        return outputFile;
    }

    public MultiFileResult getVideoThumbnailSync(String path, ThumbnailExt ext) throws FFmpegCommandAlreadyRunningException {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final Boolean[] isFinished = {false};
        final MultiFileResult[] returnResult = new MultiFileResult[1];

        MediaCompressionService.this.getVideoThumbnail(path, ext, new MediaCompressionServiceCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, String message) {
            }

            @Override
            public void onSuccess(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFailure(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFinish() {
                isFinished[0] = true;
                countDownLatch.countDown();
            }
        });

        try {
            if (!isFinished[0]) {
                countDownLatch.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return returnResult[0];
    }

    /**
     * Runs ffmpeg with only an input, so the run exists just to make ffmpeg print the Duration
     * line. Both onSuccess and onFailure carry totalTime, so the duration is read whichever way
     * the command ends.
     */
    public long getVideoDurationSync(String path) throws FFmpegCommandAlreadyRunningException {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final Boolean[] isFinished = {false};
        final MultiFileResult[] returnResult = new MultiFileResult[1];

        String[] cmds = new String[]{"-i", path};

        executeCmd(cmds, new File(path), null, new MediaCompressionServiceCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, String message) {
            }

            @Override
            public void onSuccess(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFailure(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFinish() {
                isFinished[0] = true;
                countDownLatch.countDown();
            }
        });

        try {
            if (!isFinished[0]) {
                countDownLatch.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        // If interrupted before any result was set, the duration is unknown and 0 is returned.
        return returnResult[0] != null ? returnResult[0].duration : 0;
    }

    /**
     * Returns the new m4a file on success and the untouched input file on any failure, so the
     * caller always gets a usable path.
     */
    public File changeAudioVolumeSync(boolean isDb, double modifierValue, String inputPath) throws FFmpegCommandAlreadyRunningException {
        long processStartTime = System.currentTimeMillis();

        final File inputFile = new File(inputPath);
        final File outputFile = getNewFileName(EXT_M4A);
        String modifier;
        // In dB mode the value is cut to an integer, for example 3.7 becomes volume=3dB and -2.9
        // becomes -2dB. Otherwise it is a factor, for example 1.5 becomes volume=1.5.
        if (isDb) {
            modifier = String.valueOf((int) modifierValue) + "dB";
        } else {
            modifier = String.valueOf(modifierValue);
        }

        logger.info("changeAudioVolumeSync(), modifier: " + modifier + ", input: " + inputPath + ", output: " + outputFile.getAbsolutePath());

        final String[] cmds = new String[]{"-i", inputPath, "-preset", "ultrafast", "-af", "volume=" + modifier, outputFile.getAbsolutePath()};

        // If interrupted, result is null and the input file is returned.
        MultiFileResult result = executeCmdSync(cmds, inputFile, outputFile);
        long parseTime = System.currentTimeMillis() - processStartTime;

        if (result != null && result.success) {
            logger.info("Change audio volume success, time spent: " + parseTime);
        } else {
            logger.error("Change audio volume failed, return input path, time spent: " + parseTime);
            return inputFile;
        }

        return outputFile;
    }

    /**
     * Generic blocking form of executeCmd. It returns the result from onSuccess or onFailure, or
     * null if the wait is interrupted first.
     */
    public MultiFileResult executeCmdSync(final String[] cmds, final File inputFile, final File outputFile) throws FFmpegCommandAlreadyRunningException {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final Boolean[] isFinished = {false};
        final MultiFileResult[] returnResult = new MultiFileResult[1];

        executeCmd(cmds, inputFile, outputFile, new MediaCompressionServiceCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, String message) {
            }

            @Override
            public void onSuccess(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFailure(String message, MultiFileResult result) {
                returnResult[0] = result;
            }

            @Override
            public void onFinish() {
                isFinished[0] = true;
                countDownLatch.countDown();
            }
        });

        try {
            if (!isFinished[0]) {
                countDownLatch.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return returnResult[0];
    }

    /**
     * The check and the start happen under this object's lock, but the command runs
     * asynchronously, so the lock only covers starting it. A second call while one is running
     * throws.
     */
    public synchronized void executeCmd(final String[] cmds, final File inputFile, final File outputFile, final MediaCompressionServiceCallback callback) throws FFmpegCommandAlreadyRunningException {
        if (ffmpeg.isFFmpegCommandRunning()) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg is already running");
        }

        ffmpeg.execute(cmds, new ExecuteBinaryResponseHandler() {
            private long startTime;
            // Captures the text between "Duration: " and ", start:", for example 00:01:30.50 from
            // ffmpeg's input header.
            private Pattern preMatch = Pattern.compile("Duration: (.*?), start:");
            private Pattern progressMatch = Pattern.compile("time=(.*?) bitrate");
            // totalTime stays 0 until a Duration line parses to a nonzero value. lastProgress
            // holds the most recent ratio.
            private float totalTime = 0;
            private float lastProgress = 0;

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                logV("executeSync#onSuccess():" + message);
                if (callback != null) {
                    MultiFileResult result = new MultiFileResult();
                    result.success = true;
                    result.message = message;
                    result.inputFile = inputFile;
                    result.outputFile = outputFile;
                    // Seconds to milliseconds, for example 90.5 becomes 90500.
                    result.duration = (long) (totalTime * 1000);
                    callback.onSuccess(message, result);
                }
            }

            @Override
            public void onProgress(String message) {
                super.onProgress(message);
                logV("executeSync#onProgress():" + message);

                // Until the total is known, time= lines are not turned into progress, which avoids
                // dividing by zero. If the Duration text parses to 0, later lines keep being
                // tested against preMatch.
                if (totalTime == 0) {
                    Matcher matcher = preMatch.matcher(message);
                    if (matcher.find()) {
                        String time = matcher.group(1);
                        totalTime = parseTime(time);
                        logV("Current progress: " + 0);
                        if (callback != null) {
                            callback.onProgress(0, message);
                        }
                        return;
                    }
                } else if (message.contains("time=")) {
                    Matcher matcher = progressMatch.matcher(message);
                    if (matcher.find()) {
                        String time = matcher.group(1);
                        final float currentTime = parseTime(time);
                        // Example: a time of 00:00:45.25 against a total of 90.5 gives 0.5. min
                        // caps the value at 1 when the reported time runs past the parsed
                        // duration.
                        final float progress = Math.min(currentTime / totalTime, 1);
                        lastProgress = progress;
                        logV("Current progress: " + progress);

                        if (callback != null) {
                            callback.onProgress(progress, message);
                        }
                        return;
                    }
                }

                // Lines that match neither pattern resend lastProgress, so listeners still receive
                // every message.
                if (callback != null) {
                    // Pickup lastProgress here
                    callback.onProgress(lastProgress, message);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                logE("executeSync#onFailure():" + message);
                if (callback != null) {
                    MultiFileResult result = new MultiFileResult();
                    result.success = false;
                    result.message = message;
                    result.inputFile = inputFile;
                    result.outputFile = outputFile;
                    result.duration = (long) (totalTime * 1000);
                    callback.onFailure(message, result);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                startTime = System.currentTimeMillis();
                logV("executeSync#onStart()");
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                logV("executeSync#onFinish(), spent:" + (System.currentTimeMillis() - startTime) + "ms");
                if (callback != null) {
                    callback.onFinish();
                }
            }

            // Splits on colons and weights each part by a power of 60 counted from the right. For
            // example, 01:02:03.5 becomes 1*3600 + 2*60 + 3.5 = 3723.5. A part that is not a
            // number adds nothing, so N/A yields 0.
            private float parseTime(String time) {
                float parsedTime = 0;

                String[] arr = time.split(":");
                for (int i = 0; i < arr.length; i++) {
                    try {
                        float value = Float.parseFloat(arr[i]);
                        parsedTime += (float) Math.pow(60, arr.length - i - 1) * value;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                return parsedTime;
            }
        });
    }

    /**
     * Names the file in the external cache dir by the current millisecond, so two calls within the
     * same millisecond get the same name. An existing file with that name is only marked for
     * deletion when the VM exits, not removed now.
     */
    private File getNewFileName(final String ext) {
        File file = new File(context.getExternalCacheDir(), String.format(Locale.getDefault(), PATTERN_FILE_NAME, System.currentTimeMillis(), ext));
        if (file.exists()) {
            file.deleteOnExit();
        }

        return file;
    }

    /**
     * Both log helpers are silent unless printLog is true.
     */
    private void logE(String msg) {
        if (printLog)
            logger.error(msg);
    }

    private void logV(String msg) {
        if (printLog)
            logger.debug(msg);
    }

}

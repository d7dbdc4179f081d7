/*
 * Runs FFmpeg and FFprobe jobs on local media files: compressing video, grabbing a thumbnail
 * frame, reading duration and changing audio volume. Each job writes to a cache file named after
 * its input path and reports success or failure through the FFmpeg return code. All jobs go
 * through execute, which marks the manager as running, and the public jobs are synchronized, so
 * only one runs at a time. Global FFmpeg callbacks registered at init turn statistics into
 * progress for registered listeners and keep a short log history that is reported when an encoder
 * error appears.
 */
package com.cydador.bdd.android.ui.ffmpeg

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import com.cydador.bdd.android.service.AssertReportService
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.FileUtil
import com.ralvovo.ama.util.warn
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.measureTimeMillis
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object MediaEncodeManager {

    internal val logger: Logger by lazy {
        LoggerFactory.getLogger(MediaEncodeManager::class.java)
    }

    private val context by lazy { CoreApplication_.getInstance() }

    /**
     * Target length in pixels for the shorter side of a compressed video.
     */
    private const val videoResolution = 960

    // Whether a task is currently running
    private val running = AtomicBoolean(false)

    // 操作說明
    internal var lastAction = ""

    // 執行結果
    internal var lastResult = -1

    /**
     * Recent non-blank FFmpeg log lines, newest first, holding only the current burst of output.
     */
    private var logHistory = ArrayList<String>()

    private var lastLogTime: Long = 0

    /**
     * Counts statistics callbacks since the last execute, so the first one of each job can be
     * skipped.
     */
    private var statisticsCount: Int = 0

    private val progressCallbacks = ArrayList<(Float) -> Unit>()

    /**
     * Duration in milliseconds of the video being compressed; progress is only reported while it
     * is above zero.
     */
    internal var lastDuration: Long = 0L


    fun registerProgressCallback(callback: (Float) -> Unit) {
        progressCallbacks.add(callback)
    }

    fun unregisterProgressCallback(callback: (Float) -> Unit) {
        progressCallbacks.remove(callback)
    }

    /**
     * Runs on first use of the object; the callbacks are global to the FFmpeg library.
     */
    init {
        Config.enableLogCallback { handleMessage(it) }

        Config.enableStatisticsCallback { handleStatistics(it) }
    }

    private fun handleStatistics(statistics: Statistics) {
        logger.debug("[Statistics] $statistics")
        // The first statistics callback is skipped
        if (statisticsCount++ > 0) {
            lastDuration.let {
                if (it > 0) {
                    if (progressCallbacks.isNotEmpty()) {
                        // Elapsed time over total duration, e.g. 15000 against a lastDuration of
                        // 60000 gives 0.25.
                        val progress = statistics.time.toDouble() / it.toDouble()
                        val progressFloat = progress.toFloat()
                        logger.debug("Progress: $progressFloat")
                        progressCallbacks.forEach {
                            it(progressFloat)
                        }
                    }
                }
            }
        }

    }

    private fun handleMessage(msg: LogMessage) {
        logger.debug("[Log] ${msg.text}")
        // A gap of more than 5000 ms since the last kept line starts a fresh history.
        if (lastLogTime + 5 * 1000 < System.currentTimeMillis()) {
            logHistory.clear()
        }

        msg.text?.trim()?.takeIf { it.isNotBlank() }?.let {
            // Inserting at index 0 puts the newest line first, which is why the report calls its
            // log reversed.
            logHistory.add(0, it)
            lastLogTime = System.currentTimeMillis()
        }

        // Report encoder errors together with the recent log history
        msg.text?.contains("Unknown encoder", true)?.takeIf { it }?.let {
            sendEncodingErrorAssertionLog(lastAction, lastResult, logHistory.joinToString("\n"))
        }
    }
    @Synchronized
    fun compressVideoSync(inputFilePath: String): File? = execute {
        logger.debug("compressVideoSync() called: $inputFilePath")
        // Read first so progress callbacks have a total to divide by.
        lastDuration = extractVideoDurationSync(inputFilePath)
        lastAction = "compressVideoSync"
        var outputFile: File? = generateTmpFile(inputFilePath, "mp4")

        // Delete if file exist
        outputFile?.takeIf { it.exists() }?.delete()

        // The scale filter shrinks only when the shorter side exceeds 960: a 1920x1080 input gets
        // height 960 and width -2 (aspect kept, rounded to even), about 1706x960.
        val cmd = arrayOf(
            "-i", inputFilePath,//輸入參數
            "-shortest",
            "-acodec", "aac",
            "-ab", "96k",
            "-ar", "22050",
            "-strict", "-2",
            "-cpuflags", "neon",
            "-sws_flags", "fast_bilinear",
            "-vcodec", "libx264",
            "-g", "48",
            "-refs", "1",
            "-vsync", "-1",
            "-vb", "1.8M",
            "-vf", """scale='if(lte(min(iw\,ih\),$videoResolution),-2,if(lt(iw\,ih\), $videoResolution, -2))':'if(lte(min(iw\,ih\),$videoResolution),-2,if(lt(ih\,iw\), $videoResolution, -2))'""",
            "-metadata:s:v:0", "rotate=0",
            "-r", "30",
            "-movflags", "faststart",
            "-y", outputFile!!.absolutePath
        )

        // 3.執行生成
        var result: Int

        measureTimeMillis {
            result = FFmpeg.execute(cmd)
        }.let {
            logger.debug("compressVideoSync() spent: ${it}ms")
        }

        lastResult = result

        // 255 is treated as the code left by cancelRunningTask.
        when (result) {
            0 -> {
                logger.debug("compressVideoSync() success")
            }

            255 -> {
                logger.warn("compressVideoSync() cancelled by user")
                outputFile = null
            }

            else -> {
                logger.warn("compressVideoSync() execution failed with result code: $result")
                outputFile = null
            }

        }
        outputFile
    }

    @Synchronized
    fun extractVideoThumbnailSync(inputFilePath: String): File? = execute {
        logger.debug("extractVideoThumbnailSync(): $inputFilePath")
        lastAction = "extractVideoThumbnailSync"
        var outputFile: File? = generateTmpFile(inputFilePath, "jpg")

        // An existing thumbnail for the same input path is reused without running FFmpeg.
        if (outputFile!!.exists()) {
            return@execute outputFile
        }

        val cmd =
                arrayOf("-ss", "00:00:01.000",
                        "-i", inputFilePath,
                        "-vframes", "1",
                        "-q:v", "2",
                        outputFile.absolutePath
                )

        var result: Int
        measureTimeMillis {
            result = FFmpeg.execute(cmd)
        }.let {
            logger.debug("extractVideoThumbnailSync() spent: ${it}ms")
        }

        lastResult = result

        when (result) {
            0 -> {
                logger.debug("extractVideoThumbnail() success")
            }

            255 -> {
                logger.warn("extractVideoThumbnail() cancelled by user")
                outputFile = null
            }

            else -> {
                logger.warn("extractVideoThumbnail() execution failed with result code: $result")
                outputFile = null
            }

        }

        outputFile

    }

    @Synchronized
    fun extractVideoDurationSync(inputFilePath: String): Long {
        var result: Long = 0

        // When nested inside compressVideoSync, this execute leaves running set until the encode
        // ends.
        execute {
            logger.debug("extractVideoDurationSync(): $inputFilePath")
            lastAction = "extractVideoDurationSync"

            measureTimeMillis {
                result = FFprobe.getMediaInformation(inputFilePath)?.duration?.toFloatOrNull()?.times(1000)?.toLong() ?: 0
            }.let {
                logger.debug("extractVideoDurationSync(), spent: ${it}ms")
            }
        }

        return result
    }

    @Throws(IOException::class)
    fun extractVideoDurationSync(context: Context, uri: Uri): Long? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, uri)
            val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return duration?.toLongOrNull()
        } catch (e: Exception) {
            logger.warn(e)
            return null
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    @Synchronized
    fun turnUpAudioVolume(inputFilePath: String, value: Double, byDb: Boolean): File = execute {
        logger.debug("turnUpAudioVolume(), path: $inputFilePath, value: $value, byDb: $byDb")
        lastAction = "turnUpAudioVolume"

        var outputFile: File? = generateTmpFile(inputFilePath, "m4a")
        // With byDb, 6.0 gives "volume=6.0dB" (gain in decibels); without it, 1.5 gives
        // "volume=1.5", a plain multiplier.
        val volumeValue = if (byDb) "${value}dB" else "$value"

        val cmd = arrayOf(
            "-i", inputFilePath,//輸入參數
            "-preset", "ultrafast",
            "-af",  """volume=$volumeValue""",
            "-y", outputFile!!.absolutePath
        )

        var result: Int

        measureTimeMillis {
            result = FFmpeg.execute(cmd)
        }.let {
            logger.debug("turnUpAudioVolume() spent: ${it}ms")
        }

        lastResult = result

        when (result) {
            0 -> {
                logger.debug("extractVideoThumbnail() success")
            }

            255 -> {
                logger.warn("extractVideoThumbnail() cancelled by user")
                outputFile = File(inputFilePath)
            }

            else -> {
                logger.warn("extractVideoThumbnail() execution failed with result code: $result")
                outputFile = File(inputFilePath)
            }

        }
        outputFile
    }

    fun isRunning(): Boolean {
        return running.get()
    }

    /**
     * Stops the FFmpeg job in progress, which then returns through its 255 branch.
     */
    fun cancelRunningTask() {
        FFmpeg.cancel()
    }

    /**
     * Restores the flag held before the action, also when it throws, so a nested execute leaves an
     * outer one marked running.
     */
    private fun <T> execute(action: () -> T): T {
        val wasRunning = running.getAndSet(true)
        // Reset here so each job, including a nested duration probe, skips its own first
        // statistics callback.
        statisticsCount = 0
        try {
            return action()
        } finally {
            running.set(wasRunning)
        }
    }

    internal fun generateTmpFile(inputFilePath: String, ext: String): File {
        // Backslashes, slashes, dots and colons become underscores: "/sdcard/a.mp4" with "jpg"
        // gives "_sdcard_a_mp4.jpg" in the cache directory.
        val fileSafePath = inputFilePath.replace(Regex("[\\\\/.:]"), "_")
        return File(FileUtil.getCacheDirectory(context), "$fileSafePath.$ext")
    }

    /**
     * Sends the joined log history as the "lastLog" entry of the report.
     */
    private fun sendEncodingErrorAssertionLog(action: String, lastResult: Int, lastLog: String) {
        AssertReportService.report(
            context,
            RuntimeException("Encode error on action: $action, result: $lastResult, this log is reversed"),
            "539",
            mutableMapOf("lastLog" to lastLog)
        )
    }

}

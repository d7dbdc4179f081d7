package com.ralvovo.ama.util

import android.content.Context
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.joran.JoranConfigurator
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.filter.Filter
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.spi.FilterReply
import ch.qos.logback.core.util.FileSize

import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.job.MonitorJobManager
import com.cydador.logger.ZipFileUtil
import com.ralvovo.ama.CoreApplication_

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.apache.commons.io.FileUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LogManager {
    internal val context: Context by lazy { CoreApplication_.getInstance() }
    private val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(context) }
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())

    /**
     * Keeps only events from loggers whose name contains the MonitorJobManager class name, and
     * drops any message containing "ADDED" even from those loggers, so the job log stays small.
     */
    private val jobLogFilter = object : Filter<ILoggingEvent>() {
        override fun decide(event: ILoggingEvent): FilterReply {
            return if (event.formattedMessage.contains("ADDED")) {
                FilterReply.DENY
            } else {
                if (event.loggerName.contains(MonitorJobManager::class.java.simpleName)) {
                    FilterReply.NEUTRAL
                } else {
                    FilterReply.DENY
                }
            }
        }

    }

    /**
     * Passes only events from the logger named exactly "ConnectionState"; everything else is kept
     * out of the IM connection log.
     */
    private val imConnectionStateLogFilter = object : Filter<ILoggingEvent>() {
        override fun decide(event: ILoggingEvent): FilterReply {
            return if (event.loggerName == "ConnectionState") {
                FilterReply.NEUTRAL
            } else {
                FilterReply.DENY
            }
        }

    }

    /**
     * Computed on each read, so the file name follows whichever account is logged in when an
     * appender is created.
     */
    private val jobLogFilePrefix get() = "job_${bam.uid}"

    private val imConnectionStateLogPrefix get() = "im_connect_${bam.uid}"

    fun init() {
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext

        // Call context.reset() to clear any previous configuration, e.g. default
        // configuration. For multi-step configuration, omit calling context.reset().
        loggerContext.reset()

        val configurator = JoranConfigurator()
        configurator.context = loggerContext

        try {
            // A missing or malformed logback.xml fails app startup here instead of silently
            // leaving logging unconfigured.
            val istream = context.resources.assets.open("logback.xml")
            configurator.doConfigure(istream)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        enable()
    }

    fun enable() {
        // Per-user appenders depend on bam.uid, so nothing is attached until a user is logged in;
        // call again after login to attach them.
        if (bam.isUserLogin) {
            enableCommonLogAppender()
            enableJobLogAppender()
            enableIMConnectionStateAppender()
        }
    }

    @Throws(IOException::class)
    fun getLogFolder(): File {
        // Logs live in the app cache directory, so the system may clear them when storage is low.
        val externalStorage = context.cacheDir
                ?: throw IOException("external storage not found")
        return File(externalStorage, "log")
    }

    @Throws(IOException::class)
    fun getCurrentJobLogFile(): File {
        return File(getLogFolder(), "$jobLogFilePrefix.log")
    }

    fun clearJobLogs() {
        try {
            val currentJobLogFile = getCurrentJobLogFile()
            // Opening a PrintWriter on the file truncates it to zero length while keeping the file
            // in place for the running appender.
            val pw = PrintWriter(currentJobLogFile)
            pw.print("")
            pw.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun getTheLatestTwoLogFile(): Array<File> {
        val logFolder = getLogFolder()
        val logFiles = ArrayList<File>()
        // These names follow the common appender: "app" prefix with rolled index starting at 1.
        logFiles.add(File(logFolder, "app.log"))
        logFiles.add(File(logFolder, "app.1.log"))
        return logFiles.toTypedArray()
    }

    @Throws(IOException::class)
    fun getCurrentIMConnectionStateLogFile(): File {
        return File(getLogFolder(), "$imConnectionStateLogPrefix.log")
    }

    private fun enableCommonLogAppender() {
        // Keeps up to 10 MB live plus 9 rolled files, about 100 MB in total.
        initAppender("common-log-appender",
                "app",
                9,
                10,
                "%d{HH:mm:ss.SSS} %.-1level/%logger{0}: [%thread] %msg%n")
    }

    private fun enableJobLogAppender() {
        // At most 2 MB live plus 4 rolled files, about 10 MB per user.
        initAppender("job-log-appender",
                jobLogFilePrefix,
                4,
                2,
                "%d{HH:mm:ss.SSS} [%thread] %msg%n",
                jobLogFilter)
    }

    private fun enableIMConnectionStateAppender() {
        initAppender("im-connection-state-appender",
                imConnectionStateLogPrefix,
                4,
                1,
                "%d{HH:mm:ss.SSS} %msg%n",
                imConnectionStateLogFilter)
    }

    private fun initAppender(
            appenderName: String,
            fileNamePrefix: String,
            maxIndex: Int,
            maxFileSizeMB: Int,
            logPattern: String,
            logFilter: Filter<ILoggingEvent>? = null
    ) {
        val rootLogger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger
        // The "file-" name is the key that makes repeat calls idempotent: enable() can run on
        // every login without stacking duplicate appenders on the root logger.
        val fileAppenderName = "file-$appenderName"
        if (null != rootLogger.getAppender(fileAppenderName)) {
            getLogger().debug("Appender[$appenderName] already enabled")
            return
        }

        // initialize our log path
        var externalStorage: File? = null
        try {
            // On failure externalStorage stays null and File(null, name) resolves against the
            // process working directory.
            externalStorage = getLogFolder()
        } catch (e: IOException) {
            getLogger().debug("fail to enable file appender[$appenderName]", e)
        }
        val fileAppender = RollingFileAppender<ILoggingEvent>()
        fileAppender.file = File(externalStorage, "$fileNamePrefix.log").absolutePath
        logFilter?.let { fileAppender.addFilter(it) }

        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext

        val rollingPolicy = FixedWindowRollingPolicy()
        rollingPolicy.context = loggerContext
        rollingPolicy.setParent(fileAppender)
        rollingPolicy.minIndex = 1
        rollingPolicy.maxIndex = maxIndex
        rollingPolicy.fileNamePattern = File(externalStorage, "$fileNamePrefix.%i.log").absolutePath
        // Policies and encoder must be started before the appender starts, or the appender refuses
        // to start.
        rollingPolicy.start()

        val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
        triggeringPolicy.context = loggerContext
        triggeringPolicy.setMaxFileSize(FileSize.valueOf("${maxFileSizeMB}MB"))
        triggeringPolicy.start()

        val encoder = PatternLayoutEncoder()
        encoder.context = loggerContext
        encoder.pattern = logPattern
        encoder.start()

        fileAppender.context = loggerContext
        fileAppender.name = fileAppenderName
        fileAppender.encoder = encoder
        fileAppender.rollingPolicy = rollingPolicy
        fileAppender.triggeringPolicy = triggeringPolicy
        fileAppender.isAppend = true

        fileAppender.start()

        rootLogger.addAppender(fileAppender)

        getLogger().debug("file appender[$appenderName] enabled, current account: " +
                "${bam.uid}(${bam.userOid}), " +
                "current version: ${PackageUtils.getVersionName(context)}, " +
                "current time: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        Date())}")
    }

    fun logLastUncaughtException() {
        try {
            val runtime = Runtime.getRuntime()
            val logFile = File(context.filesDir, "last_uncaught_exception.txt")
            logFile.delete()
            val logcatProcess = runtime.exec(
                    "/system/bin/logcat -d -v time -b main -f ${logFile.absolutePath}")
            // Draining the process output blocks until logcat -d finishes dumping the buffer into
            // the file.
            val bufferedReader = BufferedReader(InputStreamReader(logcatProcess.inputStream))
            try {
                bufferedReader.use { reader ->
                    while (reader.readLine() != null) {
                    }
                }
            } finally {
                logcatProcess.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAllAppender() {
        try {
            val lc = LoggerFactory.getILoggerFactory() as LoggerContext
            // Stopping the context detaches and closes every appender; init() must run again
            // before file logging resumes.
            lc.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun compressLog2Zip(): File? {
        val logFileArray = getTheLatestTwoLogFile()
        val logsFolder = logFileArray[0].parent
        // Copies go into a scratch "logs" folder, deleted first so stale copies from an earlier
        // run are not zipped.
        val logsNewFolder = File(logsFolder, "logs")

        val zipFile = File(logsFolder, "attachFile.zip")
        val logBrowseFolder = File(context.cacheDir, "LogBrowser")

        try {
            FileUtils.deleteDirectory(logsNewFolder)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (logsNewFolder.exists() || logsNewFolder.mkdirs()) {
            for (logFile in logFileArray) {
                try {
                    if (!logFile.absolutePath.endsWith(".zip")) {
                        FileUtils.copyFile(logFile, getNewFilePath(logsNewFolder, logFile))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            if (logBrowseFolder.exists() || logBrowseFolder.mkdirs()) {
                // do compress
                ZipFileUtil.compress2Zip(zipFile, logsNewFolder, File(logsFolder), null)

                try {
                    FileUtils.deleteDirectory(logsNewFolder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Returns null when either scratch folder cannot be created.
                return zipFile
            }
        }
        return null
    }

    private fun getNewFilePath(zipFolder: File, file: File): File {
        // Adds the modification time so both copies get distinct names, e.g.
        // "app.log-2020-01-02-03-04-05.log".
        val filePath = "${file.name}-${dateFormat.format(file.lastModified())}.log"
        return File(zipFolder, filePath)
    }
}

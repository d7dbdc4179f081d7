/*
 * Polls a WebRTC PeerConnection for stats on a background HandlerThread, derives latency, jitter,
 * bitrates, packet loss and a MOS-style quality score, and posts the results to registered
 * callbacks on the main thread. start() posts the first retrieveStats, and each getStats callback
 * schedules the next sample SampleRate ms later for as long as the manager is started and the
 * generation it captured is still current. collectInfo keeps running state between samples, such
 * as previous byte counters, the last report time and accumulated latency, so each sample depends
 * on the one before it. stop() only cancels pending posts, while release() ends the thread and
 * runs the clearing actions on both callback maps under their locks.
 */
package com.belvalia.bdd.vcall.service

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsReport

private const val NETWORK_QUALITY_THRESHOLD = 3.0

@Suppress("WeakerAccess", "MemberVisibilityCanBePrivate", "unused")
class NetworkQualityManager(
    private val context: Context,
    private val peerConnection: PeerConnection
) {

    /**
     * Holds the sampling delay and the stats type and member keys matched against RTCStatsReport
     * entries.
     */
    private companion object {
        /**
         * Delay in milliseconds between finishing one getStats callback and requesting the next
         * report.
         */
        private const val SampleRate = 2000L

        private const val typeCandidatePair = "candidate-pair"
        private const val keyCurrentRoundTripTime = "currentRoundTripTime"
        private const val keyBytesSent = "bytesSent"
        private const val keyBytesReceived = "bytesReceived"

        private const val typeInboundRtp = "inbound-rtp"
        private const val keyMediaType = "mediaType"
        private const val keyJitter = "jitter"
        private const val keyPacketsLost = "packetsLost"
        private const val keyPacketsReceived = "packetsReceived"

        private const val typeOutboundRtp = "outbound-rtp"

        private const val typeTransport = "transport"
        private const val keySelectedCandidatePairId = "selectedCandidatePairId"
    }

    private val logger: Logger = LoggerFactory.getLogger(NetworkQualityManager::class.java)

    /**
     * Created on first use by NetworkQualityManagerCollectionThreadFactory.
     */
    private val collectionThread: HandlerThread by lazy(NetworkQualityManagerCollectionThreadFactory)

    /**
     * The thread is started here, before its looper is read, so the first access (normally from
     * start()) both starts the thread and builds the handler.
     */
    private val collectionHandler by lazy {
        collectionThread.start()
        Handler(collectionThread.looper)
    }

    /**
     * Every callback is posted through this handler, so callers receive results on the main looper
     * whatever thread collectInfo runs on.
     */
    private val mainHandler by lazy {
        Handler(context.mainLooper)
    }

    private var isStarted = false

    /**
     * Incremented on each start(); retrieveStats captures it, so a getStats callback still in
     * flight from an earlier start/stop cycle cannot start a second sampling chain.
     */
    @Volatile
    private var generation = 0

    /**
     * Starts at 5.0, so isStable reports true before the first sample is scored.
     */
    private var mos = 5.0

    /**
     * The threshold is inclusive: a MOS of exactly 3.0 counts as stable.
     */
    val isStable get() = mos >= 3.0

    // -- Time

    private var logCounter = 0

    /**
     * Timestamp in ms of the previous report; 0 means there is no previous sample, so no bitrate
     * can be derived yet.
     */
    private var logTime = 0L

    // -- Latency

    private var totalLatencyMs = 0L

    /**
     * Keeps the last jitter that was present; a report without audio jitter leaves it unchanged.
     */
    private var currentJitterMs = 0L

    /**
     * Snapshot given to stats callbacks: latency and jitter are in ms, bitrates in KB/s (1024
     * bytes), and the loss value is a ratio.
     */
    data class StatsInfo(
        val logTime: Long,
        val averageLatency: Double,
        val jitter: Long,

        val totalPacketsLost: Long,
        val totalPacketsReceived: Long,
        val packetLossPercentage: Float, // 0-1

        val audioInboundBitrate: Float,
        val audioOutboundBitrate: Float,
        val totalInboundBitrate: Float,
        val totalOutboundBitrate: Float,

        val mos: Double
    )

    // -- Bitrate

    private var audioInboundBitrate = 0f
    /**
     * A bitrate keeps its previous value when a report lacks the matching byte counter.
     */
    private var audioOutboundBitrate = 0f
    private var totalInboundBitrate = 0f
    private var totalOutboundBitrate = 0f

    /**
     * Cumulative byte counters from the previous report, subtracted from the next report's
     * counters to get per-interval deltas.
     */
    private var audioBytesReceived = 0L
    private var audioBytesSent = 0L

    private var totalBytesReceived = 0L
    private var totalBytesSent = 0L

    // -- Packet Loss

    private var packetLossPercentage = 0f

    // -- Methods

    fun start() {
        // Start and stop share the monitor on this, so they cannot interleave their check-and-set
        // of isStarted.
        synchronized(this) {
            if (isStarted) return

            isStarted = true
            generation++

            collectionHandler.post { retrieveStats() }
        }
    }

    /**
     * A getStats request already in flight is not cancelled here; its callback sees isStarted
     * false and neither collects nor reschedules.
     */
    fun stop() {
        synchronized(this) {
            if (!isStarted) return

            isStarted = false

            // A null token removes every pending post, including the delayed next sample.
            collectionHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * On API 18 and later, quitSafely lets messages already due run before the thread ends; older
     * versions use quit, which drops them.
     */
    fun release() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            collectionThread.quitSafely()

        } else {
            collectionThread.quit()
        }

        // lockWith runs the given action with the map as receiver while holding the map's own
        // monitor.
        qualityLevelUpdatedCallbacks.lockWith(NetworkQualityManagerClearQualityLevelCallbacksAction)

        statsInfoUpdatedCallbacks.lockWith(NetworkQualityManagerClearStatsInfoCallbacksAction)
    }

    // -- Callbacks

    private val statsInfoUpdatedCallbacks = mutableMapOf<String, (StatsInfo) -> Unit>()

    /**
     * Keys identify callbacks, so the same key is needed to unregister.
     */
    fun registerStatsInfoUpdatedCallback(key: String, callback: (StatsInfo) -> Unit) {
        statsInfoUpdatedCallbacks.lockWith(NetworkQualityManagerAddStatsInfoCallbackIfAbsentAction(key, callback))
    }

    fun unregisterStatsInfoUpdatedCallback(key: String) {
        statsInfoUpdatedCallbacks.lockWith(NetworkQualityManagerRemoveStatsInfoCallbackAction(key))
    }

    private val qualityLevelUpdatedCallbacks = mutableMapOf<String, (Double, Boolean) -> Unit>()

    fun registerQualityLevelUpdatedCallback(key: String, callback: (Double, Boolean) -> Unit) {
        qualityLevelUpdatedCallbacks.lockWith(NetworkQualityManagerAddQualityLevelCallbackIfAbsentAction(key, callback))
    }

    fun unregisterQualityLevelUpdatedCallback(key: String) {
        qualityLevelUpdatedCallbacks.lockWith(NetworkQualityManagerRemoveQualityLevelCallbackAction(key))
    }

    /**
     * Runs on the collection thread, but collectInfo runs wherever getStats delivers its callback,
     * so the next sample is posted back to collectionHandler.
     */
    private fun retrieveStats() {
        if (!isStarted) return

        val cycle = generation
        peerConnection.getStats {
            // Drops callbacks that arrive after stop() or that belong to an earlier generation.
            if (!isStarted || cycle != generation) return@getStats

            // -- Retrieve Current Network Status According to `RTCStatsReport`

            collectInfo(it)

            // -- Retrieve Next Sample

            if (isStarted && cycle == generation) {
                collectionHandler.postDelayed({ retrieveStats() }, SampleRate)
            }
        }
    }

    /**
     * Parses one report, updates the running state and MOS, then notifies callbacks; it must not
     * overlap itself, because the deltas rely on the previous call's stored values.
     */
    private fun collectInfo(report: RTCStatsReport) {
        val startTime = System.currentTimeMillis()

        // -- Parse Stats Info

        // type -> members, [ currentRoundTripTime: 0.000752333 ]
        var currentLatency: Long? = null

        // members[ mediaType -> audio, jitter -> 0.0010 ]
        var currentJitter: Long? = null

        // These stay null when the report has no matching entry, and a null value leaves the
        // stored state from the previous sample unchanged.
        var totalPacketsSentBytes: Long? = null
        var totalPacketsReceivedBytes: Long? = null

        var audioPacketsSentBytes: Long? = null
        var audioPacketsReceivedBytes: Long? = null

        var audioPacketsLost: Long? = null
        var videoPacketsLost: Long? = null
        var audioPacketsReceived: Long? = null
        var videoPacketsReceived: Long? = null

        val statsMap = report.statsMap.entries

        // The selected pair id is read from the first transport entry; with none, every
        // candidate-pair entry passes the filter and the last one iterated wins.
        val selectedPairId = report.statsMap.values.firstOrNull { it.type == typeTransport }
            ?.members?.get(keySelectedCandidatePairId)?.toString()

        for (entry in statsMap) {
            entry.value.apply {
                when (type) {

                    typeCandidatePair -> {
                        // Only the transport's selected candidate pair is used for latency and byte
                        // totals when the report names one.
                        if (selectedPairId == null || id == selectedPairId) {
                            // Round-trip time arrives in seconds and is truncated to whole ms:
                            // 0.000752333 s becomes 0.752 and then 0 ms.
                            currentLatency = members[keyCurrentRoundTripTime]?.toString()
                                ?.toDoubleOrNull()?.run { this * 1000 }?.toLong()
                            totalPacketsSentBytes = members[keyBytesSent]?.toString()?.toLongOrNull()
                            totalPacketsReceivedBytes = members[keyBytesReceived]?.toString()?.toLongOrNull()
                        }
                    }

                    // If several inbound entries share a media kind, each overwrites the previous
                    // one's values.
                    typeInboundRtp -> {
                        val mediaType = members[keyMediaType]
                        // A missing mediaType becomes the string "null", so such entries go to the
                        // video branch.
                        if (mediaType.toString() == "audio") {
                            // Jitter is in seconds: 0.0010 becomes 1 ms, and anything under 0.001
                            // s truncates to 0.
                            currentJitter = members[keyJitter]?.toString()?.toDoubleOrNull()?.run { this * 1000 }?.toLong()
                            audioPacketsLost = members[keyPacketsLost]?.toString()?.toLongOrNull()
                            audioPacketsReceivedBytes = members[keyBytesReceived]?.toString()?.toLongOrNull()
                            audioPacketsReceived = members[keyPacketsReceived]?.toString()?.toLongOrNull()

                        } else {
                            videoPacketsLost = members[keyPacketsLost]?.toString()?.toLongOrNull()
                            videoPacketsReceived = members[keyPacketsReceived]?.toString()?.toLongOrNull()
                        }

                    }

                    // Only audio outbound bytes are kept; the overall sent total comes from the
                    // candidate pair.
                    typeOutboundRtp -> {
                        if (members[keyMediaType]?.toString() == "audio") {
                            audioPacketsSentBytes = members[keyBytesSent]?.toString()?.toLongOrNull()
                        }
                    }
                }
            }
        }

        // -- Parse Stats Callback

        logCounter++

        val currentLogTime: Long = report.timestampUs.run { this / 1000.0 }.toLong()

        // A sample without latency still adds 1 to logCounter, which lowers the running average.
        totalLatencyMs += (currentLatency ?: 0L)

        currentJitter?.also { currentJitterMs = it }

        // Example: 51200 new bytes over 2 s gives 50 KB / 2 = 25 KB/s.
        if (logTime > 0L) {
            // Report timestamps are in microseconds, converted to ms above, so this is the real
            // interval between reports rather than the SampleRate delay.
            val seconds: Float = (currentLogTime - logTime) / 1000f

            totalPacketsSentBytes?.also { totalOutboundBitrate = ((it - totalBytesSent) / 1024f) / seconds }
            totalPacketsReceivedBytes?.also { totalInboundBitrate = ((it - totalBytesReceived) / 1024f) / seconds }
            audioPacketsSentBytes?.also { audioOutboundBitrate = ((it - audioBytesSent) / 1024f) / seconds }
            audioPacketsReceivedBytes?.also { audioInboundBitrate = ((it - audioBytesReceived) / 1024f) / seconds }
        }

        logTime = currentLogTime

        totalPacketsSentBytes?.also { totalBytesSent = it }
        totalPacketsReceivedBytes?.also { totalBytesReceived = it }
        audioPacketsSentBytes?.also { audioBytesSent = it }
        audioPacketsReceivedBytes?.also { audioBytesReceived = it }

        // Missing counters count as 0, and audio and video are summed together.
        val totalLost = (audioPacketsLost ?: 0L) + (videoPacketsLost ?: 0L)
        val totalReceived = (videoPacketsReceived ?: 0L) + (audioPacketsReceived ?: 0L)
        // With nothing received, the previous ratio is kept; otherwise it is lost divided by
        // received, e.g. 5 / 100 = 0.05.
        if (totalReceived > 0L) {
            packetLossPercentage = totalLost.toFloat() / totalReceived
        }

        var spentTime = System.currentTimeMillis() - startTime
        // Neither counter is reset by stop() or start(), so this averages every sample since the
        // manager was created.
        val averageLatency = totalLatencyMs.toDouble() / logCounter

        logger.debug("Stats(${spentTime}ms): " +
                "counter=$logCounter, time=${logTime}, avgLatency=${averageLatency.toFloat().format(2)}ms, jitter=${currentJitter}ms, " +
                "packetLossPercentage=$totalLost/$totalReceived(${packetLossPercentage.format(2)}), " +
                "totalOutboundBitrate=${totalOutboundBitrate.format(2)}KB/s, " +
                "totalInboundBitrate=${totalInboundBitrate.format(2)}KB/s, " +
                "audioOutboundBitrate=${audioOutboundBitrate.format(2)}KB/s, " +
                "audioInboundBitrate=${audioInboundBitrate.format(2)}KB/s")

        val qualityStartTime = System.currentTimeMillis()

        // -- Evaluate Quality Level (MOS) from latency, jitter and packet loss

        val currentMos = run {
            // Starting R value before the latency and loss penalties are subtracted.
            var r = 93.2

            // Example: an average of 50 ms with 5 ms jitter gives 50 + 10 + 10 = 70 ms.
            val effectiveLatency = averageLatency + (currentJitter ?: 0L) * 2 /* jitter buffer */ + 10

            // Under 160 ms the penalty is latency / 40 (70 ms costs 1.75); from 160 ms it becomes
            // (latency − 120) / 10 (200 ms costs 8).
            r -= if (effectiveLatency < 160) {
                (effectiveLatency / 40)
            } else {
                (effectiveLatency - 120) / 10
            }

            // packetLossPercentage is a 0-1 ratio, so it is turned into a percentage, each percent
            // costing 2.5 points.
            r -= (packetLossPercentage * 100 * 2.5)

            // Clamping at 0 keeps the score at its floor of 1.0 under heavy loss.
            r = if (r < 0.0) 0.0 else r

            // Maps R to MOS: R = 0 gives 1.0, R = 93.2 gives about 4.41, and R = 91.45 (the 70 ms
            // example with no loss) gives about 4.37.
            val mos = (1 + 0.035 * r) + (0.000007 * r * (r - 60) * (100 - r))

            mos
        }

        // Stored so that isStable, read later, reflects this sample.
        mos = currentMos

        spentTime = System.currentTimeMillis() - qualityStartTime

        logger.debug("Quality(${spentTime}ms): MOS=${this.mos.toFloat().format(2)}, stable(3.0)=$isStable")

        // -- Callbacks

        if (statsInfoUpdatedCallbacks.isNotEmpty()) {
            // One snapshot is built and shared by every stats callback.
            val statsInfo = StatsInfo(logTime, averageLatency, currentJitter ?: 0L,
                totalLost, totalReceived, packetLossPercentage,
                audioInboundBitrate, audioOutboundBitrate, totalInboundBitrate, totalOutboundBitrate,
                currentMos)
            // Callbacks are only posted while the lock is held, so they run later on the main
            // thread, outside the lock.
            statsInfoUpdatedCallbacks.lockWith {
                values.forEach { callback ->
                    mainHandler.post { callback(statsInfo) }
                }
            }
        }

        if (qualityLevelUpdatedCallbacks.isNotEmpty()) {
            qualityLevelUpdatedCallbacks.lockWith {
                // Read once, so every quality callback for this sample receives the same flag.
                val stable = isStable
                values.forEach { callback ->
                    mainHandler.post { callback(currentMos, stable) }
                }
            }
        }
    }

    /**
     * Locale.US keeps a dot as the decimal separator in log output whatever the device locale is.
     */
    private fun Float.format(digits: Int) = "%.${digits}f".format(Locale.US, this)

    /**
     * Synchronizes on the receiver itself, so each callback map serves as its own lock.
     */
    private inline fun <T : Any> T.lockWith(scope: T.() -> Unit) {
        synchronized(this) { scope() }
    }

}

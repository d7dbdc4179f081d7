/*
 * Plays chat audio items one at a time through a single ExoPlayer that reads media through a
 * size-capped disk cache, and shows the playback state on whichever row views are registered for
 * those items. Callers supply the items with updateAudioItemList and register rows by item id.
 * play(id) then looks the item up, requests audio focus and prepares the player, and the player
 * listener handles buffering, progress and the end of a track. currentPlayingId is the state
 * shared by the listener, the progress timer and the views: it is set by play and cleared by stop,
 * a player error or the end of the last chained item.
 */
package com.cydador.acc.android.ui.widget

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.chat.AudioPlayerView
import com.cydador.bdd.android.ui.audiorecorder.RecordAudioUtil
import com.cydador.bdd.android.util.Utils
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.ralvovo.ama.util.asString
import java.io.File
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class AudioMessagePlayer(val context: Context) {
    private val logger = LoggerFactory.getLogger(AudioMessagePlayer::class.java)!!

    /**
     * duration is in milliseconds, since calculateTimeString and ProgressTimer both treat it that
     * way. nextId names the item to play automatically when this one ends, or is null to stop
     * there.
     */
    data class AudioItem(
            val id: String,
            val url: String,
            val duration: Long,
            val nextId: String?
    )

    companion object {
        /**
         * Rounds up to whole seconds before formatting, so 1001 ms becomes 2 seconds while 0 ms
         * stays 0.
         */
        fun calculateTimeString(duration: Long): String
                = Utils.formatTimeSpent(Math.ceil(duration / 1000.0).toInt())
    }

    /**
     * Passed to the track selector and the media sources so that their event callbacks run on the
     * main thread.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Built on first use. Because it is lazy, eventListener, which is declared further down, is
     * already initialized when addListener runs.
     */
    private val player: SimpleExoPlayer by lazy {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveVideoTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(mainHandler, videoTrackSelectionFactory)
        val loadControl = DefaultLoadControl()
        ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl).apply {
            addListener(eventListener)
        }
    }

    private val cacheDataSourceFactory: DataSource.Factory by lazy {
        // All created data sources share one SimpleCache over the directory, capped at
        // 10 MB with least-recently-used eviction.
        val cache = SimpleCache(
                File(context.cacheDir, "media_cache"),
                LeastRecentlyUsedCacheEvictor(10 * 1024 * 1024)
        )
        // Each call wraps a fresh upstream DefaultDataSource, carrying the app's user agent, in a
        // CacheDataSource over the shared cache, with a 102400-byte maximum cache file size.
        DataSource.Factory {
            cache.let {
                CacheDataSource(
                        it,
                        DefaultDataSourceFactory(
                                context,
                                Util.getUserAgent(context, context.packageName),
                                DefaultBandwidthMeter()
                        ).createDataSource(),
                        5,
                        (100 * 1024).toLong()
                )
            }
        }
    }

    /**
     * Id of the item loaded in the player, or null when idle. isPlaying, getCurrentAudioItem and
     * getCurrentPlayerView all key off it.
     */
    private var currentPlayingId: String? = null
    set(value) {
        field = value
    }

    /**
     * Registers the focus callback when first used, so every later focus change reaches
     * onAudioFocusChangedCallback.
     */
    private val audioFocusManager: AudioFocusManager by lazy {
        AudioFocusManager_.getInstance_(context).also {
            it.setCallback(onAudioFocusChangedCallback)
        }
    }

    /**
     * At most one timer runs at a time: startProgressTimer cancels the previous timer before
     * creating another, and clearPlayingState cancels and drops it.
     */
    private var progressTimer: ProgressTimer? = null

    /**
     * Weak references let rows that scroll away be collected; a collected view makes
     * getCurrentPlayerView return null.
     */
    private val visiblePlayerViews: MutableMap<String, WeakReference<AudioPlayerView>> = mutableMapOf()
    /**
     * Lookups take the first item with a matching id, so a later duplicate id is never played.
     */
    private val audioItemList = mutableListOf<AudioItem>()

    /**
     * Every kind of focus loss fully stops playback and resets the row, even when ducking would be
     * allowed; regaining focus does not resume it.
     */
    private val onAudioFocusChangedCallback = object : AudioFocusManager.OnAudioFocusChangedCallback {
        override fun onAudioFocusGain() {
        }

        override fun onAudioFocusLossTransientCanDuck() {
            stop()
        }

        override fun onAudioFocusLossTransient() {
            stop()
        }

        override fun onAudioFocusLoss() {
            stop()
        }
    }

    /**
     * Load errors are only logged here; a failure that stops playback arrives through
     * onPlayerError.
     */
    private val eventLogger = ExtractorMediaSource.EventListener { e ->
        logger.warn("onLoadError()", e)
    }

    private val eventListener = object : ExoPlayer.EventListener {
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?) {
        }

        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onPositionDiscontinuity() {
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            logger.warn("onPlayerError()", error)
            // With no visible row for the failing item, only the playing state is cleared.
            val playerView = getCurrentPlayerView() ?: return clearPlayingState()
            val errorText = R.string.bdd_761m_1_chatMsg_error.asString()
            playerView.updateDisplayText(errorText ?: "")
            playerView.updateButtonState(AudioPlayerView.ButtonState.Play)
            clearPlayingState()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            logger.debug("onPlayerStateChanged(), playWhenReady: $playWhenReady, playbackState: $playbackState")
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> {
                    logger.info("STATE_IDLE")
                }
                ExoPlayer.STATE_BUFFERING -> {
                    logger.info("STATE_BUFFERING")
                    // Only a visible row shows the progress state; this return simply ends the
                    // callback.
                    val playerView = getCurrentPlayerView() ?: return
                    playerView.updateButtonState(AudioPlayerView.ButtonState.Progress)
                }
                ExoPlayer.STATE_READY -> {
                    logger.info("STATE_READY")
                    // Runs on every READY that has playWhenReady set, including after a rebuffer.
                    // The timer is then recreated from the item's full stored duration.
                    if (playWhenReady) {
                        startProgressTimer()
                    }
                }
                ExoPlayer.STATE_ENDED -> {
                    logger.info("STATE_ENDED")
                    // Focus is abandoned first; if there is a next item, play requests focus
                    // again.
                    audioFocusManager.abandonAudioFocus()
                    playNext()
                }
            }
        }
    }

    private fun startProgressTimer() {
        val audioItem = getCurrentAudioItem() ?: return

        progressTimer?.cancel()
        // On each tick the row shows the stop button, the fraction played and the time remaining;
        // for example, 3000 of 12000 ms gives 0.25. On finish the row is reset, whatever state the
        // player is in.
        progressTimer = ProgressTimer(audioItem.duration) { isFinish ->
            val playerView = getCurrentPlayerView() ?: return@ProgressTimer
            if (isFinish) {
                resetPlayerView(audioItem, playerView)
            } else {
                val progress = player.currentPosition.toFloat() / player.duration
                playerView.apply {
                    updateButtonState(AudioPlayerView.ButtonState.Stop)
                    updateProgress(progress)
                    // Remaining time is the capped duration minus the position: 60000 − 15500 =
                    // 44500 ms, which displays as 45 seconds.
                    updateDisplayTimeText(this, getPlayingDuration() - player.currentPosition)
                }
            }
        }.apply {
            start()
        }
    }

    /**
     * Does not touch current playback. If the playing item is gone, the timer no longer starts and
     * playNext stops.
     */
    fun updateAudioItemList(audioItemList: List<AudioItem>) {
        this.audioItemList.apply {
            clear()
            addAll(audioItemList)
        }
    }

    /**
     * Reusing an id replaces its view. Rows of other items are reset to their full duration and
     * the play button, while the playing row is left for the timer and listener to update.
     */
    fun registerVisiblePlayerView(id: String, playerView: AudioPlayerView) {
        visiblePlayerViews[id] = WeakReference(playerView)
        if (id != currentPlayingId) {
            audioItemList.firstOrNull { it.id == id }?.run {
                resetPlayerView(this, playerView)
            }
        }
    }

    fun unregisterVisiblePlayerView(id: String) {
        visiblePlayerViews.remove(id)
    }

    private fun updateDisplayTimeText(playerView: AudioPlayerView,
                              duration: Long) {
        playerView.updateDisplayText(calculateTimeString(duration))
    }

    /**
     * Plays the finished item's nextId. If that is null, or the item is no longer in the list,
     * playback stops and the row resets.
     */
    private fun playNext() {
        currentPlayingId?.run {
            audioItemList.firstOrNull{
                it.id == this
            }?.nextId
        }?.let {
            play(it)
        } ?: kotlin.run {
            stop()
        }
    }

    fun isPlaying(): Boolean = currentPlayingId != null

    fun getPlayingId(): String? = currentPlayingId

    /**
     * The current item is stopped first so its row resets. An unknown id then returns with nothing
     * playing.
     */
    fun play(id: String) {
        if (isPlaying()) {
            stop()
        }

        val audioItem = audioItemList.firstOrNull { it.id == id } ?: return

        val dataSource = Uri.parse(audioItem.url)
        val mediaSource = ExtractorMediaSource(
                dataSource,
                cacheDataSourceFactory,
                DefaultExtractorsFactory(),
                mainHandler,
                eventLogger
        )

        // Set before prepare so that playback begins as soon as the source is READY.
        player.apply {
            playWhenReady = true
        }
        audioFocusManager.requestAudioFocus()
        // resetPosition true starts the new source from its beginning.
        player.prepare(mediaSource, true)

        currentPlayingId = id
    }

    private fun getCurrentAudioItem(): AudioItem? {
        return audioItemList.firstOrNull { it.id == currentPlayingId }
    }

    /**
     * Null when nothing is playing, the row is unregistered or its view has been collected.
     */
    private fun getCurrentPlayerView(): AudioPlayerView? {
        return currentPlayingId?.let { visiblePlayerViews[it]?.get() }
    }

    private fun resetPlayerView(audioItem: AudioItem, playerView: AudioPlayerView) {
        playerView.apply {
            updateDisplayText(calculateTimeString(audioItem.duration))
            updateButtonState(AudioPlayerView.ButtonState.Play)
            updateProgress(0f)
        }
    }

    /**
     * Does not stop the player itself; stop and onPlayerError pair it with their own handling.
     */
    private fun clearPlayingState() {
        audioFocusManager.abandonAudioFocus()
        progressTimer?.cancel()
        progressTimer = null
        currentPlayingId = null
    }

    fun stop() {
        player.stop()
        // Both lookups depend on currentPlayingId, so they are captured before clearPlayingState
        // sets it to null.
        val audioItem = getCurrentAudioItem()
        val playerView = getCurrentPlayerView()
        clearPlayingState()
        if (audioItem != null && playerView != null) {
            resetPlayerView(audioItem, playerView)
        }
    }

    fun release() {
        if (isPlaying()) {
            stop()
        }
        player.release()
        visiblePlayerViews.clear()
        audioItemList.clear()
    }

    /**
     * Caps the player's duration at the maximum recording time; for example, a reported 65000 with
     * a 60000 cap gives 60000.
     */
    private fun getPlayingDuration(): Long
            = player.duration.coerceAtMost(RecordAudioUtil.getMaxRecordTime(context).toLong())

    /**
     * Counts down the given length plus 200 ms, calling update(false) every 50 ms and update(true)
     * once at the end; a 5000 ms item runs for 5200 ms.
     */
    private class ProgressTimer(millisInFuture: Long,
                                val update: (isFinish: Boolean) -> Unit)
        : CountDownTimer(millisInFuture + additionalMillis, 50) {

        private companion object {
            const val additionalMillis = 200L
        }

        override fun onTick(millisUntilFinished: Long) {
            update(false)
        }

        override fun onFinish() {
            update(true)
        }
    }
}

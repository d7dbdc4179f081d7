/*
 * Drives one SimpleExoPlayer that plays a URL through a disk-cached data source and ties playback
 * to audio focus. The constructor builds the player, attaches the state listener, creates the
 * cache-backed source factory and registers for focus changes; prepareAndPlay then starts a URL.
 * The isPlaying flag is shared by the public controls, the player listener and the focus callback.
 * pause and resume act only when the flag says otherwise, the listener sets the flag when the
 * player reaches READY or ENDED, and focus loss or gain maps to pause or resume. release nulls the
 * player, so nothing may be called on the object afterwards.
 */
package com.cydador.bdd.android.ui.videoPlayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.cydador.acc.android.ui.widget.AudioFocusManager;
import com.cydador.acc.android.ui.widget.AudioFocusManager_;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoPlayerUtil {

	private static final Logger logger = LoggerFactory.getLogger(VideoPlayerUtil.class);

	/**
	 * new Handler() binds to the Looper of the thread running the constructor, which must have
	 * one. The track selector and media source post their events through this handler.
	 */
	private Handler mainHandler;
	private SimpleExoPlayer player;
	private Context context;
	private DataSource.Factory cacheDataSourceFactory;
	private AudioFocusManager focusManager;
	/**
	 * Whether playback is wanted. pause and resume check it to skip redundant player and focus
	 * calls.
	 */
	private boolean isPlaying;

	private VideoPlayUtilCallback callback;

	/**
	 * Load errors from the media source are only printed; they are not passed to callback.
	 */
	private ExtractorMediaSource.EventListener eventLogger = new ExtractorMediaSource.EventListener() {

		@Override
		public void onLoadError(IOException e) {
			e.printStackTrace();
		}
	};

	private ExoPlayer.EventListener eventListener = new ExoPlayer.EventListener() {

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
			logger.debug("onPlayerStateChanged: playWhenReady:" + playWhenReady + " playbackState:" + playbackState);
			switch (playbackState) {
				// On ENDED, focus is given up and isPlaying is cleared, so a later resume() acts
				// again.
				case ExoPlayer.STATE_ENDED:
					logger.debug("STATE_ENDED");
					focusManager.abandonAudioFocus();
					isPlaying = false;
					if (callback != null) {
						logger.debug("call back STATE_ENDED");
						callback.onVideoPlayFinished();
					}
					break;
				case ExoPlayer.STATE_READY:
					// READY is also reported after pause sets playWhenReady to false, so focus and
					// isPlaying follow playWhenReady. onVideoPreparedToPlay fires in both cases.
					if (playWhenReady) {
						focusManager.requestAudioFocus();
						isPlaying = true;
					} else {
						focusManager.abandonAudioFocus();
						isPlaying = false;
					}
					if (callback != null) {
						callback.onVideoPreparedToPlay();
					}
					break;
				default:
					break;
			}
		}

		@Override
		public void onTimelineChanged(Timeline timeline, Object manifest) {
			logger.debug("onTimelineChanged");
		}

		@Override
		public void onLoadingChanged(boolean isLoading) {
		}

		@Override
		public void onPlayerError(ExoPlaybackException error) {
			// The error goes to callback; isPlaying and audio focus are not changed here.
			logger.debug("onPlayerError");
			error.printStackTrace();
			if (callback != null) {
				callback.onVideoPlayFailed(error);
			}
		}

		@Override
		public void onPositionDiscontinuity() {
			logger.debug("onPositionDiscontinuity");
		}
	};

	/**
	 * Every kind of focus loss pauses and focus gain resumes. Because pause and resume check
	 * isPlaying, repeated events of the same kind do nothing extra.
	 */
	private AudioFocusManager.OnAudioFocusChangedCallback audioFocusChangedCallback = new AudioFocusManager.OnAudioFocusChangedCallback() {

		@Override
		public void onAudioFocusLossTransientCanDuck() {
			pause();
		}

		@Override
		public void onAudioFocusLossTransient() {
			pause();
		}

		@Override
		public void onAudioFocusLoss() {
			pause();
		}

		@Override
		public void onAudioFocusGain() {
			resume();
		}
	};

	public VideoPlayerUtil(Context context) {
		this.context = context;
		mainHandler = new Handler();

		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		// Adaptive video track selection bases its choices on bandwidthMeter.
		DefaultTrackSelector trackSelector =
				new DefaultTrackSelector(mainHandler, new AdaptiveVideoTrackSelection.Factory(bandwidthMeter));
		DefaultLoadControl loadControl = new DefaultLoadControl();
		// The player exists until release(); every other method assumes it is non-null.
		player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);
		player.addListener(eventListener);
		player.setAudioDebugListener(new AudioRendererEventListener() {
			@Override
			public void onAudioEnabled(DecoderCounters counters) {

			}

			@Override
			public void onAudioSessionId(int audioSessionId) {

			}

			@Override
			public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

			}

			@Override
			public void onAudioInputFormatChanged(Format format) {

			}

			@Override
			public void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

			}

			@Override
			public void onAudioDisabled(DecoderCounters counters) {

			}
		});

		// Built once per instance, so every prepareAndPlay call reads through the same cache.
		cacheDataSourceFactory = createDataSourceFactory();

		focusManager = AudioFocusManager_.getInstance_(context);
		focusManager.setCallback(audioFocusChangedCallback);
	}

	public void setupVideoPlayerView(SimpleExoPlayerView playerView) {
		playerView.setPlayer(player);
	}

	public void setVideoPlayUtilCallback(VideoPlayUtilCallback callback) {
		this.callback = callback;
	}

	public void prepareAndPlay(String videoUrl) {
		Uri videoUri = Uri.parse(videoUrl);
		ExtractorMediaSource mediaSource = new ExtractorMediaSource(videoUri, cacheDataSourceFactory,
				new DefaultExtractorsFactory(), mainHandler, eventLogger);
		// playWhenReady is set before prepare, so playback starts as soon as the player is ready.
		// isPlaying becomes true at once instead of waiting for the listener.
		player.setPlayWhenReady(true);
		focusManager.requestAudioFocus();
		// Passing true resets the position, so a new URL plays from its start.
		player.prepare(mediaSource, true);
		isPlaying = true;
	}

	private DataSource.Factory createDataSourceFactory() {
		// 1024 * 1024 * 10 = 10,485,760 bytes; once the cache grows past that, least recently used
		// content is evicted.
		LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(1024 * 1024 * 10);
		// One SimpleCache over the directory is shared by all data sources created here.
		final SimpleCache cache = new SimpleCache(new File(context.getCacheDir(), "media_cache"), evictor);
		return new DataSource.Factory() {

			@Override
			public DataSource createDataSource() {
				// Each data source gets a new upstream factory with its own DefaultBandwidthMeter;
				// only the cache is shared between them.
				DataSource.Factory upstreamFactory =
						new DefaultDataSourceFactory(
								context, Util.getUserAgent(context, context.getPackageName()), new DefaultBandwidthMeter());
				DataSource downstreamDataSource = upstreamFactory.createDataSource();
				// Reads are served from the shared cache where possible and fetched from
				// downstreamDataSource otherwise.
				return new CacheDataSource(cache, downstreamDataSource, 5, 1024 * 100);
			}
		};
	}

	public void pause() {
		// Only acts while playing, so calling pause twice is harmless.
		if (isPlaying) {
			player.setPlayWhenReady(false);
			focusManager.abandonAudioFocus();
			isPlaying = false;
		}
	}

	public void resume() {
		// Focus is requested before playback resumes; the result of requestAudioFocus is not
		// checked.
		if (!isPlaying) {
			focusManager.requestAudioFocus();
			player.setPlayWhenReady(true);
			isPlaying = true;
		}
	}

	public void stop() {
		// Unlike pause, stop always acts and abandons focus, whatever isPlaying says.
		player.stop();
		focusManager.abandonAudioFocus();
		isPlaying = false;
	}

	public void seekToBeginning() {
		// isPlaying and focus are not touched here. The READY event that follows with
		// playWhenReady false makes the listener clear isPlaying and abandon focus.
		player.setPlayWhenReady(false);
		player.seekTo(0);
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void release() {
		// Stopping first abandons audio focus before the player is released.
		if (isPlaying()) {
			stop();
		}
		player.release();
		// After this, any method that uses player throws NullPointerException, so the object must
		// not be reused.
		player = null;
	}

	/**
	 * Set through setVideoPlayUtilCallback. While it is null, all three events are dropped.
	 */
	public interface VideoPlayUtilCallback {
		void onVideoPreparedToPlay();

		void onVideoPlayFinished();

		void onVideoPlayFailed(ExoPlaybackException error);
	}
}

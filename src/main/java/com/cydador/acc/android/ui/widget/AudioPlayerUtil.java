/*
 * Plays one audio clip at a time through a single ExoPlayer and mirrors its state onto
 * AudioPlayerView items. setupAudioPlayerView binds each view to a button runner and records it by
 * message id. A click or playNextAudio first sets the current url and view, then calls
 * prepareAndPlay, which loads the url through a disk cache and requests audio focus. The player
 * listener and a CountDownTimer then drive the current view's spinner, progress, remaining time
 * and reset, and stop or an error ends playback. A view gets updates only while its url matches
 * currentPlayingUrl, and release nulls the player, which the other public methods dereference.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.audiorecorder.RecordAudioUtil;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioPlayerUtil {
   private static final Logger logger = LoggerFactory.getLogger(AudioPlayerUtil.class);

   private Context context;

   private Handler mainHandler;
   private SimpleExoPlayer player;
   private DataSource.Factory cacheDataSourceFactory;
   private AudioFocusManager audioFocusManager;

   /**
    * Maps each message id to the view last bound for it by setupAudioPlayerView; a later binding
    * for the same id overwrites the entry, and playNextAudio looks views up here.
    */
   private HashMap<String, AudioPlayerView> tempAudioPlayerMap = new HashMap<>();
   private PlayerCountDown playerCountDown;
   /**
    * Set true by prepareAndPlay and false by stop and onPlayerError; reaching STATE_ENDED leaves
    * it unchanged.
    */
   @Getter
   private boolean isPlaying;
   /**
    * Decides which view receives playback updates; a view counts as current only while its url
    * still equals this value.
    */
   private String currentPlayingUrl;
   private String currentPlayingPlayerId;
   private OnAudioPlayerUtilCallback callback;
   /**
    * Duration of the current clip, used as the countdown length in milliseconds.
    */
   private int currentDuration;
   private AudioPlayerView tempAudioPlayerView;

   /**
    * Also updates currentPlayingUrl, so the view passes the url check in
    * getCurrentAudioPlayerView.
    */
   private void setCurrentAudioPlayerView(AudioPlayerView view) {
      tempAudioPlayerView = view;
      currentPlayingUrl = tempAudioPlayerView.getUrl();
   }

   /**
    * Returns null when setupAudioPlayerView has since given the stored view a different url, so
    * that view is no longer updated for this clip.
    */
   private AudioPlayerView getCurrentAudioPlayerView() {
      if (tempAudioPlayerView != null && tempAudioPlayerView.getUrl().equals(currentPlayingUrl))
         return tempAudioPlayerView;
      return null;
   }

   /**
    * Resets the view to the given url and duration and attaches a fresh click runner. If the url
    * is the one playing, the view becomes the current view again; otherwise it shows an idle PLAY
    * button at 0%.
    */
   public void setupAudioPlayerView(final String messageId, AudioAbleView audioAbleView, final String url, final int duration) {
      final AudioPlayerView audioPlayerView = audioAbleView.getAudioPlayerView();
      audioPlayerView.setUrl(url);
      audioPlayerView.setDuration(duration);
      audioPlayerView.setProgressing(false);

      audioAbleView.setAudioPlayerButtonRunner(new AudioPlayerButtonRunner(messageId, audioPlayerView, url, duration));

      // reattach the view if it shows the url currently playing
      if (audioPlayerView.getUrl().equals(currentPlayingUrl)) {
         setCurrentAudioPlayerView(audioPlayerView);
         // Replays the buffering event so the newly bound view shows its spinner while the player
         // is still loading.
         if (player.getPlaybackState() == ExoPlayer.STATE_BUFFERING)
            eventListener.onPlayerStateChanged(player.getPlayWhenReady(), ExoPlayer.STATE_BUFFERING);
      } else {
         audioPlayerView.setBtnStatus(AudioPlayerView.BtnStatus.PLAY);
         audioPlayerView.setCurrentPercent(0);
      }

      tempAudioPlayerMap.put(messageId, audioPlayerView);
   }

   private void setAudioPlayerViewToPlaying() {
      AudioPlayerView audioPlayerView = getCurrentAudioPlayerView();
      if (audioPlayerView != null) {
         audioPlayerView.setBtnStatus(AudioPlayerView.BtnStatus.STOP);
      }
   }

   private void setAudioPlayerViewToStop() {
      AudioPlayerView audioPlayerView = getCurrentAudioPlayerView();
      if (audioPlayerView != null) {
         audioPlayerView.setBtnStatus(AudioPlayerView.BtnStatus.PLAY);
         audioPlayerView.setCurrentPercent(0);
         audioPlayerView.setProgressing(false);
      }
   }

   public void setCallback(OnAudioPlayerUtilCallback callback) {
      this.callback = callback;
   }

   public interface OnAudioPlayerUtilCallback {
      void onAudioEnded(String messageId);
   }

   public AudioPlayerUtil(Context context) {
      this.context = context;

      // Track selection and media source events are delivered on the main thread through this
      // handler.
      mainHandler = new Handler(Looper.getMainLooper());

      // 1. Create a default TrackSelector
      BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
      TrackSelection.Factory videoTrackSelectionFactory =
            new AdaptiveVideoTrackSelection.Factory(bandwidthMeter);
      TrackSelector trackSelector =
            new DefaultTrackSelector(mainHandler, videoTrackSelectionFactory);

      // 2. Create a default LoadControl
      LoadControl loadControl = new DefaultLoadControl();

      // 3. Create the player
      player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);
      // Attached before any prepare, so every state change reaches the view logic below.
      player.addListener(eventListener);
      cacheDataSourceFactory = createDataSourceFactory();

      audioFocusManager = AudioFocusManager_.getInstance_(context);
      audioFocusManager.setCallback(onAudioFocusChangedCallback);
   }

   /**
    * Any loss of focus, including one that would allow ducking, stops playback fully; regaining
    * focus does not resume it.
    */
   private AudioFocusManager.OnAudioFocusChangedCallback onAudioFocusChangedCallback = new AudioFocusManager.OnAudioFocusChangedCallback() {
      @Override
      public void onAudioFocusGain() {
      }

      @Override
      public void onAudioFocusLoss() {
         stop();
      }

      @Override
      public void onAudioFocusLossTransient() {
         stop();
      }

      @Override
      public void onAudioFocusLossTransientCanDuck() {
         stop();
      }
   };

   /**
    * Only logs load errors; the view and state cleanup for a failed clip happens in onPlayerError.
    */
   private ExtractorMediaSource.EventListener eventLogger = new ExtractorMediaSource.EventListener() {
      @Override
      public void onLoadError(IOException error) {
         error.printStackTrace();
         logger.debug("eventLogger=>onPlayError");
      }
   };

   private ExoPlayer.EventListener eventListener = new ExoPlayer.EventListener() {
      @Override
      public void onLoadingChanged(boolean isLoading) {
         logger.debug("eventListener=>onLoadingChanged: isLoading:" + isLoading);
      }

      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
         logger.debug("onPlayerStateChanged: playWhenReady:" + playWhenReady + " playbackState:" + playbackState);
         switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
               logger.info("STATE_BUFFERING");
               // While buffering, the current view shows its progress spinner and runner clicks
               // are ignored.
               AudioPlayerView audioPlayerView = getCurrentAudioPlayerView();
               if (audioPlayerView != null) {
                  audioPlayerView.setProgressing(true);
               }

               break;
            case ExoPlayer.STATE_ENDED:
               logger.info("STATE_ENDED");
               // Releases focus and reports the id of the message that finished; the view is reset
               // later by the countdown's onFinish, not here.
               audioFocusManager.abandonAudioFocus();
               if (callback != null) {
                  callback.onAudioEnded(currentPlayingPlayerId);
               }
               break;
            case ExoPlayer.STATE_IDLE:
               logger.info("STATE_IDLE");
               break;
            case ExoPlayer.STATE_READY:
               logger.info("STATE_READY");

               audioPlayerView = getCurrentAudioPlayerView();
               if (audioPlayerView != null) {
                  audioPlayerView.setProgressing(false);
               }

               // Each READY with playWhenReady restarts the timer at full length. The timer only
               // decides when onFinish resets the view; each tick reads percent and remaining time
               // from the player itself.
               if (playWhenReady) {
                  if (playerCountDown != null) {
                     // Cancels any earlier timer so only one timer ticks at a time.
                     playerCountDown.cancel();
                  }
                  playerCountDown = new PlayerCountDown(currentDuration);
                  playerCountDown.start();
               }

               break;
         }
      }

      @Override
      public void onTimelineChanged(Timeline timeline, Object manifest) {
         logger.debug("onTimelineChanged");
      }

      @Override
      public void onPlayerError(ExoPlaybackException error) {
         logger.debug("onPlayerError");
         error.printStackTrace();

         // Cleans up like stop but without player.stop, and shows the error text on the current
         // view.
         audioFocusManager.abandonAudioFocus();
         if (playerCountDown != null) {
            playerCountDown.cancel();
         }
         isPlaying = false;

         AudioPlayerView audioPlayerView = getCurrentAudioPlayerView();
         if (audioPlayerView != null) {
            audioPlayerView.setMessage(context.getString(R.string.bdd_761m_1_chatMsg_error));
            audioPlayerView.setProgressing(false);
            audioPlayerView.setBtnStatus(AudioPlayerView.BtnStatus.PLAY);
         }
      }

      @Override
      public void onPositionDiscontinuity() {
         logger.debug("onPositionDiscontinuity");
      }
   };

   /**
    * Callers set the current url and view before this call; the id and duration are stored first
    * so listener events refer to the new message.
    */
   public void prepareAndPlay(final String messageId, final String url, final int duration) {
      logger.debug("prepareAndPlay playerId:" + messageId + " url:" + url + " duration:" + duration);

      currentPlayingPlayerId = messageId;
      currentDuration = duration;

      Uri uriOfPlay = Uri.parse(url);

      MediaSource videoSource = new ExtractorMediaSource(uriOfPlay, cacheDataSourceFactory,
            new DefaultExtractorsFactory(), mainHandler, eventLogger);

      // Requesting play before prepare makes the player start at STATE_READY, which starts the
      // countdown.
      player.setPlayWhenReady(true);
      audioFocusManager.requestAudioFocus();
      // The second argument resets the position, so a replayed clip starts from the beginning.
      player.prepare(videoSource, true);

      isPlaying = true;
      // The button switches to STOP at once, even while the clip is still buffering.
      setAudioPlayerViewToPlaying();
   }

   /**
    * All created data sources share one SimpleCache over the media_cache folder, with a
    * least-recently-used limit of 10 * 1024 * 1024 = 10,485,760 bytes.
    */
   private DataSource.Factory createDataSourceFactory() {
      LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(10 * 1024 * 1024);
      final SimpleCache simpleCache = new SimpleCache(new File(context.getCacheDir(), "media_cache"), evictor);
      return new DataSource.Factory() {
         @Override
         public DataSource createDataSource() {
            // A new upstream factory is built for every data source; the cache wraps it, so
            // uncached bytes are read from the url and written to the cache.
            DataSource.Factory factory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()), new DefaultBandwidthMeter());

            // The last argument caps each cache file at 100 * 1024 = 102,400 bytes, so larger
            // clips span several cache files.
            return new CacheDataSource(simpleCache, factory.createDataSource(), 5, 100 * 1024);
         }
      };
   }

   /**
    * Ticks every 50 ms to refresh the view. The 200 ms pad lets the last tick land after the audio
    * ends: a 3000 ms clip runs a 3200 ms timer, about 64 ticks.
    */
   private class PlayerCountDown extends CountDownTimer {
      private static final long additionalMilliSec = 200;

      PlayerCountDown(long millisInFuture) {
         super(millisInFuture + additionalMilliSec, 50);
      }

      @Override
      public void onTick(long millisUntilFinished) {
         // After release the player is null and ticks do nothing.
         if (player == null) return;

         AudioPlayerView audioPlayerView = getCurrentAudioPlayerView();
         if (audioPlayerView != null) {
            audioPlayerView.setProgressing(false);
            // Percent from the player position: 1500 ms of 3000 ms gives 50.
            audioPlayerView.setCurrentPercent(((float) player.getCurrentPosition() / player.getDuration()) * 100f);
            // Shows remaining time, capped by the maximum record time: duration 3000, position
            // 1000 and a larger cap show 2000.
            audioPlayerView.setDuration((int) (Math.min(player.getDuration(), RecordAudioUtil.getMaxRecordTime(context)) - player.getCurrentPosition()));
            setAudioPlayerViewToPlaying();
         }
      }

      @Override
      public void onFinish() {
         // Resets the view to PLAY at 0% and shows the full length again.
         resetView();
      }

      /**
       * Resets the view at once, unlike the plain cancel used by the listener, which leaves the
       * view as it is.
       */
      void doCancel() {
         resetView();
         super.cancel();
      }

      private void resetView() {
         if (player == null) return;
         AudioPlayerView audioPlayerView = getCurrentAudioPlayerView();
         if (audioPlayerView != null) {
            setAudioPlayerViewToStop();
            audioPlayerView.setDuration((int) (Math.min(player.getDuration(), RecordAudioUtil.getMaxRecordTime(context))));
         }
      }
   }

   /**
    * Releases focus, cancels the timer with a view reset, halts the player and marks the current
    * view idle.
    */
   public void stop() {
      audioFocusManager.abandonAudioFocus();
      if (playerCountDown != null) {
         playerCountDown.doCancel();
      }
      player.stop();
      isPlaying = false;
      setAudioPlayerViewToStop();
   }

   /**
    * Stops the current clip, then adopts the stored view if it still shows this url. Otherwise it
    * sets only the url, so a view bound later with that url through setupAudioPlayerView becomes
    * current.
    */
   public void playNextAudio(String messageId, String currentAudioUrl, int duration) {
      stop();
      if (tempAudioPlayerMap.containsKey(messageId) && tempAudioPlayerMap.get(messageId).getUrl().equals(currentAudioUrl)) {
         setCurrentAudioPlayerView(tempAudioPlayerMap.get(messageId));
      } else {
         currentPlayingUrl = currentAudioUrl;
      }
      prepareAndPlay(messageId, currentAudioUrl, duration);
   }

   /**
    * Holds the per-view click data so each bound view starts or stops its own clip.
    */
   public class AudioPlayerButtonRunner {
      private final String messageId;
      private final AudioPlayerView audioPlayerView;
      private final String url;
      private final int duration;

      AudioPlayerButtonRunner(final String messageId, AudioPlayerView audioPlayerView, final String url, final int duration) {
         this.messageId = messageId;
         this.audioPlayerView = audioPlayerView;
         this.url = url;
         this.duration = duration;
      }

      public void run() {
         if (audioPlayerView.getProgressing()) {
            // ignore clicks while buffering
            return;
         }
         // A PLAY button stops any other clip and starts this one; a STOP button only stops.
         if (audioPlayerView.getBtnStatus() == AudioPlayerView.BtnStatus.PLAY) {
            if (isPlaying()) {
               stop();
            }
            setCurrentAudioPlayerView(audioPlayerView);
            prepareAndPlay(messageId, url, duration);
         } else {
            stop();
         }
      }
   }

   /**
    * Stops playback, then frees the player; the instance cannot play again after this.
    */
   public void release() {
      if (isPlaying()) {
         stop();
      }
      player.release();
      player = null;
   }
}

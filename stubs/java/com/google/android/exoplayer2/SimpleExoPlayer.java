/*
 * Stand-in for ExoPlayer r2.1's SimpleExoPlayer (com.google.android.exoplayer, whose served 2.14 no
 * longer has the r2.1 API the app calls). It hands playback on to Android's MediaPlayer and reports
 * MediaPlayer's progress as the ExoPlayer states and events the app listens for: BUFFERING while
 * preparing or waiting for data, READY when playable, ENDED at the end, IDLE when stopped, with
 * onPlayerError (and the source's load error) when MediaPlayer fails. setVideoSurfaceHolder and
 * setVideoListener are used by this folder's SimpleExoPlayerView.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    /** Told the size of the video being played. */
    public interface VideoListener {
        /**
         * Gets only width and height; ExoPlayer r2.1's VideoListener is also given the unapplied
         * rotation in degrees and the pixel width-to-height ratio.
         */
        void onVideoSizeChanged(int width, int height);
    }

    private final Context context;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private AudioRendererEventListener audioDebugListener;
    private VideoListener videoListener;
    private SurfaceHolder surfaceHolder;

    private MediaPlayer mediaPlayer;
    private ExtractorMediaSource source;
    private boolean prepared;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        this.audioDebugListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    /** Shows the video on the holder's surface; null stops showing it. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        if (holder != null) {
            holder.addCallback(surfaceCallback);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder != null && holder.getSurface() != null && holder.getSurface().isValid()
                    ? holder : null);
        }
    }

    /** Opens the source's URI; any earlier media is dropped, so playback always starts at zero. */
    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition) {
        // The resetPosition argument is ignored. ExoPlayer keeps the current position when it is
        // false, but here a fresh MediaPlayer always starts at zero.
        releaseMediaPlayer();
        if (!(mediaSource instanceof ExtractorMediaSource)) {
            throw new IllegalArgumentException("Unsupported media source: " + mediaSource);
        }
        source = (ExtractorMediaSource) mediaSource;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onMediaPrepared(mp);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    setState(STATE_ENDED);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    fail(new IOException("MediaPlayer error " + what + ", " + extra));
                }
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp != mediaPlayer || !prepared) {
                    return false;
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setState(STATE_READY);
                }
                return false;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (videoListener != null && width > 0 && height > 0) {
                    videoListener.onVideoSizeChanged(width, height);
                }
            }
        });
        if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(context, source.getUri());
        } catch (IOException | RuntimeException e) {
            fail(e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        }
        mediaPlayer.prepareAsync();
        setState(STATE_BUFFERING);
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
    }

    private void onMediaPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(false);
            // Passes an empty Timeline and a null manifest, where ExoPlayer passes the prepared
            // source's own timeline and manifest.
            listener.onTimelineChanged(new Timeline(), null);
        }
        if (audioDebugListener != null) {
            audioDebugListener.onAudioSessionId(mp.getAudioSessionId());
        }
        if (playWhenReady) {
            mp.start();
        }
        setState(STATE_READY);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /** Moves within the prepared media; after the end it becomes READY again. */
    @Override
    public void seekTo(long positionMs) {
        if (!prepared) {
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity();
        }
        if (playbackState == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setState(STATE_READY);
        }
    }

    @Override
    public void stop() {
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        setVideoSurfaceHolder(null);
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    /** Length of the prepared media in milliseconds, 0 while unknown. */
    @Override
    public long getDuration() {
        // ExoPlayer reports an unknown duration as C.TIME_UNSET; this stub reports 0 instead,
        // including before prepare finishes.
        if (!prepared) {
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        return duration > 0 ? duration : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    private void fail(IOException cause) {
        if (source != null) {
            source.reportLoadError(cause);
        }
        ExoPlaybackException error = new ExoPlaybackException(cause.getMessage());
        error.initCause(cause);
        releaseMediaPlayer();
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            old.release();
        }
    }
}

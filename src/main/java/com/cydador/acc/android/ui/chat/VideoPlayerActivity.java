/*
 * Builds one VideoPlayerUtil after the views are bound, sets its callbacks and starts playing
 * videoUrl. The activity lifecycle then pauses, resumes and releases that same player. If playback
 * fails, the message id is logged, a toast is shown and the screen closes. The title is set from
 * videoName only when that extra is given.
 */
package com.cydador.acc.android.ui.chat;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.videoPlayer.VideoPlayerUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ralvovo.ama.util.MessageUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Full-screen player of a chat video: plays videoUrl at once. With isAutoFinish the screen
 * closes when the video ends.
 */
@EActivity(R.layout.activity_video_player)
public class VideoPlayerActivity extends FragmentActivity {

    private static final Logger logger = LoggerFactory.getLogger(VideoPlayerActivity.class);

    /**
     * Id of the chat message (file) that holds the video.
     */
    @Extra
    String cmId;

    @Extra
    String videoUrl;

    /**
     * Defaults to false when the intent lacks this extra, so the screen stays open after playback
     * ends.
     */
    @Extra
    boolean isAutoFinish;

    @Extra
    String videoName;

    @ViewById(R.id.player_view)
    SimpleExoPlayerView playerView;

    /**
     * Null until afterViews runs, which is why onPause, onResume and onDestroy each check it
     * before use.
     */
    private VideoPlayerUtil videoPlayerUtil;

    @AfterViews
    void afterViews() {
        if (videoName != null) {
            setTitle(videoName);
        }
        videoPlayerUtil = new VideoPlayerUtil(this);
        videoPlayerUtil.setupVideoPlayerView(playerView);
        videoPlayerUtil.setVideoPlayUtilCallback(new VideoPlayerUtil.VideoPlayUtilCallback() {
            @Override
            public void onVideoPreparedToPlay() {
            }

            @Override
            public void onVideoPlayFinished() {
                if (isAutoFinish) {
                    finish();
                }
            }

            @Override
            public void onVideoPlayFailed(ExoPlaybackException error) {
                // cmId is only used here, to tie the log line to the message whose video failed.
                logger.warn("play video failed, cmId: " + cmId, error);
                MessageUtil.showToastNoTrack(VideoPlayerActivity.this, R.string.bdd_761m_1_ppContent_videoNotExist);
                finish();
            }
        });
        // Called last, so the callback is already set when playback starts.
        videoPlayerUtil.prepareAndPlay(videoUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayerUtil != null) {
            videoPlayerUtil.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayerUtil != null) {
            videoPlayerUtil.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoPlayerUtil != null) {
            videoPlayerUtil.release();
        }
        super.onDestroy();
    }
}

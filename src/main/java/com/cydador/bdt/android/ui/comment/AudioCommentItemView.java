/*
 * Shows an audio comment row. When a comment carries media, it hands the media URL and audio
 * length to the shared AudioPlayerUtil, marks the player as sender or receiver, and makes a tap
 * anywhere on the row run the stored play button runner. Through the AudioAbleView methods the
 * utility can reach the player view and the runner slot. setAudioPlayerUtil and setSelf must be
 * called before bindCommentInfo runs; CommentAdapter sets both before it calls update.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;
import android.view.View;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.AudioAbleView;
import com.cydador.acc.android.ui.widget.AudioPlayerUtil;
import com.cydador.acc.android.ui.widget.AudioPlayerView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AudioCommentItemView extends CommentItemView implements AudioAbleView,CommentViewSelfAware {

    private String url;
    private int audioLength;
    /**
     * Set by setSelf from CommentAdapter: true when the comment's author is the signed-in user. It
     * is read when the player view is configured.
     */
    private boolean isSelf;

    /**
     * Filled through setAudioPlayerButtonRunner; the row click listener reads this field at click
     * time, so the last runner set is the one that runs.
     */
    private AudioPlayerUtil.AudioPlayerButtonRunner audioPlayerButtonRunner;


    AudioPlayerUtil audioPlayerUtil;

    @ViewById(resName = "ap_audioPlayer")
    AudioPlayerView audioPlayerView;

    public void setAudioPlayerUtil(AudioPlayerUtil audioPlayerUtil) {
        this.audioPlayerUtil = audioPlayerUtil;
    }

    public AudioCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(CommentData data) {

        // Comments without media skip the player setup and the click listener entirely.
        if (null != data.media) {
            url = data.media.url;
            audioLength = data.audioLength;

            // Passes this row as the AudioAbleView, keyed by the comment uuid, so the utility can
            // reach this row's player view and runner.
            audioPlayerUtil.setupAudioPlayerView(data.commentUuid
                    , this
                    , url
                    , audioLength);
            // Depends on setSelf having been called for this comment beforehand; otherwise the
            // value from an earlier binding is used.
            audioPlayerView.setIsSender(isSelf);


            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    audioPlayerButtonRunner.run();
                }
            });
        }
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_audio;
    }

    @Override
    public AudioPlayerView getAudioPlayerView() {
        return audioPlayerView;
    }

    @Override
    public AudioPlayerUtil.AudioPlayerButtonRunner getAudioPlayerButtonRunner() {
        return audioPlayerButtonRunner;
    }

    @Override
    public void setAudioPlayerButtonRunner(AudioPlayerUtil.AudioPlayerButtonRunner audioPlayerButtonRunner) {
        this.audioPlayerButtonRunner = audioPlayerButtonRunner;
    }

    @Override
    public void setSelf(boolean self) {
        this.isSelf = self;
    }
}

/*
 * Comment row that shows an audio comment with a player view. When a comment that has media is
 * bound, it hands the shared player the list of audio items, chooses a background by whether the
 * comment is the viewer's own, registers its player view under the comment uuid, and makes the
 * whole row toggle playback. The player, the item list and the self flag must be set before
 * binding; CommentAdapter.preHandleView sets all three ahead of update.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.view.View;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.chat.AudioPlayerView;
import com.cydador.acc.android.ui.widget.AudioMessagePlayer;

import java.util.List;

public class AudioCommentItemView extends CommentItemView implements CommentViewSelfAware {
    
    
    /**
     * Package-private so the subclass can assign the looked-up view after inflation.
     */
    AudioPlayerView audioPlayerView;
    private boolean isSelf;
    private AudioMessagePlayer audioMessagePlayer;
    private List<AudioMessagePlayer.AudioItem> audioItemList;
    
    public void setAudioMessagePlayer(AudioMessagePlayer audioMessagePlayer) {
        this.audioMessagePlayer = audioMessagePlayer;
    }

    public void setAudioItemList(List<AudioMessagePlayer.AudioItem> audioItemList) {
        this.audioItemList = audioItemList;
    }

    public AudioCommentItemView(Context context) {
        super(context);
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_audio;
    }

    @Override
    protected void bindCommentInfo(final CommentData comment) {
        if (comment.media != null) {
            // Fails with a NullPointerException unless setAudioMessagePlayer was called first.
            audioMessagePlayer.updateAudioItemList(this.audioItemList);
            // Reads isSelf, so setSelf must already have been called for this comment.
            audioPlayerView.setBackgroundResource(
                isSelf ? R.drawable.bdd851m_comment_audio_bg_self : R.drawable.bdd851m_comment_audio_bg_other);
            final String commentUuid = comment.commentUuid;
            // Links the row's player view to this comment's uuid in the shared player.
            audioMessagePlayer.registerVisiblePlayerView(commentUuid, audioPlayerView);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tap on the comment that is playing stops it; tap while another comment plays
                    // switches to this one; tap while idle starts this one.
                    if (audioMessagePlayer.isPlaying()) {
                        if (commentUuid.equals(audioMessagePlayer.getPlayingId())) {
                            audioMessagePlayer.stop();
                        }else {
                            audioMessagePlayer.play(commentUuid);
                        }
                    }else {
                        audioMessagePlayer.play(commentUuid);
                    }
                }
            });
        }
    }

    @Override
    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

}

/*
 * A chat message row whose body is an audio player, built on MessageView and exposed through
 * AudioAbleView so that other code can reach the player and attach a button runner to it.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.AudioAbleView;
import com.cydador.acc.android.ui.widget.AudioPlayerUtil;
import com.cydador.acc.android.ui.widget.AudioPlayerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AudioMessageView extends MessageView implements AudioAbleView{
    
    /**
     * Bound by AndroidAnnotations to the view with this resource name; it stays null until the
     * views are bound.
     */
    @ViewById(resName = "ap_audioPlayer")
    protected AudioPlayerView	ap_audioPlayer;
	
    /**
     * Only stored here, never created by this class, so it is null until
     * setAudioPlayerButtonRunner is called.
     */
    private AudioPlayerUtil.AudioPlayerButtonRunner audioPlayerButtonRunner;
	
	public AudioMessageView(Context context, boolean isSenderStyle) {
		super(context, isSenderStyle);
	}
	
    @Override
    protected int getBodyLayout(){
    	return R.layout.bdd761m_audio_message_view;
    }
	
    @AfterViews
    protected void afterViews(){
    	ap_audioPlayer.setIsSender(isSenderStyle());
    }

	@Override
	public AudioPlayerView getAudioPlayerView() {
		return ap_audioPlayer;
	}

	@Override
	public AudioPlayerUtil.AudioPlayerButtonRunner getAudioPlayerButtonRunner() {
		return audioPlayerButtonRunner;
	}

	@Override
	public void setAudioPlayerButtonRunner(AudioPlayerUtil.AudioPlayerButtonRunner audioPlayerButtonRunner) {
		this.audioPlayerButtonRunner = audioPlayerButtonRunner;
	}

}

/*
 * A text chat message that shows a call entry, putting an audio or a video icon to the left of the
 * text, light for sender rows and dark for all others.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.vcall.service.CallInfo;
import com.cydador.bdd.android.util.UiUtils;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class BuddyCallMessageView extends TextMessageView{
	private static final int DRAWABLE_PADDING_DP = 4;
	/**
	 * Holds the 4 dp padding converted by UiUtils and truncated to int; being static, it is
	 * overwritten by each new instance's constructor using that instance's context.
	 */
	private static int DRAWABLE_PADDING;
	
	public BuddyCallMessageView(Context context, boolean isSenderStyle) {
		super(context, isSenderStyle);
		DRAWABLE_PADDING = (int) UiUtils.getPxFromDp(context, DRAWABLE_PADDING_DP);
	}

	@Override
    protected int getBodyLayout(){
    	return super.getBodyLayout();
    }
	
	/**
	 * callInfo must be non-null because its type is read; any type other than Audio gets the video
	 * icon.
	 */
	public void setMessage(String body, CallInfo callInfo){
		messageTx.setText(body);
		
        if(this.isSenderStyle()){
            if(callInfo.type == CallInfo.Type.Audio){
                messageTx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_audio_light, 0, 0, 0);
            }else{
                messageTx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_video_light  , 0, 0, 0);
            }
        }else{
        	if(callInfo.type == CallInfo.Type.Audio){
                messageTx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_audio_dark, 0, 0, 0);
            }else{
                messageTx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chatroom_video_dark, 0, 0, 0);
            }
        }
        messageTx.setCompoundDrawablePadding(DRAWABLE_PADDING);
	}
}

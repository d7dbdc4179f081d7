/*
 * Empty-state layout for the chat room list with an image, a description and a text button, whose
 * fields are filled in by a subclass once its layout is inflated.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BDD760M1ChatRoomListDefaultView extends RelativeLayout {
	ImageView emptyImage;
	TextView desc;
	TextView textBtn;
	
	public BDD760M1ChatRoomListDefaultView(Context context) {
		super(context);
	}

	public BDD760M1ChatRoomListDefaultView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BDD760M1ChatRoomListDefaultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * textBtn is null until bound, so this needs to run after inflation.
	 */
	public void setOnStartChatClickListener(View.OnClickListener listener){
		textBtn.setOnClickListener(listener);
	}
}

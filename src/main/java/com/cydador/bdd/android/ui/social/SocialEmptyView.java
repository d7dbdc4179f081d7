/*
 * A LinearLayout that shows the message of a SocialEmptyItem.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SocialEmptyView extends LinearLayout {
	protected TextView emptyView;

    public SocialEmptyView(Context context) {
        super(context);
    }

    public SocialEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	/**
	 * emptyView is protected and is assigned nowhere in this class. Until it is set, bind does
	 * nothing.
	 */
	public void bind(SocialEmptyItem item) {
		if(emptyView != null) {
	        emptyView.setText(item.getStringResId());
		}
    }
}

/*
 * Shows an error message in a popup with no background, anchored to a given view. The constructor
 * inflates a TextView layout as the popup's content. show sets the text, measures it with no size
 * limit, and drops the popup below the anchor. The offsets right-align the popup with the anchor
 * and pull it up into the anchor.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class ErrorPopup extends PopupWindow {
	private Context mContext;
	private TextView mErrorTextView;
	private View mAnchorView;
	
	private float paddingCenter;
	
	public ErrorPopup(View parent) {
		super(parent.getContext());
		mContext = parent.getContext();
		mAnchorView = parent;
		setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		mErrorTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.ama_edittext_error_popup, null);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		mErrorTextView.setLayoutParams(layoutParams);
		setContentView(mErrorTextView);
		
		setBackgroundDrawable(null);
		// 10 dp converted to pixels, for example 20 px at density 2.
		paddingCenter = mContext.getResources().getDisplayMetrics().density * 10;
	}
	
	public void show(String errorMessage) {
		mErrorTextView.setText(errorMessage);
		mErrorTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		
		// Right-aligns the popup with the anchor: an anchor 600 px wide and text 200 px wide give
		// offsetX 400.
		int offsetX =  mAnchorView.getWidth() - mErrorTextView.getMeasuredWidth();
		// Raises the popup by half the anchor's height, less paddingCenter: a 100 px anchor at
		// density 2 gives -50 + 20 = -30.
		int offsetY = (int) ((mAnchorView.getHeight() * -1)/2 + paddingCenter);
		
		showAsDropDown(mAnchorView, offsetX, offsetY);
	}

}

package com.cydador.acc.android.ui.invitefriend;

public interface OnInviteSelectedCountChangedListener {
	/**
	 * Notify when user selected friend change
	 * 
	 * @param currentCount
	 * 			current number of selected friends
	 */
	public void onSelectedCountChanged(int currentCount);
}

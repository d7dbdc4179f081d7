package com.cydador.acc.android.ui.invitefriend;

public interface OnInvitingStateChangedChangedListener {
	/**
	 * Notify when inviting state changes
	 */
	public void onInvitingStateChangedChangedListener(boolean isInviting);
}

/*
 * Declares one no-argument callback, onInviteButtonClick, for implementers.
 */
package com.cydador.acc.android.ui.invitefriend;

public interface OnInviteButtonClickListener {
	public void onInviteButtonClick();
}

/*
 * Lists the kinds of chat action: default, audio call or video call.
 */
package com.cydador.acc.android.ui.chat;

public enum ChatActionType {
	Default,
	AudioCall,
	VideoCall;
}

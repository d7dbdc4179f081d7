package com.cydador.acc.android.ui.chat;

/**
 * Kinds of message view a chat message is shown with; ChatMessageWrapper picks one from the
 * message type and MessageViewHolder builds the matching body item.
 */
public enum MessageViewType {
	TYPE_TEXT,
	TYPE_PREVIEW_URL,
	TYPE_PHOTO,
	TYPE_AUDIO_FILE,
	TYPE_VIDEO_FILE,
	TYPE_LOCATION,
	TYPE_STICKER,
	TYPE_RECALLED_MSG,
	TYPE_ADMIN_RECALLED_MSG,
	TYPE_NOTIF,
	TYPE_NOTIF_SERVICE,
	TYPE_BUDDY_CALL,
	TYPE_CONFERENCE_START,
	TYPE_CONFERENCE_STOP,
	TYPE_CONFERENCE_STOP_EVENT;
}

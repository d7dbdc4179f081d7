/*
 * Factory subclass of GroupChatRoom. Each getInstance_ call builds a new room and fills its
 * settings from the given context; rebind swaps in a new context and fetches the settings again.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

public final class GroupChatRoom_ extends GroupChatRoom {
	private Context context_;
	private Object rootFragment_;

	private GroupChatRoom_(Context context) {
		context_ = context;
		init_();
	}

	private GroupChatRoom_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
		init_();
	}

	public static GroupChatRoom_ getInstance_(Context context) {
		return new GroupChatRoom_(context);
	}

	public static GroupChatRoom_ getInstance_(Context context, Object rootFragment) {
		return new GroupChatRoom_(context, rootFragment);
	}

	private void init_() {
		settings = SkyMobileSetting_.getInstance_(context_);
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}

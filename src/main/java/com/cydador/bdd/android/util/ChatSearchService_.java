/*
 * Builds ChatSearchService instances: the constructor and rebind set the DAO to
 * ChatMessageDao.INSTANCE and the context, then run afterInject so the SQL is loaded before any
 * search.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.cydador.bdd.android.provider.ChatMessageDao;

public final class ChatSearchService_ extends ChatSearchService {

	private Context context_;

	private ChatSearchService_(Context context) {
		context_ = context;
		init_();
	}

	public static ChatSearchService_ getInstance_(Context context) {
		return new ChatSearchService_(context);
	}

	private void init_() {
		chatMessageDao = ChatMessageDao.INSTANCE;
		context = context_;
		afterInject();
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}

/*
 * Handles the messaging manager's disabled state. On entry it cancels the keep-alive job schedule
 * and, if a user is logged in and a chat room is recorded as open, reports that room as
 * IM-disabled. Each of init, enable, startChat and sendMessage first runs the inherited handling
 * and then moves the manager to the initializing state.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;

class DisableState extends AbsStateBlockOutgoingMessage{
	DisableState(SkyMessagingManager cxt) {
		super(cxt);
	}

	@Override
	public void enterState(ServiceState preState) {
		super.enterState(preState);
		IMKeepAliveJobService.cancelSchedule();
		if (bam.isUserLogin()) {
			String tid = UserDefaultPreference.getChattingRoom();
			if (!StringUtil.isEmpty(tid)) {
				// An empty or missing room id skips the notice, so it reaches only a room the user
				// was actually chatting in.
				chatEventUtils.notifyIMDisabled(tid);
			}
		}
	}

	@Override
	public void init() {
		super.init();
		getHandler().enterState(getHandler().STATE_INITIALIZING);
	}

	@Override
	public void enable() {
		super.enable();
		getHandler().enterState(getHandler().STATE_INITIALIZING);
	}

	@Override
	public void startChat(String tid) throws SQLException {
		super.startChat(tid);
		getHandler().enterState(getHandler().STATE_INITIALIZING);
	}

	@Override
	public void sendMessage(ChatMessage msg) throws SQLException {
		super.sendMessage(msg);
		getHandler().enterState(getHandler().STATE_INITIALIZING);
	}
}

/*
 * Contract for the states of the messaging service. Each state handles user operations,
 * connectivity events and retries in its own way. enterState and leaveState are the transition
 * hooks, and the implementations here treat the ServiceState passed to enterState as the state
 * being left.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;

import java.sql.SQLException;

import org.jivesoftware.smack.packet.ExtensionElement;

interface ServiceState {
	void init();

	void enable() throws SQLException;

	void logout();

	void resendMessage(String id) throws SQLException;

	void sendMessage(ChatMessage msg) throws SQLException;

	ChatMessage readMessage(String messageId) throws SQLException;

	void startChat(String roomId) throws SQLException;

	void stopChat(String room);

	void sendExtensionStanza(String roomId, ExtensionElement... extensionElement);

	void retry();

	void onNetworkAvailable();

	void onLostConnectivity();

	void onConnectionClosedOnError();

	Integer getStateDuration();

	void clearStateDuration();

	void enterState(ServiceState next);

	void leaveState();
}

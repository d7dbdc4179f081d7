/*
 * Represents a group (MUC) chat room. It holds a MultiUserChat bound to the current connection and
 * moves through three states. Init rebinds the chat, and activate moves it to LoadingHistory,
 * which announces loading and sends a history query starting from the last known message. A query
 * result, or any query error except not_acceptable and item_not_found, moves the room to Ready;
 * those two errors remove the room instead. A closed connection sends the room back to Init.
 * Messages go to the room as groupchat stanzas, while read receipts go straight to the sender.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.service.iqext.MucHistoryQueryResult;
import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;
import com.cydador.acc.android.service.xmpppacket.MucHistoryQuery;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

public class GroupChatRoom extends ChatRoom {
	
	private final RoomState STATE_INITIAL 			= new InitState();
	private final RoomState STATE_LOADING_HISTORY 	= new LoadingHistoryState();
	private final RoomState STATE_READY       		= new ReadyState();
	
	protected MultiUserChat muc;
	
	@Override
	public void changeDid(String did) {
		super.changeDid(did);
		try {
			// The stored MUC record is updated too; its SQLException is rethrown unchecked to fit
			// the override's signature.
			roomDao.changeMucDid(getTid(), did);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public String getToAddress() throws SmackException.NotConnectedException {
		return this.getRoomJid();
	}

	@Override
	public Message.Type getMessageStanzaType() {
		return Message.Type.groupchat;
	}

	@Override
	protected void fillDisplayName(ChatMessage message) {
		// The display name comes from the room's member list, looked up by room id and sender uid.
		message.displayName = displayNameRetriever.obtainMemberDisplayName(message.tid, message.getFromUid(), "A1196");
	}
	
	protected ChatRoom init(SkyMessagingManager handler, Room room) {
		super.init(handler, room);
		// With no connection yet the chat stays unbound; InitState.enterState binds it later.
		if (this.getMessageHandler().getConnection() != null) {
			this.updateConnection(this.getMessageHandler().getConnection());
		}
		
		return this;
	}
	
	private MultiUserChat newMultiUserChatInstance(AbstractXMPPConnection con) {
		// The room JID has the form <tid>@conference.<domain>.
		String roomName = getTid() + "@conference." + getDomain();
		return MultiUserChatManager.getInstanceFor(con).getMultiUserChat(roomName);
	}
	
	protected void updateConnection(AbstractXMPPConnection con) {
		this.muc = this.newMultiUserChatInstance(con);
	}
	
	@Override
	protected RoomState getInitialState() {
		return STATE_INITIAL;
	}
	
	class MucBaseStateImpl extends BaseStateImpl {
		/**
		 * The tag takes its name from the runtime state class; for ReadyState it gives
		 * GroupChatRoom_ReadyState.
		 */
		protected final String TAG = GroupChatRoom.class.getSimpleName() + "_" + this.getClass().getSimpleName();

		@Override
		public void onConnectionClosed() {
			GroupChatRoom.this.nextState(GroupChatRoom.this.getInitialState());
		}

		@Override
		public void fullDelete() throws SQLException {
			GroupChatRoom.this.roomDao.deleteById(GroupChatRoom.this.getRoomId());
		}
		
		@Override
		public void onEnteringSuccess(Presence presence) {
			super.onEnteringSuccess(presence);
		}
		
		@Override
		public void onQueryResult(MucHistoryQueryResult queryResult) {
			GroupChatRoom.this.nextState(GroupChatRoom.this.STATE_READY);
		}
		
		@Override
		public void onQueryError(MucHistoryQueryResult queryResult) {
			XMPPError.Condition error = queryResult.getError().getCondition();
			// not_acceptable and item_not_found remove the room from the manager, and the room
			// leaves no state here. Every other error is handled as a normal result and so moves
			// to Ready.
			switch (error) {
			case not_acceptable:
			case item_not_found:
				SkyMessagingManager.removeChatRoomByTid(getTid());
				break;
			default:
				onQueryResult(queryResult);
				break;
			}
		}
	}
	
	private class InitState extends MucBaseStateImpl {
		
		@Override
		public void enterState() {
			super.enterState();
			// Rebinding on every entry to Init lets a room picked up after a reconnect use the new
			// connection.
			if (GroupChatRoom.this.getMessageHandler().getConnection() != null) {
				GroupChatRoom.this.updateConnection(GroupChatRoom.this.getMessageHandler().getConnection());
			}
		}
		
		@Override
		public void activate() {
			GroupChatRoom.this.nextState(GroupChatRoom.this.STATE_LOADING_HISTORY);
		}
	}
	
	private class LoadingHistoryState extends MucBaseStateImpl {

		@Override
		public void activate() {
			super.activate();
			GroupChatRoom.this.chatEventUtil.notifyRoomStateChanged(getRoomId(), ChatEventUtils.RoomState.LoadingHistory);
		}
		
		@Override
		public void enterState() {
			super.enterState();
			// NotConnectedException and RuntimeException are only logged, so the room stays in
			// LoadingHistory with no query sent. SQLException is rethrown unchecked.
			try {
	    		GroupChatRoom.this.chatEventUtil.notifyRoomStateChanged(getRoomId(), ChatEventUtils.RoomState.LoadingHistory);
	    		
				GroupChatRoom.this.requestHistory();
			} catch (SmackException.NotConnectedException e) {
				GroupChatRoom.this.logger.debug("no connection");
			} catch (RuntimeException e) {
				GroupChatRoom.this.logger.debug("interrupted when executing muc.join()", e);
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
		
		@Override
		public boolean sendMessage(ChatMessage message) throws XMPPException,
		SmackException.NotConnectedException {
			// Messages are sent even while history is loading; ReadyState inherits this behavior.
			super.sendMessage(message);
			return GroupChatRoom.this.doSendMessage(message);
		}
		
		@Override
		public boolean sendExtensionStanza(ExtensionElement... extensions) throws SmackException.NotConnectedException {
			super.sendExtensionStanza(extensions);
			return GroupChatRoom.this.doSendExtensionStanza(extensions);
		}
	}
	
	private class ReadyState extends LoadingHistoryState {

		/**
		 * This override does not call super, so entering Ready only announces the state and sends
		 * no new history query.
		 */
		@Override
		public void enterState() {
			GroupChatRoom.this.chatEventUtil.notifyRoomStateChanged(getRoomId(), ChatEventUtils.RoomState.Ready);
		}
		
		@Override
		public void activate() {
           GroupChatRoom.this.chatEventUtil.notifyRoomStateChanged(getRoomId(), ChatEventUtils.RoomState.Ready);
		}
		
		@Override
		public boolean allowUpdateUTID() {
			return true;
		}
	}
	
	public String getRoomJid() throws SmackException.NotConnectedException {
		return this.getMuc().getRoom();
	}
	
	/**
	 * The muc field is null until updateConnection has run with a live connection; that case is
	 * reported as not connected.
	 */
	private MultiUserChat getMuc() throws SmackException.NotConnectedException {
		if (muc == null) {
			throw new SmackException.NotConnectedException();
		}
		
		return muc;
	}
	
	private void requestHistory() throws SmackException.NotConnectedException, SQLException {
		Room room = this.refreshRoomData();
		MucHistoryQuery query = new MucHistoryQuery();
		
		// Exactly one of the two bounds is set. A stored last-message UTID is used first. Failing
		// that, the last-message timestamp is converted and saved, so the next query takes the
		// first branch. With neither, the query is bounded by the join time instead.
		String fromUtid = null;
		String maxUtid = null;
		if (!StringUtil.isEmpty(room.lastMessageUTID)) {
			fromUtid = room.lastMessageUTID;
		} else if (room.lastMessageTimestamp != null) {
			fromUtid = UtidUtils.millisToUtid(room.lastMessageTimestamp);
			roomDao.updateLastUTID(room.id, fromUtid);
		} else {
			maxUtid = UtidUtils.millisToUtid(room.joinTime);
		}
		
		query.setFromUtid(fromUtid);
		query.setTo(this.getRoomJid());
		query.setMaxUnread(maxUtid);
		this.logger.debug("query group history: " + query);
		this.getMessageHandler().getConnection().sendStanza(query);
	}
	
	public Message newEmptyStanza() {
    	return muc.createMessage();
    }
	
	@Override
	protected Message buildMessageStanza(ChatMessage cmsg) {
		Message msg = this.newEmptyStanza();
		msg.setStanzaId(cmsg.id);
		msg.setBody(this.toJsonString(cmsg));
		return msg;
	}
	
	@Override
	protected Message buildReadReceiptStanza(ChatMessage cmsg) throws SmackException.NotConnectedException {
		// The receipt is a one-to-one chat stanza addressed to the sender's JID. It carries the
		// message id, the UTID and the room JID, so the sender can tell which room it belongs to.
		Message msg = new Message(cmsg.fromJid);
		msg.setType(Message.Type.chat);
		ReadReceiptExtension re = new ReadReceiptExtension(cmsg.id, cmsg.utid, this.getRoomJid());
		msg.addExtension(re);
		return msg;
	}
	
	protected void doSendMessageStanza(Message msg) throws SmackException.NotConnectedException {
		muc.sendMessage(msg);
	}

	@Override
	public ChatMessage.Protocol getProtocol() {
		return ChatMessage.Protocol.MUC;
	}
}

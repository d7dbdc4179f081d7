/*
 * Chatroom message type that adds nothing to the core fields.
 */
package com.belvalia.bdd.api.android.data;

public class XmppChatroomMessageData extends XmppChatroomMessageCoreData {
}

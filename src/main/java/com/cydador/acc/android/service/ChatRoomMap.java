/*
 * Registry of live ChatRoom objects keyed by room id, with every public method synchronized on
 * this object. addChatRoom creates and inits the room class that matches the record's RoomType the
 * first time an id is seen, and returns the existing room after that. Lookups, conference flags,
 * deletion and connection updates all go through the same map.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.Room;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.AbstractXMPPConnection;

public class ChatRoomMap {
    protected RoomDao roomDao = RoomDao.INSTANCE;

    private Map<String, ChatRoom> map = new ConcurrentHashMap<String, ChatRoom>();

    /**
     * Group and TempChat both get GroupChatRoom; BuddyP2P and GroupMemberP2P both get P2PChatRoom.
     * A second call with the same id returns the first instance without running init again, even
     * if the record's type has changed.
     */
    public synchronized ChatRoom addChatRoom(SkyMessagingManager messagingHandler, Room data) {
        ChatRoom room = getChatRoomById(data.id);
        if (room == null) {
            switch(data.type) {
                case System:
                    room = SystemChatRoom_.getInstance_(messagingHandler.getContext()).init(messagingHandler, data);
                    break;
                case BuddyP2P:
                    room = P2PChatRoom_.getInstance_(messagingHandler.getContext()).init(messagingHandler, data);
                    break;
                case BizGroup:
                    room = BizGroupChatRoom_.getInstance_(messagingHandler.getContext()).init(messagingHandler, data);
                    break;
                case BizMember:
                    room = BizMemberChatRoom_.getInstance_(messagingHandler.getContext()).init(messagingHandler, data);
                    break;
                case BizAdmin:
                    room = BizAdminChatRoom_.getInstance_(messagingHandler.getContext()).init(messagingHandler, data);
                    break;
                case Group:
                // TempChat has the same behavior as GroupChat
                case TempChat:
                    room = GroupChatRoom_.getInstance_(messagingHandler.getContext()).init(messagingHandler, data);
                    break;
                case GroupMemberP2P:
                    room = P2PChatRoom_.getInstance_(messagingHandler.getContext()).init(messagingHandler, data);
                    break;
                default:
                    break;
            }

            map.put(data.id, room);
        }

        return room;
    }

    public synchronized ChatRoom getChatRoomById(String id) {
        return map.get(id);
    }

    /** Returns null if the uid or domainId is null/empty. */
    public synchronized ChatRoom getChatRoomByUid(String uid, String domainId) {
        if (StringUtil.isEmpty(uid) || StringUtil.isEmpty(domainId))
            return null;

        for (ChatRoom room : map.values()) {
            if (uid.equals(room.getToUid()) && domainId.equals(room.getDomainId())) {
                return room;
            }
        }

        return null;
    }

    /**
     * Returns the live values view of the map, which reflects later additions and removals; the
     * ConcurrentHashMap allows it to be iterated while the map changes.
     */
    public synchronized Collection<ChatRoom> getAllRoom() {
        return map.values();
    }

    public synchronized void clear() {
        this.map.clear();
    }

    /**
     * Removes the room from the map first. A live room then runs its state-driven fullDelete;
     * otherwise only the database row is deleted by id. Returns the removed room, or null for an
     * empty id or a room that was not in the map.
     */
    public synchronized ChatRoom fullDeleteRoom(String roomId) throws SQLException {
        if (StringUtil.isEmpty(roomId))
            return null;

        ChatRoom chatRoom = map.remove(roomId);

        if (chatRoom != null)
            chatRoom.fullDelete();
        else
            roomDao.deleteById(roomId);

        return chatRoom;
    }

    public synchronized void markConferenceOpen(String roomId) {
        ChatRoom chatRoom = getChatRoomById(roomId);
        if (chatRoom != null)
            chatRoom.setHasConference(true);
    }

    public synchronized void markConferenceStop(String roomId) {
        ChatRoom chatRoom = getChatRoomById(roomId);
        if (chatRoom != null)
            chatRoom.setHasConference(false);
    }

    /**
     * Resets the conference flag on every live room.
     */
    public synchronized void clearAllConferenceState() {
        for (ChatRoom chatRoom : map.values()) {
            if (chatRoom != null) {
                chatRoom.setHasConference(false);
            }
        }
    }

    /**
     * An unknown room id counts as having no conference.
     */
    public synchronized boolean hasConference(String roomId) {
        ChatRoom chatRoom = getChatRoomById(roomId);
        if (chatRoom != null)
            return chatRoom.isHasConference();

        return false;
    }

    /**
     * Only GroupChatRoom instances, which also serve TempChat rooms, are given the new connection;
     * other room types are left alone.
     */
    public synchronized void updateXMPPConnection(AbstractXMPPConnection conn) {
        for (ChatRoom chatRoom : map.values()) {
            if (chatRoom instanceof GroupChatRoom) {
                GroupChatRoom groupChatRoom = (GroupChatRoom) chatRoom;

                groupChatRoom.updateConnection(conn);
            }
        }
    }
}

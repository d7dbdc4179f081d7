/*
 * Processes batches of Muc stanzas taken from its queue. The preProcessing hook reports the queue
 * size. A batch is turned into a NewMessageBundle of deduplicated chat messages for one room, and
 * fetchUTID stores the newest UTID seen per room. buildUtidMap serves both analysisNormalMessage
 * and fetchUTID, so both apply the same room filter.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.exception.RestException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

class MucStanzaWorker extends StanzaWorker {

    private final BlackBox blackBox;
    private final RoomDao roomDao;
    private final ChatMessageDao chatMessageDao;

    public MucStanzaWorker(SkyMessagingManager messagingHandler,
            BlockingQueue<StanzaWrapper> queue) {
        super(messagingHandler, queue);

        blackBox = BlackBox_.getInstance_(messagingHandler.getContext());
        roomDao = RoomDao.INSTANCE;
        chatMessageDao = ChatMessageDao.INSTANCE;
    }

    @Override
    protected void preProcessing() {
        blackBox.updateMUCQueueSize(getQueue().size());
    }

    @Override
    protected ChatMessageDao.NewMessageBundle analysisNormalMessage(List<StanzaWrapper> chatMessages) throws RestException {

        // UTIDs are computed before the room lookup below, so a room missing from the cache at
        // this point gets no UTID entry even if it is created below.
        Map<String, String> roomLastUtidMap = buildUtidMap(chatMessages);

        Map<String, ChatMessage> messageMap = new HashMap<String, ChatMessage>();
        List<ChatMessage> insertList = new ArrayList<ChatMessage>();
        Map<String, List<ChatMessage>> roomIdMessageMap = new HashMap<String, List<ChatMessage>>();
        StanzaWrapper wrapper = chatMessages.get(0);
        String roomId = wrapper.getRoomId();

        ChatRoom room = getImHandler().getRoomMap().getChatRoomById(wrapper.getRoomId());
        // A room not in the cache is created or fetched. If that still yields null, the batch
        // returns an empty bundle that keeps only the UTID map.
        if (room == null) {
            room = getImHandler().ensureChatRoomAndMyProfile(wrapper, "A1273");
            if (room == null) {
                return new ChatMessageDao.NewMessageBundle(messageMap, insertList, roomIdMessageMap, roomLastUtidMap);
            }
        }
        roomIdMessageMap.put(roomId, new ArrayList<ChatMessage>());

        for (StanzaWrapper packet : chatMessages) {
            try {
                ChatMessage m = packet.parseChatMessage(room);
                // Duplicate message ids keep the first occurrence: ids m1, m2, m1 give an insert
                // list of m1, m2.
                if (!messageMap.containsKey(m.id)) {
                    messageMap.put(m.id, m);
                    insertList.add(m);
                    roomIdMessageMap.get(roomId).add(m);
                }
            }
            catch (RuntimeException e) {
                logger.error("fail to format chat message:" + packet, e);
            }
        }

        return new ChatMessageDao.NewMessageBundle(messageMap, insertList, roomIdMessageMap, roomLastUtidMap);
    }

    @Override
    protected Map<String, String> buildUtidMap(List<StanzaWrapper> chatMessages) {
        Map<String, String> roomLastUtidMap = new HashMap<String, String>();
        ChatRoomMap cachedRooms = getImHandler().getRoomMap();

        for (StanzaWrapper packet : chatMessages) {
            String roomId = packet.getRoomId();
            ChatRoom room = cachedRooms.getChatRoomById(roomId);
            // Rooms missing from the cache, or whose allowUpdateUtid is false, are skipped.
            if (room != null && room.allowUpdateUtid()) {
                String utid = packet.getUtid();
                if (roomLastUtidMap.containsKey(roomId)) {
                    String existUtid = roomLastUtidMap.get(roomId);
                    // Keeps the largest UTID per room. For utids u1, u3, u2 with u1 < u2 < u3, the
                    // entry becomes u1, then u3, and u2 leaves it at u3.
                    if (UtidUtils.lessThan(existUtid, utid)) {
                        roomLastUtidMap.put(roomId, utid);
                    }
                }
                else {
                    roomLastUtidMap.put(roomId, utid);
                }
            }
        }

        return roomLastUtidMap;
    }

    @Override
    protected void fetchUTID(List<StanzaWrapper> wrapperList) {
        Map<String, String> utidMap = buildUtidMap(wrapperList);

        try {
            this.roomDao.batchUpdateUTID(utidMap);
        }
        catch (SQLException e) {
            // An SQL failure is printed and swallowed, so processing goes on without the UTIDs
            // being stored.
            e.printStackTrace();
        }
    }
}

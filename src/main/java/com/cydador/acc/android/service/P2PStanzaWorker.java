/*
 * Handles batches of peer-to-peer stanzas taken from a blocking queue. Preview, normal and recall
 * batches go through the superclass handling first, and then the largest UTID in the batch is
 * saved through the messaging manager. Normal messages become ChatMessage objects grouped by room,
 * and rooms are looked up or created as needed. No sender map is built for this kind of chat.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

class P2PStanzaWorker extends StanzaWorker {

    private final BlackBox blackBox;

    P2PStanzaWorker(SkyMessagingManager imHandler, BlockingQueue<StanzaWrapper> queue) {
        super(imHandler, queue);
        blackBox = BlackBox_.getInstance_(imHandler.getContext());
    }

    @Override
    protected void batchProcessPreviewUrlStanza(List<StanzaWrapper> previewStanzaList) throws SQLException, RestException {
        super.batchProcessPreviewUrlStanza(previewStanzaList);
        // The batch UTID is saved only after the superclass has finished, so an exception thrown
        // there skips the save.
        fetchUTID(previewStanzaList);
    }

    @Override
    protected void batchProcessNormalMessage(List<StanzaWrapper> normalStanzaList, String latestMessageTimestamp) throws RestException, SQLException {
        super.batchProcessNormalMessage(normalStanzaList, latestMessageTimestamp);
        fetchUTID(normalStanzaList);
    }

    @Override
    protected void batchProcessRecallStanza(List<StanzaWrapper> recallStanzaList) throws SQLException {
        super.batchProcessRecallStanza(recallStanzaList);
        fetchUTID(recallStanzaList);
    }

    @Override
    protected ChatMessageDao.NewMessageBundle analysisNormalMessage(List<StanzaWrapper> normalStanzaList) throws RestException {
        // no need to query UTID
        Map<String, String> senderJidMap = buildUtidMap(normalStanzaList);

        final Map<String, ChatMessage> messageMap = new HashMap<String, ChatMessage>();
        final List<ChatMessage> newMsgLst = new ArrayList<ChatMessage>();
        Map<String, List<ChatMessage>> roomMessageMap = new HashMap<String, List<ChatMessage>>();

        for (StanzaWrapper stanza : normalStanzaList) {
            String roomId = stanza.getRoomId();

            ChatRoom room = getImHandler().getRoomMap().getChatRoomById(roomId);
            if (room == null) {
                // When the room is neither known nor can be created, the stanza is dropped without
                // a log entry.
                room = getImHandler().ensureChatRoomAndMyProfile(stanza, "A1274");

                if (room == null) {
                    continue;
                }
            }

            ChatMessage msg;
            try {
                msg = stanza.parseChatMessage(room);
            } catch (IllegalArgumentException e) {
                logger.error("fail to format chat message:" + stanza.toUrlDecodedString(), e);
                continue;
            }
            // Messages are keyed by id, so a repeated id in one batch keeps only its first
            // occurrence, and newMsgLst keeps the order of first appearance.
            if (!messageMap.containsKey(msg.id)) {
                // to avoid duplicate
                messageMap.put(msg.id, msg);
                newMsgLst.add(msg);
                if (!roomMessageMap.containsKey(msg.roomId)) {
                    roomMessageMap.put(roomId, new ArrayList<>());
                }
                roomMessageMap.get(msg.roomId).add(msg);
            }
        }
        return new ChatMessageDao.NewMessageBundle(messageMap, newMsgLst, roomMessageMap, senderJidMap);
    }

    @Override
    protected Map<String, String> buildUtidMap(List<StanzaWrapper> normalStanzaList) {
        // not need for p2p
        return new HashMap<>();
    }

    @Override
    protected void preProcessing() {
        // Reports to BlackBox the number of stanzas still waiting in the queue.
        blackBox.updateP2PQueueSize(getQueue().size());
    }

    @Override
    protected void fetchUTID(List<StanzaWrapper> stanzaWrapperList) {
        String latestUtid = null;
        for (StanzaWrapper stanzaWrapper : stanzaWrapperList) {
            // While latestUtid is empty, the stanza's UTID replaces it even when null. After that,
            // only a non-null, greater UTID does. For "0A", null, "0C" the result is "0C".
            if (StringUtil.isEmpty(latestUtid) || ( stanzaWrapper.getUtid() != null && UtidUtils.lessThan(latestUtid, stanzaWrapper.getUtid()))) {
                latestUtid = stanzaWrapper.getUtid();
            }
        }
        // An empty list leaves latestUtid null, and null is what gets saved.
        getImHandler().saveP2pUtid(latestUtid);
    }
}

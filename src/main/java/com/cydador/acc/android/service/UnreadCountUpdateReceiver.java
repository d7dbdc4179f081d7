package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.Room;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.CoreApplication_;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Follows the unread message count of one chat room (the room of group or buddy tid in domain
 * did) while a call screen is shown: after register(), every chat event that can change the count
 * (new message, message read, room deleted) counts it again, and onUnreadCountChanged is called
 * when it differs from the last value.
 */
public abstract class UnreadCountUpdateReceiver extends ChatEventUtils.GlobalEventBroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger(UnreadCountUpdateReceiver.class);

    private final String tid;
    private final String did;
    private int lastCount = -1;
    private boolean registered = false;

    public UnreadCountUpdateReceiver(String tid, String did) {
        this.tid = tid;
        this.did = did;
    }

    /**
     * Called on the main thread with the new unread count of the room.
     */
    public abstract void onUnreadCountChanged(int count);

    /**
     * @return the unread count of the room now, 0 when the room is not stored or cannot be read
     */
    public int queryUnreadCount() {
        int count = 0;
        try {
            Room room = RoomDao.INSTANCE.queryByTid(tid);
            if (room != null) {
                count = room.unreadCount;
            }
        } catch (SQLException e) {
            logger.warn("queryUnreadCount() failed, tid: " + tid + ", did: " + did, e);
        }
        lastCount = count;
        return count;
    }

    public void register() {
        if (!registered) {
            ChatEventUtils.registerGlobalEventReceiver(CoreApplication_.getInstance(), this);
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            ChatEventUtils.unregisterReceiver(CoreApplication_.getInstance(), this);
            registered = false;
        }
    }

    @Override
    public void onNewMessage() {
        super.onNewMessage();
        checkUnreadCount();
    }

    @Override
    public void onMessageRead() {
        super.onMessageRead();
        checkUnreadCount();
    }

    @Override
    public void onRoomDelete(String roomId) {
        super.onRoomDelete(roomId);
        checkUnreadCount();
    }

    private void checkUnreadCount() {
        int previous = lastCount;
        int count = queryUnreadCount();
        if (count != previous) {
            onUnreadCountChanged(count);
        }
    }
}

/*
 * Supplies the orderings for chat room lists. The base order puts the newest time first and breaks
 * ties by room name. The starred-first and unread-first orders group rooms and then fall back to
 * the base order inside each group. getChatRoomListComparator maps a ChatRoomListSortType to one
 * of these comparators. defaultSort sorts a list in place with the base order, and adapterSort
 * applies the chosen order to an adapter.
 */
package com.cydador.bdd.android.ui;

import android.widget.ArrayAdapter;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Longs;
import com.ralvovo.ama.util.StringUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ChatRoomListSort {

    private final Comparator<? super RoomInfo> roomInfoComparator = new Comparator<RoomInfo>() {

        public int compare(RoomInfo lhs, RoomInfo rhs) {
            // Arguments are reversed for a descending order, so a room at time 200 comes before
            // one at time 100.
            int cmp = Longs.compare(rhs.getTime(), lhs.getTime());
            if (cmp == 0)
                return compareRoomName(lhs.getRoomName(), rhs.getRoomName());
            else
                return cmp;

        }

        private int compareRoomName(String lhs, String rhs) {
            // An empty or null name compares as "", so such rooms come first among rooms with
            // equal times.
            return ((StringUtil.isEmpty(lhs)) ? "" : lhs).compareTo(StringUtil.isEmpty(rhs) ? "" : rhs);
        }
    };

    private Comparator<RoomInfo> roomInfoFavorComparator = new Comparator<RoomInfo>() {
        @Override
        public int compare(RoomInfo lhs, RoomInfo rhs) {
            if (lhs == rhs)
                return 0;

            // Booleans.compare puts false before true, so negating puts starred rooms first.
            int cmp = Booleans.compare(!lhs.getStarred(), !rhs.getStarred());
            if (cmp == 0)
                return roomInfoComparator.compare(lhs, rhs);
            else
                return cmp;
        }
    };


    private Comparator<RoomInfo> roomInfoUnreadComparator = new Comparator<RoomInfo>() {
        @Override
        public int compare(RoomInfo lhs, RoomInfo rhs) {
            if (lhs == rhs)
                return 0;

            // Only whether any message is unread matters; a count of 5 ranks the same as a count
            // of 1.
            boolean leftUnRead = (lhs.getUnreadCount() > 0);
            boolean rightUnRead = (rhs.getUnreadCount() > 0);

            if (leftUnRead == rightUnRead)
                return roomInfoComparator.compare(lhs, rhs);
            else if (leftUnRead)
                return -1;
            else
                return 1;
        }

    };


    public Comparator<? super RoomInfo> getChatRoomListComparator(ChatRoomListSortType sortType) {
        Comparator<? super RoomInfo> comparator = null;
        // A null sortType throws from the switch.
        switch (sortType) {
            case Time:
                comparator = roomInfoComparator;
                break;

            case Unread:
                comparator = roomInfoUnreadComparator;
                break;

            case Starred:
                comparator = roomInfoFavorComparator;
                break;
        }
        return comparator;
    }

    public Comparator<? super RoomInfo> getDefaultChatRoomListComparator() {
        return roomInfoComparator;
    }

    public void defaultSort(List<RoomInfo> roomInfos) {
        Collections.sort(roomInfos, getDefaultChatRoomListComparator());
    }

    public void adapterSort(ChatRoomListSortType sortType, ArrayAdapter<RoomInfo> adapter) {
        // A null adapter is ignored without sorting.
        if (null == adapter)
            return;

        adapter.sort(getChatRoomListComparator(sortType));
    }
}

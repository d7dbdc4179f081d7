/*
 * Chat list sort choices, each holding the string resource used as its menu label.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;

public enum ChatRoomListSortType {
    Time(R.string.bdd_760m_1_filterMenu_msgTime),
    Unread(R.string.bdd_760m_1_filterMenu_unreadMsg),
    Starred(R.string.bdd_760m_1_filterMenu_starred);

    private final int nameRes;

    ChatRoomListSortType(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}

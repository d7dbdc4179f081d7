/*
 * Classifies push message ids as group, user or event kinds by membership in fixed sets built once
 * at class load.
 */
package com.belvalia.pal.android.data;

import java.util.HashSet;
import java.util.Set;

public class PALPushData {
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION;
    private static final Set<Integer> USER_ROOM_NOTIFICATION;
    private static final Set<Integer> EVENT;

    public static final int NOTIF_16200 = 16200; // 請假(送出/待審)
    public static final int NOTIF_16201 = 16201; // 請假(核准)

    static {
        // The group and event sets stay empty, so isGroupNotification and isEvent return false for
        // every id; only 16200 and 16201 count as user notifications.
        GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();

        USER_ROOM_NOTIFICATION = new HashSet<Integer>();
        USER_ROOM_NOTIFICATION.add(NOTIF_16200);
        USER_ROOM_NOTIFICATION.add(NOTIF_16201);

        EVENT = new HashSet<Integer>();
    }

    public static boolean isGroupNotification(int id) {
        return GROUP_ROOM_NOTIFICATION.contains(id);
    }

    public static boolean isUserNotification(int id) {
        return USER_ROOM_NOTIFICATION.contains(id);
    }

    public static boolean isEvent(int id) {
        return EVENT.contains(id);
    }
}

/*
 * Sorts push notification codes into group-room, user-room and event sets through three lookups.
 * Only the user-room set is filled, with the four NOTIF constants, in the static block. The other
 * two sets are private and nothing adds to them, so isGroupNotification and isEvent return false
 * for every code.
 */
package com.belvalia.lve.android.data;

import java.util.HashSet;
import java.util.Set;

public class LVEPushData {
    public static final int NOTIF_12041 = 12041;
    public static final int NOTIF_12042 = 12042;
    public static final int NOTIF_12043 = 12043;
    public static final int NOTIF_12044 = 12044;

    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();

    static {
        // The sets are filled once at class load and only read afterwards.
        USER_ROOM_NOTIFICATION.add(NOTIF_12041);
        USER_ROOM_NOTIFICATION.add(NOTIF_12042);
        USER_ROOM_NOTIFICATION.add(NOTIF_12043);
        USER_ROOM_NOTIFICATION.add(NOTIF_12044);
    }

    public static boolean isGroupNotification(int code) {
        return GROUP_ROOM_NOTIFICATION.contains(code);
    }

    /**
     * For example 12042 gives true and 12045 gives false.
     */
    public static boolean isUserNotification(int code) {
        return USER_ROOM_NOTIFICATION.contains(code);
    }

    public static boolean isEvent(int code) {
        return EVENT.contains(code);
    }
}

/*
 * Classifies push notifier IDs by set membership; the four constants 14500 to 14503 are registered
 * as user-room notifications when the class loads.
 */
package com.belvalia.ots.android.data;

import java.util.HashSet;
import java.util.Set;

public class OTSPushData {

    public static final int NOTIF_14500 = 14500;
    public static final int NOTIF_14501 = 14501;
    public static final int NOTIF_14502 = 14502;
    public static final int NOTIF_14503 = 14503;

    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();

    static {
        USER_ROOM_NOTIFICATION.add(NOTIF_14500);
        USER_ROOM_NOTIFICATION.add(NOTIF_14501);
        USER_ROOM_NOTIFICATION.add(NOTIF_14502);
        USER_ROOM_NOTIFICATION.add(NOTIF_14503);
    }

    /**
     * Each check boxes the int ID and tests membership in one set; an unregistered ID returns
     * false.
     */
    public static boolean isGroupNotification(int notifierId) {
        return GROUP_ROOM_NOTIFICATION.contains(notifierId);
    }

    public static boolean isUserNotification(int notifierId) {
        return USER_ROOM_NOTIFICATION.contains(notifierId);
    }

    public static boolean isEvent(int notifierId) {
        return EVENT.contains(notifierId);
    }
}

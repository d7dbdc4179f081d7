package com.belvalia.hrs.android.data;

import java.util.HashSet;
import java.util.Set;

/**
 * Data for all push notification related to HRS.
 *
 */
public class HRSPushData {

    /**
     * All seven ids are registered only as user-room notifications in the static block.
     */
    public static final int NOTIF_3055= 3055;
    public static final int NOTIF_3056= 3056;
    public static final int NOTIF_3057= 3057;
    public static final int NOTIF_3058= 3058;
    public static final int NOTIF_3059= 3059;
    public static final int NOTIF_3060= 3060;
    public static final int NOTIF_3061= 3061;

    /**
     * Set of group room notifications.
     */
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
    /**
     * Set of user room notifications.
     */
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<>();

    /**
     * Set of events.
     */
    private static final Set<Integer> EVENT = new HashSet<>();

    static {
        USER_ROOM_NOTIFICATION.add(NOTIF_3055);
        USER_ROOM_NOTIFICATION.add(NOTIF_3056);
        USER_ROOM_NOTIFICATION.add(NOTIF_3057);
        USER_ROOM_NOTIFICATION.add(NOTIF_3058);
        USER_ROOM_NOTIFICATION.add(NOTIF_3059);
        USER_ROOM_NOTIFICATION.add(NOTIF_3060);
        USER_ROOM_NOTIFICATION.add(NOTIF_3061);
    }

    /**
     * Returns whether a given notification id is for group notification.
     * @param notifId Notification ID.
     * @return Whether a given notification id is for group notification.
     */
    public static boolean isGroupNotification(int notifId) {
        return GROUP_ROOM_NOTIFICATION.contains(notifId);
    }

    /**
     * Returns whether a given notification is for user notification.
     * @param notifId Notification ID.
     * @return Whether a given notification id is for user notification.
     */
    public static boolean isUserNotification(int notifId) {
        return USER_ROOM_NOTIFICATION.contains(notifId);
    }

    /**
     * Returns whether a given notification is for event.
     * @param notifId Notification ID.
     * @return Whether a given notification id is for event.
     */
    public static boolean isEvent(int notifId) {
        return EVENT.contains(notifId);
    }
}

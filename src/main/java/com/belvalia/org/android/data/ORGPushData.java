/*
 * Classifies an integer push type by membership in three static sets: group room notification,
 * user room notification and event.
 */
package com.belvalia.org.android.data;

import java.util.HashSet;
import java.util.Set;

public class ORGPushData {
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<>();
    private static final Set<Integer> EVENT = new HashSet<>();

    /**
     * Each check boxes the int and tests only its own set, so the three checks are independent of
     * each other.
     */
    public static boolean isGroupNotification(int type) {
        return GROUP_ROOM_NOTIFICATION.contains(type);
    }

    public static boolean isUserNotification(int type) {
        return USER_ROOM_NOTIFICATION.contains(type);
    }

    public static boolean isEvent(int type) {
        return EVENT.contains(type);
    }
}

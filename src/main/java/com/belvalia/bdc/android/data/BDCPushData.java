/*
 * Classifies push event ids by membership in fixed sets that the static block fills once. Only
 * EVENT gets entries (2914, 2916 and 11879). The group and user room sets stay empty, so
 * isGroupNotification and isUserNotification return false for every id.
 */
package com.belvalia.bdc.android.data;

import java.util.HashSet;
import java.util.Set;

public class BDCPushData {
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION;
    private static final Set<Integer> USER_ROOM_NOTIFICATION;
    private static final Set<Integer> EVENT;

    public static final int EVENT_2914 = 2914;
    public static final int EVENT_2916 = 2916;
    public static final int EVENT_11879 = 11879;

    static {
        GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
        USER_ROOM_NOTIFICATION = new HashSet<Integer>();
        EVENT = new HashSet<Integer>();

        EVENT.add(EVENT_2914);
        EVENT.add(EVENT_2916);
        EVENT.add(EVENT_11879);
    }


    public static boolean isGroupNotification(int eventId) {
        // The int is boxed to Integer for the HashSet lookup.
        return GROUP_ROOM_NOTIFICATION.contains(eventId);
    }

    public static boolean isUserNotification(int eventId) {
        return USER_ROOM_NOTIFICATION.contains(eventId);
    }

    public static boolean isEvent(int eventId) {
        return EVENT.contains(eventId);
    }
}

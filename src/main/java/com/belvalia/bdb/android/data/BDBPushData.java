/*
 * Answers whether an app sid falls in the group-room, user-room or event category by testing
 * membership in one of three static sets. Each check boxes the int and does a hash lookup, so the
 * answer depends only on what those sets hold.
 */
package com.belvalia.bdb.android.data;

import java.util.HashSet;
import java.util.Set;

public class BDBPushData {

    private final static Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
    private final static Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<>();
    private final static Set<Integer> EVENT = new HashSet<>();

    public static boolean isGroupNotification(int appSid) {
        return GROUP_ROOM_NOTIFICATION.contains(appSid);
    }

    public static boolean isUserNotification(int appSid) {
        return USER_ROOM_NOTIFICATION.contains(appSid);
    }

    public static boolean isEvent(int appSid) {
        return EVENT.contains(appSid);
    }

}

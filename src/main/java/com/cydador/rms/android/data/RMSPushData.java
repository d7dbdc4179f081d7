/*
 * Classifies integer push codes by membership in three private static sets: group room
 * notifications, user room notifications and events. Each check is a single HashSet lookup.
 */
package com.cydador.rms.android.data;

import java.util.HashSet;
import java.util.Set;

public class RMSPushData {
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();

    public static boolean isGroupNotification(int code){
        return GROUP_ROOM_NOTIFICATION.contains(code);
    }
    public static boolean isUserNotification(int code){
        return USER_ROOM_NOTIFICATION.contains(code);
    }

    public static boolean isEvent(int code){
        return EVENT.contains(code);
    }
}

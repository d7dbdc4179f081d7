/*
 * Classifies integer push-message types by membership in three private static sets of integers;
 * each query autoboxes the type and returns whether its set holds it, and only this class can add
 * entries.
 */
package com.cydador.gbs.android.data;

import java.util.HashSet;
import java.util.Set;

public class GBSPushData {

    private static final Set<Integer> GROUP_ROOM_NOTIFICATION =
        new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION =
        new HashSet<Integer>();
    private static final Set<Integer> EVENT =
        new HashSet<Integer>();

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

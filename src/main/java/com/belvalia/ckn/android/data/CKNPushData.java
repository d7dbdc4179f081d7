/*
 * Classifies an integer push code by looking it up in three independent static sets, one per kind,
 * so a code can match zero, one or several kinds.
 */
package com.belvalia.ckn.android.data;

import java.util.HashSet;
import java.util.Set;

public class CKNPushData {

    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();

    /**
     * contains autoboxes the int to an Integer, so only equal Integer values stored in the set
     * match.
     */
    public static boolean isGroupNotification(int code) { return GROUP_ROOM_NOTIFICATION.contains(code); }
    public static boolean isUserNotification(int code) { return USER_ROOM_NOTIFICATION.contains(code); }
    public static boolean isEvent(int code) { return EVENT.contains(code); }

}

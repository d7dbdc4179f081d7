/*
 * Sorts numeric push codes into group-room, user-room and event sets. The sets are filled once in
 * the static block and afterwards only read through the three is-methods.
 */
package com.belvalia.sft.android.data;

import java.util.HashSet;
import java.util.Set;

public class SFTPushData {

    public static final int CHAT_14402 = 14402;
    public static final int NOTIF_14401 = 14401;

    public static final int NOTIF_14421 = 14421;
    public static final int NOTIF_14431 = 14431;
    public static final int CHAT_14432 = 14432;
    public static final int NOTIF_14433 = 14433;

    public static final int EVENT_14480 = 14480;


    /**
     * Each code constant goes into exactly one set below, and a code found in no set makes every
     * is-method return false.
     */
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();

    static {
        USER_ROOM_NOTIFICATION.add(NOTIF_14401);
        GROUP_ROOM_NOTIFICATION.add(CHAT_14402);
        USER_ROOM_NOTIFICATION.add(NOTIF_14421);
        USER_ROOM_NOTIFICATION.add(NOTIF_14431);
        GROUP_ROOM_NOTIFICATION.add(CHAT_14432);
        USER_ROOM_NOTIFICATION.add(NOTIF_14433);
        EVENT.add(EVENT_14480);
    }


    /**
     * The int is boxed to Integer for the lookup; for example, 14432 returns true and 14401
     * returns false.
     */
    public static boolean isGroupNotification(int nCode) {
        return GROUP_ROOM_NOTIFICATION.contains(nCode);
    }

    public static boolean isUserNotification(int nCode) {
        return USER_ROOM_NOTIFICATION.contains(nCode);
    }

    public static boolean isEvent(int nCode) {
        return EVENT.contains(nCode);
    }
}

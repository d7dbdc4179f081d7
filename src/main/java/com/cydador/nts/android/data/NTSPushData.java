/*
 * Push message type codes and how they are classified. The static block puts each of the 22 NOTIF_
 * codes into the user-room set and each of the 6 CHAT_ codes into the group-room set. No code is
 * in both sets. The predicates only test membership. Nothing adds to EVENT, so isEvent returns
 * false for every input.
 */
package com.cydador.nts.android.data;

import java.util.HashSet;
import java.util.Set;

public class NTSPushData {

    public static final int NOTIF_11902 = 11902;
    public static final int NOTIF_11903 = 11903;
    public static final int NOTIF_11904 = 11904;
    public static final int NOTIF_11905 = 11905;
    public static final int NOTIF_11907 = 11907;
    public static final int NOTIF_11908 = 11908;
    public static final int NOTIF_11909 = 11909;
    public static final int NOTIF_11910 = 11910;
    public static final int NOTIF_11911 = 11911;
    public static final int NOTIF_11912 = 11912;
    public static final int NOTIF_11913 = 11913;
    public static final int NOTIF_11914 = 11914;
    public static final int NOTIF_11915 = 11915;
    public static final int NOTIF_11916 = 11916;
    public static final int NOTIF_11952 = 11952;
    public static final int NOTIF_11953 = 11953;
    public static final int NOTIF_11954 = 11954;
    public static final int NOTIF_11955 = 11955;
    public static final int NOTIF_11957 = 11957;
    public static final int NOTIF_11962 = 11962;
    public static final int NOTIF_11963 = 11963;
    public static final int NOTIF_11964 = 11964;

    public static final int CHAT_11900 = 11900;
    public static final int CHAT_11901 = 11901;
    public static final int CHAT_11906 = 11906;
    public static final int CHAT_11950 = 11950;
    public static final int CHAT_11951 = 11951;
    public static final int CHAT_11956 = 11956;

    /**
     * Sets of boxed Integers. contains autoboxes the int argument, so a code in neither set, such
     * as 11917, gives false from every predicate.
     */
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>(); 
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();

    private static final Set<Integer> EVENT = new HashSet<Integer>();

    static {
        // Runs once when the class is initialized, before any predicate call, and adds the codes
        // in rising numeric order, alternating between the two sets.
        GROUP_ROOM_NOTIFICATION.add(CHAT_11900);
        GROUP_ROOM_NOTIFICATION.add(CHAT_11901);
        USER_ROOM_NOTIFICATION.add(NOTIF_11902);
        USER_ROOM_NOTIFICATION.add(NOTIF_11903);
        USER_ROOM_NOTIFICATION.add(NOTIF_11904);
        USER_ROOM_NOTIFICATION.add(NOTIF_11905);
        GROUP_ROOM_NOTIFICATION.add(CHAT_11906);
        USER_ROOM_NOTIFICATION.add(NOTIF_11907);
        USER_ROOM_NOTIFICATION.add(NOTIF_11908);
        USER_ROOM_NOTIFICATION.add(NOTIF_11909);
        USER_ROOM_NOTIFICATION.add(NOTIF_11910);
        USER_ROOM_NOTIFICATION.add(NOTIF_11911);
        USER_ROOM_NOTIFICATION.add(NOTIF_11912);
        USER_ROOM_NOTIFICATION.add(NOTIF_11913);
        USER_ROOM_NOTIFICATION.add(NOTIF_11914);
        USER_ROOM_NOTIFICATION.add(NOTIF_11915);
        USER_ROOM_NOTIFICATION.add(NOTIF_11916);
        GROUP_ROOM_NOTIFICATION.add(CHAT_11950);
        GROUP_ROOM_NOTIFICATION.add(CHAT_11951);
        USER_ROOM_NOTIFICATION.add(NOTIF_11952);
        USER_ROOM_NOTIFICATION.add(NOTIF_11953);
        USER_ROOM_NOTIFICATION.add(NOTIF_11954);
        USER_ROOM_NOTIFICATION.add(NOTIF_11955);
        GROUP_ROOM_NOTIFICATION.add(CHAT_11956);
        USER_ROOM_NOTIFICATION.add(NOTIF_11957);
        USER_ROOM_NOTIFICATION.add(NOTIF_11962);
        USER_ROOM_NOTIFICATION.add(NOTIF_11963);
        USER_ROOM_NOTIFICATION.add(NOTIF_11964);
    }

    /**
     * For example, isGroupNotification(11900) is true while isUserNotification(11900) is false,
     * because the two sets do not overlap.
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

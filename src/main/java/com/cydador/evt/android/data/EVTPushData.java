/*
 * Sorts push type codes into group-room, user-room and event sets and answers membership checks
 * against them. The static block fills the three sets once, and after that they are only read
 * through isGroupNotification, isUserNotification and isEvent. A code belongs to a group only if
 * the static block adds it there, and a code with no constant returns false from all three checks.
 */
package com.cydador.evt.android.data;

import java.util.HashSet;
import java.util.Set;

public class EVTPushData {
    public static final int CHAT_7700 = 7700;
    /**
     * Same value as NOTIF_7701, so an int comparison can't tell the two names apart.
     */
    public static final int CHAT_7701 = 7701;

    public static final int NOTIF_7701 = 7701;
    public static final int NOTIF_7702 = 7702;
    public static final int NOTIF_7703 = 7703;
    public static final int NOTIF_7704 = 7704;
    public static final int NOTIF_7705 = 7705;
    public static final int NOTIF_7706 = 7706;
    public static final int NOTIF_7707 = 7707;
    public static final int NOTIF_7708 = 7708;

    public static final int CHAT_7709 = 7709;
    public static final int CHAT_7710 = 7710;
    public static final int CHAT_7711 = 7711;
    public static final int CHAT_7712 = 7712;
    public static final int CHAT_7713 = 7713;

    public static final int NOTIF_7714 = 7714;
    public static final int NOTIF_7715 = 7715;
    public static final int NOTIF_7716 = 7716;
    public static final int NOTIF_7717 = 7717;
    public static final int NOTIF_7718 = 7718;
    public static final int NOTIF_7719 = 7719;
    public static final int NOTIF_7720 = 7720;
    public static final int CHAT_7721 = 7721;
    public static final int NOTIF_7722 = 7722;
    public static final int CHAT_7723 = 7723;
    public static final int NOTIF_7724 = 7724;
    public static final int CHAT_7725 = 7725;
    public static final int NOTIF_7726 = 7726;
    public static final int NOTIF_7727 = 7727;
    public static final int NOTIF_7728 = 7728;

    public static final int EVENT_7750 = 7750;

    /**
     * Filled only in the static block below; nothing in this class adds to or removes from these
     * sets afterwards.
     */
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();

    static {
        // chat
        GROUP_ROOM_NOTIFICATION.add(CHAT_7700);
        // 7701 enters this set here and the user set further down through NOTIF_7701, so it counts
        // as both a group and a user notification.
        GROUP_ROOM_NOTIFICATION.add(CHAT_7701);

        // notification
        USER_ROOM_NOTIFICATION.add(NOTIF_7702);
        USER_ROOM_NOTIFICATION.add(NOTIF_7703);
        USER_ROOM_NOTIFICATION.add(NOTIF_7704);
        USER_ROOM_NOTIFICATION.add(NOTIF_7705);
        USER_ROOM_NOTIFICATION.add(NOTIF_7708);

        // chat
        GROUP_ROOM_NOTIFICATION.add(CHAT_7709);
        GROUP_ROOM_NOTIFICATION.add(CHAT_7710);
        GROUP_ROOM_NOTIFICATION.add(CHAT_7711);
        GROUP_ROOM_NOTIFICATION.add(CHAT_7712);
        GROUP_ROOM_NOTIFICATION.add(CHAT_7713);

        // notification
        USER_ROOM_NOTIFICATION.add(NOTIF_7714);
        USER_ROOM_NOTIFICATION.add(NOTIF_7715);
        USER_ROOM_NOTIFICATION.add(NOTIF_7716);
        USER_ROOM_NOTIFICATION.add(NOTIF_7717);
        USER_ROOM_NOTIFICATION.add(NOTIF_7718);
        USER_ROOM_NOTIFICATION.add(NOTIF_7719);
        USER_ROOM_NOTIFICATION.add(NOTIF_7720);
        // chat
        GROUP_ROOM_NOTIFICATION.add(CHAT_7721);
        // notification
        USER_ROOM_NOTIFICATION.add(NOTIF_7722);
        // chat
        GROUP_ROOM_NOTIFICATION.add(CHAT_7723);
        // notification
        USER_ROOM_NOTIFICATION.add(NOTIF_7724);
        // chat
        GROUP_ROOM_NOTIFICATION.add(CHAT_7725);
        // notification
        USER_ROOM_NOTIFICATION.add(NOTIF_7726);
        USER_ROOM_NOTIFICATION.add(NOTIF_7727);
        USER_ROOM_NOTIFICATION.add(NOTIF_7728);

        // Order doesn't matter to a HashSet, so adding these last has the same effect as adding
        // them in numeric order.
        USER_ROOM_NOTIFICATION.add(NOTIF_7701);
        USER_ROOM_NOTIFICATION.add(NOTIF_7706);
        USER_ROOM_NOTIFICATION.add(NOTIF_7707);

        // The only event code, so isEvent is true for 7750 alone.
        EVENT.add(EVENT_7750);

    }

    /**
     * True for 7700, 7701, 7709 through 7713, 7721, 7723 and 7725; for example, 7709 gives true
     * here and false from isUserNotification.
     */
    public static boolean isGroupNotification(final int type) {
         return GROUP_ROOM_NOTIFICATION.contains(type);
    }

    /**
     * True for 7701 through 7708, 7714 through 7720, 7722, 7724 and 7726 through 7728; 7729 gives
     * false here and from the other two checks.
     */
    public static boolean isUserNotification(final int type) {
        return USER_ROOM_NOTIFICATION.contains(type);
    }

    public static boolean isEvent(final int type) {
        return EVENT.contains(type);
    }
}

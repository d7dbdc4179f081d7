/*
 * Classifies integer push type codes into three disjoint sets. Every CHAT_ constant goes into the
 * group room set, every NOTIF_ constant into the user room set and both EVENT_ constants into the
 * event set. All three sets are filled in the static initializer and afterwards only read by the
 * three predicates. A code matches at most one predicate, and a code in no set, such as 11529,
 * makes all three return false.
 */
package com.cydador.bdp.android.data;

import java.util.HashSet;
import java.util.Set;

public class BDPPushData {
    /**
     * The name prefix of each code decides which set it is added to below. Values must stay
     * distinct across prefixes, or one code would land in two sets and satisfy two predicates.
     */
    public static final int NOTIF_11528 = 11528;
    public static final int NOTIF_11527 = 11527;
    public static final int NOTIF_11526 = 11526;
    public static final int CHAT_11525 = 11525;
    public static final int CHAT_11512 = 11512;
    public static final int NOTIF_11511 = 11511;
    public static final int NOTIF_11518 = 11518;
    public static final int NOTIF_11517 = 11517;
    public static final int NOTIF_11510 = 11510;
    public static final int NOTIF_11508 = 11508;
    public static final int NOTIF_11506 = 11506;
    public static final int NOTIF_11505 = 11505;
    public static final int NOTIF_11504 = 11504;
    public static final int NOTIF_11503 = 11503;
    public static final int NOTIF_11502 = 11502;
    public static final int CHAT_11524 = 11524;
    public static final int CHAT_11509 = 11509;
    public static final int CHAT_11507 = 11507;
    public static final int NOTIF_11523 = 11523;
    public static final int NOTIF_11522 = 11522;
    public static final int NOTIF_11521 = 11521;
    public static final int NOTIF_11520 = 11520;
    public static final int CHAT_11519 = 11519;
    public static final int NOTIF_11516 = 11516;
    public static final int NOTIF_11515 = 11515;
    public static final int NOTIF_11514 = 11514;
    public static final int CHAT_11513 = 11513;
    public static final int CHAT_11501 = 11501;
    public static final int CHAT_11500 = 11500;

    public static final int EVENT_11550 = 11550;
    public static final int EVENT_11551 = 11551;


    private static final Set<Integer> GROUP_ROOM_NOTIFICATION;


    private static final Set<Integer> USER_ROOM_NOTIFICATION;


    private static final Set<Integer> EVENT;

    static{
        // Adds alternate between the two sets, but order has no effect because each is a HashSet.
        // A new code only takes part in classification once it is added in this block.
        GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
        GROUP_ROOM_NOTIFICATION.add(CHAT_11500);

        USER_ROOM_NOTIFICATION = new HashSet<Integer>();
        USER_ROOM_NOTIFICATION.add(NOTIF_11515);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11501);

        USER_ROOM_NOTIFICATION.add(NOTIF_11516);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11519);

        USER_ROOM_NOTIFICATION.add(NOTIF_11523);

        USER_ROOM_NOTIFICATION.add(NOTIF_11520);

        USER_ROOM_NOTIFICATION.add(NOTIF_11502);
        USER_ROOM_NOTIFICATION.add(NOTIF_11503);
        USER_ROOM_NOTIFICATION.add(NOTIF_11504);
        USER_ROOM_NOTIFICATION.add(NOTIF_11505);
        USER_ROOM_NOTIFICATION.add(NOTIF_11506);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11507);

        USER_ROOM_NOTIFICATION.add(NOTIF_11521);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11513);

        USER_ROOM_NOTIFICATION.add(NOTIF_11514);
        USER_ROOM_NOTIFICATION.add(NOTIF_11508);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11509);

        USER_ROOM_NOTIFICATION.add(NOTIF_11522);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11524);
        USER_ROOM_NOTIFICATION.add(NOTIF_11510);
        USER_ROOM_NOTIFICATION.add(NOTIF_11517);
        USER_ROOM_NOTIFICATION.add(NOTIF_11518);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11512);

        USER_ROOM_NOTIFICATION.add(NOTIF_11511);

        GROUP_ROOM_NOTIFICATION.add(CHAT_11525);
        USER_ROOM_NOTIFICATION.add(NOTIF_11526);
        USER_ROOM_NOTIFICATION.add(NOTIF_11527);
        USER_ROOM_NOTIFICATION.add(NOTIF_11528);


        // The event codes 11550 and 11551 lie outside the 11500 to 11528 range used by the room
        // sets.
        EVENT = new HashSet<Integer>();
        EVENT.add(EVENT_11550);
        EVENT.add(EVENT_11551);
    }

    /**
     * The int is boxed to Integer for the lookup; for example, 11500 returns true and 11515
     * returns false.
     */
    public static boolean isGroupNotification(int pushDataType){
        return GROUP_ROOM_NOTIFICATION.contains(pushDataType);
    }

    /**
     * True for the 20 NOTIF_ codes, for example 11515; CHAT_ and EVENT_ codes return false.
     */
    public static boolean isUserNotification(int pushDataType){
        return USER_ROOM_NOTIFICATION.contains(pushDataType);
    }

    /**
     * True only for 11550 and 11551.
     */
    public static boolean isEvent(int pushDataType){
        return EVENT.contains(pushDataType);
    }
}

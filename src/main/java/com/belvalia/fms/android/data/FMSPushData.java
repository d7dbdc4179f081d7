/*
 * Classifies integer push types as group or user notifications by checking membership in static
 * sets filled while the class initialises. Each constant sits next to a static block that
 * registers it, and the lookup methods only test whether the set contains the value.
 */
package com.belvalia.fms.android.data;

import java.util.HashSet;
import java.util.Set;

public class FMSPushData {

	/**
	 * These sets are declared above every static block. Static initialisers run in textual order,
	 * so moving the sets lower would make the add calls hit null.
	 */
	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
	private static final Set<Integer> USER_ROOM_NOTIFICATION  = new HashSet<>();
	private static final Set<Integer> EVENT                   = new HashSet<>();

    /**
     * Each CHAT code from 12800 to 12803 goes into the group set and is paired, in the same block,
     * with a NOTIF code 40 higher that goes into the user set.
     */
    public static final int CHAT_12800 = 12800;
    public static final int NOTIF_12840 = 12840;
	static {
		GROUP_ROOM_NOTIFICATION.add(CHAT_12800);
		USER_ROOM_NOTIFICATION.add(NOTIF_12840);
	}
	
    public static final int CHAT_12801 = 12801;
    public static final int NOTIF_12841 = 12841;
	static {
		GROUP_ROOM_NOTIFICATION.add(CHAT_12801);
		USER_ROOM_NOTIFICATION.add(NOTIF_12841);
	}
	
    public static final int CHAT_12802 = 12802;
    public static final int NOTIF_12842 = 12842;
	static {
		GROUP_ROOM_NOTIFICATION.add(CHAT_12802);
		USER_ROOM_NOTIFICATION.add(NOTIF_12842);
	}
	
    public static final int CHAT_12803 = 12803;
    public static final int NOTIF_12843 = 12843;
	static {
		GROUP_ROOM_NOTIFICATION.add(CHAT_12803);
		USER_ROOM_NOTIFICATION.add(NOTIF_12843);
	}
	
    /**
     * From 12881 to 12886, only user-set codes are registered, with no group counterpart.
     */
    public static final int NOTIF_12881 = 12881;
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_12881);
	}
    public static final int NOTIF_12882 = 12882;
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_12882);
	}
    public static final int NOTIF_12883 = 12883;
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_12883);
	}
    public static final int NOTIF_12884 = 12884;
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_12884);
	}
    public static final int NOTIF_12885 = 12885;
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_12885);
	}
    public static final int NOTIF_12886 = 12886;
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_12886);
	}
    
	/**
	 * For example, 12801 returns true here and false from isUserNotification, while 12841 gives
	 * the reverse; an unregistered value is false in both.
	 */
	public static boolean isGroupNotification(int pushType) {
		return GROUP_ROOM_NOTIFICATION.contains(pushType);
	}
	public static boolean isUserNotification(int pushType) {
		return USER_ROOM_NOTIFICATION.contains(pushType);
	}
	public static boolean isEvent(int pushType) {
		return EVENT.contains(pushType);
	}
}

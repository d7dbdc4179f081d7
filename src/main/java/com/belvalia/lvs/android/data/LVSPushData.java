/*
 * Sorts notification ids into user, group and event sets, filled once in a static block. Only the
 * user set receives ids, 4041 to 4044, so isGroupNotification and isEvent return false for every
 * id.
 */
package com.belvalia.lvs.android.data;

import java.util.HashSet;
import java.util.Set;

public class LVSPushData {

	//user notification
	public static final int NOTIF_4041 = 4041;
	public static final int NOTIF_4042 = 4042;
	public static final int NOTIF_4043 = 4043;
	public static final int NOTIF_4044 = 4044;

	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
	private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<>();
	private static final Set<Integer> EVENT = new HashSet<>();



	static {
		// The sets hold boxed Integers, and each contains call autoboxes its int argument.
		USER_ROOM_NOTIFICATION.add(NOTIF_4041);
		USER_ROOM_NOTIFICATION.add(NOTIF_4042);
		USER_ROOM_NOTIFICATION.add(NOTIF_4043);
		USER_ROOM_NOTIFICATION.add(NOTIF_4044);
	}

	public static boolean isGroupNotification(int notifId) {
		return GROUP_ROOM_NOTIFICATION.contains(notifId);
	}

	public static boolean isUserNotification(int notifId) {
		return USER_ROOM_NOTIFICATION.contains(notifId);
	}

	public static boolean isEvent(int notifId) {
		return EVENT.contains(notifId);
	}

}

/*
 * Sorts numeric push-notification codes into categories by membership in three fixed sets filled
 * once in the static block. The block puts the twelve NOTIF_ constants into
 * USER_ROOM_NOTIFICATION, and each is* method is a single set lookup.
 */
package com.belvalia.ccn.android.data;

import java.util.HashSet;
import java.util.Set;

public class CCNPushData {
	public static final int NOTIF_14103 = 14103;

	public static final int NOTIF_14104 = 14104;

	public static final int NOTIF_14127 = 14127;

	public static final int NOTIF_14128 = 14128;

	public static final int NOTIF_14150 = 14150;

	public static final int NOTIF_14151 = 14151;

	public static final int NOTIF_14160 = 14160;

	public static final int NOTIF_14161 = 14161;

	public static final int NOTIF_14162 = 14162;

	public static final int NOTIF_14163 = 14163;

	public static final int NOTIF_14164 = 14164;

	public static final int NOTIF_14165 = 14165;

	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();

	private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();

	private static final Set<Integer> EVENT = new HashSet<Integer>();

	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_14103);
		USER_ROOM_NOTIFICATION.add(NOTIF_14104);

		USER_ROOM_NOTIFICATION.add(NOTIF_14127);
		USER_ROOM_NOTIFICATION.add(NOTIF_14128);

		USER_ROOM_NOTIFICATION.add(NOTIF_14150);
		USER_ROOM_NOTIFICATION.add(NOTIF_14151);

		USER_ROOM_NOTIFICATION.add(NOTIF_14160);
		USER_ROOM_NOTIFICATION.add(NOTIF_14161);
		USER_ROOM_NOTIFICATION.add(NOTIF_14162);
		USER_ROOM_NOTIFICATION.add(NOTIF_14163);
		USER_ROOM_NOTIFICATION.add(NOTIF_14164);
		USER_ROOM_NOTIFICATION.add(NOTIF_14165);

	}

	public static boolean isGroupNotification(int notifCode) {
		return GROUP_ROOM_NOTIFICATION.contains(notifCode);
	}

	public static boolean isUserNotification(int notifCode) {
		// The int is boxed to Integer, so contains matches by value. For example, 14160 returns
		// true and 14166 returns false.
		return USER_ROOM_NOTIFICATION.contains(notifCode);
	}

	public static boolean isEvent(int notifCode) {
		return EVENT.contains(notifCode);
	}
}

/*
 * Classifies push message ids by testing membership in fixed sets. The eight NOTIF constants form
 * the user-room set and EVENT_13480 forms the event set; the static block fills both once, before
 * any lookup can run. Each is-method boxes the int id and checks its set, so callers can branch on
 * an incoming id.
 */
package com.belvalia.ers.android.data;

import java.util.HashSet;
import java.util.Set;

public class ERSPushData {
	public static final int NOTIF_13403 = 13403;
	public static final int NOTIF_13404 = 13404;
	public static final int NOTIF_13427 = 13427;
	public static final int NOTIF_13428 = 13428;
	public static final int NOTIF_13440 = 13440;
	public static final int NOTIF_13441 = 13441;
	public static final int NOTIF_13442 = 13442;
	public static final int NOTIF_13443 = 13443;
	public static final int EVENT_13480 = 13480;
	
	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
	private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
	private static final Set<Integer> EVENT = new HashSet<Integer>();
	
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_13403);
		USER_ROOM_NOTIFICATION.add(NOTIF_13404);
		USER_ROOM_NOTIFICATION.add(NOTIF_13427);
		USER_ROOM_NOTIFICATION.add(NOTIF_13428);
		USER_ROOM_NOTIFICATION.add(NOTIF_13440);
		USER_ROOM_NOTIFICATION.add(NOTIF_13441);
		USER_ROOM_NOTIFICATION.add(NOTIF_13442);
		USER_ROOM_NOTIFICATION.add(NOTIF_13443);
		EVENT.add(EVENT_13480);
	}

	public static boolean isGroupNotification(int id) {
		return GROUP_ROOM_NOTIFICATION.contains(id);
	}

	public static boolean isUserNotification(int id) {
		return USER_ROOM_NOTIFICATION.contains(id);
	}
	
	public static boolean isEvent(int id) {
		return EVENT.contains(id);
	}
}

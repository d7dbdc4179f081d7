/*
 * Classifies push message type codes. Static sets, filled once when the class loads, group the
 * codes, and each is-method checks whether a given code belongs to one set. The eight NOTIF codes
 * go into the user set, and EVENT_14280 goes into the event set.
 */
package com.belvalia.rfa.android.data;

import java.util.HashSet;
import java.util.Set;

public class RFAPushData {

	public final static int NOTIF_14203 = 14203;
	public final static int NOTIF_14204 = 14204;
	public final static int NOTIF_14227 = 14227;
	public final static int NOTIF_14228 = 14228;
	public final static int NOTIF_14240 = 14240;
	public final static int NOTIF_14241 = 14241;
	public final static int NOTIF_14242 = 14242;
	public final static int NOTIF_14243 = 14243;
	
	public final static int EVENT_14280 = 14280;

	/**
	 * These sets are private and filled only in the static blocks below, so membership is fixed
	 * once the class loads.
	 */
	private final static Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
	private final static Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
	private final static Set<Integer> EVENT = new HashSet<Integer>();
	
	static {
		// Every NOTIF code is registered as a user notification.
		USER_ROOM_NOTIFICATION.add(NOTIF_14203);
		USER_ROOM_NOTIFICATION.add(NOTIF_14204);
		USER_ROOM_NOTIFICATION.add(NOTIF_14227);
		USER_ROOM_NOTIFICATION.add(NOTIF_14228);
		USER_ROOM_NOTIFICATION.add(NOTIF_14240);
		USER_ROOM_NOTIFICATION.add(NOTIF_14241);
		USER_ROOM_NOTIFICATION.add(NOTIF_14242);
		USER_ROOM_NOTIFICATION.add(NOTIF_14243);
	}
	
	static {
		// The event set holds the single event code.
		EVENT.add(EVENT_14280);
	}

	public static boolean isGroupNotification(int pnTypeOid) {
		// The int argument is autoboxed to Integer for the lookup, so membership depends only on
		// the numeric code.
		return GROUP_ROOM_NOTIFICATION.contains(pnTypeOid);
	}
	
	public static boolean isUserNotification(int pnTypeOid) {
		// Returns true only for the eight NOTIF codes added above.
		return USER_ROOM_NOTIFICATION.contains(pnTypeOid);
	}
	
	public static boolean isEvent(int pnTypeOid) {
		// Returns true only for 14280.
		return EVENT.contains(pnTypeOid);
	}
	
}

/*
 * Sorts integer notification type codes into a group-room set and a user-room set, each filled
 * once in a static initializer. Static lookups test membership in those sets, and a third set
 * backs isEvent.
 */
package com.belvalia.lnk.android.data;

import java.util.HashSet;
import java.util.Set;

public class LNKPushData {
	public static final int CHAT_14700 = 14700;
	public static final int CHAT_14701 = 14701;
	public static final int NOTIF_14702 = 14702;
	public static final int NOTIF_14703 = 14703;
	public static final int NOTIF_14704 = 14704;
	public static final int NOTIF_14705 = 14705;
	public static final int NOTIF_14708 = 14708;
	public static final int NOTIF_14709 = 14709;
	public static final int NOTIF_14710 = 14710;
	public static final int NOTIF_14711 = 14711;
	public static final int NOTIF_14712 = 14712;
	public static final int NOTIF_14714 = 14714;
	public static final int NOTIF_14716 = 14716;
		
	/**
	 * Holds the two CHAT codes, so isGroupNotification(14700) is true and
	 * isGroupNotification(14702) is false.
	 */
	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
	static {
		GROUP_ROOM_NOTIFICATION.add(CHAT_14700);
		GROUP_ROOM_NOTIFICATION.add(CHAT_14701);
	}
	
	/**
	 * Holds the eleven NOTIF codes; codes such as 14706, 14707, 14713 and 14715 are in neither
	 * set, so both checks return false for them.
	 */
	private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
	static {
		USER_ROOM_NOTIFICATION.add(NOTIF_14702);
		USER_ROOM_NOTIFICATION.add(NOTIF_14703);
		USER_ROOM_NOTIFICATION.add(NOTIF_14704);
		USER_ROOM_NOTIFICATION.add(NOTIF_14705);
		USER_ROOM_NOTIFICATION.add(NOTIF_14708);
		USER_ROOM_NOTIFICATION.add(NOTIF_14709);
		USER_ROOM_NOTIFICATION.add(NOTIF_14710);
		USER_ROOM_NOTIFICATION.add(NOTIF_14711);
		USER_ROOM_NOTIFICATION.add(NOTIF_14712);
		USER_ROOM_NOTIFICATION.add(NOTIF_14714);
		USER_ROOM_NOTIFICATION.add(NOTIF_14716);
	}
	
	private static final Set<Integer> EVENT = new HashSet<Integer>();
	
	/**
	 * The int argument is boxed to Integer for the lookup, which matches the boxed constants by
	 * value.
	 */
	public static boolean isGroupNotification (int notificationType) {
		return GROUP_ROOM_NOTIFICATION.contains(notificationType);
	}
	
	public static boolean isUserNotification (int notificationType) {
		return USER_ROOM_NOTIFICATION.contains(notificationType);
	}
	
	public static boolean isEvent (int event) {
		return EVENT.contains(event);
	}
}

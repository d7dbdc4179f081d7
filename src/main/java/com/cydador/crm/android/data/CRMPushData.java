/*
 * A static lookup that says whether an integer oid is in the group-notification, user-notification
 * or event set. Each method only tests membership in its own private static set.
 */
package com.cydador.crm.android.data;

import java.util.HashSet;
import java.util.Set;

public class CRMPushData
{
	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
	private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<>();
	private static final Set<Integer> EVENT = new HashSet<>();

	public static boolean isGroupNotification(int oid)
	{
		// The int argument is autoboxed to Integer before the HashSet lookup.
		return GROUP_ROOM_NOTIFICATION.contains(oid);
	}

	public static boolean isUserNotification(int oid)
	{
		return USER_ROOM_NOTIFICATION.contains(oid);
	}

	public static boolean isEvent(int oid)
	{
		return EVENT.contains(oid);
	}
}

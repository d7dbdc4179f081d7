/*
 * Answers whether an integer push type belongs to the group-room notification set, the user-room
 * notification set or the event set, each a static HashSet checked by membership.
 */
package com.solrotor.abs.android.data;

import java.util.HashSet;
import java.util.Set;

public class ABSPushData
{
	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = 
		new HashSet<Integer>();
	private static final Set<Integer> USER_ROOM_NOTIFICATION = 
		new HashSet<Integer>();
	private static final Set<Integer> EVENT = new HashSet<Integer>();

	static public boolean isGroupNotification(int type)
	{
		// The int is boxed to Integer before the lookup.
		return GROUP_ROOM_NOTIFICATION.contains(type); 
	}
	
	static public boolean isUserNotification(int type)
	{
		return USER_ROOM_NOTIFICATION.contains(type); 
	}
	
	static public boolean isEvent(int type)
	{
		return EVENT.contains(type); 
	}
}

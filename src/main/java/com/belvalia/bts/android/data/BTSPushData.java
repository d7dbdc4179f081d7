/*
 * Classifies push notification ids by checking them against three private sets that are filled
 * once in the static block. Only 15101 is registered, as a user-room notification, so
 * isGroupNotification and isEvent return false for every id.
 */
package com.belvalia.bts.android.data;

import java.util.HashSet;
import java.util.Set;

public class BTSPushData {
    public static final int NOTIF_15101 = 15101;

	private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
	private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
	private static final Set<Integer> EVENT = new HashSet<Integer>();
	
	static {
        USER_ROOM_NOTIFICATION.add(NOTIF_15101);
	}

    public static boolean isGroupNotification(int nid) {
        return GROUP_ROOM_NOTIFICATION.contains(nid);
    }
    
    public static boolean isUserNotification(int nid) {
        return USER_ROOM_NOTIFICATION.contains(nid);
    }
    
    public static boolean isEvent(int nid) {
        return EVENT.contains(nid);
    }
}

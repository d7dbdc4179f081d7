/*
 * Classifies int notification codes by membership in three static sets. Only the user set is
 * filled, with codes 2000 to 2007. So isUserNotification is true exactly for those codes, and
 * isGroupNotification and isEvent return false for every code.
 */
package com.belvalia.bpm.android.data;

import java.util.HashSet;
import java.util.Set;

public class BPMPushData {
    
    public static final int NOTIF_2000 = 2000;
    public static final int NOTIF_2001 = 2001;
    public static final int NOTIF_2002 = 2002;
    public static final int NOTIF_2003 = 2003;
    public static final int NOTIF_2004 = 2004;
    public static final int NOTIF_2005 = 2005;
    public static final int NOTIF_2006 = 2006;
    public static final int NOTIF_2007 = 2007;
    
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();
    
    static {
	// The static block runs once when the class loads, before any of the checks can be called.
	USER_ROOM_NOTIFICATION.add(NOTIF_2000);
	USER_ROOM_NOTIFICATION.add(NOTIF_2001);
	USER_ROOM_NOTIFICATION.add(NOTIF_2002);
	USER_ROOM_NOTIFICATION.add(NOTIF_2003);
	USER_ROOM_NOTIFICATION.add(NOTIF_2004);
	USER_ROOM_NOTIFICATION.add(NOTIF_2005);
	USER_ROOM_NOTIFICATION.add(NOTIF_2006);
	USER_ROOM_NOTIFICATION.add(NOTIF_2007);
    }
    
    public static boolean isGroupNotification(int type) {
	return GROUP_ROOM_NOTIFICATION.contains(type);
    }
    
    public static boolean isUserNotification(int type) {
	// The int is boxed to Integer for the lookup; for example, 2003 is found, while 1999 and 2008
	// are not.
	return USER_ROOM_NOTIFICATION.contains(type);
    }
    
    public static boolean isEvent(int type) {
	return EVENT.contains(type);
    }
    

}

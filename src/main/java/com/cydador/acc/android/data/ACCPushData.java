/*
 * Sorts integer push message type codes into three lookup sets, which callers query through
 * isGroupNotification, isUserNotification and isEvent. The static block runs once when the class
 * loads and puts each code into its set before any static method can run, so the sets need no lazy
 * setup. Matching is by exact value: isGroupNotification(2957) is true and isEvent(2957) is false,
 * while isEvent(4901) is true.
 */
package com.cydador.acc.android.data;

import java.util.HashSet;
import java.util.Set;

public class ACCPushData {
    /**
     * Every EVENT_ and GROUP_EVENT_ code here ends up in EVENT, including GROUP_EVENT_2905; none
     * of them goes into GROUP_ROOM_NOTIFICATION, so the GROUP_ prefix does not make
     * isGroupNotification return true.
     */
    static public final int EVENT_2904 = 2904;
    static public final int GROUP_EVENT_2905 = 2905;
    static public final int EVENT_2906 = 2906;
    static public final int EVENT_2908 = 2908;
    static public final int EVENT_2909 = 2909;
    static public final int EVENT_2924 = 2924;

    /**
     * Every CHAT_ code from 2952 through 3017 is added to GROUP_ROOM_NOTIFICATION; the numbers
     * have gaps, so a code such as 2953 or 2985 matches no set.
     */
    public static final int CHAT_2952 = 2952;
    public static final int CHAT_2954 = 2954;
    public static final int CHAT_2956 = 2956;
    public static final int CHAT_2957 = 2957;
    public static final int CHAT_2958 = 2958;
    public static final int CHAT_2959 = 2959;
    public static final int CHAT_2981 = 2981;
    public static final int CHAT_2982 = 2982;
    public static final int CHAT_2983 = 2983;
    public static final int CHAT_2984 = 2984;
    public static final int CHAT_2986 = 2986;
    public static final int CHAT_2987 = 2987;
    public static final int CHAT_3001 = 3001;
    public static final int CHAT_3002 = 3002;
    public static final int CHAT_3003 = 3003;
    public static final int CHAT_3004 = 3004;
    public static final int CHAT_3005 = 3005;
    public static final int CHAT_3006 = 3006;
    public static final int CHAT_3007 = 3007;
    public static final int CHAT_3008 = 3008;
    public static final int CHAT_3009 = 3009;
    public static final int CHAT_3010 = 3010;
    public static final int CHAT_3011 = 3011;
    public static final int CHAT_3012 = 3012;
    public static final int CHAT_3013 = 3013;
    public static final int CHAT_3014 = 3014;
    public static final int CHAT_3015 = 3015;
    public static final int CHAT_3016 = 3016;
    public static final int CHAT_3017 = 3017;

	static public final int GROUP_EVENT_4900 = 4900;
	static public final int GROUP_EVENT_4901 = 4901;
	static public final int GROUP_EVENT_4902 = 4902;

    /**
     * These are the backing sets for the three lookups; static final fixes the references, and
     * this class adds entries only inside the static block.
     */
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();
    
    static {
        EVENT.add(EVENT_2904);
        EVENT.add(GROUP_EVENT_2905);
        EVENT.add(EVENT_2906);
        EVENT.add(EVENT_2908);
        EVENT.add(EVENT_2909);
        EVENT.add(EVENT_2924);
	    
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2952);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2954);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2956);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2957);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2958);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2959);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2981);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2982);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2983);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2984);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2986);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_2987);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3001);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3002);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3003);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3004);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3005);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3006);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3007);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3008);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3009);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3010);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3011);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3012);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3013);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3014);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3015);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3016);
	    GROUP_ROOM_NOTIFICATION.add(CHAT_3017);

        // The 4900 to 4902 codes join EVENT after the chat codes; the order of adds has no effect
        // on lookups because the sets are unordered.
        EVENT.add(GROUP_EVENT_4900);
        EVENT.add(GROUP_EVENT_4901);
        EVENT.add(GROUP_EVENT_4902);
    }
    
    public static boolean isGroupNotification(int msgType) {
        // The int argument is autoboxed to Integer, and HashSet matches it by value through
        // Integer.equals and hashCode.
        return GROUP_ROOM_NOTIFICATION.contains(msgType);
    }

    public static boolean isUserNotification(int msgType) {
        return USER_ROOM_NOTIFICATION.contains(msgType);
    }

    public static boolean isEvent(int msgType) {
    	return EVENT.contains(msgType);
    }
}

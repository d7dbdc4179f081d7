/*
 * Classifies an integer code as a group notification, a user notification or an event by checking
 * membership in one of three private static sets.
 */
package com.belvalia.fck.android.data;

import java.util.HashSet;
import java.util.Set;

public class FCKPushData
{
    /**
     * Nothing in this class adds members to these sets, so each lookup boxes the int and finds no
     * match.
     */
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION  = new HashSet<>();
    private static final Set<Integer> EVENT                   = new HashSet<>();

    public static boolean isGroupNotification(final int index)
    {
        return GROUP_ROOM_NOTIFICATION.contains(index);
    }

    public static boolean isUserNotification(final int index)
    {
        return USER_ROOM_NOTIFICATION.contains(index);
    }

    public static boolean isEvent(final int index)
    {
        return EVENT.contains(index);
    }
}

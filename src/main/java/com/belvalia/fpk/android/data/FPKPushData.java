/*
 * Answers whether an integer push code belongs to the group-room, user-room or event kind by
 * testing membership in one of three static sets.
 */
package com.belvalia.fpk.android.data;

import java.util.HashSet;
import java.util.Set;

public class FPKPushData {

  private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<>();
  private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<>();
  private static final Set<Integer> EVENT = new HashSet<>();

  public static boolean isGroupNotification(int value) {
    return GROUP_ROOM_NOTIFICATION.contains(value);
  }

  public static boolean isUserNotification(int value) {
    return USER_ROOM_NOTIFICATION.contains(value);
  }

  public static boolean isEvent(int value) {
    return EVENT.contains(value);
  }

}

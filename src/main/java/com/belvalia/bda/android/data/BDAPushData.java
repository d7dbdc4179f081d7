/*
 * Sorts integer push type codes into three fixed, disjoint groups and answers membership checks
 * for a given code. The static initializer fills the private sets once when the class loads, and
 * the three public checks only read them. A code that appears in no set returns false from all
 * three checks.
 */
package com.belvalia.bda.android.data;

import java.util.HashSet;
import java.util.Set;

public class BDAPushData {
  /**
   * Holds the four CHAT_ codes; 11306 and 11307 belong here even though they sit numerically
   * between NOTIF_ codes.
   */
  private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
  /**
   * Holds all eleven NOTIF_ codes.
   */
  private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
  private static final Set<Integer> EVENT = new HashSet<Integer>();

  public static final int EVENT_11350 = 11350;
  public static final int EVENT_11351 = 11351;
  public static final int EVENT_11352 = 11352;
  
  public static final int CHAT_11300 = 11300;
  public static final int CHAT_11301 = 11301;
  public static final int CHAT_11306 = 11306;
  public static final int CHAT_11307 = 11307;
  public static final int NOTIF_11302 = 11302;
  public static final int NOTIF_11303 = 11303;
  public static final int NOTIF_11304 = 11304;
  public static final int NOTIF_11305 = 11305;
  public static final int NOTIF_11308 = 11308;
  public static final int NOTIF_11309 = 11309;
  public static final int NOTIF_11310 = 11310;
  public static final int NOTIF_11311 = 11311;
  public static final int NOTIF_11312 = 11312;
  public static final int NOTIF_11313 = 11313;
  public static final int NOTIF_11314 = 11314;

  static {
    GROUP_ROOM_NOTIFICATION.add(CHAT_11300);
    GROUP_ROOM_NOTIFICATION.add(CHAT_11301);
    GROUP_ROOM_NOTIFICATION.add(CHAT_11306);
    GROUP_ROOM_NOTIFICATION.add(CHAT_11307);

    USER_ROOM_NOTIFICATION.add(NOTIF_11302);
    USER_ROOM_NOTIFICATION.add(NOTIF_11303);
    USER_ROOM_NOTIFICATION.add(NOTIF_11304);
    USER_ROOM_NOTIFICATION.add(NOTIF_11305);
    USER_ROOM_NOTIFICATION.add(NOTIF_11308);
    USER_ROOM_NOTIFICATION.add(NOTIF_11309);
    USER_ROOM_NOTIFICATION.add(NOTIF_11310);
    USER_ROOM_NOTIFICATION.add(NOTIF_11311);
    USER_ROOM_NOTIFICATION.add(NOTIF_11312);
    USER_ROOM_NOTIFICATION.add(NOTIF_11313);
    USER_ROOM_NOTIFICATION.add(NOTIF_11314);

    EVENT.add(EVENT_11350);
    EVENT.add(EVENT_11351);
    EVENT.add(EVENT_11352);
  }
  
  /**
   * The int is boxed to Integer for the lookup; e.g. isGroupNotification(11306) is true while
   * isUserNotification(11306) is false.
   */
  public static boolean isGroupNotification(int type) {
    return GROUP_ROOM_NOTIFICATION.contains(type);
  }
  
  public static boolean isUserNotification(int type) {
    return USER_ROOM_NOTIFICATION.contains(type);
  }
  
  /**
   * Only 11350, 11351 and 11352 return true.
   */
  public static boolean isEvent(int type) {
    return EVENT.contains(type);
  }
}

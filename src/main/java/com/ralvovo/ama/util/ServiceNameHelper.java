/*
 * Holds string keys with personal, self and approval variants, shared so that callers compare
 * against one value. Values do not always follow the constant names: FILE is "fms", TASK is "bdt"
 * and MY_TASK is "my_task". Callers therefore need the constants rather than values built from the
 * names.
 */
package com.ralvovo.ama.util;

public class ServiceNameHelper {
    public static final String MY_WALL = "my_wall";
    public static final String WALL = "wall";
    public static final String MY_BBS = "my_bbs";
    public static final String MY_FILE = "my_fms";
    public static final String SELF_FILE = "self_fms";
    public static final String MY_LINK = "my_lnk";
    public static final String SELF_LINK = "self_lnk";
    public static final String MY_ALBUM = "my_album";
    public static final String MY_TASK = "my_task";
    public static final String SELF_TASK = "self_task";
    public static final String MY_NOTE = "my_note";
    public static final String MY_CALENDAR = "my_calendar";
    public static final String MY_EVENT = "my_event";
    public static final String SELF_EVENT = "self_event";
    public static final String MY_POLL = "my_poll";
    public static final String MOMENT = "moment";
    public static final String BBS = "bbs";
    public static final String FILE = "fms";
    public static final String LINK = "lnk";
    public static final String NOTE = "nts";
    /**
     * The same key also appears inside WALL_ALBUM as "wall_bda".
     */
    public static final String ALBUM = "bda";
    public static final String WALL_ALBUM = "wall_bda";
    public static final String POLL = "bdp";
    public static final String TASK = "bdt";
    public static final String EVEVT = "evt";
    /**
     * The three approval keys share the "approval_" prefix, so a prefix check matches all of them
     * and no other key here.
     */
    public static final String APPROVAL_ICREATED = "approval_icreated";
    public static final String APPROVAL_ASSIGNED = "approval_assigned";
    public static final String APPROVAL_IAPPROVE = "approval_iapprove";

}

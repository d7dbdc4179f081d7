/*
 * Classifies push messages into four kinds, each carried as its ordinal and shown through a
 * localized string array. getEnum(int) decodes incoming codes and value() encodes them.
 * getAllEnumLocalizedName yields labels in the same order as getAllEnums, so a chosen position
 * maps back to a constant.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum PushTypeEnum implements L10NEnum {
    Unused_0(0),
    Notification(1),
    Event(2),
    ChatRoom(3),
    GroupEvent(4);

    private static PushTypeEnum[] allEnums = {
        Notification,
        Event,
        ChatRoom,
        GroupEvent
    };

    private int index;

    private PushTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the static array itself, not a copy, so writes by a caller change it for all later
     * callers.
     */
    public static PushTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result;

        result = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    public int value() {
        return ordinal();
    }

    /**
     * ChatRoom is 3; code 0 is rejected with null even though Unused_0 has that ordinal.
     */
    public static PushTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Notification;
            case 2:
                return Event;
            case 3:
                return ChatRoom;
            case 4:
                return GroupEvent;
            default:
                return null;
        }
    }

    public static PushTypeEnum getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(PushTypeEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Strictly less by ordinal: Notification is below Event, and a value is never below itself.
     */
    public boolean below(PushTypeEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(
                R.array.abs_pushtypeenum);
            // GroupEvent needs at least five entries; with fewer, entry 0 is shown.
            if (index < strings.length) {
                return strings[index];
            } else {
                return strings[0];
            }
        } catch (Exception ex) {

        }

        return "";
    }
}

/*
 * Localizable enum of reminder choices. Unused_0 fills ordinal 0 and is left out of allEnums, the
 * selectable list. Every other constant's ordinal equals its constructor index, which
 * toString(Context) uses as a slot in the bdd_remindertypeenum string array.
 * getAllEnumLocalizedName returns labels in allEnums order, so position i of its result belongs to
 * the constant whose index() is i.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReminderTypeEnum implements L10NEnum {
    Unused_0(0),
    None(1),
    FiveMinute(2),
    FifteenMinute(3),
    ThirtyMinute(4),
    OneHour(5);

    private static ReminderTypeEnum[] allEnums = { 
        None,
        FiveMinute,
        FifteenMinute,
        ThirtyMinute,
        OneHour,
    };

    public static ReminderTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    /**
     * getEnum(int) maps this value back to the constant: ThirtyMinute gives 4 and getEnum(4)
     * returns ThirtyMinute. Unused_0 gives 0, and getEnum(0) returns null.
     */
    public int value() {
        return ordinal();
    }

    private ReminderTypeEnum(int index) {
        this.index = index;
    }

    private int index;

    public static ReminderTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return None;
        case 2:
            return FiveMinute;
        case 3:
            return FifteenMinute;
        case 4:
            return ThirtyMinute;
        case 5:
            return OneHour;
        default:
            return null;
        }
    }

    public static ReminderTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(ReminderTypeEnum another) {
        return compareTo(another) > 0;
    }

    public boolean below(ReminderTypeEnum another) {
        return compareTo(another) < 0;
    }

    /**
     * Returns the position in allEnums, not the ordinal: None gives 0 and OneHour gives 4.
     * Unused_0 is not in the array, so it reaches the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++){
            if (allEnums[i].name().equals(name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        // FiveMinute reads tb[2], and an index past the array's end falls back to tb[0]. Any
        // exception returns an empty string, such as a null context, a missing resource, or tb[0]
        // on an empty array.
        try {
            String[] tb = context.getResources().getStringArray(R.array.bdd_remindertypeenum);
            if (index < tb.length) {
                return tb[index];
            }else{
                return tb[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Lists the sort orders CreateTime and UpdateTime behind an Unused_0 placeholder and supplies
 * their localized labels from a string-array resource. The numbers passed to the constructor match
 * the ordinals, so value() returns the same number that getEnum(int) accepts.
 */
package com.belvalia.lnk.android.data;

import android.content.Context;

import com.belvalia.lnk.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SvcSortTypeEnum implements L10NEnum {
    Unused_0(0),
    CreateTime(1),
    UpdateTime(2),;

    // All enums except Unused_0, in definition order
    private static SvcSortTypeEnum[] allEnums = {CreateTime,UpdateTime,};

    public static SvcSortTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Builds labels for the usable constants only: slot i of the result comes from resource slot
     * i+1, e.g. CreateTime from slot 1.
     */
    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(ctx);

        }

        return names;
    }

    private SvcSortTypeEnum(int index)
    {
        this.index = index;
    }

    public int value()
    {
        return ordinal();
    }

    public static SvcSortTypeEnum getEnum(int value)
    {
        switch(value)
        {
        case 0:
            break;
        case 1:
            return CreateTime;
        case 2:
            return UpdateTime;
        default:
            break;
        }
        return null;
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a constant, rather than
     * returning null like the int overload.
     */
    public static SvcSortTypeEnum getEnum(String name)
    {
        return valueOf(name);
    }

    public boolean above(SvcSortTypeEnum anothr)
    {
        return this.compareTo(anothr) > 0;
    }

    public boolean below(SvcSortTypeEnum anothr)
    {
        return this.compareTo(anothr) < 0;
    }

    private int index;

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] names = ctx.getResources().getStringArray(R.array.lnk_svcsorttypeenum);

            // A resource with fewer entries than the number makes the label fall back to slot 0;
            // any exception, such as a missing resource, yields an empty string.
            if (index < names.length) {
                return names[index];
            }
            return names[0];
        } catch (Exception e) {
            return "";
        }
    }
}

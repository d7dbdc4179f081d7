/*
 * Enumerates member types, with Unused_0 holding number 0 as a placeholder, and turns each into a
 * localized label. Every constant's constructor number equals its ordinal, so value() and
 * getEnum(int) round-trip for 1 to 3, whereas index() counts only the usable constants.
 * toString(Context) reads a string-array resource by that number, so the array's slot 0 belongs to
 * Unused_0.
 */
package com.belvalia.lnk.android.data;

import android.content.Context;

import com.belvalia.lnk.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum {
    Unused_0(0),
    Single(1),
    Multiple(2),
    All(3),;

    // All enums except Unused_0, in definition order
    private static MemberTypeEnum[] allEnums = {Single,Multiple,All,};

    public static MemberTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(ctx);

        }

        return names;
    }

    private MemberTypeEnum(int index)
    {
        this.index = index;
    }

    public int value()
    {
        return ordinal();
    }

    /**
     * Returns null for 0 and for any number outside 1 to 3.
     */
    public static MemberTypeEnum getEnum(int value)
    {
        switch(value)
        {
        case 0:
            break;
        case 1:
            return Single;
        case 2:
            return Multiple;
        case 3:
            return All;
        default:
            break;
        }
        return null;
    }

    public static MemberTypeEnum getEnum(String name)
    {
        return valueOf(name);
    }

    public boolean above(MemberTypeEnum anothr)
    {
        return this.compareTo(anothr) > 0;
    }

    public boolean below(MemberTypeEnum anothr)
    {
        return this.compareTo(anothr) < 0;
    }

    private int index;

    /**
     * Position among the usable constants, e.g. Single gives 0 and All gives 2; Unused_0 is absent
     * from the list, so it throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] names = ctx.getResources().getStringArray(R.array.lnk_membertypeenum);

            if (index < names.length) {
                return names[index];
            }
            return names[0];
        } catch (Exception e) {
            return "";
        }
    }
}

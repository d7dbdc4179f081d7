/*
 * Localizable enum of short URL types. Unused_0 occupies ordinal 0 and is excluded from allEnums,
 * whose three entries drive getAllEnumLocalizedName and index(). Labels come from the
 * bdd_shorturltypeenum string array at each constant's index, which equals its ordinal.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ShortUrlTypeEnum implements L10NEnum {
    Unused_0(0),
    BuddyLink(1),
    GroupLink(2),
    DomainLink(3);

    private static ShortUrlTypeEnum[] allEnums = { 
        BuddyLink,
        GroupLink,
        DomainLink,
    };

    public static ShortUrlTypeEnum[] getAllEnums() {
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
     * For these constants the ordinal matches both the constructor index and the getEnum(int)
     * cases: DomainLink gives 3, and getEnum(3) returns DomainLink.
     */
    public int value() {
        return ordinal();
    }

    private ShortUrlTypeEnum(int index) {
        this.index = index;
    }

    private int index;

    public static ShortUrlTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return BuddyLink;
        case 2:
            return GroupLink;
        case 3:
            return DomainLink;
        default:
            return null;
        }
    }

    /**
     * Exact, case-sensitive name match through valueOf. An unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static ShortUrlTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(ShortUrlTypeEnum another) {
        return compareTo(another) > 0;
    }

    public boolean below(ShortUrlTypeEnum another) {
        return compareTo(another) < 0;
    }

    /**
     * GroupLink sits at position 1 in allEnums though its ordinal is 2. Unused_0 is not found and
     * throws.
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
        try {
            String[] tb = context.getResources().getStringArray(R.array.bdd_shorturltypeenum);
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

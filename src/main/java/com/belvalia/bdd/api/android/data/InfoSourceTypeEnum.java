/*
 * Lists seven kinds of information source after a zero placeholder, converts between integer codes
 * and constants, and gives each constant a localized label from a string-array resource. Codes run
 * 1 to 7 in declaration order, so value() returns the same number getEnum(int) accepts. allEnums
 * leaves out the placeholder, so getAllEnums, getAllEnumLocalizedName and index() deal only with
 * the seven real sources, in code order.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InfoSourceTypeEnum implements L10NEnum {
Unused_0(0), // The placeholder for integer enum value = 0.
SocialMedia(1), // 社群媒體
Media(2), // 大眾媒體
Friend(3), // 熟人推薦
Work(4), // 工作相關
WebSurfing(5), // 網路搜尋
AppStore(6), // 應用商店
Other(7); // 其他

    /**
     * Constructor code, kept separately from the ordinal and used only to pick the resource label.
     */
    private int index;

    private InfoSourceTypeEnum(int index) {
        this.index = index;
    }
   
    /**
     * Code order without Unused_0; getAllEnumLocalizedName returns labels in this order, so
     * position 0 here is SocialMedia, code 1.
     */
    private static InfoSourceTypeEnum allEnums[] = 
    {
        SocialMedia,
        Media,
        Friend,
        Work,
        WebSurfing,
        AppStore,
        Other
    };

    public static InfoSourceTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String list[] = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
              list[i] = allEnums[i].toString(ctx);
        }

        return list;
    }

    public int value() {
        return ordinal();
    }

    /**
     * A code outside 1 to 7, including 0, gives null; callers must check before use.
     */
    public static InfoSourceTypeEnum getEnum(int idx) {
        switch (idx) {
              case 1: return SocialMedia;
              case 2: return Media;
              case 3: return Friend;
              case 4: return Work;
              case 5: return WebSurfing;
              case 6: return AppStore;
              case 7: return Other;
        }

        return null;
    }

    /**
     * Matches the exact constant name, so "Other" works and "other" throws
     * IllegalArgumentException.
     */
    public static InfoSourceTypeEnum getEnum(String value) {
        return InfoSourceTypeEnum.valueOf(value);
    }

    /**
     * Uses declaration order: Other.above(SocialMedia) is true because 7 follows 1.
     */
    public boolean above(InfoSourceTypeEnum l) {
        if (this.compareTo(l) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Mirror of above; equal constants are neither above nor below each other.
     */
    public boolean below(InfoSourceTypeEnum l) {
        if (this.compareTo(l) < 0) {
            return true;
        }
        else {
            return false;
        }
    }

    // position of this constant within allEnums
    public int index() {
        // Matches by name and returns code minus one, for example 3 for Work with code 4; the
        // placeholder is absent, so it throws.
        for (int i=0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new java.lang.RuntimeException("can't find enum index...");
    }

    /**
     * Work reads element 4 of the resource array. With a four-entry array, element 0 is returned
     * instead, and an exception from the lookup or an empty array gives "".
     */
    public String toString(Context ctx) {
        try {
            Resources res = ctx.getResources();
            String[] clsName = res.getStringArray(R.array.bdd_infosourcetypeenum);

            if (index < clsName.length) {
                return clsName[index];
            }
            else {
                return clsName[0]; // 不要回傳 null
            }
        }
        catch(Exception e) {
            return "";
        }
    }

}

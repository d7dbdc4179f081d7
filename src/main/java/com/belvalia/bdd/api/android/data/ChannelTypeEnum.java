/*
 * Enumerates channels numbered 0 to 5 and maps them to numbers, names and localized labels.
 * allEnums omits Unused_0, so getAllEnums, getAllEnumLocalizedName and index() see five entries.
 * value() and getEnum(int) use the numbers, which equal the ordinals because the constants are
 * declared in order.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChannelTypeEnum implements L10NEnum {
    Unused_0(0),
    Email(1),
    Facebook(2),
    Google(3),
    Mobile(4),
    Weixin(5);

    private static ChannelTypeEnum[] allEnums = { Email, Facebook, Google, Mobile, Weixin };

    private int index;

    private ChannelTypeEnum(int i) {
        index = i;
    }

    /**
     * Returns the shared array itself, so writes to it reach every later caller.
     */
    public static ChannelTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] nameList = new String[allEnums.length];
        for (int i = 0 ; i < allEnums.length ; i++) {
            nameList[i] = allEnums[i].toString(context);
        }
        return nameList;
    }

    public int value() {
        return ordinal();
    }

    /**
     * 0 and any value outside 1 to 5 give null; for example, getEnum(4) is Mobile and getEnum(0)
     * is null.
     */
    public static ChannelTypeEnum getEnum(int value) {
        ChannelTypeEnum cte = null;
        switch(value) {
        case 1:
            cte = Email;
            break;
        case 2:
            cte = Facebook;
            break;
        case 3:
            cte = Google;
            break;
        case 4:
            cte = Mobile;
            break;
        case 5:
            cte = Weixin;
            break;
        default:
            break;
        }
        return cte;
    }

    public static ChannelTypeEnum getEnum(String value) {
        return valueOf(value);
    }
    
    public boolean above(ChannelTypeEnum input) {
        return compareTo(input) > 0;
    }

    public boolean below(ChannelTypeEnum input) {
        return compareTo(input) < 0;
    }

    /**
     * For example, Email gives 0 and Weixin gives 4; Unused_0 is not in the array, so it always
     * throws.
     */
    public int index() {
        for (int i = 0 ; i < allEnums.length ; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String s = "";
        try {
            String[] array1 = context.getResources().getStringArray(R.array.bdd_channeltypeenum);
            // Uses the constructor number, not index(), so Mobile reads element 4. A number past
            // the end falls back to element 0, and any exception leaves "".
            s = index < array1.length ? array1[index] : array1[0];
        }
        catch (Exception e) {
        }
        return s;
    }
}

/*
 * Enumerates tenant types, each constant storing an index equal to its ordinal, with Unused_0 as a
 * placeholder at 0. value() and getEnum(int) convert between constants and those numbers. index()
 * gives a position in the allEnums list, which omits the placeholder. toString(Context) picks a
 * localized label from a string-array resource by the stored index, and above and below compare by
 * declaration order.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
    Unused_0(0),
    General(1),
    ForWork(2),
    ForBuddy(3),
    ForFamily(4),
    ForFriend(5),
    ForSelf(6),
    ForAccount(7),
    WdRoot(8),
    WdGeneral(9),
    SdRoot(10),
    SdGeneral(11),
    ForBiz(12),
    OdRoot(13),
    OdGeneral(14),
    TempChat(15);

	private int index;

    /**
     * Fifteen entries, General through TempChat. Positions run one below ordinals, so TempChat
     * sits at 14.
     */
    private static TenantTypeEnum[] allEnums = {
      General, 
      ForWork, 
      ForBuddy, 
      ForFamily, 
      ForFriend, 
      ForSelf, 
      ForAccount, 
      WdRoot, 
      WdGeneral, 
      SdRoot, 
      SdGeneral, 
      ForBiz, 
      OdRoot, 
      OdGeneral, 
      TempChat, 
    };

    TenantTypeEnum(int arg0) {
        index =  arg0;
    }

    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    
    public int value() {
        return ordinal();
    }

    /**
     * Reverses value() for 1 to 15; for example, 12 gives ForBiz. Zero and anything out of range
     * give null rather than Unused_0.
     */
    public static TenantTypeEnum getEnum(int index) {
        switch (index) {
        case 1:
            return General;
        case 2:
            return ForWork;
        case 3:
            return ForBuddy;
        case 4:
            return ForFamily;
        case 5:
            return ForFriend;
        case 6:
            return ForSelf;
        case 7:
            return ForAccount;
        case 8:
            return WdRoot;
        case 9:
            return WdGeneral;
        case 10:
            return SdRoot;
        case 11:
            return SdGeneral;
        case 12:
            return ForBiz;
        case 13:
            return OdRoot;
        case 14:
            return OdGeneral;
        case 15:
            return TempChat;
        default:
            return null;
        }
    }

    public static TenantTypeEnum getEnum(String value) {
        return TenantTypeEnum.valueOf(value);
    }

    /**
     * Uses ordinal order, so ForWork.above(General) is true and General.below(TempChat) is true.
     */
    public boolean above(TenantTypeEnum arg) {
        return this.compareTo(arg) > 0;
    }

    public boolean below(TenantTypeEnum arg) {
        return this.compareTo(arg) < 0;
    }

    /**
     * ForBiz has ordinal 12 but index() 11. Unused_0 is absent from allEnums, so calling this on
     * it throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Reads the label at the stored index, so ForBiz uses array[12]. If the array has fewer than
     * 13 entries it returns array[0] instead, and a lookup failure returns an empty string.
     */
    public String toString(Context context) {
        try {
            String[] array = context.getResources().getStringArray(R.array.bdd_tenanttypeenum);
            int i = index;
            if (i < array.length)
                return array[i];
            else
                return array[0];
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Enumerates tenant types, from General to TempChat, behind an Unused_0 placeholder, and supplies
 * localized labels for them. Each constructor number equals the ordinal, so value(), getEnum(int)
 * and the resource lookup in toString(Context) all use the same numbering 0 to 15. index() instead
 * counts from 0 over the fifteen usable constants, so General is 0 and TempChat is 14.
 */
package com.belvalia.lnk.android.data;

import android.content.Context;

import com.belvalia.lnk.R;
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
    TempChat(15),;

    // All enums except Unused_0, in definition order
    private static TenantTypeEnum[] allEnums = {General,ForWork,ForBuddy,ForFamily,ForFriend,ForSelf,ForAccount,WdRoot,WdGeneral,SdRoot,SdGeneral,ForBiz,OdRoot,OdGeneral,TempChat,};

    /**
     * Hands back the shared static array itself, so a caller writing into it changes what every
     * later caller and index() sees.
     */
    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(ctx);

        }

        return names;
    }

    private TenantTypeEnum(int index)
    {
        this.index = index;
    }

    public int value()
    {
        return ordinal();
    }

    /**
     * Returns null for 0 and for anything outside 1 to 15, so callers must check the result before
     * using it.
     */
    public static TenantTypeEnum getEnum(int value)
    {
        switch(value)
        {
            case 0:
                break;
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
                break;
        }
        return null;
    }

    public static TenantTypeEnum getEnum(String name)
    {
        return valueOf(name);
    }

    /**
     * Compares declaration order, not meaning: ForBiz is above SdGeneral and below OdRoot.
     */
    public boolean above(TenantTypeEnum anothr)
    {
        return this.compareTo(anothr) > 0;
    }

    public boolean below(TenantTypeEnum anothr)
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

    /**
     * The resource needs 16 entries for TempChat to get its own label; a shorter array gives slot
     * 0's text instead, and any exception gives an empty string.
     */
    @Override
    public String toString(Context ctx) {
        try {
            String[] names = ctx.getResources().getStringArray(R.array.lnk_tenanttypeenum);

            if (index < names.length) {
                return names[index];
            }
            return names[0];
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Lists fifteen tenant types numbered 1 to 15 behind a placeholder, Unused_0, so each number
 * equals the constant's ordinal. value() and getEnum(int) convert to and from that number, index()
 * gives the 0-based position in allEnums, and toString(Context) picks a label from a string-array
 * resource by number. Adding a type means adding it to the constant list, allEnums and the switch
 * in getEnum(int), each in the same order and number.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
     /* Do not care */

     Unused_0(0)
    ,General(1)
    ,ForWork(2)
    ,ForBuddy(3)
    ,ForFamily(4)
    ,ForFriend(5)
    ,ForSelf(6)
    ,ForAccount(7)
    ,WdRoot(8)
    ,WdGeneral(9)
    ,SdRoot(10)
    ,SdGeneral(11)
    ,ForBiz(12)
    ,OdRoot(13)
    ,OdGeneral(14)
    ,TempChat(15)
    ;

    /**
     * Omits Unused_0, so its order, not the ordinal, gives index(): ForSelf sits at 5 while its
     * value() is 6.
     */
    private static TenantTypeEnum[] allEnums = { General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz, OdRoot, OdGeneral, TempChat };

    private int index;

    private TenantTypeEnum(int index) {
        this.index = index;
    }

    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedName = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++) {
            localizedName[i] = allEnums[i].toString(context);
        }
        return localizedName;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * 6 gives ForSelf; 0 and anything outside 1 to 15 give null.
     */
    public static TenantTypeEnum getEnum(int value) {
        switch(value) {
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

    public static TenantTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Uses declaration order, so TempChat is above every other type.
     */
    public boolean above(TenantTypeEnum i) {
        return this.compareTo(i) > 0;
    }

    public boolean below(TenantTypeEnum i) {
        return this.compareTo(i) < 0;
    }

    public int index() {
        for(int i=0; i<allEnums.length; i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(R.array.lvs_tenanttypeenum);
            // TempChat reads strings[15], so the resource needs 16 entries for it to get its own
            // label; with fewer, strings[0] is returned.
            return index < strings.length ? strings[index] : strings[0];
        } catch (Exception e) {
            return "";
        }
    }
}

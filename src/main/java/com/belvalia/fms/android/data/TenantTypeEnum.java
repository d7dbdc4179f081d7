/*
 * Tenant type with fifteen real values numbered 1 to 15, after an Unused_0 placeholder that makes
 * each ordinal equal its number. getEnum(int) and getEnum(String) map back to constants, above and
 * below compare by declaration order, and toString(Context) reads a localized label by number from
 * a string array resource.
 */
package com.belvalia.fms.android.data;

import android.content.Context;

import com.belvalia.fms.R;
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
	TempChat(15),
	;


    private int index;
    private TenantTypeEnum(int i) {
        this.index = i;
    }

    /**
     * Holds every constant except Unused_0, in declaration order, so a constant's position here is
     * its number minus one.
     */
    private static TenantTypeEnum[] allEnums = new TenantTypeEnum[]{General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz, OdRoot, OdGeneral, TempChat};

    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localNames = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            localNames[i] = allEnums[i].toString(context);
        }
        return localNames;
    }

    /**
     * For example, ForFamily yields 4, the same number that getEnum(int) maps back to ForFamily.
     */
    public int value() {
        return ordinal();
    }
    
    /**
     * 0, negative numbers and anything above 15 return null.
     */
    public static TenantTypeEnum getEnum(int value) {
        switch (value) {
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
        default: return null;        }
    }

    public static TenantTypeEnum getEnum(String enumStr) {
        return valueOf(enumStr);
    }

    /**
     * Declaration order matches numeric order, so above means a larger number; for example,
     * TempChat is above General.
     */
    public boolean above(TenantTypeEnum tenantTypeEnum) {
        return compareTo(tenantTypeEnum) > 0;
    }

    public boolean below(TenantTypeEnum tenantTypeEnum) {
        return compareTo(tenantTypeEnum) < 0;
    }

    /**
     * Searches linearly by name, so WdRoot gives 7; Unused_0 is not in allEnums and throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length;i++) {
            if(allEnums[i].name().equals(name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            final String[] strs = context.getResources().getStringArray(R.array.fms_tenanttypeenum);
            // The array needs 16 entries for TempChat (15) to get its own label. With fewer,
            // higher numbers show entry 0, and lookup errors give "".
            return index < strs.length ? strs[index] : strs[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}

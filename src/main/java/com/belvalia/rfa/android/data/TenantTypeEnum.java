/*
 * Enumerates tenant types, each with a stored numeric code, and turns them into localized labels
 * from the rfa_tenanttypeenum string array. Codes run from 0 to 15 in declaration order, so
 * value() (the ordinal) equals each constant's stored code. getEnum(int) maps 1 to 15 back to
 * constants and returns null for 0 or anything else. The allEnums array leaves out Unused_0, so
 * index() gives the position in that list, one below the code.
 */
package com.belvalia.rfa.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.rfa.R;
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

    // Unused_0 is intentionally left out of the selectable values
    private static TenantTypeEnum []allEnums = {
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
    
    /**
     * Stored code, also used as the position in the localized string array; it differs from
     * index(): ForWork holds 2 here but index() returns 1.
     */
    private int index;

    private TenantTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the static array itself, so a caller writing into it changes what later calls and
     * index() see.
     */
    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String []as = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            as[i] = allEnums[i].toString(context);
        }
        return as;
    }

    /**
     * Relies on declaration order matching the codes; reordering the constants would change this
     * value.
     */
    public int value() {
        return this.ordinal();
    }    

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
        default:
            return null;
        }
    }

	/**
	 * Enum.valueOf needs the exact constant name and throws IllegalArgumentException for an
	 * unknown one.
	 */
	public static TenantTypeEnum getEnum(String s) {
		return valueOf(s);
	}

	/**
	 * Compares declaration order, not allEnums position, so General.above(Unused_0) is true.
	 */
	public boolean above(TenantTypeEnum compared)
	{
		return this.compareTo(compared) > 0;
	}

	public boolean below(TenantTypeEnum compared)
	{
		return this.compareTo(compared) < 0;
	}

    /**
     * Linear search by name; Unused_0 is not in allEnums, so it reaches the exception.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String text = "";
        try {
            Resources resources = context.getResources();
            String []strArray = resources.getStringArray(R.array.rfa_tenanttypeenum);
            // An out-of-range code falls back to entry 0: with only 10 entries, TempChat (15)
            // shows entry 0.
            text = strArray[index<strArray.length?index:0];
        } catch (Exception e) {
            text = "";
        }
        return text;
    }


}

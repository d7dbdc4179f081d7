/*
 * Defines the tenant types as enum constants whose ordinal equals their stored int value, with
 * Unused_0 reserved at 0 so that General through TempChat map to 1 through 15. getEnum converts an
 * int or a constant name back to a type, above and below compare by declaration order, and
 * toString(Context) reads a localized label from a string-array resource using the value as the
 * array position. allEnums lists the fifteen real types in order, and index() and
 * getAllEnumLocalizedName both walk it, so those positions sit one below the values.
 */
package com.belvalia.ckn.android.data;

import android.content.Context;

import com.belvalia.ckn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {

    //Unused_0 is reserved so that ordinal() matches the value, which starts with 1.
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
    
    /**
     * Returned as is by getAllEnums, so writing into it would shift the results of index() and
     * getAllEnumLocalizedName.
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

    private int index;
    
    TenantTypeEnum(int value) {
    	index = value;
    }
        
    public static TenantTypeEnum[] getAllEnums() {
    	return allEnums;
    }
    
    /**
     * Labels come out in allEnums order, so nameList[i] matches the type whose index() is i, and
     * Unused_0 is left out.
     */
    public static String[]	getAllEnumLocalizedName(Context context) {
    	String[] nameList = new String[allEnums.length];
    	for (int i = 0; i < allEnums.length; ++i) {
    		nameList[i] = allEnums[i].toString(context);
    	}
    	return nameList;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * Only 1 to 15 resolve; 0, negatives and anything larger return null, so callers must check
     * the result.
     */
    public static TenantTypeEnum getEnum(int value) {
        TenantTypeEnum e = null;

        switch(value) {
        case 1: e = General; break;
        case 2: e = ForWork; break;
        case 3: e = ForBuddy; break;
        case 4: e = ForFamily; break;
        case 5: e = ForFriend; break;
        case 6: e = ForSelf; break;
        case 7: e = ForAccount; break;
        case 8: e = WdRoot; break;
        case 9: e = WdGeneral; break;
        case 10: e = SdRoot; break;
        case 11: e = SdGeneral; break;
        case 12: e = ForBiz; break;
        case 13: e = OdRoot; break;
        case 14: e = OdGeneral; break;
        case 15: e = TempChat; break;
        }

        return e;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null.
     */
    public static TenantTypeEnum getEnum(String value) {
        return TenantTypeEnum.valueOf(value);
    }

    /**
     * Compares ordinals, so ForBiz (12) is above SdGeneral (11).
     */
    public boolean above(TenantTypeEnum input) {
        return compareTo(input) > 0;
    }

    public boolean below(TenantTypeEnum input) {
        return compareTo(input) < 0;
    }

    public int	index() {
    	// position within allEnums, which skips Unused_0
    	for (int i = 0; i < allEnums.length; ++i) {
    		// Matches by name: WdRoot, value 8, returns 7, and only Unused_0 falls through to the
    		// exception.
    		if (allEnums[i].name().equals(name())) {
    			return i;
    		}
    	}
        throw new RuntimeException("can't find enum index...");
    }
   
    @Override
	public String	toString(Context context) {
        String result = "";
        
        try {
	        // Any failure here is swallowed and leaves the empty result. The label position is the
	        // value, so TempChat reads array[15], and an array of 15 or fewer entries gives
	        // array[0] instead.
	        String[] array = context.getResources().getStringArray(R.array.ckn_tenanttypeenum);
	        
	        if (index < array.length) {
	        	result = array[index];
	        } else {
		        result = array[0];
	        }
        } catch (Exception e) {
        }
       
        return result;
	}

}

/*
 * Tenant user types with a numeric code, conversions from an int or a name, comparisons by
 * declaration order and localized labels read from the org_tenantusertypeenum string array. The
 * layout matches TeamStateEnum: the code, the ordinal and the array slot used for the label line
 * up, while index() counts positions in allEnums, which skips Unused_0.
 */
package com.belvalia.org.android.data;

import android.content.Context;

import com.belvalia.org.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantUserTypeEnum implements L10NEnum {
    Unused_0(0),//
    Member(1),//
    Admin(2),//
    Owner(3),//
    AppManager(4),//
    Guest(5),;
	
     private int index;
	
     private TenantUserTypeEnum(int index) {
	this.index = index;
     }
	
   	/**
   	 * Omits Unused_0, so the lists from getAllEnums and getAllEnumLocalizedName hold five entries,
   	 * Member through Guest.
   	 */
   	private static TenantUserTypeEnum[] allEnums = { Member, Admin, Owner, AppManager, Guest };
   	
   	public static TenantUserTypeEnum[] getAllEnums() {
   		return allEnums;
   	}
   	
    public static String[] getAllEnumLocalizedName(Context context) {
    	String[] ret = new String[allEnums.length];
    	
    	for (int i = 0; i < allEnums.length; i++) {
    		ret[i] = allEnums[i].toString(context);
    	}
    	
    	return ret;
    }
	
     /**
      * The ordinal equals the code given to each constant, so Owner gives 3 and getEnum(3) returns
      * Owner.
      */
     public int value() {
	return ordinal();
     }
	
     /**
      * Codes 1 to 5 map back to their constants; 0 and anything else return null.
      */
     public static TenantUserTypeEnum getEnum(int status) {
	switch (status) {
	case 1:
	    return Member;
	case 2:
	    return Admin;
	case 3:
	    return Owner;
	case 4:
	    return AppManager;
	case 5:
	    return Guest;
	default:
	    return null;
	}
     }
     
     public static TenantUserTypeEnum getEnum(String stateName) {
 	return TenantUserTypeEnum.valueOf(stateName);
     }

	/**
	 * Uses declaration order, so Guest.above(Owner) and Member.below(Admin) are both true.
	 */
	public boolean above(TenantUserTypeEnum tute) {
		return compareTo(tute) > 0;
	}

	public boolean below(TenantUserTypeEnum tute) {
		return compareTo(tute) < 0;
	}

	/**
	 * Guest sits at position 4 here but has code 5, and Unused_0 is not in allEnums, so it throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {			
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		// should not hit here...
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * The label comes from the element at the constructor code, e.g. AppManager reads element 4;
	 * past the array end element 0 is used, and a failure such as a missing resource returns an
	 * empty string.
	 */
	@Override
	public String toString(Context context) {
		try {			
			String[] array = context.getResources().getStringArray(R.array.org_tenantusertypeenum);
			int i = index;
			if (i < array.length) {
				return array[i];
			} else {
				return array[0];	// typically using default value
			}
		} catch (Exception e) {
			return "";
		}
		
	}
}

/*
 * Lists who may view data, with display names taken from R.array.ckn_whocanviewenum. Unused_0
 * fills slot 0 and is excluded from allEnums, getEnum(int) and getAllEnumLocalizedName. value()
 * and the index field give SelfAndAdmin 1 and AllMember 2, while index() gives their positions 0
 * and 1 in allEnums.
 */
package com.belvalia.ckn.android.data;

import android.content.Context;

import com.belvalia.ckn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WhoCanViewEnum implements L10NEnum {

	Unused_0					(0),
	SelfAndAdmin				(1),
	AllMember					(2),
	;

    // Methods -------------------------------------------------------------------------------------------------------
	/**
	 * 
	 * @return All enums
	 */
    public static WhoCanViewEnum[] getAllEnums() {
        return allEnums;
    }
    
	/**
	 * Get all enum's localized name
	 * @param ctx
	 * @return String[]
	 */
    public static String[] getAllEnumLocalizedName(Context ctx) {
    	// Sized by allEnums, so the result has two entries: SelfAndAdmin's name, then AllMember's.
    	String[] localizedNames = new String[allEnums.length];
    	
    	for (int i=0; i<allEnums.length; i++) {
    		localizedNames[i] = allEnums[i].toString(ctx);
    	}
    	
    	return localizedNames;
    }

    public int value() {
    	return this.ordinal() ;
    }

    // Methods -------------------------------------------------------------------------------------------------------
    /**
     * values 可能不按順序排列,最安全的是比對每一個值
     * 勿以編號區分 ENUM
     * @param value
     * @return WhoCanViewEnum
     */
    public static WhoCanViewEnum getEnum(int value) {
    	// Any number other than 1 or 2, including 0, returns null.
    	switch (value) {
			case 1 : return SelfAndAdmin;
			
			case 2 : return AllMember;
			
		}
		return null;
    }
    
    /**
     * values 可能不按順序排列,最安全的是比對每一個值
     * 勿以編號區分 ENUM
     * @param value
     * @return WhoCanViewEnum
     */
    public static WhoCanViewEnum getEnum(String value) {
    	// valueOf also accepts "Unused_0" and throws IllegalArgumentException for an unknown name.
    	return valueOf(value);
    }

    // Enum Compare
    /**
     * 
     * @param obj
     * @return boolean
     */
    public boolean above(WhoCanViewEnum obj) {
    	// Declaration order decides: AllMember.above(SelfAndAdmin) is true since 2 > 1.
    	return this.compareTo(obj)>0;
    }
    
    /**
     * 
     * @param obj
     * @return boolean
     */
    public boolean below(WhoCanViewEnum obj) {
    	return this.compareTo(obj)<0;
    }

    /**
     * Unused_0 is absent from allEnums, so calling this on it reaches the RuntimeException.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

	@Override
	public String toString(Context ctx) {
		try {
	    	final String[] levels = 
	    			ctx.getResources().getStringArray(R.array.ckn_whocanviewenum);
	    	// AllMember reads levels[2]. An array shorter than three entries falls back to
	    	// levels[0], and a failed lookup returns an empty string.
	    	if (index < levels.length) return levels[index];
			else return levels[0];
		} catch (Exception ex) {
			return "";
		}
	}

    private int   			index;
    /**
     * Populated only after every constant is constructed, so constructors must not use it.
     */
    private static WhoCanViewEnum[] allEnums = new WhoCanViewEnum[] {
    	SelfAndAdmin, AllMember
    };
    
    private WhoCanViewEnum(int _value) {
        index = _value;
    }
    
}

/*
 * Lists report targets, with display names taken from R.array.ckn_reporttargetenum. Unused_0 holds
 * slot 0 and is left out of allEnums, getEnum(int) and the localized-name list. Three numberings
 * exist and must not be mixed up: value() is the ordinal (Department 1), the index field is the
 * constructor number (also 1), and index() is the position in allEnums (Department 0).
 */
package com.belvalia.ckn.android.data;

import android.content.Context;

import com.belvalia.ckn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReportTargetEnum implements L10NEnum {

	Unused_0					(0),
	Department					(1),
	DepartmentWithChild			(2),
	Employee					(3),
	;

    // Methods -------------------------------------------------------------------------------------------------------
	/**
	 * 
	 * @return All enums
	 */
    public static ReportTargetEnum[] getAllEnums() {
        return allEnums;
    }
    
	/**
	 * Get all enum's localized name
	 * @param ctx
	 * @return String[]
	 */
    public static String[] getAllEnumLocalizedName(Context ctx) {
    	// Sized by allEnums, so it always returns three names, in the order Department,
    	// DepartmentWithChild, Employee.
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
     * @return ReportTargetEnum
     */
    public static ReportTargetEnum getEnum(int value) {
    	// Zero, the Unused_0 number, returns null, as does any number outside 1 to 3.
    	switch (value) {
			case 1 : return Department;
			
			case 2 : return DepartmentWithChild;
			
			case 3 : return Employee;
			
		}
		return null;
    }
    
    /**
     * values 可能不按順序排列,最安全的是比對每一個值
     * 勿以編號區分 ENUM
     * @param value
     * @return ReportTargetEnum
     */
    public static ReportTargetEnum getEnum(String value) {
    	// valueOf still accepts "Unused_0" and throws IllegalArgumentException for unknown names.
    	return valueOf(value);
    }

    // Enum Compare
    /**
     * 
     * @param obj
     * @return boolean
     */
    public boolean above(ReportTargetEnum obj) {
    	return this.compareTo(obj)>0;
    }
    
    /**
     * 
     * @param obj
     * @return boolean
     */
    public boolean below(ReportTargetEnum obj) {
    	return this.compareTo(obj)<0;
    }

    /**
     * Returns one less than value(): Employee gives 2. Unused_0 matches no entry, so calling this
     * on it throws RuntimeException.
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
	    			ctx.getResources().getStringArray(R.array.ckn_reporttargetenum);
	    	// Uses the constructor number, so Department reads levels[1]. A shorter array falls
	    	// back to levels[0], and any exception returns an empty string.
	    	if (index < levels.length) return levels[index];
			else return levels[0];
		} catch (Exception ex) {
			return "";
		}
	}

    private int   			index;
    /**
     * Built after all constants exist during static initialization, so constructors must not read
     * it.
     */
    private static ReportTargetEnum[] allEnums = new ReportTargetEnum[] {
    	Department, DepartmentWithChild, Employee
    };
    
    private ReportTargetEnum(int _value) {
        index = _value;
    }
    
}

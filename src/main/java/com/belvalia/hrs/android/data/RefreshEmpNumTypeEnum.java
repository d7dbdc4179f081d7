/*
 * Lists the kinds of refresh and their labels from the hrs_refreshempnumtypeenum string array.
 * Unused_0 takes slot 0 and is not selectable; allEnums holds Department through ImAccountType for
 * pickers and for getAllEnumLocalizedName. The int code from value() is the ordinal, equal to the
 * constructor number while the constants are declared 0 to 7 in order, and getEnum(int) maps 1 to
 * 7 back.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RefreshEmpNumTypeEnum implements L10NEnum {
    Unused_0 (0),
    Department                       		(1),
    JobTitle                       			(2),
    JobType                       			(3),
    Company                       			(4),
    BranchOffice                      		(5),
    EmpType                       			(6),
    ImAccountType                       	(7);

    /**
     * Picker order; index() reads positions from it, so a new constant needs an entry here and a
     * case in getEnum(int).
     */
    private static RefreshEmpNumTypeEnum[] allEnums = {
        RefreshEmpNumTypeEnum.Department,
        RefreshEmpNumTypeEnum.JobTitle,
        RefreshEmpNumTypeEnum.JobType,
        RefreshEmpNumTypeEnum.Company,
        RefreshEmpNumTypeEnum.BranchOffice,
        RefreshEmpNumTypeEnum.EmpType,
        RefreshEmpNumTypeEnum.ImAccountType,
    };

    /**
     * Returns the shared static array, not a copy.
     */
    public static RefreshEmpNumTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }

    private int 	index;

    private RefreshEmpNumTypeEnum (int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Anything outside 1 to 7, including 0, gives null.
     */
    public static RefreshEmpNumTypeEnum getEnum(int value) {

        switch (value) {
            case 1 :	return Department;
            case 2 :	return JobTitle;
            case 3 :	return JobType;
            case 4 :	return Company;
            case 5 :	return BranchOffice;
            case 6 :	return EmpType;
            case 7 :	return ImAccountType;
        }

        return null;
    }

    /**
     * Throws for null or for a name with no matching constant.
     */
    public static RefreshEmpNumTypeEnum getEnum(String value) {
        return valueOf(value);
    }

    /**
     * Order follows declaration, so ImAccountType is above every other constant.
     */
    public boolean above(RefreshEmpNumTypeEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(RefreshEmpNumTypeEnum other) {
        return this.compareTo(other) < 0;
    }

    /**
     * One less than value(): Department gives 0, Company gives 3; Unused_0 throws.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
    	// Label by constructor number with fallback to entry 0 past the end; any failure, such as
    	// an empty array, returns "".
    	try {
	        String[] arr = context.getResources().getStringArray(R.array.hrs_refreshempnumtypeenum);
	        if (index < arr.length) {
	            return arr[index];
	        } else {
	            return arr[0];
	        }
    	} catch(Exception ex) {
    		return "";
    	}
    }
}

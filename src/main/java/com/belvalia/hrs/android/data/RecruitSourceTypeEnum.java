/*
 * Lists the recruiting-source codes and their localized labels, converting between stored ints,
 * constant names and entries of the hrs_recruitsourcetypeenum string array. Unused_0 fills slot 0
 * but is left out of allEnums, so the selectable list and getAllEnumLocalizedName both run from
 * InteralHRDataBase to Retiree in declaration order. value() and getEnum(int) convert in each
 * direction, and the stored number equals both the constructor argument and the ordinal because
 * the constants are declared 0 to 11 in order.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RecruitSourceTypeEnum implements L10NEnum {
    Unused_0 (0),
    InteralHRDataBase                     	(1),
    Referal                           	  	(2),
    Advertisement                      		(3),
    Agency                           		(4),
    Campus				         	   	  	(5),
    HeadHunter                           	(6),
    HRWebSite							  	(7),
    Others						          	(8),
    Market									(9),
    DemobilizedSoldier 						(10),
    Retiree                                 (11);

    /**
     * Picker order of the selectable constants; index() and getAllEnumLocalizedName both read it,
     * so it must be kept in step with the constants.
     */
    private static RecruitSourceTypeEnum[] allEnums = {
        RecruitSourceTypeEnum.InteralHRDataBase,
        RecruitSourceTypeEnum.Referal,
        RecruitSourceTypeEnum.Advertisement,
        RecruitSourceTypeEnum.Agency,
        RecruitSourceTypeEnum.Campus,
        RecruitSourceTypeEnum.HeadHunter,
        RecruitSourceTypeEnum.HRWebSite,
        RecruitSourceTypeEnum.Others,
        RecruitSourceTypeEnum.Market,
        RecruitSourceTypeEnum.DemobilizedSoldier,
        RecruitSourceTypeEnum.Retiree,
    };

    /**
     * Returns the shared static array itself, so writing into it changes what every later caller
     * sees.
     */
    public static RecruitSourceTypeEnum[] getAllEnums() {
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

    private RecruitSourceTypeEnum (int index) {
        this.index = index;
    }

    /**
     * Uses the ordinal, which matches the constructor number only while the constants stay
     * declared in numeric order.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Returns null for 0, for negatives and for anything above 11.
     */
    public static RecruitSourceTypeEnum getEnum(int value) {

        switch (value) {
            case 1 :	return InteralHRDataBase;
            case 2 :	return Referal;
            case 3 :	return Advertisement;
            case 4 :	return Agency;
            case 5 :	return Campus;
            case 6 :	return HeadHunter;
            case 7 :	return HRWebSite;
            case 8 :	return Others;
            case 9 : 	return Market;
            case 10 :   return DemobilizedSoldier;
            case 11 :   return Retiree;
        }

        return null;
    }

    /**
     * Like Enum.valueOf, throws IllegalArgumentException for an unknown name and
     * NullPointerException for null.
     */
    public static RecruitSourceTypeEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(RecruitSourceTypeEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(RecruitSourceTypeEnum other) {
        return this.compareTo(other) < 0;
    }

    /**
     * Position in allEnums, one less than value(), so Referal gives 1; Unused_0 is not in the list
     * and throws.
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
    	// Picks the label by constructor number; a number past the array end falls back to entry
    	// 0, and an empty array or missing resource yields "".
    	try {
	        String[] arr = context.getResources().getStringArray(R.array.hrs_recruitsourcetypeenum);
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

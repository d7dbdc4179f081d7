/*
 * Lists family relationship codes with labels from the hrs_relationshipenum string array. Unused_0
 * holds slot 0 and stays out of allEnums, which gives Parent through Others for pickers and
 * getAllEnumLocalizedName. value() returns the ordinal and getEnum(int) maps 1 to 6 back; the two
 * agree with the constructor numbers only while declaration order is kept.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RelationshipEnum implements L10NEnum {
    Unused_0 (0),
    Parent                       (1),
    Spouse                       (2),
    Sibling                      (3),
    SonsAndDaughters             (4),
    Grandparents				 (5),
    Others                       (6),;

    /**
     * Picker order; index() positions come from here.
     */
    private static RelationshipEnum[] allEnums = {
        RelationshipEnum.Parent,
        RelationshipEnum.Spouse,
        RelationshipEnum.Sibling,
        RelationshipEnum.SonsAndDaughters,
        RelationshipEnum.Grandparents,
        RelationshipEnum.Others,
    };

    /**
     * Returns the shared array itself, so callers should not write into it.
     */
    public static RelationshipEnum[] getAllEnums() {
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

    private RelationshipEnum (int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Returns null for 0 and for any value outside 1 to 6.
     */
    public static RelationshipEnum getEnum(int value) {

        switch (value) {
            case 1 :	return Parent;
            case 2 :	return Spouse;
            case 3 :	return Sibling;
            case 4 :	return SonsAndDaughters;
            case 5 :	return Grandparents;
            case 6 :	return Others;
        }

        return null;
    }

    /**
     * Throws on null or an unknown name.
     */
    public static RelationshipEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(RelationshipEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(RelationshipEnum other) {
        return this.compareTo(other) < 0;
    }

    /**
     * Position in allEnums: Sibling gives 2, one less than its value; Unused_0 throws.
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
    	// Label is array entry at the constructor number, entry 0 if the array is too short, and
    	// "" on any failure.
    	try {
	        String[] arr = context.getResources().getStringArray(R.array.hrs_relationshipenum);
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

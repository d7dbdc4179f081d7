/*
 * Translates salutations between stored integers, constant names and labels from the
 * crm_salutationenum string array. Ordinals equal the constructor indexes, so value() and
 * getEnum(int) round-trip. allEnums lists the four selectable titles, in the same order that
 * getAllEnumLocalizedName returns their labels.
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * L10N prefix is crm_
 */
public enum SalutationEnum implements L10NEnum {
	/**
	 * Holds ordinal 0 so that Mr gets 1; getEnum(0) returns null rather than this constant.
	 */
	Unused_0 (0),
	Mr (1),
	Mrs (2),
	Ms (3),
	Dr (4);

    private int index;
    private static SalutationEnum[] allEnums = {Mr, Mrs, Ms, Dr };

    private SalutationEnum(int index) {
        this.index = index;
    }

    public static SalutationEnum[] getAllEnums() {
    	return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
    	String[] strs = new String[allEnums.length];
    	for (int i=0; i<allEnums.length; i++) {
    		strs[i] = allEnums[i].toString(context);
    	}
    	return strs;
    }

    public int value() {
        return this.ordinal();
    }

    public static SalutationEnum getEnum(int value) {
        switch(value) {
            case 1: return Mr;
            case 2: return Mrs;
            case 3: return Ms;
            case 4: return Dr;
        }
        return null;
    }

    public static SalutationEnum getEnum(String s) {
    	return SalutationEnum.valueOf(s);
    }

    public boolean above(SalutationEnum e) {
    	return (this.compareTo(e) > 0);
    }

    public boolean below(SalutationEnum e) {
    	return (this.compareTo(e) < 0);
    }

    /**
     * Returns the position in allEnums, not the stored value: Dr gives 3 while value() gives 4,
     * and Unused_0 throws.
     */
    public int index() {
    	for (int i=0; i<allEnums.length; i++) {
    		if (allEnums[i].name().equals(this.name()))
    			return i;
    	}
    	throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
    	try {
			String[] strs = context.getResources().getStringArray(R.array.crm_salutationenum);
			// An index beyond the resource array returns entry 0, and any exception yields an
			// empty string.
			if (this.index < strs.length) {
				return strs[this.index];
			}
			else {
				return strs[0];
			}
    	}
    	catch (Exception e) {
    		return "";
    	}
    }
}

/*
 * Size buckets for a domain, each built with an int code equal to its declaration order, used as
 * its value and as its position in a localized string array. getEnum(int) maps codes 1 to 4 back
 * to buckets. allEnums holds the four real buckets without Unused_0. toString(Context) and
 * getAllEnumLocalizedName give their localized labels.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainSizeEnum implements L10NEnum {
	// for reserve
	Unused_0(0),
	// < 10
	LessTen(1),
	// >= 10 < 100
	TenHundred(2),
	// >= 100 < 500
	FiveHundred(3),
	// > 500
	MoreFiveHundred(4);

	// position in the localized string array
	private int index = -1;

	/**
	 * Unused_0 is left out, so positions run 0 to 3 while codes run 1 to 4: FiveHundred is at
	 * position 2.
	 */
	private static DomainSizeEnum[] allEnums = {
		LessTen,
		TenHundred,
		FiveHundred,
		MoreFiveHundred
	};

	private DomainSizeEnum(int value) {
		index = value;
	}

	public static DomainSizeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Returns four labels in allEnums order. A label is "" if its lookup throws.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] nameArray = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++)
			nameArray[i] = allEnums[i].toString(context);

		return nameArray;
	}
	
	@Override
	public String toString(Context context) {
		try {
		    String[] ret = context.getResources().getStringArray(R.array.bdd_domainsizeenum);

		    // If the string array is shorter than the code, entry 0 is used. For example,
		    // MoreFiveHundred (4) with a four-entry array gets ret[0].
		    if (this.index < ret.length) {
		        return ret[this.index];
		    }
		    return ret[0];

		} catch (Exception e) {
		    // An exception such as a null context or a missing resource gives an empty string
		    // instead.
		    return "";
		}
	}

	/**
	 * The ordinal matches the constructor code because the constants are declared in code order 0
	 * to 4.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * For example, 3 returns FiveHundred. Codes 0 and anything outside 1 to 4 return null.
	 */
	public static DomainSizeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return LessTen;
			case 2:
				return TenHundred;
			case 3:
				return FiveHundred;
			case 4:
				return MoreFiveHundred;
		}

		return null;
	}

	public static DomainSizeEnum getEnum(String name) {
		return DomainSizeEnum.valueOf(name);
	}

    /**
     * The order follows declaration order, which here runs from smallest to largest bucket, so
     * MoreFiveHundred.above(LessTen) is true.
     */
    public boolean above(DomainSizeEnum obj) {
        return compareTo(obj) > 0;
    }

    public boolean below(DomainSizeEnum obj) {
        return compareTo(obj) < 0;
    }

    /**
     * This is a linear search by name in allEnums. Unused_0 is absent from allEnums, so calling
     * index() on it throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        //never come to here
        throw new RuntimeException("can't find enum index...");
    }

}

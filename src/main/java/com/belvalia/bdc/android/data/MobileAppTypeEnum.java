/*
 * Kinds of mobile app service, each carrying a numeric index, with lookups by int and by name and
 * localized labels from a string-array resource. The Unused_0 placeholder is left out of allEnums,
 * so it never appears in the label list.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MobileAppTypeEnum implements L10NEnum {
	Unused_0(0),
	CoreSvc(1),										//核心服務
	Embedded(2),									//內嵌服務
	Native(3)										//原生服務
	;

	private static MobileAppTypeEnum[] allEnums = { 
		CoreSvc,
		Embedded,
		Native
	};

	public static MobileAppTypeEnum[] getAllEnums() {
	  return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String localArray[] = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) 
			localArray[i] = allEnums[i].toString(context);
	
		return localArray;
	}
	/**
	 * Returns the ordinal, which equals the declared index only while constants stay in index
	 * order; reordering them would break this.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Returns null for anything outside 1 to 3, so callers must handle null; 0 does not map to
	 * Unused_0.
	 */
	public static MobileAppTypeEnum getEnum(int index) {
		switch ( index ) {
			case 1:
				return CoreSvc;
			case 2:
				return Embedded;
			case 3:
				return Native;
		}
		return null;
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	public static MobileAppTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(MobileAppTypeEnum idx) {
		return compareTo(idx) > 0;
	}

	public boolean below(MobileAppTypeEnum idx) {
		return compareTo(idx) < 0;
	}

	private int index = 0;
	MobileAppTypeEnum(int index) {
	  this.index = index;
	}

	/**
	 * Returns the zero-based position in allEnums, so Native gives 2 even though its stored index
	 * is 3. Unused_0 ends in the exception.
	 */
	public int index() {
	    for (int i = 0; i < allEnums.length; i++) {
	        if (allEnums[i].name().equals(name())) return i;
	    }
	    throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Reads the label at the stored index, so Embedded uses position 2. Out-of-range indexes use
	 * position 0, and a missing resource or a null context returns an empty string.
	 */
	public String toString(Context c) {
		try {
			Resources r = c.getResources();
			String[] lArray = r.getStringArray(R.array.bdc_mobileapptypeenum);
			if(index < lArray.length) return lArray[index];
			return lArray[0];
		} catch (Exception e) {
			return "";
		}
	}

}

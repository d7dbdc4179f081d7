/*
 * Defines six colour constants, each carrying an index from 0 to 5 that picks its localized name
 * from a string-array resource. Lookups work by number through getEnum(int), by name through
 * valueOf, or by position in allEnums, and the comparison helpers use declaration order.
 */
package com.belvalia.sft.android.data;

import android.content.Context;

import com.belvalia.sft.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Enum: Color
 */

public enum ColorEnum implements L10NEnum {
	_FFBD5FFF(0),
	_1DC575FF(1),
	_47B3F3FF(2),
	_95D2DCFF(3),
	_7C65DEFF(4),
	_D0021BFF(5)
	;

	/**
	 * Lists every constant in declaration order, so a constant's position here equals both its
	 * ordinal and its index field.
	 */
	private static ColorEnum[] allEnums = {
	ColorEnum._FFBD5FFF,
	ColorEnum._1DC575FF,
	ColorEnum._47B3F3FF,
	ColorEnum._95D2DCFF,
	ColorEnum._7C65DEFF,
	ColorEnum._D0021BFF,
	};

	public static ColorEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Get all enumerator text in localized string
	 */
	public static String[] getAllEnumLocalizedName(
			android.content.Context context) {
		String[] localizedName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			localizedName[i] = allEnums[i].toString(context);
		return localizedName;
	}
	private int index;

	ColorEnum(int index) {
		this.index = index;
	}

	/**
	 * ordinal of enum
	 */
	public int value() {
		// Returns the ordinal, not the index field; the two agree only because each index matches
		// its declaration position.
		return this.ordinal();
	}
	/**
	 * Numbers outside 0 to 5 fall through the switch and yield null.
	 */
	public static ColorEnum getEnum(int value) {
		switch(value) {
		case 0:
			return ColorEnum._FFBD5FFF;
		case 1:
			return ColorEnum._1DC575FF;
		case 2:
			return ColorEnum._47B3F3FF;
		case 3:
			return ColorEnum._95D2DCFF;
		case 4:
			return ColorEnum._7C65DEFF;
		case 5:
			return ColorEnum._D0021BFF;
		}
		return null;
	}	
	/** 
	 * get enum
	 */
	public static ColorEnum getEnum(String name) {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null.
		return valueOf(name);
	}

	/**
	 * test greater than another
	 */

	public boolean above(ColorEnum other) {
		return this.compareTo(other) > 0;
	}

	/**
	 * test less than another
	 */
	public boolean below(ColorEnum other) {
		return this.compareTo(other) < 0;
	}
	
	/**
	 * get enum's index in its array
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(android.content.Context context) {
		try {
			String[] localizedNames = context.getResources().getStringArray(R.array.sft_colorenum);
			// An index past the end of the array falls back to the first entry; any exception,
			// such as a missing resource, gives an empty string.
			if (index < localizedNames.length)
				return localizedNames[index];
			else
				return localizedNames[0];
		} catch (Exception x) {
			return "";
		}
	}

}

/*
 * Localizable report date-type enum offering Month and Date, with Unused_0 holding ordinal 0;
 * labels are read from the hrs_rptempdatetypeenum string array resource.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;

public enum RptEmpDateTypeEnum implements com.ralvovo.ama.data.L10NEnum {
	Unused_0(0),
	Month(1),
	Date(2);

	private int index;

	RptEmpDateTypeEnum(int i) {
		this.index = i;
	}

	/**
	 * Omits Unused_0, so the selectable order is Month then Date, and index() gives Month 0 and
	 * Date 1, one less than each index field.
	 */
	private static RptEmpDateTypeEnum[] allEnums = new RptEmpDateTypeEnum[] {
		Month,
		Date,
		};

	public static RptEmpDateTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] arr = new String[allEnums.length];

		for (int i=0; i < allEnums.length; i++) {
			arr[i] = allEnums[i].toString(ctx);
		}

		return arr;
	}

	public int value() {
		return this.ordinal();
	}
	
	/**
	 * Returns null for 0 and for any number other than 1 and 2.
	 */
	public static RptEmpDateTypeEnum getEnum(int i) {
		switch (i) {
			case 1: return Month;
			case 2: return Date;
			default:
		}
		return null;
	}
	
	public static RptEmpDateTypeEnum getEnum(String s) {
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException for null.
		return valueOf(s);
	}

	/**
	 * Compares declaration order, so Date.above(Month) is true.
	 */
	public boolean above(RptEmpDateTypeEnum e) {
		return this.compareTo(e) > 0;
	}

	public boolean below(RptEmpDateTypeEnum e) {
		return this.compareTo(e) < 0;
	}

	public int index() {
		for (int i=0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}
    public String toString(Context ctx) {
		try {
			String[] items = ctx.getResources().getStringArray(R.array.hrs_rptempdatetypeenum);

			// Fall back to the first entry when the resource array has no entry for this index.
			if (index < items.length) {
				return items[index];
			}
			else {
				return items[0];
			}
		} catch (Exception e) {
			return "";
		}
	}
}

/*
 * Localizable report-type enum in which ByMonth is the only selectable constant and Unused_0 holds
 * ordinal 0; labels are read from the hrs_rpt290typeenum string array resource.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;

public enum Rpt290TypeEnum implements com.ralvovo.ama.data.L10NEnum {
	Unused_0(0),
	ByMonth(1);

	private int index;

	Rpt290TypeEnum(int i) {
		this.index = i;
	}

	/**
	 * Unused_0 is left out, so getAllEnums and getAllEnumLocalizedName yield only ByMonth, and
	 * index() on Unused_0 throws.
	 */
	private static Rpt290TypeEnum[] allEnums = new Rpt290TypeEnum[] {
		ByMonth,
		};

	public static Rpt290TypeEnum[] getAllEnums() {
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
	 * Only 1 maps to a constant; 0 and every other number return null.
	 */
	public static Rpt290TypeEnum getEnum(int i) {
		switch (i) {
			case 1: return ByMonth;
			default:
		}
		return null;
	}
	
	public static Rpt290TypeEnum getEnum(String s) {
		return valueOf(s);
	}

	public boolean above(Rpt290TypeEnum e) {
		return this.compareTo(e) > 0;
	}

	public boolean below(Rpt290TypeEnum e) {
		return this.compareTo(e) < 0;
	}

	/**
	 * Returns the position in allEnums, not the resource index: ByMonth gives 0 here, while its
	 * index field is 1.
	 */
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
			String[] items = ctx.getResources().getStringArray(R.array.hrs_rpt290typeenum);

			// Fall back to the first entry when the resource array has no entry for this index.
			if (index < items.length) {
				return items[index];
			}
			else {
				return items[0];
			}
		} catch (Exception e) {
			// Any failure, such as a missing resource or an empty array that makes items[0] throw,
			// yields an empty label.
			return "";
		}
	}
}

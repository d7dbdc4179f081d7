/*
 * Overtime request policy enum with an int code, a localized label and ordering. Unused_0 has code
 * 0 but is left out of allEnums, so getAllEnums, getAllEnumLocalizedName and index() skip it, and
 * getEnum(0) returns null. Labels come from the ots_otreqpolicyenum string array, looked up by the
 * constructor code, not by index().
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtReqPolicyEnum implements L10NEnum {
	Unused_0(0)
	,PreApply(1)
	,ApplyLater(2)
	,NotLimited(3)
	;
	private static com.belvalia.ots.android.data.OtReqPolicyEnum[] allEnums = {
		PreApply
		,ApplyLater
		,NotLimited
	};
	private int index;

	private OtReqPolicyEnum(
		int index
	) {
		this.index = index;
	}
	/**
	 * Returns the shared static array itself, so writing into it changes it for every caller.
	 */
	public static com.belvalia.ots.android.data.OtReqPolicyEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(final Context context) {
		final String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	/**
	 * Here the ordinal equals the constructor code, so PreApply gives 1.
	 */
	public int value() {
		return ordinal();
	}
	public static com.belvalia.ots.android.data.OtReqPolicyEnum getEnum(
		int value
	) {
		switch (value) {
			case 1:
				return PreApply;
			case 2:
				return ApplyLater;
			case 3:
				return NotLimited;
			default:
				return null;
		}
	}
	public static com.belvalia.ots.android.data.OtReqPolicyEnum getEnum(
		String name
	) {
		return com.belvalia.ots.android.data.OtReqPolicyEnum.valueOf(name);
	}

	public boolean above(final OtReqPolicyEnum other) {
		return compareTo(other) > 0;
	}

	public boolean below(final OtReqPolicyEnum other) {
		return compareTo(other) < 0;
	}

	/**
	 * Position of this constant within allEnums.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		// Reached only for Unused_0, which allEnums omits. PreApply returns 0 here even though its
		// code is 1.
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(final Context context) {
		try {
			final String[] names = context.getResources().getStringArray(R.array.ots_otreqpolicyenum);

			// The index field is the constructor code, so PreApply reads names[1]. A code past the
			// array end falls back to names[0], and a null context or missing resource gives an
			// empty string.
			if (index < names.length) {
				return names[index];
			}
			return names[0];
		} catch (Exception e) {
			return "";
		}
	}
}

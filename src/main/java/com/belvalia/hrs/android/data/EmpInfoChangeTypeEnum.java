/*
 * Enumerates change kinds and converts between numeric codes, constant names and localized labels
 * from a string-array resource. Unused_0 holds ordinal 0 so that each real constant's ordinal
 * matches its code. allEnums leaves Unused_0 out, so the lists offered for selection contain only
 * the real kinds. Two different indexes exist: the private index field (the constructor argument,
 * equal to the ordinal) picks the resource entry, while index() returns the position in allEnums.
 * For UpdateDepartment, value() is 2, the field is 2 and index() is 1.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpInfoChangeTypeEnum implements L10NEnum {
	Unused_0(0),
	UpSertProfile(1),
	UpdateDepartment(2),
	;

	/*********************************************************
	 * all enums
	 *********************************************************/
	private static EmpInfoChangeTypeEnum[] allEnums = {
		UpSertProfile,
		UpdateDepartment,
		};

	public static EmpInfoChangeTypeEnum[] getAllEnums() {
		return allEnums;
 	}

	/**
	 * Result is parallel to getAllEnums(), so position i labels allEnums[i].
	 */
	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] ret = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			ret[i] = allEnums[i].toString(ctx);
		}
        return ret;
	}

	/*********************************************************
	 * value
	 *********************************************************/
	public int value() {
        // Derived from declaration order, so reordering or inserting constants changes every
        // stored code.
        return ordinal();
    }

	/**
	 * 0 and any unknown code return null, so Unused_0 cannot be obtained from a code.
	 */
	public static EmpInfoChangeTypeEnum getEnum(int value) {
		switch (value) {
		case 1:
			return UpSertProfile;
		case 2:
			return UpdateDepartment;
		default:
			return null;
		}
	}

	/*********************************************************
	 * name
	 *********************************************************/
	public static EmpInfoChangeTypeEnum getEnum(String name) {
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException for null.
		return EmpInfoChangeTypeEnum.valueOf(name);
 	}

	/*********************************************************
	 * above/below
	 *********************************************************/
	public boolean above(EmpInfoChangeTypeEnum src) {
		// Comparison uses declaration order, so UpdateDepartment is above UpSertProfile, and both
		// are above Unused_0.
		return compareTo(src) > 0;
	}

	public boolean below(EmpInfoChangeTypeEnum src) {
		return compareTo(src) < 0;
	}

	/*********************************************************
	 * index
	 * 
	 * NOTE - index means the index of EmpInfoChangeTypeEnum.getAllEnums()
	 *********************************************************/
	private int index;

	/**
	 * Linear search by name through allEnums; Unused_0 is not in that array and always reaches the
	 * RuntimeException.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	EmpInfoChangeTypeEnum(int index) {
		this.index = index;
	}

	/*********************************************************
	 * toString : implements L10NEnum.toString(Context)
	 *********************************************************/
	public String toString(Context ctx) {
		// Uses the index field, so UpSertProfile reads strings[1]. An array too short for the
		// index falls back to strings[0], and any exception (missing resource, null ctx, empty
		// array) yields "".
		try {
			String[] strings = ctx.getResources().getStringArray(R.array.hrs_empinfochangetypeenum);
			if (this.index < strings.length) {
				return strings[this.index];
			}
			return strings[0];
		}
		catch (Exception e) {
		}
		return "";
	}

}

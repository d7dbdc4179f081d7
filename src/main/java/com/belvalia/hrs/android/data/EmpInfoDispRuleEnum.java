/*
 * Enumerates display rules and converts between numeric codes, constant names and localized labels
 * from a string-array resource. Unused_0 sits at ordinal 0 so Public, HrStaffViewer and Private
 * carry codes 1, 2 and 3. allEnums omits Unused_0, so choice lists show only the three real rules.
 * The private index field selects the resource entry, while index() gives the position in
 * allEnums. For Private, value() is 3, the field is 3 and index() is 2.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpInfoDispRuleEnum implements L10NEnum {
	Unused_0(0),
	Public(1),
	HrStaffViewer(2),
	Private(3),
	;

	/*********************************************************
	 * all enums
	 *********************************************************/
	private static EmpInfoDispRuleEnum[] allEnums = {
		Public,
		HrStaffViewer,
		Private,
		};

	public static EmpInfoDispRuleEnum[] getAllEnums() {
		return allEnums;
 	}

	/**
	 * Labels are returned in allEnums order, one for each of the three real rules.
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
        // Tied to declaration position; moving a constant silently changes the code it persists
        // as.
        return ordinal();
    }

	/**
	 * Returns null for 0 and for anything outside 1..3, rather than throwing.
	 */
	public static EmpInfoDispRuleEnum getEnum(int value) {
		switch (value) {
		case 1:
			return Public;
		case 2:
			return HrStaffViewer;
		case 3:
			return Private;
		default:
			return null;
		}
	}

	/*********************************************************
	 * name
	 *********************************************************/
	public static EmpInfoDispRuleEnum getEnum(String name) {
		// Throws IllegalArgumentException for an unrecognized name and NullPointerException for
		// null.
		return EmpInfoDispRuleEnum.valueOf(name);
 	}

	/*********************************************************
	 * above/below
	 *********************************************************/
	public boolean above(EmpInfoDispRuleEnum src) {
		// Ordering follows declaration, so Private is above HrStaffViewer, which is above Public.
		return compareTo(src) > 0;
	}

	public boolean below(EmpInfoDispRuleEnum src) {
		return compareTo(src) < 0;
	}

	/*********************************************************
	 * index
	 * 
	 * NOTE - index means the index of EmpInfoDispRuleEnum.getAllEnums()
	 *********************************************************/
	private int index;

	/**
	 * Scans allEnums by name; Unused_0 is absent from it and always throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	EmpInfoDispRuleEnum(int index) {
		this.index = index;
	}

	/*********************************************************
	 * toString : implements L10NEnum.toString(Context)
	 *********************************************************/
	public String toString(Context ctx) {
		// Picks strings[index field], e.g. HrStaffViewer reads strings[2]. It falls back to
		// strings[0] when the array is shorter, and returns "" on any exception, including a
		// missing resource or an empty array.
		try {
			String[] strings = ctx.getResources().getStringArray(R.array.hrs_empinfodispruleenum);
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

/*
 * Sign policy enum in which Unused_0 holds code 0, so ByEmployee and ByDepartment keep codes 1 and
 * 2. It converts codes, names and localized labels from the hrs_signpolicyenum array.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SignPolicyEnum implements L10NEnum {
	Unused_0(0),
	ByEmployee(1),
	ByDepartment(2);
	private int index;
	/**
	 * Leaves out Unused_0. As a result, getAllEnums and getAllEnumLocalizedName return two
	 * entries, and index() gives ByEmployee 0 and ByDepartment 1 but throws for Unused_0.
	 */
	private static SignPolicyEnum[] allEnums = {
		ByEmployee, ByDepartment
	};
	
	SignPolicyEnum (int index) {
		this.index = index;
	}

	public static SignPolicyEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Code 0 returns null rather than Unused_0, as does any code other than 1 or 2.
	 */
	public static SignPolicyEnum getEnum(int value) {
		switch (value) {
		case 1:
			return ByEmployee;
		case 2:
			return ByDepartment;
		}
		return null;
	}

	public static SignPolicyEnum getEnum(String name) {
		return SignPolicyEnum.valueOf(name);
	}

	public boolean above(SignPolicyEnum other) {
		return this.compareTo(other) > 0;
	}

	public boolean below(SignPolicyEnum other) {
		return this.compareTo(other) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Uses the constructor code, not index(), so ByEmployee reads slot 1. An out-of-range code
	 * falls back to slot 0, and exceptions give an empty string.
	 */
	@Override
	public String toString(Context context) {
		try {
			Resources res = context.getResources();
			String[] displays = res.getStringArray(
				R.array.hrs_signpolicyenum
			);
			if (index < displays.length) {
				return displays[index];
			}
			return displays[0];
		} catch (Exception e) {}
		return "";
	}
}

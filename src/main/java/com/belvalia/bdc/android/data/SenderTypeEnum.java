/*
 * Maps sender kinds to fixed numbers 1 to 3, with a placeholder at 0, and to labels from an
 * Android string array. value and getEnum(int) convert to and from those numbers, while allEnums
 * fixes the order used for index positions and the localized label list.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SenderTypeEnum implements L10NEnum {
	Unused_0(0),
	User(1),
	Tenant(2),
	TenantUser(3);

	private int index;

	private static SenderTypeEnum[] allEnums = {
		User,
		Tenant,
		TenantUser
	};

	private SenderTypeEnum(int index) {
		this.index = index;
	}

	public static SenderTypeEnum[] getAllEnums() {
		return allEnums;
	}

    public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumStrings = new String[allEnums.length];

		for (int i = 0; i < enumStrings.length; i++) {
			enumStrings[i] = allEnums[i].toString(context);
		}

		return enumStrings;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Only 1, 2 and 3 resolve; 0 maps to null even though Unused_0 exists.
	 */
	public static SenderTypeEnum getEnum(int value) {
		switch (value) {
			case 1: return User;
			case 2: return Tenant;
			case 3: return TenantUser;
		}

		return null;
	}

	public static SenderTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(SenderTypeEnum e) {
		return (this.compareTo(e) > 0);
	}

	/**
	 * Compares by declaration order, so User.below(TenantUser) is true.
	 */
	public boolean below(SenderTypeEnum e) {
		return (this.compareTo(e) < 0);
	}

	/**
	 * Linear search by name through allEnums, giving a position one less than value(): Tenant
	 * gives 1. Unused_0 is not listed and throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			Resources r = context.getResources();
			String[] enumStrings = r.getStringArray(R.array.bdc_sendertypeenum);

			// With a two-entry array, TenantUser (index 3) gets entry 0 instead of failing.
			if (index < enumStrings.length) {
				return enumStrings[index];
			}
			else {
				return enumStrings[0];
			}
		}
		catch (Exception e) {
		}

		return "";
	}
}

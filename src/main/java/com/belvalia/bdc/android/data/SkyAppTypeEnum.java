/*
 * Maps app types to fixed numbers 1 to 3, with a placeholder at 0, and to labels from an Android
 * string array. Localized names come from toString(Context), applied in allEnums order by
 * getAllEnumLocalizedName, and numbers round-trip through value and getEnum(int).
 */
package com.belvalia.bdc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SkyAppTypeEnum implements L10NEnum {
	Unused_0(0),
	Platform(1),
	Default(2),
	General(3);

	private int index;

	private static SkyAppTypeEnum[] allEnums = {
		Platform,
		Default,
		General
	};

	private SkyAppTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Returns the same static array on every call, so writing into it changes index() results and
	 * label order everywhere.
	 */
	public static SkyAppTypeEnum[] getAllEnums() {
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

	public static SkyAppTypeEnum getEnum(int value) {
		switch (value) {
			case 1: return Platform;
			case 2: return Default;
			case 3: return General;
		}

		return null;
	}

	/**
	 * Delegates to valueOf, so an unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static SkyAppTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	/**
	 * Uses declaration order, so General.above(Platform) is true and a constant is never above
	 * itself.
	 */
	public boolean above(SkyAppTypeEnum e) {
		return (this.compareTo(e) > 0);
	}

	public boolean below(SkyAppTypeEnum e) {
		return (this.compareTo(e) < 0);
	}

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
			String[] enumStrings = r.getStringArray(R.array.bdc_skyapptypeenum);

			// Default (index 2) reads entry 2; an index past the end reads entry 0.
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

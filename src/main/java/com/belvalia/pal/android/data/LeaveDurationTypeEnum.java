package com.belvalia.pal.android.data;

/**
 * Leave duration step. Unused_0 takes ordinal 0, so ordinals match codes 1 to 4.
 */
public enum LeaveDurationTypeEnum implements com.ralvovo.ama.data.L10NEnum {

	/**
	 * default value when deserialized in gson (due to reflection access)
	 */
	Unused_0(0),
	HalfHour(1),
	OneHour(2),
	HalfDay(3),
	OneDay(4),
	;

	/**
	 * Generated private static field
	 */
	private static LeaveDurationTypeEnum[] allEnums = {
		HalfHour,
		OneHour,
		HalfDay,
		OneDay,
		};

	/**
	 * Generated code for locale to index
	 */
	private int index;
	private LeaveDurationTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Return all enum items
	 */
	static public LeaveDurationTypeEnum[] getAllEnums() {
		// Returns the shared array itself, so writes by a caller change it for every user.
		return allEnums;
	}

	/**
	 * Return all enum items in localized name
	 * @param context android Context
	 */
	static public String [] getAllEnumLocalizedName(android.content.Context context) {
		String [] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}

	/**
	 * Return ordinal as integer value
	 */
	public int value() {
		// Gives, for example, 3 for HalfDay, the same as its getEnum code.
		return ordinal();
	}

	public static LeaveDurationTypeEnum getEnum(int value) {
		switch (value) {
			case 1: 
				return LeaveDurationTypeEnum.HalfHour;
			case 2: 
				return LeaveDurationTypeEnum.OneHour;
			case 3: 
				return LeaveDurationTypeEnum.HalfDay;
			case 4: 
				return LeaveDurationTypeEnum.OneDay;
			// Codes other than 1 to 4 give null.
			default: return null;
		}
	}

	public static LeaveDurationTypeEnum getEnum(String value) {
		// Throws IllegalArgumentException when the name is unknown.
		return LeaveDurationTypeEnum.valueOf(value);
	}

	public boolean above(LeaveDurationTypeEnum compareTo) {
		// Compares by declaration order, so OneDay is above HalfHour.
		return (this.compareTo(compareTo) > 0);
	}

	public boolean below(LeaveDurationTypeEnum compareTo) {
		return (this.compareTo(compareTo) < 0);
	}

	public int index() {
		for(int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		// Reached only for Unused_0, which is not in allEnums.
		throw new RuntimeException("can't find enum index...");
	}

	/*
	 * Return localized name 
	 * @param context android Context
	 */
	public String toString(android.content.Context context) {
		try {
			String [] choices = context.getResources().getStringArray(com.belvalia.pal.R.array.pal_leavedurationtypeenum);
			// index is 1-based; OneDay (4) needs five entries. Otherwise it falls back to
			// choices[0].
			if (index < choices.length) {
				return choices[index];
			}
			return choices[0];
		} catch (Exception e) {
		}
		// Any failure gives an empty string.
		return "";
	}

}

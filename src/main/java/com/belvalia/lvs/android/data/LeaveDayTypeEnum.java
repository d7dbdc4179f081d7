package com.belvalia.lvs.android.data;

/**
 * Day counting basis. Unused_0 takes ordinal 0, so ordinals match codes 1 and 2.
 */
public enum LeaveDayTypeEnum implements com.ralvovo.ama.data.L10NEnum {

	/**
	 * default value when deserialized in gson (due to reflection access)
	 */
	Unused_0(0),
	WorkingDay(1),
	CalendarDay(2),
	;

	/**
	 * Generated private static field
	 */
	private static LeaveDayTypeEnum[] allEnums = {
		WorkingDay,
		CalendarDay,
		};

	/**
	 * Generated code for locale to index
	 */
	private int index;
	private LeaveDayTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Return all enum items
	 */
	static public LeaveDayTypeEnum[] getAllEnums() {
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
		// Valid as a code only while constant order matches the constructor numbers.
		return ordinal();
	}

	public static LeaveDayTypeEnum getEnum(int value) {
		switch (value) {
			case 1: 
				return LeaveDayTypeEnum.WorkingDay;
			case 2: 
				return LeaveDayTypeEnum.CalendarDay;
			// Codes other than 1 and 2 give null.
			default: return null;
		}
	}

	public static LeaveDayTypeEnum getEnum(String value) {
		// Throws IllegalArgumentException when the name is unknown.
		return LeaveDayTypeEnum.valueOf(value);
	}

	public boolean above(LeaveDayTypeEnum compareTo) {
		return (this.compareTo(compareTo) > 0);
	}

	public boolean below(LeaveDayTypeEnum compareTo) {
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
			String [] choices = context.getResources().getStringArray(com.belvalia.lvs.R.array.lvs_leavedaytypeenum);
			// index is 1-based into the string array. Out of range, it falls back to choices[0].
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

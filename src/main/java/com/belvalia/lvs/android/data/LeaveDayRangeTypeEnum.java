package com.belvalia.lvs.android.data;

/**
 * Half-day range. Unused_0 holds ordinal 0, so AllDay to Afternoon have ordinals 1 to 3.
 */
public enum LeaveDayRangeTypeEnum implements com.ralvovo.ama.data.L10NEnum {

	/**
	 * default value when deserialized in gson (due to reflection access)
	 */
	Unused_0(0),
	AllDay(1),
	Morning(2),
	Afternoon(3),
	;

	/**
	 * Generated private static field
	 */
	private static LeaveDayRangeTypeEnum[] allEnums = {
		AllDay,
		Morning,
		Afternoon,
		};

	/**
	 * Generated code for locale to index
	 */
	private int index;
	private LeaveDayRangeTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Return all enum items
	 */
	static public LeaveDayRangeTypeEnum[] getAllEnums() {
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
		// Ordinal and code agree: Morning is 2 by both, so getEnum(value()) round-trips.
		return ordinal();
	}

	public static LeaveDayRangeTypeEnum getEnum(int value) {
		switch (value) {
			case 1: 
				return LeaveDayRangeTypeEnum.AllDay;
			case 2: 
				return LeaveDayRangeTypeEnum.Morning;
			case 3: 
				return LeaveDayRangeTypeEnum.Afternoon;
			// Codes outside 1 to 3 give null.
			default: return null;
		}
	}

	public static LeaveDayRangeTypeEnum getEnum(String value) {
		// Throws IllegalArgumentException when the name is unknown.
		return LeaveDayRangeTypeEnum.valueOf(value);
	}

	public boolean above(LeaveDayRangeTypeEnum compareTo) {
		return (this.compareTo(compareTo) > 0);
	}

	public boolean below(LeaveDayRangeTypeEnum compareTo) {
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
			String [] choices = context.getResources().getStringArray(com.belvalia.lvs.R.array.lvs_leavedayrangetypeenum);
			// index starts at 1, so Afternoon (3) needs at least four entries. Otherwise it falls
			// back to choices[0].
			if (index < choices.length) {
				return choices[index];
			}
			return choices[0];
		} catch (Exception e) {
		}
		// Any failure, including a null context, gives an empty string.
		return "";
	}

}

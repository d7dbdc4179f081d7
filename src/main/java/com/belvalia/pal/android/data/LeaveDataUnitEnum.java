package com.belvalia.pal.android.data;

/**
 * Leave data unit. Unused_0 takes ordinal 0, so ordinals match the int codes 1 and 2.
 */
public enum LeaveDataUnitEnum implements com.ralvovo.ama.data.L10NEnum {

	/**
	 * default value when deserialized in gson (due to reflection access)
	 */
	Unused_0(0),
	Hour(1),
	Day(2),
	;

	/**
	 * Generated private static field
	 */
	private static LeaveDataUnitEnum[] allEnums = {
		Hour,
		Day,
		};

	/**
	 * Generated code for locale to index
	 */
	private int index;
	private LeaveDataUnitEnum(int index) {
		this.index = index;
	}

	/**
	 * Return all enum items
	 */
	static public LeaveDataUnitEnum[] getAllEnums() {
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
		// Equals the code passed to getEnum(int) only while constant order matches the codes.
		return ordinal();
	}

	public static LeaveDataUnitEnum getEnum(int value) {
		switch (value) {
			case 1: 
				return LeaveDataUnitEnum.Hour;
			case 2: 
				return LeaveDataUnitEnum.Day;
			// Codes other than 1 and 2 give null, including 0 for Unused_0.
			default: return null;
		}
	}

	public static LeaveDataUnitEnum getEnum(String value) {
		// Throws IllegalArgumentException when the name is unknown.
		return LeaveDataUnitEnum.valueOf(value);
	}

	public boolean above(LeaveDataUnitEnum compareTo) {
		return (this.compareTo(compareTo) > 0);
	}

	public boolean below(LeaveDataUnitEnum compareTo) {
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
			String [] choices = context.getResources().getStringArray(com.belvalia.pal.R.array.pal_leavedataunitenum);
			// index is 1-based, so choices[0] is never picked for Hour or Day. An index past the
			// end of the array falls back to choices[0].
			if (index < choices.length) {
				return choices[index];
			}
			return choices[0];
		} catch (Exception e) {
		}
		// Any failure, such as a missing resource or a null context, gives an empty string.
		return "";
	}

}

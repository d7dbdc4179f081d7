/*
 * Lists the ways an employee record was created, maps them to and from int codes, and gives
 * localized names from an Android string array. Unused_0 holds code 0 but is left out of allEnums,
 * so getAllEnums, index and getEnum(int) cover only codes one to five.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.L10NEnum;

public enum EmpCreateTypeEnum implements L10NEnum {
	Unused_0(0), UnKnow (1), Manual (2), Import (3), TenantUserCreated (4), TenantUserMarkUndeleted (5);

	private int index = 0;
	private EmpCreateTypeEnum(int index) {
		this.index = index;
	}
	private static EmpCreateTypeEnum[] allEnums = new EmpCreateTypeEnum[] {
		UnKnow , Manual , Import , TenantUserCreated , TenantUserMarkUndeleted
	};
	public static EmpCreateTypeEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(android.content.Context context) {
		java.lang.String[] strings = new java.lang.String[allEnums.length];
		for (int i = 0; i < allEnums.length; i ++) {
			strings[i] = allEnums[i].toString(context);
		}
		return strings;
	}
	/**
	 * Returns the ordinal, which matches the constructor code because the constants are declared
	 * in code order 0 to 5.
	 */
	public int value() {
		return this.ordinal();
	}
	/**
	 * Returns null for 0 or any code outside one to five.
	 */
	public static EmpCreateTypeEnum getEnum(int value) {
		switch(value) {
			case 1 : return UnKnow;
			case 2 : return Manual;
			case 3 : return Import;
			case 4 : return TenantUserCreated;
			case 5 : return TenantUserMarkUndeleted;
		}
		return null;
	}
	/**
	 * Unknown names throw IllegalArgumentException from valueOf.
	 */
	public static EmpCreateTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	public boolean above(EmpCreateTypeEnum o) {
		return this.compareTo(o) > 0;
	}
	public boolean below(EmpCreateTypeEnum o) {
		return this.compareTo(o) < 0;
	}
	/**
	 * Position in allEnums, e.g. Manual gives 1. Unused_0 is absent from the list, so it throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	/**
	 * Reads the resource entry at the constructor code, e.g. Import reads entry 3. An array too
	 * short for that code yields entry 0, and any failure, such as a missing resource, yields an
	 * empty string.
	 */
	public String toString(android.content.Context context) {
		try {
			String[] resourceArray = context.getResources().getStringArray(com.belvalia.hrs.R.array.hrs_empcreatetypeenum);
			if (this.index < resourceArray.length) {
				return resourceArray[this.index];
			} else {
				return resourceArray[0];
			}
		} catch (Exception e) {}
		return "";
	}
}

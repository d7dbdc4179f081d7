package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
* 1   = CoreSvc
* 2   = Embedded
* 3   = Native
*/
public enum MobileAppTypeEnum implements L10NEnum {
	/**
	 * Unused_0 keeps ordinals aligned with the numeric codes, so CoreSvc has ordinal 1 and value()
	 * returns 1.
	 */
	Unused_0(0), CoreSvc(1), Embedded(2), Native(3);
	/**
	 * Excludes Unused_0; index() and the localized name list count positions in this array, so
	 * CoreSvc is index 0 here.
	 */
	private static MobileAppTypeEnum[] allEnums = {CoreSvc, Embedded, Native};

	/**
	* Get all Enums. This method guarantees order.
	* @return an array of enums
	*/
	public static MobileAppTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	* Get all Enum localized names. This method guarantees order.
	* @see #getAllEnums()
	* @return an array of Strings
	*/
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] nameArray = new String[allEnums.length];
		for (int i=0; i<allEnums.length; i++) {
			nameArray[i] = allEnums[i].toString(context);
		}
		return nameArray;
	}

	private int index;

	MobileAppTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Accepts only 1 to 3; 0 and any other number give null, never Unused_0.
	 */
	public static MobileAppTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return CoreSvc;
			case 2:
				return Embedded;
			case 3:
				return Native;
			default:
				return null;
		}
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	public static MobileAppTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	/**
	 * Compares by declaration order, so Unused_0 is below everything.
	 */
	public boolean above(MobileAppTypeEnum limit) {
		return compareTo(limit) > 0;
	}

	public boolean below(MobileAppTypeEnum limit) {
		return compareTo(limit) < 0;
	}

	/**
	 * Unused_0 is absent from allEnums, so calling this on it throws.
	 */
	public int index() {
		for (int i=0; i<allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Get localized enum name
	 * @return localized enum name of this
	 */
	public String toString(Context context) {
		try{
			String[] typeNames = context.getResources().getStringArray(R.array.acc_mobileapptypeenum);
			// Uses the constructor code as the array position, so Native reads entry 3; codes past
			// the array end fall back to entry 0, and a lookup failure gives "".
			if (index < typeNames.length) {
				return typeNames[index];
			} else {
				return typeNames[0];
			}
		} catch (Exception e){
			return "";
		}
	}
}

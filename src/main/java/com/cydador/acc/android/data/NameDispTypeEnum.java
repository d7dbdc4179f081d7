package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
* 1   = FirstLast
* 2   = LastFirst
* 3   = LastCommaFirst
*/
public enum NameDispTypeEnum implements L10NEnum {
	/**
	 * Unused_0 fills ordinal 0 so value() equals the numeric code, for example LastFirst gives 2.
	 */
	Unused_0(0), FirstLast(1), LastFirst(2), LastCommaFirst(3);
	/**
	 * Excludes Unused_0; index() counts positions here, so FirstLast is index 0 while its code is
	 * 1.
	 */
	private static NameDispTypeEnum[] allEnums = {FirstLast, LastFirst, LastCommaFirst};

	/**
	* Get all Enums. This method guarantees order.
	* @return an array of enums
	*/
	public static NameDispTypeEnum[] getAllEnums() {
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

	NameDispTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Only 1 to 3 map; other numbers, including 0, give null.
	 */
	public static NameDispTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return FirstLast;
			case 2:
				return LastFirst;
			case 3:
				return LastCommaFirst;
			default:
				return null;
		}
	}

	/**
	 * Unknown names throw IllegalArgumentException from valueOf.
	 */
	public static NameDispTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(NameDispTypeEnum limit) {
		return compareTo(limit) > 0;
	}

	public boolean below(NameDispTypeEnum limit) {
		return compareTo(limit) < 0;
	}

	/**
	 * Throws for Unused_0, which is not in allEnums.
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
			String[] typeNames = context.getResources().getStringArray(R.array.acc_namedisptypeenum);
			// Reads the string array at the constructor code, so LastCommaFirst uses entry 3;
			// out-of-range codes use entry 0 and a lookup failure gives "".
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

package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
* 1   = Primary
* 2   = Secondary
*/
public enum OrdinalTypeEnum implements L10NEnum {
	/**
	 * Unused_0 holds ordinal 0 so value() matches the code, for example Secondary gives 2.
	 */
	Unused_0(0), Primary(1), Secondary(2);
	/**
	 * Excludes Unused_0; index() positions come from here, so Primary is index 0.
	 */
	private static OrdinalTypeEnum[] allEnums = {Primary, Secondary};

	/**
	* Get all Enums. This method guarantees order.
	* @return an array of enums
	*/
	public static OrdinalTypeEnum[] getAllEnums() {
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

	OrdinalTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Only 1 and 2 map; anything else gives null.
	 */
	public static OrdinalTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return Primary;
			case 2:
				return Secondary;
			default:
				return null;
		}
	}

	public static OrdinalTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(OrdinalTypeEnum limit) {
		return compareTo(limit) > 0;
	}

	public boolean below(OrdinalTypeEnum limit) {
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
			String[] typeNames = context.getResources().getStringArray(R.array.acc_ordinaltypeenum);
			// Reads the string array at the constructor code, so Secondary uses entry 2;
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

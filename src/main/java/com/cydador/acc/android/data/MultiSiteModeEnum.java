package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
* 1   = None
* 2   = LocalSite
* 3   = CentralSite
*/
public enum MultiSiteModeEnum implements L10NEnum {
	/**
	 * Unused_0 keeps ordinals equal to the numeric codes, so value() returns 1 for None.
	 */
	Unused_0(0), None(1), LocalSite(2), CentralSite(3);
	/**
	 * Excludes Unused_0; index() positions come from this array, so None is index 0.
	 */
	private static MultiSiteModeEnum[] allEnums = {None, LocalSite, CentralSite};

	/**
	* Get all Enums. This method guarantees order.
	* @return an array of enums
	*/
	public static MultiSiteModeEnum[] getAllEnums() {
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

	MultiSiteModeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Only 1 to 3 map; 0 and any other number give null.
	 */
	public static MultiSiteModeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return None;
			case 2:
				return LocalSite;
			case 3:
				return CentralSite;
			default:
				return null;
		}
	}

	/**
	 * Unknown names throw IllegalArgumentException from valueOf.
	 */
	public static MultiSiteModeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(MultiSiteModeEnum limit) {
		return compareTo(limit) > 0;
	}

	public boolean below(MultiSiteModeEnum limit) {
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
			String[] typeNames = context.getResources().getStringArray(R.array.acc_multisitemodeenum);
			// Reads the string array at the constructor code, so CentralSite uses entry 3;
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

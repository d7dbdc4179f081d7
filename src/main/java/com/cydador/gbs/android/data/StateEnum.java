package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * common active / inactive state.
 */
public enum StateEnum implements L10NEnum {
	Unused_0(0), // placeholder so that ordinals match the numeric values
	Active(1), // active
	Inactive(2); // inactive
	
	private int index;
	/**
	 * Leaves out Unused_0, so Active is at position 0 and Inactive at 1, one below their values.
	 */
	private static StateEnum[] allEnums = new StateEnum[] {
		Active,	// 1
		Inactive,	// 2
	};
	
	/**
	 * Get all defined enums.
	 * @return Defined enums.
	 */
	public static StateEnum[] getAllEnums() {
		// Returns the live array, not a copy.
		return allEnums;
	}
	
	/**
	 * Get all defined enum's text, for example, for spinner's items.
	 * @param context The Context used to access localized string resource
	 * @return Defined enums' text array.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] localizedName = new String[allEnums.length];
		for (int i=0; i<allEnums.length; i++) {
			localizedName[i] = allEnums[i].toString(context);
		}
		return localizedName;
	}
	
	/**
	 * Construct the enum with an integer value.
	 * @param value Index value
	 */
	private StateEnum(int value) {
		this.index = value;
	}
	
	/**
	 * Get this enum's ordinal
	 * @return Ordinal
	 */
	public int value() {
		// Correct only while the constants stay in numeric order with Unused_0 first.
		return this.ordinal();
	}
	
	/**
	 * Get an enum from a specified int value.
	 * @param i a specified int value
	 * @return Corresponding enum which value matched the specified value.
	 */
	public static StateEnum getEnum(int i) {
		switch (i) {
		case 1:
			return Active;
		case 2:
			return Inactive;
		default:
			// Zero and unknown values map to null.
			return null;
		}
	}
	
	/**
	 * Get an enum from a specified String value.
	 * @param i a specified String value
	 * @return Corresponding enum which name matched the specified value.
	 */
	public static StateEnum getEnum(String i) {
		// Throws on null or unknown names, and accepts "Unused_0".
		return StateEnum.valueOf(i);
	}
	
	/**
	 * Determine the ordinal of this enum is greater than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is greater than the specified enum's ordinal or not.
	 */
	public boolean above(StateEnum i) {
		return this.compareTo(i) > 0;
	}
	
	/**
	 * Determine the ordinal of this enum is less than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is less than the specified enum's ordinal or not.
	 */
	public boolean below(StateEnum i) {
		return this.compareTo(i) < 0;
	}

	/**
	 * Get this enum's index.
	 * @return Index.
	 */
	public int index() {
		for (int i=0; i<allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		// Only Unused_0 can get here.
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Get this enum's localized name.
	 * @param context The Context used to access localized string resource
	 * @return Localized name.
	 */
	public String toString(Context context) {
		try {
			final String[] localizedName = context.getResources().getStringArray(R.array.gbs_stateenum);
			// Inactive reads resource entry 2, so entry 0 must be padding; an index past the end
			// falls back to entry 0.
			return index<localizedName.length ? localizedName[index] : localizedName[0];
		} catch (Exception e) {
		}
		// Swallowed errors, including an empty resource array, give an empty string.
		return "";
	}
}

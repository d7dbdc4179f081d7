package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Order select.
 */
public enum QueryConditionEnum implements L10NEnum {
	Unused_0(0), // placeholder so that ordinals match the numeric values
	Joined(1), // Joined
	Init(2); // Init
	
	private int index;
	/**
	 * Positions here are one less than the numeric values: Joined is at 0, Init at 1.
	 */
	private static QueryConditionEnum[] allEnums = new QueryConditionEnum[] {
		Joined,	// 1
		Init,	// 2
	};
	
	/**
	 * Get all defined enums.
	 * @return Defined enums.
	 */
	public static QueryConditionEnum[] getAllEnums() {
		// The shared array is returned directly, so changing its contents affects all callers.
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
	private QueryConditionEnum(int value) {
		this.index = value;
	}
	
	/**
	 * Get this enum's ordinal
	 * @return Ordinal
	 */
	public int value() {
		// Matches the numeric value only while Unused_0 stays first and declaration order is
		// unchanged.
		return this.ordinal();
	}
	
	/**
	 * Get an enum from a specified int value.
	 * @param i a specified int value
	 * @return Corresponding enum which value matched the specified value.
	 */
	public static QueryConditionEnum getEnum(int i) {
		switch (i) {
		case 1:
			return Joined;
		case 2:
			return Init;
		default:
			// Zero and unknown values return null, never Unused_0.
			return null;
		}
	}
	
	/**
	 * Get an enum from a specified String value.
	 * @param i a specified String value
	 * @return Corresponding enum which name matched the specified value.
	 */
	public static QueryConditionEnum getEnum(String i) {
		// Throws on null or unknown names; "Unused_0" is accepted.
		return QueryConditionEnum.valueOf(i);
	}
	
	/**
	 * Determine the ordinal of this enum is greater than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is greater than the specified enum's ordinal or not.
	 */
	public boolean above(QueryConditionEnum i) {
		return this.compareTo(i) > 0;
	}
	
	/**
	 * Determine the ordinal of this enum is less than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is less than the specified enum's ordinal or not.
	 */
	public boolean below(QueryConditionEnum i) {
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
		// Reached only for Unused_0, which allEnums leaves out.
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Get this enum's localized name.
	 * @param context The Context used to access localized string resource
	 * @return Localized name.
	 */
	public String toString(Context context) {
		try {
			final String[] localizedName = context.getResources().getStringArray(R.array.gbs_queryconditionenum);
			// Reads by numeric value, so resource entry 0 is padding: Init reads entry 2, and a
			// too-short array falls back to entry 0.
			return index<localizedName.length ? localizedName[index] : localizedName[0];
		} catch (Exception e) {
		}
		// Failures, such as an empty array or missing resources, are swallowed and give an empty
		// string.
		return "";
	}
}

package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Order state.
 */
public enum OrderStateEnum implements L10NEnum {
	Unused_0(0), // placeholder so that ordinals match the numeric values
	Reserved(1), // reserved
	Paid(2), // paid
	Delivered(3); // delivered
	
	private int index;
	/**
	 * allEnums leaves out Unused_0, so its positions are one less than the numeric values:
	 * Reserved is at 0, Delivered at 2.
	 */
	private static OrderStateEnum[] allEnums = new OrderStateEnum[] {
		Reserved,	// 1
		Paid,	// 2
		Delivered,	// 3
	};
	
	/**
	 * Get all defined enums.
	 * @return Defined enums.
	 */
	public static OrderStateEnum[] getAllEnums() {
		// Returns the shared array itself, so a caller writing into it changes the list every
		// other caller sees.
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
	private OrderStateEnum(int value) {
		this.index = value;
	}
	
	/**
	 * Get this enum's ordinal
	 * @return Ordinal
	 */
	public int value() {
		// Ordinal equals the numeric value only because Unused_0 holds position 0; reordering or
		// inserting constants breaks this.
		return this.ordinal();
	}
	
	/**
	 * Get an enum from a specified int value.
	 * @param i a specified int value
	 * @return Corresponding enum which value matched the specified value.
	 */
	public static OrderStateEnum getEnum(int i) {
		switch (i) {
		case 1:
			return Reserved;
		case 2:
			return Paid;
		case 3:
			return Delivered;
		default:
			// Zero and any unknown value give null, not Unused_0.
			return null;
		}
	}
	
	/**
	 * Get an enum from a specified String value.
	 * @param i a specified String value
	 * @return Corresponding enum which name matched the specified value.
	 */
	public static OrderStateEnum getEnum(String i) {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null, and it accepts "Unused_0".
		return OrderStateEnum.valueOf(i);
	}
	
	/**
	 * Determine the ordinal of this enum is greater than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is greater than the specified enum's ordinal or not.
	 */
	public boolean above(OrderStateEnum i) {
		// Compares declaration order, so Delivered is above Paid and Paid is above Reserved.
		return this.compareTo(i) > 0;
	}
	
	/**
	 * Determine the ordinal of this enum is less than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is less than the specified enum's ordinal or not.
	 */
	public boolean below(OrderStateEnum i) {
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
		// Only Unused_0 reaches this, since it is the one constant not in allEnums.
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Get this enum's localized name.
	 * @param context The Context used to access localized string resource
	 * @return Localized name.
	 */
	public String toString(Context context) {
		try {
			final String[] localizedName = context.getResources().getStringArray(R.array.gbs_orderstateenum);
			// index is the numeric value, so the resource array needs a dummy entry at 0; Paid
			// reads entry 2. A short array falls back to entry 0.
			return index<localizedName.length ? localizedName[index] : localizedName[0];
		} catch (Exception e) {
		}
		// Any failure, including an empty resource array, yields an empty string.
		return "";
	}
}

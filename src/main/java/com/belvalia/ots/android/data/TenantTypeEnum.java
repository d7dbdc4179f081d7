/*
 * Tenant types carry fixed codes 0 to 15, which here equal their ordinals, plus localized labels
 * read from a string-array resource. allEnums leaves out Unused_0, so getAllEnums,
 * getAllEnumLocalizedName and index() give positions one below the codes. value() and getEnum(int)
 * work with the codes themselves.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
	Unused_0(0), General(1), ForWork(2), ForBuddy(3), ForFamily(4), ForFriend(5), ForSelf(6), ForAccount(
			7), WdRoot(8), WdGeneral(9), SdRoot(10), SdGeneral(11), ForBiz(
			12), OdRoot(13), OdGeneral(14), TempChat(15);

	/**
	 * Callers get this array itself rather than a copy, so it must not be written to.
	 */
	private static TenantTypeEnum[] allEnums = { General, ForWork, ForBuddy,
			ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral,
			SdRoot, SdGeneral, ForBiz, OdRoot, OdGeneral, TempChat };

	public static TenantTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] strArr = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			strArr[i] = allEnums[i].toString(ctx);
		}
		return strArr;
	}

	private int index;

	private TenantTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return ordinal();
	}

	public static TenantTypeEnum getEnum(int value) {
		// Codes outside 1 to 15, including 0, return null.
		switch (value) {
		case 1:
			return General;
		case 2:
			return ForWork;
		case 3:
			return ForBuddy;
		case 4:
			return ForFamily;
		case 5:
			return ForFriend;
		case 6:
			return ForSelf;
		case 7:
			return ForAccount;
		case 8:
			return WdRoot;
		case 9:
			return WdGeneral;
		case 10:
			return SdRoot;
		case 11:
			return SdGeneral;
		case 12:
			return ForBiz;
		case 13:
			return OdRoot;
		case 14:
			return OdGeneral;
		case 15:
			return TempChat;
		default:
			return null;
		}
	}

	public static TenantTypeEnum getEnum(String value) {
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException for null.
		return valueOf(value);
	}

	public boolean above(TenantTypeEnum enum0) {
		// Compares declaration order, so ForBiz.above(General) is true and General.above(General)
		// is false.
		return compareTo(enum0) > 0;
	}

	public boolean below(TenantTypeEnum enum0) {
		return compareTo(enum0) < 0;
	}

	public int index() {
		// Returns the position in allEnums, so ForWork gives 1 although its code is 2. Unused_0 is
		// not in the array, so for it the loop ends without a match and the throw below is
		// reached.
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		// never happen, just to make java compiler happy
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] strings = context.getResources().getStringArray(
					R.array.ots_tenanttypeenum);

			// Uses the constructor code, not index(), so General reads entry 1. A code past the
			// array's end falls back to entry 0, and any exception, such as a missing resource,
			// yields an empty string.
			return index < strings.length ? strings[index] : strings[0];
		} catch (Exception e) {
			return "";
		}
	}
}

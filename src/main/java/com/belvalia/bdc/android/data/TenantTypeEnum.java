/*
 * Converts tenant types between integer codes, constant names and labels from the
 * bdc_tenanttypeenum string array. Unused_0 has code 0 and is missing from list, so getAllEnums
 * lists fifteen types and getEnum(0) returns null.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
	/**
	 * Codes 0 to 15 follow declaration order, so value() returning ordinal() matches the code
	 * given to the constructor; reordering constants would change what value() returns.
	 */
	Unused_0(0), General(1), ForWork(2), ForBuddy(3), ForFamily(4), ForFriend(5), ForSelf(6), ForAccount(7), WdRoot(8), WdGeneral(9), SdRoot(10), SdGeneral(11), ForBiz(12), OdRoot(13), OdGeneral(14), TempChat(15);
	private int index;

	TenantTypeEnum(int index) {
		this.index = index;
	}
	private static TenantTypeEnum[] list = {General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz, OdRoot, OdGeneral, TempChat};
	public static TenantTypeEnum[] getAllEnums() {
		return list;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[list.length];
		for (int i = 0; i < list.length; ++i) {
			names[i] = list[i].toString(context);
		}

		return names;
	}
	public int value() {
		return ordinal();
	}
	/**
	* Get instance by value.
	*/
	public static TenantTypeEnum getEnum(int value) {
		switch (value) {
		case 1: return General;
		case 2: return ForWork;
		case 3: return ForBuddy;
		case 4: return ForFamily;
		case 5: return ForFriend;
		case 6: return ForSelf;
		case 7: return ForAccount;
		case 8: return WdRoot;
		case 9: return WdGeneral;
		case 10: return SdRoot;
		case 11: return SdGeneral;
		case 12: return ForBiz;
		case 13: return OdRoot;
		case 14: return OdGeneral;
		case 15: return TempChat;
		}
		return null;
	}
	/**
	* Get instance by name.
	*/
	public static TenantTypeEnum getEnum(String name) {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null. Unlike getEnum(int), it does return Unused_0.
		return valueOf(name);
	}
	public boolean above(TenantTypeEnum obj) {
		return this.compareTo(obj) > 0;
	}
	public boolean below(TenantTypeEnum obj) {
		return this.compareTo(obj) < 0;
	}

	public int index() {
		for (int i = 0; i < list.length; ++i) {
			if (!list[i].name().equals(this.name()))
				continue;
			return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] localizedNames = context.getResources().getStringArray(R.array.bdc_tenanttypeenum);
			// The label index is the code, so ForBiz reads entry 12; an array too short for that
			// gives entry 0 instead.
			if (index < localizedNames.length) {
				return localizedNames[index];
			}
			else {
				return localizedNames[0];
			}
		}
		catch (Exception e) {
			return "";
		}
	}
}

/*
 * Tenant kinds with numeric codes 0 to 15 and localized labels. Code and ordinal coincide because
 * the constants are declared in code order. getEnum turns a code back into a constant, index()
 * gives a position among the 15 selectable values, and toString(Context) reads the label from a
 * string-array resource. Unused_0 occupies code 0 and is excluded from the selectable list.
 */
package com.cydador.nts.android.data;

import android.content.Context;

import com.cydador.nts.R;

public enum TenantTypeEnum implements com.ralvovo.ama.data.L10NEnum {
	Unused_0(0),
	General(1),
	ForWork(2),
	ForBuddy(3),
	ForFamily(4),
	ForFriend(5),
	ForSelf(6),
	ForAccount(7),
	WdRoot(8),
	WdGeneral(9),
	SdRoot(10),
	SdGeneral(11),
	ForBiz(12),
	OdRoot(13),
	OdGeneral(14),
	TempChat(15);

	/**
	 * Lists every constant except Unused_0, in code order, so a constant's position here is its
	 * code minus one.
	 */
	private static TenantTypeEnum[] allEnums = new TenantTypeEnum[] {
		General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf,
		ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz,
		OdRoot, OdGeneral, TempChat,
	};
	
	private int index;
	
	TenantTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Get all TenantTypeEnum enums.
	 * 
	 * @return all TenantTypeEnum enums
	 */
	public static TenantTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Get all TenantTypeEnum enum localized names.
	 * 
	 * @return all TenantTypeEnum enum localized names.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allNames = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			allNames[i] = allEnums[i].toString(context);
		}

		return allNames;
	}

	public int value() {
		return this.ordinal();
	}

	public static TenantTypeEnum getEnum(int val) {
		switch(val) {
			// Each listed case returns the constant with that code; 0, negatives and values above
			// 15 fall through to null.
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
	
	public static TenantTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(TenantTypeEnum e) {
		// Compares declaration order, so ForWork.above(General) is true and TempChat is above
		// every other constant.
		return this.compareTo(e) > 0;
	}
	
	public boolean below(TenantTypeEnum e) {
		return this.compareTo(e) < 0;
	}

	public int index() {
		// TempChat, code 15, is found at position 14 and General at 0; Unused_0 is never matched,
		// so it reaches the throw.
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}	
	
	@Override
	public String toString(Context context) {
		try {
			String[] values = context.getResources().getStringArray(R.array.nts_tenanttypeenum);

			// The label is chosen by code, not by list position, so TempChat needs an array of at
			// least 16 entries; with fewer it gets element 0, and an empty array or absent
			// resource returns an empty string.
			return (index < values.length) ? values[index] : values[0];
		}
		catch (Exception e) {
			return "";
		}
	}

}

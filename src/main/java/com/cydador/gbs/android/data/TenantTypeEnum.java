package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Enum to define the tenant types.
 */
public enum TenantTypeEnum implements L10NEnum {
	Unused_0(0), // placeholder so that ordinals match the numeric values
	General(1), // general user tenant
	ForWork(2), // user' work tenant
	ForBuddy(3), // user' buddy for work tenant
	ForFamily(4), // user' family tenant
	ForFriend(5), // user' friend tenant
	ForSelf(6), // user' default tenant
	ForAccount(7), // user' account tenant
	WdRoot(8), // GWD root tenant
	WdGeneral(9), // GWD general tenant
	SdRoot(10), // GSD root tenant
	SdGeneral(11), // GSD general tenant
	ForBiz(12), // user' business account tenant
	OdRoot(13), // GOD root order tenant
	OdGeneral(14), // GOD foreigner general order tenant
	TempChat(15); // user temp chat tenant
	
	private int index;
	/**
	 * Holds every constant except Unused_0, so each position is one less than its value: General
	 * is 0 and TempChat is 14.
	 */
	private static TenantTypeEnum[] allEnums = new TenantTypeEnum[] {
		General,	// 1
		ForWork,	// 2
		ForBuddy,	// 3
		ForFamily,	// 4
		ForFriend,	// 5
		ForSelf,	// 6
		ForAccount,	// 7
		WdRoot,	// 8
		WdGeneral,	// 9
		SdRoot,	// 10
		SdGeneral,	// 11
		ForBiz,	// 12
		OdRoot,	// 13
		OdGeneral,	// 14
		TempChat,	// 15
	};
	
	/**
	 * Get all defined enums.
	 * @return Defined enums.
	 */
	public static TenantTypeEnum[] getAllEnums() {
		// The live shared array is returned, so callers must not modify it.
		return allEnums;
	}
	
	/**
	 * Get all defined enum's text, for example, for spinner's items.
	 * @param context The Context used to access localized string resource
	 * @return Defined enums' text array.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		// The output length is 15 and follows allEnums order, not the resource array.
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
	private TenantTypeEnum(int value) {
		this.index = value;
	}
	
	/**
	 * Get this enum's ordinal
	 * @return Ordinal
	 */
	public int value() {
		// Matches the numeric value only while Unused_0 is first and the constants stay in numeric
		// order; insert new ones only at the end.
		return this.ordinal();
	}
	
	/**
	 * Get an enum from a specified int value.
	 * @param i a specified int value
	 * @return Corresponding enum which value matched the specified value.
	 */
	public static TenantTypeEnum getEnum(int i) {
		switch (i) {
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
			// Zero, negatives and values above 15 return null.
			return null;
		}
	}
	
	/**
	 * Get an enum from a specified String value.
	 * @param i a specified String value
	 * @return Corresponding enum which name matched the specified value.
	 */
	public static TenantTypeEnum getEnum(String i) {
		// Throws on null or unknown names; "Unused_0" is accepted.
		return TenantTypeEnum.valueOf(i);
	}
	
	/**
	 * Determine the ordinal of this enum is greater than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is greater than the specified enum's ordinal or not.
	 */
	public boolean above(TenantTypeEnum i) {
		// Declaration order, so TempChat is above every other type; this is not a rank among
		// tenant kinds.
		return this.compareTo(i) > 0;
	}
	
	/**
	 * Determine the ordinal of this enum is less than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is less than the specified enum's ordinal or not.
	 */
	public boolean below(TenantTypeEnum i) {
		return this.compareTo(i) < 0;
	}

	/**
	 * Get this enum's index.
	 * @return Index.
	 */
	public int index() {
		// A linear search by name; for a real constant the result is value() - 1.
		for (int i=0; i<allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		// Reached only for Unused_0.
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Get this enum's localized name.
	 * @param context The Context used to access localized string resource
	 * @return Localized name.
	 */
	public String toString(Context context) {
		try {
			final String[] localizedName = context.getResources().getStringArray(R.array.gbs_tenanttypeenum);
			// Looked up by numeric value, so ForBiz reads entry 12 and entry 0 is padding; an
			// array shorter than 16 sends later types to entry 0.
			return index<localizedName.length ? localizedName[index] : localizedName[0];
		} catch (Exception e) {
		}
		// An empty resource array or any other failure gives an empty string.
		return "";
	}
}
